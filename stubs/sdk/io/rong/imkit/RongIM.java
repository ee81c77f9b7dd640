/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the IMKit entry point, written from
 * what this app calls (MainActivity, RongCloudEvent, RongIMReceiveMessageListener, ContactInfoActivity,
 * ChatRoomSettingActivity). There is no RongCloud server here; it only lets the app start and connect.
 *
 * Token format (this stand-in's own): the backend issues "rong-<userId>", e.g. "rong-1024". connect()
 * accepts such a token and calls onSuccess("1024"); any other token (null, blank, another form) gets
 * onTokenIncorrect(). Connecting before init() calls onError(ErrorCode.NOT_INIT). All callbacks run
 * on the main thread.
 *
 * getInstance() is null until init(), as ContactInfoActivity expects. The providers and listeners the
 * app registers are kept in fields for the chat screens, which come later.
 *
 * startPrivateChat opens the app's conversation screen by URI:
 * rong://<packageName>/conversation/private?targetId=<id>&title=<title>
 * (ConversationActivity reads the second path segment as the type and the targetId/title queries).
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.imkit.model.GroupUserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {

    private static final String TOKEN_PREFIX = "rong-";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static RongIM sInstance;

    // 应用注册的提供者和监听器，留给会话界面使用
    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;
    private static GroupInfoProvider sGroupInfoProvider;
    private static boolean sCacheGroupInfo;
    private static GroupUserInfoProvider sGroupUserInfoProvider;
    private static boolean sCacheGroupUserInfo;
    private static ConversationBehaviorListener sConversationBehaviorListener;
    private static RongIMClient.OnReceiveMessageListener sOnReceiveMessageListener;

    // 当前连接的用户 id，未连接时为 null
    private String mCurrentUserId;
    // 群组信息缓存，key 为群组 id
    private final Map<String, Group> mGroupCache = new HashMap<>();

    private RongIM() {
    }

    /**
     * 初始化，应在 Application.onCreate 中调用一次。
     */
    public static void init(Context context) {
        if (sInstance == null) {
            RongContext.init(context);
            sInstance = new RongIM();
        }
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /**
     * 连接服务器，token 形如 "rong-<userId>"。回调在主线程执行。
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (sInstance == null) {
                    callback.onError(RongIMClient.ErrorCode.NOT_INIT);
                    return;
                }
                String userId = token != null && token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : "";
                if (userId.length() == 0) {
                    callback.onTokenIncorrect();
                } else {
                    sInstance.mCurrentUserId = userId;
                    callback.onSuccess(userId);
                }
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        sGroupInfoProvider = provider;
        sCacheGroupInfo = isCacheGroupInfo;
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        sGroupUserInfoProvider = provider;
        sCacheGroupUserInfo = isCacheGroupUserInfo;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        sConversationBehaviorListener = listener;
    }

    /**
     * 设置接收消息的监听器（应用的 RongIMReceiveMessageListener）。
     */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sOnReceiveMessageListener = listener;
    }

    /**
     * 刷新群组信息缓存。
     */
    public void refreshGroupInfoCache(Group group) {
        mGroupCache.put(group.getId(), group);
    }

    /**
     * 打开与 targetUserId 的单聊界面，title 为界面标题。
     */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * 用户信息提供者。
     */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /**
     * 群组信息提供者。
     */
    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    /**
     * 群名片信息提供者。
     */
    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    /**
     * 未读消息数变化的监听器。
     */
    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    /**
     * 会话界面操作的监听器，返回 true 表示应用已处理。
     */
    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
