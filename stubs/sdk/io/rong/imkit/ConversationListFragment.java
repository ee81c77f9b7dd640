/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the conversation list of IMKit, which
 * the app's 消息 tab (NewsFragment) shows. It lists the connected user's private and group
 * conversations, newest first (see RongIM.getConversationList), each row with the conversation's
 * title (the colleague's or the group's name from the app's providers, else its id) and its last
 * message. A tap opens the conversation by its URI, as the notifications do. The list is rebuilt when
 * it resumes and whenever RongIM says the conversations changed.
 */
package io.rong.imkit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {

    private final List<Message> mConversations = new ArrayList<>();
    private BaseAdapter mAdapter;
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        ListView list = new ListView(context);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mConversations.size();
            }

            @Override
            public Object getItem(int position) {
                return mConversations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Message m = mConversations.get(position);
                int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                TextView title = new TextView(context);
                title.setText(title(m));
                title.setTextSize(16);
                TextView last = new TextView(context);
                last.setText(RongIM.getInstance().text(m));
                last.setSingleLine(true);
                row.addView(title);
                row.addView(last);
                return row;
            }
        };
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message m = mConversations.get(position);
                RongIM.getInstance().startConversation(context, m.getConversationType(), m.getTargetId(), title(m));
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().mOnConversationsChanged = mRefresh;
        refresh();
    }

    @Override
    public void onDestroyView() {
        if (RongIM.getInstance().mOnConversationsChanged == mRefresh) {
            RongIM.getInstance().mOnConversationsChanged = null;
        }
        super.onDestroyView();
    }

    private void refresh() {
        mConversations.clear();
        mConversations.addAll(RongIM.getInstance().getConversationList());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 会话名称：群组名称或对方的名字，没有时为 id。
     */
    private static String title(Message m) {
        if (m.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongIM.getInstance().getGroupInfo(m.getTargetId());
            return group == null ? m.getTargetId() : group.getName();
        }
        UserInfo user = RongIM.getInstance().getUserInfo(m.getTargetId());
        return user == null ? m.getTargetId() : user.getName();
    }
}
