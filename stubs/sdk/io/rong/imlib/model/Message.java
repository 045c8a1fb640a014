// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Message), which no registry serves.
package io.rong.imlib.model;

public class Message {

    public enum SentStatus {
        SENDING, FAILED, SENT
    }

    private String mTargetId;
    private MessageContent mContent;
    private SentStatus mSentStatus = SentStatus.SENDING;

    /**
     * The type is ignored here, unlike RongCloud's Message, which keeps it for
     * getConversationType.
     */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.mTargetId = targetId;
        message.mContent = content;
        return message;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public MessageContent getContent() {
        return mContent;
    }

    public SentStatus getSentStatus() {
        return mSentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        mSentStatus = sentStatus;
    }
}
