/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): a conversation and its type, written
 * from its callers here. RongIMReceiveMessageListener compares ConversationType.getName() with
 * "group" and "private"; ConversationActivity reads the same names from its URI.
 */
package io.rong.imlib.model;

public class Conversation {

    /**
     * 会话类型。
     */
    public enum ConversationType {
        PRIVATE("private"),
        GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
