/*
 * Reacts to incoming RongIM messages. For group conversations it asks RongyunModel to fetch that
 * group's details. The constructor registers this object as the model's response listener, so
 * loadResponseFinish runs when the fetch succeeds. loadResponseFinish then writes the group's id,
 * name and avatar URL into RongIM's group info cache. targetId and group hold values from the most
 * recent message and response.
 */
package com.melrivan.nisydgk.listener;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.melrivan.nisydgk.bean.Agroup;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.RongyunModel;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;

public class RongIMReceiveMessageListener implements RongIMClient.OnReceiveMessageListener, BaseViewModel.ViewModelResponseListener {
    RongyunModel rongyunModel;
    Context mContext;
    String targetId;
    private Agroup group;

    public RongIMReceiveMessageListener(Context mContext) {
        this.mContext = mContext;
        // One model per listener, with this listener registered on it; every group fetch below
        // reports back to loadResponseFinish.
        rongyunModel = new RongyunModel(mContext);
        rongyunModel.setVmResponseListener(this);
    }

    @Override
    public boolean onReceived(Message message, int i) {
        MessageContent messageContent = message.getContent();
        // This is overwritten on every message, so it always names the target of the latest one.
        targetId = message.getTargetId();
        // The conversation type is compared by name. Types other than "group" and "private" skip
        // both branches and reach the final return false.
        if (message.getConversationType().getName().equals("group")) {
            if (null == null) {//通知消息 可以改变群组名称
                try {
                    // The group id is set before the request so the fetch targets the conversation
                    // the message came from.
                    rongyunModel.setGid(targetId);
                    rongyunModel.getgidgroup();

                } catch (Exception e) {

                    // A failed request is printed and swallowed, so onReceived still returns
                    // normally.
                    e.printStackTrace();
                }
            } else {
                try {
                    if (messageContent instanceof InformationNotificationMessage) {
                        InformationNotificationMessage   informationNotificationMessage = (InformationNotificationMessage) messageContent;
                        if (informationNotificationMessage.getMessage().equals("~修改了群信息~")){//修改了群名称变成以下字段

                            rongyunModel.setGid(targetId);
                            rongyunModel.getgidgroup();
                        }
                        if (informationNotificationMessage.getMessage().endsWith("~加入群聊~")) {
                            rongyunModel.setGid(targetId);
                            rongyunModel.getgidgroup();
                            return false;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (message.getConversationType().getName().equals("private")) {
            try {
                Log.i("111111111+||||||111111", "222222222");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * ViewModel 成功回调，刷新群组信息缓存
     *
     * @param requestId
     */
    @Override
    public void loadResponseFinish(int requestId) {
        // This reads the model's latest result, so it reflects whichever group fetch finished most
        // recently.
        group = rongyunModel.getGrouoresult().getAcgroup();
        // Group takes a String id, so the numeric gid is converted. The avatar string goes through
        // Uri.parse before caching.
        RongIM.getInstance().refreshGroupInfoCache(new Group(String.valueOf(group.getGid()), group.getGname(), Uri.parse(group.getGimg())));

    }
}
