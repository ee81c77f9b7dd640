/*
 * Drives a home screen that shows a rotating ad banner and a grid of feature tiles, then routes
 * taps on each tile to its screen. Ads load once in initData, and loadBannerView binds them to the
 * auto-scrolling gallery and its dot indicator. loadData starts several view-model requests that
 * all report back through loadResponseFinish, which fills the shared `list` of tiles from the
 * server parameter string and rebuilds the grid adapter on every response. Visibility and
 * lifecycle callbacks share the static isForeground flag with galleryRollControl to decide whether
 * the banner keeps scrolling.
 */
package com.melrivan.nisydgk.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseFragment;
import com.melrivan.nisydgk.bean.Ads;
import com.melrivan.nisydgk.bean.Read;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.constant.Constant;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.session.StatisticsWHSession;
import com.melrivan.nisydgk.ui.activity.Assessment.AssessmentActivity;
import com.melrivan.nisydgk.ui.activity.Mwhandover.HandoverMain;
import com.melrivan.nisydgk.ui.activity.mdr.MdrSuperviseMainActivity;
import com.melrivan.nisydgk.ui.activity.myinfrom.MyInfromActivity;
import com.melrivan.nisydgk.ui.activity.statistics.StatisticsMainActivity;
import com.melrivan.nisydgk.ui.activity.web.CtcWebActivity;
import com.melrivan.nisydgk.ui.activity.web.HospitalActivity;
import com.melrivan.nisydgk.ui.activity.web.WebCustomActivity;
import com.melrivan.nisydgk.ui.activity.wh.WHListActivity;
import com.melrivan.nisydgk.ui.adapter.HomeBannerAdapter;
import com.melrivan.nisydgk.ui.share.UpdateManager;
import com.melrivan.nisydgk.ui.widget.MyGridAdapter;
import com.melrivan.nisydgk.viewmodel.AlertVmodel;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetDicTypeInfoVModel;
import com.melrivan.nisydgk.viewmodel.SingVmodel;
import com.melrivan.nisydgk.viewmodel.SysparamVModel;
import com.melrivan.nisydgk.viewmodel.UpgradeVmodel;
import com.net.framework.help.dialog.AlertDialog;
import com.net.framework.help.dialog.CustomSimpleDialog;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.MeasureUtil;
import com.net.framework.help.utils.UIUtils;
import com.net.framework.help.widget.AutoGallery;
import com.net.framework.help.widget.FlowIndicator;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanUser;
import com.youzan.sdk.http.engine.OnRegister;
import com.youzan.sdk.http.engine.QueryError;

import java.util.ArrayList;

/**
 * @package com.melrivan.nisydgk.ui.fragment
 * @Description: 首页
 */

public class HomeFragment extends BaseFragment implements CustomSimpleDialog.DialogCallback, BaseViewModel.ViewModelResponseListener, AdapterView.OnItemClickListener {

    @Bind(R.id.headline_image_gallery)
    AutoGallery autoGallery;
    @Bind(R.id.flowIndicator)
    FlowIndicator flowIndicator;
    @Bind(R.id.rl_gallery)
    RelativeLayout rlGallery;
    @Bind(R.id.gridview)
    GridView gridView;
    @Bind(R.id.li_item)
    LinearLayout li_item;
    /**
     * Replaced by a new adapter at the end of every loadResponseFinish call, so onItemClick reads
     * tiles from whichever adapter was built last.
     */
    MyGridAdapter myGridAdapter;
    private SysparamVModel sysparamVModel;
    private GetDicTypeInfoVModel getDicTypeInfoVModel;
    AlertVmodel alertVmodel;
    SingVmodel singVmodel;
    UpgradeVmodel upgradeVmodel;
    private HomeBannerAdapter homeBannerAdapter;
    /**
     * Last value passed to setUserVisibleHint, and one of the three conditions galleryRollControl
     * checks before scrolling.
     */
    private boolean isVisibleToUser;
    /**
     * Static, so it is shared by every instance of this fragment; onResume and a visible hint set
     * it, while onPause and a hidden hint clear it.
     */
    public static boolean isForeground;
    /**
     * Set once parameters load; grid taps still gate on sysParamValue rather than this flag.
     */
    private boolean isLoadSyspara = false;
    /**
     * Stays true until the banner is first bound, which keeps galleryRollControl from starting an
     * empty gallery.
     */
    private boolean isFirst = true;
    private int circleSelectedPosition = 0;//小圆点的位置
    private int gallerySelectedPositon = 0;//gallery控件选中的位置
    private CustomSimpleDialog errorDialog;
    private String sysParamValue;
    /**
     * Passed to MyGridAdapter together with `list` each time the grid is rebuilt.
     */
    public int[] ints = new int[8];
    ArrayList<Ads> adsArrayList = new ArrayList<Ads>();//广告
    /**
     * Tile models in display order; cleared and refilled on each successful parameter load, and
     * counts patched in place when alerts arrive.
     */
    public ArrayList<Read> list = new ArrayList<Read>();
    /**
     * Reused by all three prompt methods, so a later prompt replaces the reference to an earlier
     * one.
     */
    private AlertDialog dialog;

