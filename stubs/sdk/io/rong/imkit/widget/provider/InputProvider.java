/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the base of the conversation
 * input-bar plugins. ConversationActivity builds an array of ExtendProvider (one ImageInputProvider)
 * and registers it nowhere; the stand-in's conversation screen has a text input only.
 */
package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

public abstract class InputProvider {

    protected final RongContext mContext;

    public InputProvider(RongContext context) {
        mContext = context;
    }

    /**
     * 输入栏“+”面板中的扩展项。
     */
    public abstract static class ExtendProvider extends InputProvider {

        public ExtendProvider(RongContext context) {
            super(context);
        }
    }
}
