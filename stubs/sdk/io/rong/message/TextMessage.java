/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): a text message, the one kind the
 * stand-in's conversation screen sends.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
