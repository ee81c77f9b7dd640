/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): a message, read by
 * RongIMReceiveMessageListener (type, target id, content). The stand-in's RongIM makes them when the
 * conversation screen sends a text and hands the ones from other users to the receive listener.
 */
package io.rong.imlib.model;

public class Message {

    private Conversation.ConversationType conversationType;
    // 单聊为对方用户 id，群聊为群组 id
    private String targetId;
    private String senderUserId;
    private MessageContent content;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId, MessageContent content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }
}
