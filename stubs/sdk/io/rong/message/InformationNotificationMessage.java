/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): a grey notice line in a
 * conversation, e.g. "~修改了群信息~" or "...~加入群聊~", which RongIMReceiveMessageListener reads.
 * The stand-in's conversation screen sends text messages only, so nothing sends one.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class InformationNotificationMessage extends MessageContent {

    private String message;

    public String getMessage() {
        return message;
    }
}
