// Stand-in for RongCloud IMLib 2.x (io.rong.message.RichContentMessage), which no registry serves.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {

    private final String mContent;

    private RichContentMessage(String content) {
        mContent = content;
    }

    /**
     * Title and imgUrl are dropped here; RongCloud keeps both.
     */
    public static RichContentMessage obtain(String title, String content, String imgUrl) {
        return new RichContentMessage(content);
    }

    public String getContent() {
        return mContent;
    }
}
