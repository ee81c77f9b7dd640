/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): a grey notice line in a
 * conversation, e.g. "~修改了群信息~" or "...~加入群聊~", which RongIMReceiveMessageListener reads.
 * The hospital's server posts them into groups (RongIM.publishGroupNotice).
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class InformationNotificationMessage extends MessageContent {

    private String message;

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage notice = new InformationNotificationMessage();
        notice.message = message;
        return notice;
    }

    public String getMessage() {
        return message;
    }
}
