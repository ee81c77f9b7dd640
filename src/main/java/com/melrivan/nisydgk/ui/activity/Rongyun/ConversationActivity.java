/*
 * Hosts a RongIM conversation opened through a URI, titles the toolbar from that URI and keeps the
 * input area above the soft keyboard. afterCreate registers the activity with ActivityStackManager
 * and reads the conversation type and targetId from the URI. For group chats it also adds a
 * toolbar action that opens ChatRoomSettingActivity with the target id. A global layout listener
 * scrolls the root view whenever the visible window shrinks or grows back.
 */
package com.melrivan.nisydgk.ui.activity.Rongyun;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.net.framework.help.manager.ActivityStackManager;
import com.net.framework.help.manager.JumpManager;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;

public class ConversationActivity extends BaseActivity{

    private LinearLayout rootView;
    private LinearLayout scrollToInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    String conversationType = "";
    String targetId = "";
    View.OnClickListener btn_back = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // Registering lets ChatRoomSettingActivity remove this screen through killActivity after
        // the user leaves the group.
        ActivityStackManager.getInstance().addActivity(this);

        Uri uri = getIntent().getData();

        // The type is the second path segment, so for a path such as /conversation/group it is
        // "group". A URI without that segment throws here, and a missing targetId query parameter
        // throws on toString below.
        conversationType = uri.getPathSegments().get(1);

        targetId = uri.getQueryParameter("targetId").toString();
        if (uri.getPathSegments().get(1).equals("group")) {

            // A missing or empty title falls back to a fixed default for each type; any type other
            // than group or private sets no title here.
            if (uri.getQueryParameter("title")!=null&&!uri.getQueryParameter("title").toString().equals("")) {
                steToolBarTitle(uri.getQueryParameter("title").toString());
            } else
                steToolBarTitle("群聊");
        steToolbarRightText("群组信息");
        setToolbarRightTextOnClickListener(groupInfoListener);
        } else if (uri.getPathSegments().get(1).equals("private")) {
            if (uri.getQueryParameter("title")!=null&&!uri.getQueryParameter("title").toString().equals("")) {
            steToolBarTitle(uri.getQueryParameter("title").toString());

            } else
                steToolBarTitle("聊天");
        }
        rootView = (LinearLayout) this.findViewById(R.id.rootView);
        scrollToInput = (LinearLayout) this.findViewById(R.id.scrollToInput);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();

                rootView.getWindowVisibleDisplayFrame(r);

                int screenHeight = rootView.getRootView().getHeight();
                // A gap of more than 100 pixels between the root view's height and the bottom of
                // the visible frame counts as the soft keyboard being open. For example, with a
                // root height of 1920 and a visible bottom of 1200 the gap is 720. If
                // scrollToInput sits at y 1500 with height 100, the root scrolls by 1500 + 100 -
                // 1200 = 400, so the input's bottom meets the top of the keyboard.
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 100) {
                    //留出来的位置，用来放置相应的软键盘
                    int[] location = new int[2];
                    scrollToInput.getLocationInWindow(location);
                    int y = location[1];
                    int srollHeight = y + scrollToInput.getHeight() - r.bottom;
                    rootView.scrollTo(0, srollHeight);
                } else {
                    // When the gap is 100 pixels or less, the scroll is reset so the layout
                    // returns to its normal position.
                    rootView.scrollTo(0, 0);
                }
            }
        });
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),//图片
        };
    }


    /**
     * Being a field initializer, this listener is already set when afterCreate registers it. It
     * passes targetId under "groupId", the key that ChatRoomSettingActivity reads.
     */
    private final View.OnClickListener groupInfoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // 跳转到群聊设置界面
            Bundle bundle = new Bundle();
            bundle.putSerializable("groupId", targetId);
            JumpManager.getInstance().jumpFromTo(ConversationActivity.this, ChatRoomSettingActivity.class, bundle);

        }
    };

}
