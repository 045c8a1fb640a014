// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Conversation), which no registry serves.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private");

        private final String mName;

        ConversationType(String name) {
            mName = name;
        }

        public String getName() {
            return mName;
        }
    }
}
