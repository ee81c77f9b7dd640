/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the "picture" entry of the
 * conversation input bar, built by ConversationActivity. The stand-in's conversation screen sends
 * texts only.
 */
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class ImageInputProvider extends InputProvider.ExtendProvider {

    public ImageInputProvider(RongContext context) {
        super(context);
    }
}
