/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the IMKit entry point, written from
 * what this app calls (MyApplication, MainActivity, RongCloudEvent, RongIMReceiveMessageListener,
 * ContactInfoActivity, ChatRoomSettingActivity). There is no RongCloud server here: this class is the
 * IM server and the client at once, in memory on this machine, and a new start of the app (init)
 * begins with no messages.
 *
 * Token format (this stand-in's own): the backend issues "rong-<userId>", e.g. "rong-1024". connect()
 * accepts such a token and calls onSuccess("1024"); any other token (null, blank, another form) gets
 * onTokenIncorrect(). Connecting before init() calls onError(ErrorCode.NOT_INIT). All callbacks run
 * on the main thread.
 *
 * Messages: the conversation screen (io.rong.imkit.ConversationFragment, named by the app's
 * activity_conversation layout) sends text messages as the connected user; they are kept per
 * conversation. A message from another user reaches this user when he connects (as the messages that
 * came while he was offline): the receive listener gets it first, then, unless it returns true, a
 * notification opens its conversation. A group message reaches the group's members only.
 *
 * The IM server's side, called by the hospital's server (the backend replacement): syncGroupMembers
 * tells it a group's members when the group is made or its members change, and publishGroupNotice
 * posts a notice (InformationNotificationMessage, e.g. "李明~加入群聊~") into a group, which reaches
 * every member at once if connected, its sender too, and raises no notification.
 *
 * The conversation list (ConversationListFragment, the app's 消息 tab) shows the connected user's
 * conversations, newest first; it is told when they change.
 *
 * Names: user and group info come from the app's providers (RongCloudEvent), kept in a cache when
 * the provider was set with caching on; refreshGroupInfoCache replaces a group's cached info and
 * updates the notification of that group's messages.
 *
 * getInstance() is null until init(), as ContactInfoActivity expects.
 *
 * A conversation opens by URI (startPrivateChat, the notifications):
 * rong://<packageName>/conversation/<private|group>?targetId=<id>&title=<title>
 * (ConversationActivity reads the second path segment as the type and the targetId/title queries).
 */
package io.rong.imkit;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RongIM {

    private static final String TOKEN_PREFIX = "rong-";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static RongIM sInstance;

    // 应用注册的提供者和监听器，供会话界面、消息收取和通知使用
    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;
    private static GroupInfoProvider sGroupInfoProvider;
    private static boolean sCacheGroupInfo;
    private static GroupUserInfoProvider sGroupUserInfoProvider;
    private static boolean sCacheGroupUserInfo;
    private static ConversationBehaviorListener sConversationBehaviorListener;
    private static RongIMClient.OnReceiveMessageListener sOnReceiveMessageListener;
    // 医院服务器告知的群组成员，key 为群组 id
    private static final Map<String, List<String>> sGroupMembers = new HashMap<>();

    // 当前连接的用户 id，未连接时为 null
    private String mCurrentUserId;
    // 用户、群组信息缓存，key 为用户 id / 群组 id
    private final Map<String, UserInfo> mUserCache = new HashMap<>();
    private final Map<String, Group> mGroupCache = new HashMap<>();
    // 本机收发的全部消息（按发送顺序），单聊的 targetId 为接收者，群聊的为群组 id
    private final List<Message> mMessages = new ArrayList<>();
    // 每个用户已收取到 mMessages 的第几条
    private final Map<String, Integer> mDelivered = new HashMap<>();
    // 已发通知的群消息，key 为群组 id；群组信息刷新后通知随之更新
    private final Map<String, Message> mGroupNotified = new HashMap<>();
    // 会话有变化时通知会话列表
    Runnable mOnConversationsChanged;

    private RongIM() {
    }

    /**
     * 初始化，应在 Application.onCreate 中调用一次；应用每次启动都从没有消息开始。
     */
    public static void init(Context context) {
        RongContext.init(context);
        sInstance = new RongIM();
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /**
     * 连接服务器，token 形如 "rong-<userId>"。回调在主线程执行；连接成功后收取离线时别人发来的消息。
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
                    sInstance.receive();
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
        if (mGroupNotified.containsKey(group.getId())) {
            notify(mGroupNotified.get(group.getId()));
        }
        conversationsChanged();
    }

    /**
     * 打开与 targetUserId 的单聊界面，title 为界面标题。
     */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri(context, type, targetId, title));
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- IM 服务器接口（医院服务器调用）

    /**
     * 设置群组的成员（建群、加人、删人、退群后）。
     */
    public static void syncGroupMembers(final String groupId, List<String> userIds) {
        final List<String> members = new ArrayList<>(userIds);
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                sGroupMembers.put(groupId, members);
            }
        });
    }

    /**
     * 以 fromUserId 的名义向群组发一条通知消息，已连接的成员立即收到。
     */
    public static void publishGroupNotice(final String fromUserId, final String groupId, final String text) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (sInstance != null) {
                    sInstance.mMessages.add(new Message(Conversation.ConversationType.GROUP, groupId, fromUserId,
                            InformationNotificationMessage.obtain(text)));
                    if (sInstance.mCurrentUserId != null) {
                        sInstance.receive();
                    }
                }
            }
        });
    }

    private static boolean isMember(String groupId, String userId) {
        List<String> members = sGroupMembers.get(groupId);
        return members != null && members.contains(userId);
    }

    private static Uri uri(Context context, Conversation.ConversationType type, String targetId, String title) {
        return new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
    }

    // ---------------------------------------------------------------- 会话界面使用

    /**
     * 以当前用户身份发送文字消息；未连接时不发送，返回 false。
     */
    boolean sendText(Conversation.ConversationType type, String targetId, String text) {
        if (mCurrentUserId == null) {
            return false;
        }
        mMessages.add(new Message(type, targetId, mCurrentUserId, new TextMessage(text)));
        conversationsChanged();
        return true;
    }

    /**
     * 当前用户的会话（单聊和所在的群组）各取最后一条消息，最新的在前；单聊的 targetId 为对方。
     */
    List<Message> getConversationList() {
        List<Message> list = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        for (int i = mMessages.size() - 1; mCurrentUserId != null && i >= 0; i--) {
            Message m = mMessages.get(i);
            String targetId = m.getConversationType() == Conversation.ConversationType.GROUP
                    ? (isMember(m.getTargetId(), mCurrentUserId) ? m.getTargetId() : null)
                    : m.getSenderUserId().equals(mCurrentUserId) ? m.getTargetId()
                    : m.getTargetId().equals(mCurrentUserId) ? m.getSenderUserId() : null;
            if (targetId != null && seen.add(m.getConversationType().getName() + targetId)) {
                list.add(new Message(m.getConversationType(), targetId, m.getSenderUserId(), m.getContent()));
            }
        }
        return list;
    }

    /**
     * 消息的显示文字：文字消息为 "发送者名字: 内容"，通知消息为通知本身。
     */
    String text(Message m) {
        if (m.getContent() instanceof InformationNotificationMessage) {
            return ((InformationNotificationMessage) m.getContent()).getMessage();
        }
        UserInfo sender = getUserInfo(m.getSenderUserId());
        return (sender == null ? m.getSenderUserId() : sender.getName()) + ": " + ((TextMessage) m.getContent()).getContent();
    }

    private void conversationsChanged() {
        if (mOnConversationsChanged != null) {
            mOnConversationsChanged.run();
        }
    }

    /**
     * 当前用户与 targetId（对方用户或群组）的会话中的消息，按发送顺序。
     */
    List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : mMessages) {
            boolean mine = type == Conversation.ConversationType.GROUP ? m.getTargetId().equals(targetId)
                    : m.getSenderUserId().equals(mCurrentUserId) && m.getTargetId().equals(targetId)
                    || m.getSenderUserId().equals(targetId) && m.getTargetId().equals(mCurrentUserId);
            if (m.getConversationType() == type && mine) {
                list.add(m);
            }
        }
        return list;
    }

    UserInfo getUserInfo(String userId) {
        UserInfo info = mUserCache.get(userId);
        if (info == null && sUserInfoProvider != null) {
            info = sUserInfoProvider.getUserInfo(userId);
            if (info != null && sCacheUserInfo) {
                mUserCache.put(userId, info);
            }
        }
        return info;
    }

    Group getGroupInfo(String groupId) {
        Group group = mGroupCache.get(groupId);
        if (group == null && sGroupInfoProvider != null) {
            group = sGroupInfoProvider.getGroupInfo(groupId);
            if (group != null && sCacheGroupInfo) {
                mGroupCache.put(groupId, group);
            }
        }
        return group;
    }

    /**
     * 头像被点击：交给应用的会话界面操作监听器。
     */
    void onPortraitClick(Context context, Conversation.ConversationType type, String userId) {
        if (sConversationBehaviorListener != null) {
            sConversationBehaviorListener.onUserPortraitClick(context, type, getUserInfo(userId));
        }
    }

    // ---------------------------------------------------------------- 收取消息

    /**
     * 把别人发来、当前用户还没收取的消息交给接收监听器，再发通知。
     */
    private void receive() {
        Integer from = mDelivered.get(mCurrentUserId);
        List<Message> incoming = new ArrayList<>();
        for (int i = from == null ? 0 : from; i < mMessages.size(); i++) {
            Message m = mMessages.get(i);
            boolean group = m.getConversationType() == Conversation.ConversationType.GROUP;
            boolean notice = m.getContent() instanceof InformationNotificationMessage;
            if ((notice || !m.getSenderUserId().equals(mCurrentUserId))
                    && (group ? isMember(m.getTargetId(), mCurrentUserId) : m.getTargetId().equals(mCurrentUserId))) {
                // 收到的单聊消息以发送者为会话对象
                incoming.add(group ? m : new Message(m.getConversationType(), m.getSenderUserId(), m.getSenderUserId(), m.getContent()));
            }
        }
        mDelivered.put(mCurrentUserId, mMessages.size());
        for (int i = 0; i < incoming.size(); i++) {
            Message m = incoming.get(i);
            if ((sOnReceiveMessageListener == null || !sOnReceiveMessageListener.onReceived(m, incoming.size() - 1 - i))
                    && m.getContent() instanceof TextMessage) {
                notify(m);
            }
        }
        conversationsChanged();
    }

    /**
     * 新消息通知，标题为群组名称或发送者名字，点击打开该会话。
     */
    private void notify(Message m) {
        Context context = RongContext.getInstance();
        UserInfo sender = getUserInfo(m.getSenderUserId());
        String senderName = sender == null ? m.getSenderUserId() : sender.getName();
        Group group = null;
        if (m.getConversationType() == Conversation.ConversationType.GROUP) {
            mGroupNotified.put(m.getTargetId(), m);
            group = getGroupInfo(m.getTargetId());
        }
        String title = m.getConversationType() == Conversation.ConversationType.PRIVATE ? senderName
                : group == null ? m.getTargetId() : group.getName();
        String text = text(m);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("rong", "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "rong");
        } else {
            builder = new Notification.Builder(context);
        }
        int id = (m.getConversationType().getName() + m.getTargetId()).hashCode();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri(context, m.getConversationType(), m.getTargetId(), title));
        intent.setPackage(context.getPackageName());
        builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(title).setContentText(text).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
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
