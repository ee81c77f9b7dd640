/*
 * Shows the signed-in user's profile from the session User and lets each row open an editor, or,
 * for the avatar, a photo source picker. The profile fields are filled from Session in onResume
 * and again when any response other than the two avatar ones arrives, so edits saved on other
 * screens appear when this one comes back. The avatar path goes through showpop, then the camera
 * or gallery, then a crop, after which onActivityResult uploads the crop through upLoadImageModel.
 * The upload's reply triggers updateModel.updateuser with the session User, and that reply reloads
 * the image. All three view models report to loadResponseFinish, which tells them apart by request
 * id.
 */
package com.melrivan.nisydgk.ui.activity.myinfrom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.application.MyApplication;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.DicTypeInfo;
import com.melrivan.nisydgk.bean.User;
import com.melrivan.nisydgk.listener.AnimateFirstDisplayListener;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.ui.activity.area.AreaActivity;
import com.melrivan.nisydgk.util.ImageUtil;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.GetuserVmodel;
import com.melrivan.nisydgk.viewmodel.UpLoadImageModel;
import com.melrivan.nisydgk.viewmodel.UpdateModel;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.utils.ImageJointUrl;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MyInfromActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.txt_sex)
    TextView txt_sex;
    @Bind(R.id.txt_phone)
    TextView txt_phone;
    @Bind(R.id.txt_weixinNo)
    TextView txt_weixinNo;
    @Bind(R.id.txt_email)
    TextView txt_email;
    @Bind(R.id.txt_jigouaddress)
    TextView txt_jigouaddress;
    @Bind(R.id.txt_headship)
    TextView txt_headship;
    @Bind(R.id.txt_keshi)
    TextView txt_keshi;
    @Bind(R.id.txt_shenfen)
    TextView txt_shenfen;
    /**
     * Holds the picker currently shown, so showpop can dismiss an earlier one first and the
     * picker's buttons can close it.
     */
    PopupWindow mPopWindow;

    UpLoadImageModel upLoadImageModel;

    /* 请求码 */
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * These codes tell onActivityResult which started activity is returning: camera is 1, gallery
     * 2 and crop 3.
     */
    private static final int GALLERY_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;

    /**
     * Set to the saved camera image's URI string, then replaced by the cropped image's path, with
     * its first five characters removed, before the upload.
     */
    public String imagePath;

    public  ArrayList<DicTypeInfo> list = new ArrayList<>();
    GetuserVmodel getuserVmodel;
    UpdateModel updateModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinfrom;
    }

    @Override
    protected void onResume() {
        super.onResume();
        steToolBarTitle("我的信息");
        // Reading from the session on every resume means a change saved by UpdateInfromActivity,
        // which updates the session user, shows here without a new request.
        User userinfo = Session.getInstance().getUser();
        String url = ImageJointUrl.jointUrl(userinfo.getPhotopath());
        ImageLoader.getInstance().displayImage(url, iv_pic, MyApplication.getDisplayImageStyle().garyDisplayImageOptions(), new AnimateFirstDisplayListener());
        txt_name.setText(userinfo.getName());
        // Only the string "0" shows 男 (male); any other value, such as "1", shows 女 (female).
        txt_sex.setText(userinfo.getSex().equals("0") ? "男" : "女");
        txt_phone.setText(userinfo.getPhone());
        txt_weixinNo.setText(userinfo.getWeixin());
        txt_email.setText(userinfo.getEmail());
        // The area path and the unit name share one TextView, on two lines.
        txt_jigouaddress.setText(userinfo.getAreapathname() + "\n" + userinfo.getUnitname());
        txt_headship.setText(userinfo.getHeadship());
        txt_keshi.setText(userinfo.getDepname());
        txt_shenfen.setText(userinfo.getJobTypeName());
    }


    /**
     * A single handler serves all ten rows, dispatched by view id. Text fields open
     * UpdateInfromActivity with a "type" extra of weixin, name, phone or email, which that screen
     * uses for its title and to choose its setter. Sex opens its own screen with no extras, and
     * headship, department and job type open UpdateJobActivity.
     */
    @OnClick({R.id.layout_pic, R.id.layout_weixin, R.id.layout_name, R.id.layout_sex, R.id.layout_phone, R.id.layout_email, R.id.layout_jigouaddress, R.id.layout_headship, R.id.layout_keshi,R.id.layout_shenfen})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.layout_pic:
                showpop();
                break;
            case R.id.layout_weixin://微信
                bundle = new Bundle();
                bundle.putString("type", "weixin");
                JumpManager.getInstance().jumpFromTo(this, UpdateInfromActivity.class, bundle);
                break;
            case R.id.layout_name://姓名
                bundle = new Bundle();
                bundle.putString("type", "name");
                JumpManager.getInstance().jumpFromTo(this, UpdateInfromActivity.class, bundle);
                break;
            case R.id.layout_sex://性别
                JumpManager.getInstance().jumpFromTo(this, UpdateSexActivity.class);
                break;
            case R.id.layout_phone://电话
                bundle = new Bundle();
                bundle.putString("type", "phone");
                JumpManager.getInstance().jumpFromTo(this, UpdateInfromActivity.class, bundle);
                break;
            case R.id.layout_email://邮箱
                bundle = new Bundle();
                bundle.putString("type", "email");
                JumpManager.getInstance().jumpFromTo(this, UpdateInfromActivity.class, bundle);
                break;
            case R.id.layout_jigouaddress://机构地址
                // The area, department and job type rows react only when the session user's
                // status() returns false; otherwise the tap does nothing.
                if (!Session.getInstance().getUser().status()) {
                    bundle = new Bundle();
                    // These extra keys and values are passed as they stand for AreaActivity to
                    // read.
                    bundle.putString("res", "updatearea");
                    bundle.putString("araeid", "1");
                    JumpManager.getInstance().jumpFromTo(this, AreaActivity.class, bundle);
                }
                break;
            case R.id.layout_headship://职位
                bundle = new Bundle();
                bundle.putString("type", "headship");
                JumpManager.getInstance().jumpFromTo(this, UpdateJobActivity.class, bundle);
                break;
            case R.id.layout_keshi://科室
                if (!Session.getInstance().getUser().status()) {
                    bundle = new Bundle();
                    bundle.putString("type", "kshi");
                    JumpManager.getInstance().jumpFromTo(this, UpdateJobActivity.class, bundle);
                }
                break;
            case R.id.layout_shenfen://身份
                if(!Session.getInstance().getUser().status()){
                    bundle = new Bundle();
                    bundle.putString("type", "jobtype");
                    JumpManager.getInstance().jumpFromTo(this, UpdateJobActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the user once, and the reply falls into the last branch of loadResponseFinish, which
     * refills the fields. All three models share this activity as their listener, so each
     * registers before any of its requests is sent.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("我的信息");
        getuserVmodel = new GetuserVmodel(this);
        getuserVmodel.setVmResponseListener(this);
        getuserVmodel.getuser();
        upLoadImageModel = new UpLoadImageModel(this);
        upLoadImageModel.setVmResponseListener(this);

        updateModel = new UpdateModel(this);
        updateModel.setVmResponseListener(this);
    }

    /**
     * The avatar upload (REQUEST_ID_FILE) sends the session user to the server through updateModel.
     * The user update (REQUEST_ID_UPDATEUSER) reloads the avatar and confirms. Any other id, including the getuser() reply, repopulates every field.
     */
    @Override
    public void loadResponseFinish(int requestId) {
        // The upload reply is followed by a second request carrying the whole session User, so the
        // server receives the user record after the image upload.
        if (HttpMethods.REQUEST_ID_FILE == requestId) {
            updateModel.setUser(Session.getInstance().getUser());
            updateModel.updateuser();
        } else if (HttpMethods.REQUEST_ID_UPDATEUSER == requestId) {
            // The photo path is read from the session again rather than from imagePath, so the
            // image shown follows what the session user now holds.
            String url = ImageJointUrl.jointUrl(Session.getInstance().getUser().getPhotopath());
            ImageLoader.getInstance().displayImage(url, iv_pic, MyApplication.getDisplayImageStyle().garyDisplayImageOptions(), new AnimateFirstDisplayListener());
            Toast.makeText(this, "修改头像成功", Toast.LENGTH_SHORT).show();
        } else {
            User userinfo = Session.getInstance().getUser();
            String url = ImageJointUrl.jointUrl(userinfo.getPhotopath());
            ImageLoader.getInstance().displayImage(url, iv_pic, MyApplication.getDisplayImageStyle().garyDisplayImageOptions(), new AnimateFirstDisplayListener());
            txt_name.setText(userinfo.getName());
            txt_sex.setText(userinfo.getSex().equals("0") ? "男" : "女");
            txt_phone.setText(userinfo.getPhone());
            txt_weixinNo.setText(userinfo.getWeixin());
            txt_email.setText(userinfo.getEmail());
            txt_jigouaddress.setText(userinfo.getAreapathname() + "\n" + userinfo.getUnitname());
            txt_headship.setText(userinfo.getHeadship());
            txt_keshi.setText(userinfo.getDepname());
            txt_shenfen.setText(userinfo.getJobTypeName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST_CODE) {//相机返回
            // A null data Intent ends handling here with nothing changed.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                // A camera started without an output location returns a small bitmap under the
                // "data" extra; it is saved so the crop step can be given a URI.
                Bitmap bm = bundle.getParcelable("data");
                Uri uri = ImageUtil.saveBitmap(bm);
                imagePath=uri.toString();
                startImageZoom(uri);
            }
        } else if (requestCode == GALLERY_REQUEST_CODE) {//相册返回
            if (data != null) {
                // The gallery returns a URI directly, so it goes to the crop step without being
                // copied.
                Uri uri = data.getData();
                startImageZoom(uri);
            }
        } else if (requestCode == CROP_REQUEST_CODE) {//截取返回
            // The crop was started with return-data, so the cropped bitmap comes back under "data"
            // and is saved before the upload.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                Bitmap bm = bundle.getParcelable("data");
                Uri uri = ImageUtil.saveBitmap(bm);
                // Drops the first five characters of the URI string; for example, "file:/a.png"
                // becomes "/a.png", which is then passed as the upload path.
                imagePath=uri.toString().substring(5, uri.toString().length());
                // The key and path are set before uploadImage is called; the reply arrives in
                // loadResponseFinish.
                upLoadImageModel.setKey("uuu");
                upLoadImageModel.setPath(imagePath);
                upLoadImageModel.uploadImage();
            }
        }
    }
    /**
     * 剪切图片
     */
    private void startImageZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //com.android.camera.action.CROP这个action是用来裁剪图片用的
        intent.putExtra("crop", "true");
        // Equal aspect values force a square crop, and outputX and outputY scale the result to 150
        // by 150 pixels.
        intent.putExtra("aspectX", 1);    //X方向上的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);    //裁剪区的宽
        intent.putExtra("outputY", 150);
        // return-data puts the cropped bitmap into the result Intent's "data" extra, which the
        // CROP branch of onActivityResult reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    /**
     * Builds a full-screen picker with take-photo, pick-photo and cancel buttons, each of which
     * closes it.
     */
    public void showpop(){
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is hidden first so it doesn't cover the picker sliding up from the
        // bottom.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm2.hideSoftInputFromWindow(getWindow().getDecorView()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Dismissing any earlier picker keeps only one on screen, since mPopWindow is replaced
        // just below.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        View contentView = LayoutInflater.from(MyInfromActivity.this).inflate(R.layout.alert_dialog, null);
        // The last argument makes the window focusable, so it receives key events such as back.
        mPopWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        // A background drawable, even an empty one, is set together with outside-touchable so that
        // taps outside the window can dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        mPopWindow.getContentView().setFocusableInTouchMode(true);
        mPopWindow.getContentView().setFocusable(true);
        RelativeLayout btn_take_photo = (RelativeLayout) contentView.findViewById(R.id.btn_take_photo);
        RelativeLayout btn_pick_photo = (RelativeLayout) contentView.findViewById(R.id.btn_pick_photo);
        RelativeLayout btn_cancel = (RelativeLayout) contentView.findViewById(R.id.btn_cancel);
        btn_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without an output URI, so the camera's result carries only the "data"
                // bitmap that onActivityResult handles.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, CAMERA_REQUEST_CODE);
                mPopWindow.dismiss();
            }
        });
        btn_pick_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK,null);
                intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); // 设置文件类型
                startActivityForResult(intentFromGallery, GALLERY_REQUEST_CODE);
                mPopWindow.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // The content fills the screen, so tapping anywhere other than the three buttons closes
        // the picker.
        contentView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        View rootview = LayoutInflater.from(MyInfromActivity.this).inflate(R.layout.activity_myinfrom, null);
        // Shown at the bottom with no offset; the anim_menu_bottombar style animates it in.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }
}
