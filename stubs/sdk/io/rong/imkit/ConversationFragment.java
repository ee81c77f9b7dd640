/*
 * Stand-in for the RongCloud IM SDK (not served by any registry): the conversation view of IMKit, which
 * the app's activity_conversation layout names in a <fragment> tag. It reads its conversation from the
 * activity's URI (rong://<package>/conversation/<private|group>?targetId=<id>, see RongIM) and lists
 * the conversation's messages as "<sender's name>: <text>" (names from the app's UserInfoProvider) or
 * the group notice itself, each after the sender's portrait; a tap on the portrait goes to the app's ConversationBehaviorListener.
 * Below the list, the text typed in the input is sent as the connected user by "发送".
 */
package io.rong.imkit;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one conversation and sends typed text through RongIM.sendText. In this stub the message
 * list is reloaded only in onResume and after a successful send, so a message that arrives while
 * the screen is open stays hidden until the fragment resumes. IMKit's conversation view, unlike
 * this stub, adds incoming messages as they arrive and also sends images and voice; this stub
 * sends text only.
 */
public class ConversationFragment extends Fragment {

    private Conversation.ConversationType mType;
    private String mTargetId;
    private final List<Message> mMessages = new ArrayList<>();
    private BaseAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity().getIntent().getData();
        mType = Conversation.ConversationType.GROUP.getName().equals(uri.getPathSegments().get(1))
                ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
        mTargetId = uri.getQueryParameter("targetId");
        final Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mMessages.size();
            }

            @Override
            public Object getItem(int position) {
                return mMessages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(context, mMessages.get(position));
            }
        };
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout input = new LinearLayout(context);
        final EditText edit = new EditText(context);
        edit.setHint("输入消息");
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edit.getText().toString().trim();
                if (text.length() == 0) {
                    return;
                }
                if (RongIM.getInstance().sendText(mType, mTargetId, text)) {
                    edit.setText("");
                    refresh();
                } else {
                    Toast.makeText(context, "未连接，发送失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        input.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        input.addView(send);
        root.addView(input);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        mMessages.clear();
        mMessages.addAll(RongIM.getInstance().getMessages(mType, mTargetId));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 一条消息：发送者头像，"名字: 内容"。
     */
    private View row(final Context context, final Message message) {
        LinearLayout row = new LinearLayout(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        ImageView portrait = new ImageView(context);
        portrait.setBackgroundColor(Color.LTGRAY);
        portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.getInstance().onPortraitClick(context, mType, message.getSenderUserId());
            }
        });
        TextView text = new TextView(context);
        text.setText(RongIM.getInstance().text(message));
        text.setPadding(size / 4, 0, 0, 0);
        row.addView(portrait, new LinearLayout.LayoutParams(size, size));
        row.addView(text);
        row.setPadding(size / 4, size / 4, size / 4, size / 4);
        return row;
    }
}
