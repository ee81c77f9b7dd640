/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the IMLib client types the app uses,
 * written from its callers here. MainActivity connects through RongIM.connect with a ConnectCallback;
 * RongIMReceiveMessageListener implements OnReceiveMessageListener (register it with
 * RongIM.setOnReceiveMessageListener). The token format is described in io.rong.imkit.RongIM.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    private RongIMClient() {
    }

    /**
     * 连接回调，在主线程执行。
     */
    public interface ConnectCallback {
        /**
         * token 不是 "rong-<userId>" 的形式。
         */
        void onTokenIncorrect();

        /**
         * 连接成功，userId 为 token 中的用户 id。
         */
        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    /**
     * 连接错误码。
     */
    public enum ErrorCode {
        /**
         * 连接前没有调用 RongIM.init。
         */
        NOT_INIT
    }

    /**
     * 接收消息的监听器，left 为还未收取的消息数；返回 true 表示应用已处理。
     */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
