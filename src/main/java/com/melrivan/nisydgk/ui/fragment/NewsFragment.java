package com.melrivan.nisydgk.ui.fragment;

import io.rong.imkit.ConversationListFragment;

/**
 * 消息页: 融云的会话列表（单聊和所在的群组），名称来自 RongCloudEvent 的用户、群组信息提供者，点击打开会话
 */
public class NewsFragment extends ConversationListFragment {
}
