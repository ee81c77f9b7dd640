/*
 * Shows a read-only summary of one waste record passed in through the intent, then lets the user
 * confirm it through one of two view models. The isRecovery flag in DicTypeInfoSession chooses the
 * title, whether the li_fwqx row is shown, and which request the dialog's confirm button sends:
 * mwhandoverModel.SureMwhandover when true, mwRecoveryModel.surewRecovery otherwise. The button's
 * onClick loads the ids and the entered location into both models before it opens the dialog. Both
 * models report back to loadResponseFinish, which clears the session's isRefresh flag and closes
 * the screen.
 */
package com.melrivan.nisydgk.ui.activity.Mwhandover;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.Mwhandover;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.MwRecoveryModel;
import com.melrivan.nisydgk.viewmodel.MwhandoverModel;
import com.net.framework.help.dialog.AlertDialog;

public class MwhandoverConfirmActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mwhandoverconfirm;
    }

    @Bind(R.id.tv_infectionsWaste)
    EditText tv_infectionsWaste;
    @Bind(R.id.tv_injurymedicalWaste)
    EditText tv_injurymedicalWaste;
    @Bind(R.id.tv_pathologicalWaste)
    EditText tv_pathologicalWaste;
    @Bind(R.id.tv_chemicalWaste)
    EditText tv_chemicalWaste;
    @Bind(R.id.tv_drugWaste)
    EditText tv_drugWaste;
    @Bind(R.id.tv_otherWaste)
    EditText tv_otherWaste;
    @Bind(R.id.bt_feedback)
    Button bt_feedback;
    @Bind(R.id.tv_denname)
    TextView tv_denname;
    @Bind(R.id.li_fwqx)
    LinearLayout li_fwqx;
    @Bind(R.id.tv_whereWaste)
    EditText tv_whereWaste;
    MwhandoverModel mwhandoverModel;
    MwRecoveryModel mwRecoveryModel;
    /**
     * The record must be put in the "mwhandover" intent extra by the caller, because afterCreate
     * reads its fields right away.
     */
    Mwhandover mwhandover;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        // Both models are created with this activity as their listener, because the confirm choice
        // between them is made only when the dialog button is pressed.
        mwhandoverModel = new MwhandoverModel(this);
        mwhandoverModel.setVmResponseListener(this);
        mwRecoveryModel = new MwRecoveryModel(this);
        mwRecoveryModel.setVmResponseListener(this);
        if (DicTypeInfoSession.getInstance().isRecovery) {
            steToolBarTitle("废物交接确认");

        } else {
            steToolBarTitle("废物回收确认");

        }
        mwhandover = (Mwhandover) getIntent().getSerializableExtra("mwhandover");
        // The label joins the logged-in user's name and the record's department name with a single
        // space between them.
        tv_denname.setText("经办人:" + Session.getInstance().getUser().getName() + " " + mwhandover.getDepName());
        tv_infectionsWaste.setText(mwhandover.getInfectionsWaste());
        tv_injurymedicalWaste.setText(mwhandover.getInjurymedicalWaste());
        tv_pathologicalWaste.setText(mwhandover.getPathologicalWaste());
        tv_chemicalWaste.setText(mwhandover.getChemicalWaste());
        tv_drugWaste.setText(mwhandover.getDrugWaste());
        tv_otherWaste.setText(mwhandover.getOtherWaste());


        // Only the six quantity fields are disabled, so they display values only; tv_whereWaste is
        // not among them and stays editable for the location entry.
        seteditxt(false);
        // The li_fwqx row is visible only on the handover side (isRecovery), matching the title chosen above.
        if (DicTypeInfoSession.getInstance().isRecovery) {
            li_fwqx.setVisibility(View.VISIBLE);

        } else {
            li_fwqx.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.bt_feedback)
    public void onClick() {
        // Both models get their ids whatever the mode, and the location text is read at tap time,
        // so edits made before tapping are sent.
        mwhandoverModel.setWherewaste(tv_whereWaste.getText().toString());
        mwhandoverModel.setMwhandoverId(mwhandover.getMwhandoverId());
        mwRecoveryModel.setMwhandoverId(mwhandover.getMwrecoveryId());
        showdialog();


    }

    @Override
    public void loadResponseFinish(int requestId) {

        // The requestId and the outcome are not checked, so any response from either model clears
        // the flag and closes this screen.
        DicTypeInfoSession.getInstance().isRefresh = false;
        finish();
    }

    /**
     * Enables or disables the six waste quantity fields together; tv_whereWaste and the button are
     * left unchanged.
     */
    public void seteditxt(boolean type) {
        tv_infectionsWaste.setEnabled(type);
        tv_injurymedicalWaste.setEnabled(type);
        tv_pathologicalWaste.setEnabled(type);
        tv_chemicalWaste.setEnabled(type);
        tv_drugWaste.setEnabled(type);
        tv_otherWaste.setEnabled(type);

    }

    public void showdialog() {
        AlertDialog dialog = new AlertDialog(this);
        dialog.builder();
        dialog.setTitle("提示");
        dialog.setMsg("是否确认当前数据 确认后无法进行操作");
        // Touching outside does not close the dialog, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again when confirm is pressed, using the session value at that
                // moment rather than the one seen in afterCreate.
                if (DicTypeInfoSession.getInstance().isRecovery) {
                    mwhandoverModel.SureMwhandover();
                } else {
                    mwRecoveryModel.surewRecovery();
                }
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }
}