    private void initData() {
        // Requests banner ads for the current user's id and unit id; only a result of "0" replaces
        // adsArrayList and binds the banner, so on any other result the gallery stays unbound.
        HttpMethods.getInstance().ads(new ProgressSubscriber<LqtResponse<ArrayList<Ads>>>(getContext(), true) {
            @Override
            public void onNext(LqtResponse<ArrayList<Ads>> lqtResponse) {
                super.onNext(lqtResponse);
                if (lqtResponse.getResult().equals("0")) {
                    adsArrayList = lqtResponse.getData();
                    loadBannerView();
                }
            }
        }, Session.getInstance().getUser().getUserid(), Session.getInstance().getUser().getUnitid());
        // This fragment is the grid's click handler, so all tile routing happens in onItemClick.
        gridView.setOnItemClickListener(this);
        // The row below the grid starts a direct phone call; FLAG_ACTIVITY_NEW_TASK is set on the
        // intent before startActivity.
        li_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent_Call_Phone = new Intent("android.intent.action.CALL", Uri.parse("tel:13000000000"));
                intent_Call_Phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent_Call_Phone);
            }
        });

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Ads are requested before the title and grid are set up, but the banner binds only when
        // that response arrives.
        initData();
        steToolBarTitle("感控助手");
        setfinish(false);

        configRecyclerView();

        // The row and the prompt to switch hospitals are shown together; confirming that prompt
        // sends the sign request through singVmodel.
        if (Session.getInstance().getUser().issignhospital()) {
            li_item.setVisibility(View.VISIBLE);
            showziliaodialog();
        } else {
            li_item.setVisibility(View.GONE);
        }
        // Runs after the branch above, so singVmodel is created here before a user can confirm the
        // prompt and call sing().
        loadData();

    }


    /**
     * Also called to retry from the error dialog and after a sign response, so every view model is
     * created at most once and only its request is fired again.
     */
    private void loadData() {
        if (alertVmodel == null) {
            alertVmodel = new AlertVmodel(getContext());
            // Every view model reports to this fragment, so one loadResponseFinish call per
            // finished request tells them apart by requestId.
            alertVmodel.setVmResponseListener(this);
        }
        alertVmodel.alert();

        if (sysparamVModel == null) {
            sysparamVModel = new SysparamVModel(getContext());
            sysparamVModel.setVmResponseListener(this);
        }
        sysparamVModel.loadSysparam();

        // Dictionary data is fetched only when the session does not report it as loaded, so
        // getDicTypeInfoVModel may stay null; loadResponseFinish checks it for null.
        if (!DicTypeInfoSession.getInstance().isLoadDicTypeData()) {
            if (getDicTypeInfoVModel == null) {
                getDicTypeInfoVModel = new GetDicTypeInfoVModel(getContext());
                getDicTypeInfoVModel.setVmResponseListener(this);
            }
            getDicTypeInfoVModel.getDicTypeInfo();
        }
        // Created without a request; sing() is sent only from the prompt's confirm button.
        if (singVmodel == null) {
            singVmodel = new SingVmodel(getContext());
            singVmodel.setVmResponseListener(this);
        }

        if (upgradeVmodel == null) {
            upgradeVmodel = new UpgradeVmodel(getContext());
            upgradeVmodel.setVmResponseListener(this);
        }
        upgradeVmodel.upgrade();//检查更新
        // Stores the server's result string as the user's status, which onItemClick later reads
        // through status() to decide whether to show the review prompt.
        HttpMethods.getInstance().getstatus(new ProgressSubscriber<LqtResponse>(context, false) {
            @Override
            public void onNext(LqtResponse lqtResponse) {
                super.onNext(lqtResponse);
                User user = Session.getInstance().getUser();
                user.setStatus(lqtResponse.getResult());
                Session.getInstance().updateUser(user);
            }
        });

    }

    //提示转到演示医院签约
    public void showziliaodialog() {
        // builder() is called before any setter, as each of the three prompt methods does.
        dialog = new AlertDialog(getActivity());
        dialog.builder();
        dialog.setTitle("提示");
        dialog.setMsg("尊敬的用户,你当前医院未签约,是否转到星河演示医院,开通所有功能？");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the sign request; its completion reaches loadResponseFinish as
                // HttpMethods.REQUEST_ID_SIGN and reloads all data for the new hospital.
                singVmodel.sing();
            }
        });
        // The cancel button only dismisses the dialog.
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        dialog.show();

    }

    //用户信息未完善时提示补充资料
    public void showedituserinfo() {

        dialog = new AlertDialog(getActivity());
        dialog.builder();
        dialog.setTitle("提示");
        dialog.setMsg("您有科室资料信息(机构、科室、身份)未填写完整,请先补充资料通过审核后使用其他功能.");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpManager.getInstance().jumpFromTo(getContext(), MyInfromActivity.class);
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        dialog.show();
    }

    /**
     * Shown from onItemClick when the user's status check fails; its single button only closes the
     * dialog.
     */
    public void showstatus() {

        dialog = new AlertDialog(getActivity());
        dialog.builder();
        dialog.setTitle("提示");
        dialog.setMsg("您的信息还在审核中,请稍后使用.如有疑问,请联系客服:电话:400-000-0000");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    private void loadBannerView() {
        // The banner height is half the screen width, giving a 2:1 frame; a 1080-pixel-wide screen
        // gets a 540-pixel-tall banner.
        rlGallery.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, MeasureUtil.displayWidth(context) / 2));
        int topSize = adsArrayList.size();
        flowIndicator.setCount(topSize);
        flowIndicator.setSeletion(circleSelectedPosition);
        autoGallery.setLength(topSize);
        bindBannerAdapter();
        // Starting far into the gallery lets it be scrolled both ways; with 3 ads and dot 0 the
        // gallery starts at position 60, and 60 % 3 maps back to the first ad.
        gallerySelectedPositon = topSize * 20 + circleSelectedPosition;
        autoGallery.setSelection(gallerySelectedPositon);
        autoGallery.start();
        // Cleared only after the first bind, which allows galleryRollControl to start scrolling
        // from now on.
        isFirst = false;
        // Listeners are set again on every bind, replacing the previous ones.
        autoGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                gallerySelectedPositon = position;
                // Maps the gallery's large position back to an ad index; with 3 ads, position 61
                // lights dot 1.
                circleSelectedPosition = position % autoGallery.getLength();
                flowIndicator.setSeletion(circleSelectedPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        autoGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same modulo as the selection listener, so position 62 with 3 ads opens
                // the third ad.
                int index = position % autoGallery.getLength();
                Ads ads = (Ads) homeBannerAdapter.getItem(index);
                // Ads without a URL ignore the tap; otherwise the URL and ad name go to the web
                // screen under "urlKey" and "titleKey".
                if (ads.getAdUrl() != null) {
                    Bundle bundlezix = new Bundle();
                    bundlezix.putString("urlKey", ads.getAdUrl());
                    bundlezix.putString("titleKey", ads.getAdName());
                    JumpManager.getInstance().jumpFromTo(getContext(), WebCustomActivity.class, bundlezix);
                }
            }
        });
    }

    private void bindBannerAdapter() {
        // The first bind creates the adapter over adsArrayList; later binds only notify it of
        // changes.
        if (homeBannerAdapter == null) {
            homeBannerAdapter = new HomeBannerAdapter(context, adsArrayList);
            autoGallery.setAdapter(homeBannerAdapter);
        } else {
            homeBannerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Scrolls only when the fragment is visible, the banner has been bound once and the app is in
     * the foreground; any other combination stops the gallery.
     */
    private void galleryRollControl() {
        if (autoGallery != null) {
            if (isVisibleToUser && !isFirst && isForeground) {
                autoGallery.start();
            } else {
                autoGallery.stop();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Visibility and the static foreground flag are set to the same value here.
        if (isVisibleToUser) {
            isForeground = true;
        } else {
            isForeground = false;
        }
        galleryRollControl();
    }

    /**
     * 根据后台获取的参数值判断是否显示对应的功能面板，值为"0"时全部显示
     */
    private final boolean sysParamValueContains(String value) {
        return sysParamValue != null && (sysParamValue.contains(value) || sysParamValue.equals("0"));
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Parameter results rebuild the tile list in a fixed order: cdc, mdr, wh, stat, the
        // consultation tile, then ylfw and kh; only the consultation tile is added whatever the
        // parameter value.
        if (requestId == sysparamVModel.requestId) {
            if (sysparamVModel.isLoadSuccess()) {
                list.clear();
                isLoadSyspara = true;
                sysParamValue = sysparamVModel.getSysParamValue();
                if (sysParamValueContains("cdc")) {
                    Read read = new Read();
                    read.setCode("cdc");
                    // Counts come from whatever alert data has arrived so far; a later alert
                    // response updates them in place.
                    read.setSum(alertVmodel.getCdcAmount());
                    list.add(read);
                }
                if (sysParamValueContains("mdr")) {
                    Read read = new Read();
                    read.setCode("mdr");
                    read.setSum(alertVmodel.getMdrAmount());
                    list.add(read);
                }
                if (sysParamValueContains("wh")) {
                    Read read = new Read();
                    read.setCode("wh");
                    list.add(read);
                }
                if (sysParamValueContains("stat")) {
                    Read read = new Read();
                    read.setCode("stat");
                    list.add(read);
                }
                Read read = new Read();
                read.setCode("ygzx");
                list.add(read);
                if (sysParamValueContains("ylfw")) {
                    Read read1 = new Read();
                    read1.setCode("ylfw");
                    list.add(read1);
                }
                if (sysParamValueContains("kh")) {
                    Read read1 = new Read();
                    read1.setCode("kh");
                    list.add(read1);
                }
            } else {
                // The error dialog is created once and reused; its OK button calls
                // onDialogButtonOk, which reruns loadData.
                if (errorDialog == null) {
                    errorDialog = new CustomSimpleDialog(getContext(), this);
                }
                errorDialog.getSimpleSingleBtn("温馨提示", "重新加载", "加载数据出错", null);
            }
        }
        // Setting sysparamVModel to null makes loadData build a new one, so parameters are fetched
        // again for the newly signed hospital.
        if (requestId == HttpMethods.REQUEST_ID_SIGN) {
            sysparamVModel = null;//已转到演示医院, 按新医院重新取参数
            loadData();
        }
        // Updates only the cdc and mdr tiles already in the list; if parameters have not loaded
        // yet the list is empty and nothing changes.
        if (requestId == alertVmodel.requestId) {
            for (Read read : list) {
                if (read.getCode().equals("cdc")) read.setSum(alertVmodel.getCdcAmount());
                if (read.getCode().equals("mdr")) read.setSum(alertVmodel.getMdrAmount());
            }
        }

        // Copies every dictionary list into the shared session so other screens can read them, and
        // stores the consultation URL that the consultation tile opens.
        if (getDicTypeInfoVModel != null && requestId == getDicTypeInfoVModel.requestId) {
            if (getDicTypeInfoVModel.isLoadSuccess()) {
                DicTypeInfoSession.getInstance().setBzxddyyList(getDicTypeInfoVModel.bddyyList);
                DicTypeInfoSession.getInstance().whModelList = getDicTypeInfoVModel.whModelList;
                DicTypeInfoSession.getInstance().whMomentList = getDicTypeInfoVModel.whMomentList;
                DicTypeInfoSession.getInstance().whTypeList = getDicTypeInfoVModel.whTypeList;
                DicTypeInfoSession.getInstance().docPositionList = getDicTypeInfoVModel.docPositionList;
                DicTypeInfoSession.getInstance().jobTypeList = getDicTypeInfoVModel.jobTypeList;
                DicTypeInfoSession.getInstance().zixurl = getDicTypeInfoVModel.getZixurl();
                // Called after all the lists above are stored in the session.
                DicTypeInfoSession.getInstance().combinationWHType();
            } else {
                if (errorDialog == null) {
                    errorDialog = new CustomSimpleDialog(getContext(), this);
                }
                errorDialog.getSimpleSingleBtn("温馨提示", "重新加载", "加载数据出错", null);
            }
        }
        if (requestId == HttpMethods.REQUEST_ID_UPDATEAPP) {
            // Only a "0" result is checked for a newer version; any other result skips the update.
            if ("0".equals(upgradeVmodel.getResult())) {
                // Compares the installed versionCode with the server's version number; if
                // installed is 5 and the server reports 6, the update prompt is shown.
                if (getVersionCode(getContext()) < upgradeVmodel.getNewVersion_no()) {
                    // The manager is created once per fragment, so repeated upgrade responses do
                    // not stack update dialogs.
                    if (manager == null) {
                        //手机版本比服务器版本要低才更新
                        manager = new UpdateManager(getContext(), "http://app.example/appserver/" + upgradeVmodel.getFilePath());
                        //显示更新提示框
                        manager.showNoticeDialog();
                    }
                }
            }
        }
        // Runs for every request id, including ones handled above, so each response redraws the
        // grid from the current list.
        myGridAdapter = new MyGridAdapter(context, ints, list);
        gridView.setAdapter(myGridAdapter);
        myGridAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDialogButtonOk(Object o) {
        // Retry from the error dialog reruns every request, not just the one that failed.
        loadData();
    }

    UpdateManager manager = null;

    /**
     * 获取当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup throws, which makes any positive server version look
        // newer.
        int versioncode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versioncode = pi.versionCode;
        } catch (Exception e) {
        }
        return versioncode;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        {
            // Checks run in order: profile completion first, then review status, and only then is
            // the tapped tile opened.
            if (Session.getInstance().getUser().isEditdUserifo()) {
                showedituserinfo();
            } else if (!(Session.getInstance().getUser().status())) {
                showstatus();
            } else {
                {
                    // Reads the tile from the current adapter, whose order matches `list` as built
                    // in loadResponseFinish.
                    final Read read = (Read) myGridAdapter.getItem(position);
                    if (read.getCode().equals(Constant.APP_HOME_FUNC.CDC.getCode())) {
                        // Each gated tile checks the parameter value again and shows a short toast
                        // when the feature is not enabled.
                        if (sysParamValueContains("cdc")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("urlKey", "http://app.example/appserver/app/a_json/cdc/index.shtml?userId=" + Session.getInstance().getUser().getUserid() + "&unitId=" + Session.getInstance().getUser().getUnitid());
                            JumpManager.getInstance().jumpFromTo(getContext(), CtcWebActivity.class, bundle);
                        } else {
                            UIUtils.shortToast("仅限签约医院使用");
                        }
                    } else if (read.getCode().equals(Constant.APP_HOME_FUNC.MDR.getCode())) {
                        if (sysParamValueContains("mdr")) {
                            JumpManager.getInstance().jumpFromTo(getContext(), MdrSuperviseMainActivity.class);
                        } else {
                            UIUtils.shortToast("仅限签约医院使用");
                        }
                    } else if (read.getCode().equals(Constant.APP_HOME_FUNC.WH.getCode())) {
                        if (sysParamValueContains("wh")) {
                            JumpManager.getInstance().jumpFromTo(getContext(), WHListActivity.class);
                        } else {
                            UIUtils.shortToast("仅限签约医院使用");
                        }
                    } else if (read.getCode().equals(Constant.APP_HOME_FUNC.STAT.getCode())) {
                        if (sysParamValueContains("stat")) {
                            // Statistics dates in the shared session are reset and then set to
                            // current values before the statistics screen opens.
                            StatisticsWHSession.getInstance().restDate();
                            StatisticsWHSession.getInstance().setRealDate();
                            JumpManager.getInstance().jumpFromTo(getContext(), StatisticsMainActivity.class);
                        } else {
                            UIUtils.shortToast("仅限签约医院使用");
                        }
                    } else if (read.getCode().equals(Constant.APP_HOME_FUNC.YGZX.getCode())) {

                        // The URL comes from the session field filled by the dictionary response.
                        Bundle bundlezix = new Bundle();
                        bundlezix.putString("urlKey", DicTypeInfoSession.getInstance().zixurl);
                        bundlezix.putString("titleKey", "院感咨询");
                        JumpManager.getInstance().jumpFromTo(getContext(), WebCustomActivity.class, bundlezix);
                    } else if (read.getCode().equals(Constant.APP_HOME_FUNC.LQTSC.getCode())) {
                        // The user's phone, name and avatar are sent to the Youzan SDK's async
                        // registration, and the next screen opens right away without waiting for
                        // the result.
                        final User userInfo = Session.getInstance().getUser();
                        YouzanUser youzanUser = new YouzanUser();
                        // 设置用户id
                        youzanUser.setUserId(userInfo.getPhone());
                        // 设置用户名
                        youzanUser.setUserName(userInfo.getName());
                        youzanUser.setAvatar(userInfo.getPhotopath());
                        youzanUser.setAvatar("1");
                        youzanUser.setUserName(userInfo.getName());
                        // 设置用户电话
                        youzanUser.setTelephone(userInfo.getPhone());

                        YouzanSDK.asyncRegisterUser(youzanUser, new OnRegister() {
                            @Override
                            public void onFailed(QueryError error) {
                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                        JumpManager.getInstance().jumpFromTo(getContext(), HospitalActivity.class);

                    } else if (read.getCode().equals(Constant.APP_HOME_FUNC.YLFW.getCode())) {
                        if (sysParamValueContains("ylfw")) {
                            // The session flag is set to true before opening the handover screen;
                            // the kh tile sets it to false, so each screen reads the value set by
                            // the last tile tapped.
                            DicTypeInfoSession.getInstance().isRecovery = true;
                            JumpManager.getInstance().jumpFromTo(getContext(), HandoverMain.class);
                        } else {
                            UIUtils.shortToast("仅限签约医院使用");
                        }
                    } else if (read.getCode().equals(Constant.APP_HOME_FUNC.KH.getCode())) {
                        if (sysParamValueContains("kh")) {
                            DicTypeInfoSession.getInstance().isRecovery = false;
                            JumpManager.getInstance().jumpFromTo(getContext(), AssessmentActivity.class);
                        } else {
                            UIUtils.shortToast("仅限签约医院使用");
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks the app as foreground, starts the banner and requests alert counts again so the
        // cdc and mdr tile counts are refreshed on each resume.
        isForeground = true;
        autoGallery.start();
        alertVmodel.alert();
    }

    @Override
    public void onPause() {
        // Clearing the flag before the superclass call means the galleryRollControl call in onStop
        // stops the banner.
        isForeground = false;

        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // isForeground was cleared in onPause, so this call always stops the gallery.
        galleryRollControl();
    }
}
