// Stand-in for RongCloud IMLib 2.x (io.rong.message.TextMessage), which no registry serves.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private final String mContent;

    private TextMessage(String content) {
        mContent = content;
    }

    public static TextMessage obtain(String text) {
        return new TextMessage(text);
    }

    public String getContent() {
        return mContent;
    }
}
