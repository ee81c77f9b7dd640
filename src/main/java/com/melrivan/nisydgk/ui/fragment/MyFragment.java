/*
 * Shows the signed-in user's personal page: the name and avatar of the Session user, plus rows
 * that open feedback, settings, a volunteer list web page, sharing and a hospital signing request.
 * Name and avatar are set in afterCreate and again in onResume, so changes to the session user
 * show on return. Sharing and signing go through HttpMethods with a ProgressSubscriber, and a
 * result of "0" is the only one treated as success. The bound views are released by
 * ButterKnife.unbind in onDestroyView.
 */
package com.melrivan.nisydgk.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.base.BaseFragment;
import com.melrivan.nisydgk.bean.Share;
import com.melrivan.nisydgk.listener.AnimateFirstDisplayListener;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.myinfrom.MyInfromActivity;
import com.melrivan.nisydgk.ui.activity.other.FeedBackActivity;
import com.melrivan.nisydgk.ui.activity.other.SettingActivity;
import com.melrivan.nisydgk.ui.activity.web.WebCustomActivity;
import com.melrivan.nisydgk.ui.share.ShareUtil;
import com.net.framework.help.dialog.AlertDialog;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.ImageJointUrl;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyFragment extends BaseFragment {

    @Bind(R.id.iv_headPortrait)
    CircleImageView ivHeadPortrait;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rel_feedback)
    RelativeLayout relFeedback;
    @Bind(R.id.rel_zyz)
    RelativeLayout relZyz;
    @Bind(R.id.rel_setting)
    RelativeLayout relSetting;
    @Bind(R.id.rel_share)
    RelativeLayout relShare;
    @Bind(R.id.rel_SignHospital)
    RelativeLayout rel_SignHospital;
    /**
     * Filled from the latest successful share response; its title, desc and url are what ShareUtil
     * receives.
     */
    Share share;
    ShareUtil shareUtil;
    /**
     * Holds whichever dialog was built last: the sign confirmation, or the notice that replaces it
     * after a successful request.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercenter;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // A fixed drawable is shown first; displayImageView then replaces it with the user's photo
        // or the blank-path icon.
        ivHeadPortrait.setImageResource(R.drawable.guide_gb_4);
        shareUtil = new ShareUtil();
        tvName.setText(Session.getInstance().getUser().getName());

        // Users for whom isunit() is true never see the signing row; every other user does.
        if(Session.getInstance().getUser().isunit()){
            rel_SignHospital.setVisibility(View.GONE);
        }else{
            rel_SignHospital.setVisibility(View.VISIBLE);
        }
        displayImageView();
    }

    /**
     * Picks the avatar source: a blank photo path on the Session user gives a local icon;
     * otherwise ImageJointUrl turns the path into a full URL, which Universal Image Loader loads
     * asynchronously with the app's gray display options and a first-display listener.
     */
    private final void displayImageView(){
        if (StringUtil.isBlank(Session.getInstance().getUser().getPhotopath()))
            ivHeadPortrait.setImageResource(R.drawable.icon_bluehook_yes);
        else {
            String url = ImageJointUrl.jointUrl(Session.getInstance().getUser().getPhotopath());
            ImageLoader.getInstance().displayImage(url, ivHeadPortrait, MyApplication.getDisplayImageStyle().garyDisplayImageOptions(), new AnimateFirstDisplayListener());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up a photo or name changed while another screen, such as
        // the profile page, was in front.
        displayImageView();
        tvName.setText(Session.getInstance().getUser().getName());
    }

    /**
     * One handler serves all six clickable views; the branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.iv_headPortrait, R.id.rel_feedback, R.id.rel_zyz, R.id.rel_setting, R.id.rel_share, R.id.rel_SignHospital})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_headPortrait:
                Session.getInstance().getBaseUrl();
                JumpManager.getInstance().jumpFromTo(getContext(), MyInfromActivity.class);
                break;
            case R.id.rel_feedback:
                JumpManager.getInstance().jumpFromTo(getContext(), FeedBackActivity.class);
                break;
            case R.id.rel_zyz:
                // The web screen reads its address and title from these two bundle keys.
                Bundle bundle = new Bundle();
                bundle.putString("urlKey", "http://webapp.example/app//nisvolunteers.jsp");
                bundle.putString("titleKey", "志愿者名单");
                JumpManager.getInstance().jumpFromTo(getContext(), WebCustomActivity.class, bundle);
                break;
            case R.id.rel_setting:
                JumpManager.getInstance().jumpFromTo(getContext(), SettingActivity.class);
                break;
            case R.id.rel_share:
                // The share data is fetched on every tap, and sharing starts only when the
                // response result is "0"; any other result shows a short failure toast instead.
                HttpMethods.getInstance().geturl(new ProgressSubscriber<LqtResponse<Share>>(getActivity(),true){
                    @Override
                    public void onNext(LqtResponse<Share> response) {
                        super.onNext(response);
                        if(response.getResult().equals("0")) {
                            share = response.getData();
                            shareUtil.sharecircle(getActivity(), share.title, share.desc, share.url);
                        }else {
                            Toast.makeText(getContext(),"获取分享信息失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.rel_SignHospital:
                // Each tap builds a new dialog and stores it in the dialog field; touches outside
                // it do not cancel it.
                dialog = new AlertDialog(getActivity());
                dialog.builder();
                dialog.setTitle("是否确定成为签约医院");
                dialog.setMsg("确认后，工作人员将在4小时内与您取得联系，请确保手机畅通");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setPositiveButton("确认签约", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the signing request with the session user's id; only a result of
                        // "0" leads to the follow-up notice, and any other result shows nothing
                        // here.
                        HttpMethods.getInstance().applysign(new ProgressSubscriber<LqtResponse>(getActivity(),true) {

                            @Override
                            public void onNext(LqtResponse lqtResponse) {
                                super.onNext(lqtResponse);
                                if(lqtResponse.getResult().equals("0")){
                                    dialog = new AlertDialog(getActivity());
                                    dialog.builder();
                                    dialog.setTitle("提示");
                                    dialog.setMsg("已发送消息通知管理人员,请保持手机畅通,管理人员会在4小时内与您联系");
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                            }
                        },Session.getInstance().getUser().getUserid());
                    }
                });
                // The negative button's listener has an empty body, so choosing it sends no
                // request.
                dialog.setNegativeButton("继续试用", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.show();
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so code that runs after the view is gone must not
        // rely on them.
        ButterKnife.unbind(this);
    }
}
