/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): a received message, read by
 * RongIMReceiveMessageListener (type, target id, content). Messages are produced by the chat, which
 * comes later; nothing creates one yet.
 */
package io.rong.imlib.model;

public class Message {

    private Conversation.ConversationType conversationType;
    // 单聊为对方用户 id，群聊为群组 id
    private String targetId;
    private MessageContent content;

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }
}
