/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the "picture" entry of the
 * conversation input bar, built by ConversationActivity. Sending pictures belongs to the conversation
 * screen, which comes later.
 */
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public class ImageInputProvider extends InputProvider.ExtendProvider {

    public ImageInputProvider(RongContext context) {
        super(context);
    }
}
