/*
 * Holds the settings screen's two actions. Tapping the exit row opens a confirmation dialog. Its
 * confirm button finishes the activities on the stack, clears the user, dictionary and statistics
 * caches, resets the stored "url" preference and opens LoginActivity. Tapping the version row
 * sends an upgrade request through UpgradeVmodel. loadResponseFinish then compares the installed
 * versionCode with the server's version number and either shows the update dialog or an up-to-date
 * toast.
 */
package com.melrivan.nisydgk.ui.activity.other;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.session.StatisticsWHSession;
import com.melrivan.nisydgk.ui.activity.loginandregister.LoginActivity;
import com.melrivan.nisydgk.ui.share.UpdateManager;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.UpgradeVmodel;
import com.net.framework.help.dialog.AlertDialog;
import com.net.framework.help.manager.ActivityStackManager;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.manager.SharedPreferencesHelp;

public class SettingActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {

    @Bind(R.id.rv_version)
    RelativeLayout rv_version;
    @Bind(R.id.rv_exit)
    RelativeLayout rv_exit;
    private AlertDialog dialog;
    UpgradeVmodel upgradeVmodel;
    UpdateManager manager = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("设置");

    }

    @OnClick({R.id.rv_exit, R.id.rv_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_exit:
                // A new dialog is built on each tap, and builder() runs before any of the setters
                // are applied.
                dialog = new AlertDialog(this);
                dialog.builder();
                dialog.setTitle("提示");
                dialog.setMsg("退出感控助手后，你将不再收到来自感控助手的消息");
                // Touching outside does not dismiss the dialog, so the user has to pick one of its
                // two buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出登录
                        ActivityStackManager.getInstance().finishAll();
                        //清空用户缓存
                        Session.getInstance().deleteUserInfo();
                        //清除会话数据缓存
                        DicTypeInfoSession.getInstance().clear();
                        //清除缓存
                        StatisticsWHSession.getInstance().clear();
                        // Resets the stored "url" preference to the same base address that
                        // loadResponseFinish prepends to the download path.
                        SharedPreferencesHelp.getInstance(context).setValue("url", "http://app.example/api/");
                        JumpManager.getInstance().jumpFromTo(context, LoginActivity.class);
                    }
                });
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.show();
                break;
            case R.id.rv_version:
               // A new view model is created on each tap, so loadResponseFinish reads the one from
               // the latest request.
               upgradeVmodel=new UpgradeVmodel(this);
                upgradeVmodel.setVmResponseListener(this);
                upgradeVmodel.upgrade();
                break;
        }
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // A null result means there is no usable response, and nothing is shown.
        if(upgradeVmodel.getResult()!=null){
            //版本比较
            if(getVersionCode(this)<upgradeVmodel.getNewVersion_no()){
                // The UpdateManager is created once and reused, so its download path is fixed by
                // the first response that needed an update.
                if(manager==null){
                    manager = new UpdateManager(this, "http://app.example/api/"+ upgradeVmodel.getFilePath());
                }
                manager.showNoticeDialog();
            }
            else {
                Toast.makeText(this,"已是最新版本",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        // This stays 0 if the package lookup throws, so a failed lookup counts as older than any
        // positive server version.
        int versioncode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager pm=context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versioncode = pi.versionCode;
        } catch (Exception e) {
        }
        return versioncode;
    }
}
