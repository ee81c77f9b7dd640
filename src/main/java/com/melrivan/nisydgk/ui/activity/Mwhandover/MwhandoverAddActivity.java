/*
 * Form that adds a medical-waste handover record for the day and department carried in a
 * Mwhandover extra. afterCreate creates two models that share this activity as listener, reads the
 * extra and shows its date and department. On submit, getnull checks the six amounts in order and
 * stops at the first bad one with a toast. The code then stamps the time and full date, copies the
 * amounts onto the record, checks isFilled and gives the same object to both models. A confirm
 * dialog then sends it through one model, chosen by DicTypeInfoSession.isRecovery, and any reply
 * closes the screen.
 */
package com.melrivan.nisydgk.ui.activity.Mwhandover;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.Mwhandover;
import com.melrivan.nisydgk.session.DicTypeInfoSession;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.MwRecoveryModel;
import com.melrivan.nisydgk.viewmodel.MwhandoverModel;
import com.net.framework.help.dialog.AlertDialog;
import com.net.framework.help.utils.StringUtil;

import java.text.SimpleDateFormat;

public class MwhandoverAddActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {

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
    Button   bt_feedback;
    /**
     * Both models get the same Mwhandover, but only one of them sends it on each submit.
     */
    MwhandoverModel mwhandoverModel;
    MwRecoveryModel mwRecoveryModel;
    /**
     * The object from the intent; onClick changes it in place before it is sent.
     */
    Mwhandover      mwhandover;
    @Bind(R.id.tv_denname)
    TextView tv_denname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mwhandoveradd;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mwhandoverModel = new MwhandoverModel(this);
        mwhandoverModel.setVmResponseListener(this);
        steToolBarTitle("添加废物");
        mwRecoveryModel = new MwRecoveryModel(this);
        mwRecoveryModel.setVmResponseListener(this);

        // The extra must be present; its getters are called at once without a null check.
        mwhandover = (Mwhandover) getIntent().getSerializableExtra("mwhandover");
        // Year, month and day are joined with hyphens exactly as returned, with no zero padding,
        // then a space and the department name.
        tv_denname.setText(mwhandover.getDisposalwasteYear()+"-"+mwhandover.getDisposalwasteMonth()+"-"+mwhandover.getDisposalwasteDay()+" "+mwhandover.getDepName());
    }

    @OnClick(R.id.bt_feedback)
    public void onClick() {
        // getnull returns true when a field fails, so true means stop here; it has already shown
        // the toast.
        if(getnull()){
            return;
        }
        // HH is the 24-hour clock, so the time reads like 14:05:09.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        mwhandover.setDisposalwasteTime(formatter.format(System.currentTimeMillis()));
        // Adds the current time after a space to the record's own year-month-day, e.g. ending in "
        // 14:05:09".
        mwhandover.setDisposalwasteDate(mwhandover.getDisposalwasteYear() + "-"+mwhandover.getDisposalwasteMonth()+"-"+mwhandover.getDisposalwasteDay()+" "+formatter.format(System.currentTimeMillis()));
        mwhandover.setInfectionsWaste(tv_infectionsWaste.getText().toString());
        mwhandover.setInjurymedicalWaste(tv_injurymedicalWaste.getText().toString());
        mwhandover.setPathologicalWaste(tv_pathologicalWaste.getText().toString());
        mwhandover.setChemicalWaste(tv_chemicalWaste.getText().toString());
        mwhandover.setDrugWaste(tv_drugWaste.getText().toString());
        mwhandover.setOtherWaste(tv_otherWaste.getText().toString());
        // Stops when isFilled() returns false. By then all six values have already been copied onto
        // mwhandover.
        if (!mwhandover.isFilled()) {
            Toast.makeText(this, "数据不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mwhandoverModel.setMwhandover(mwhandover);
        mwRecoveryModel.setMwhandover(mwhandover);
        // Nothing is sent until the dialog's confirm button is pressed.
        showdialog();
    }

    /**
     * Checks the fields in the same order as the form and shows one toast for the first value
     * StringUtil.issum rejects.
     */
    public boolean getnull(){
        if(!StringUtil.issum(tv_infectionsWaste.getText().toString())){
            Toast.makeText(this,"感染性废物填写有误",Toast.LENGTH_SHORT).show();
            return true;
        }
        if(!StringUtil.issum(tv_injurymedicalWaste.getText().toString())){
            Toast.makeText(this,"损伤性废物填写有误",Toast.LENGTH_SHORT).show();
            return true;
        }
        if(!StringUtil.issum(tv_pathologicalWaste.getText().toString())){
            Toast.makeText(this,"病理性废物填写有误",Toast.LENGTH_SHORT).show();
            return true;
        }
        if(!StringUtil.issum(tv_chemicalWaste.getText().toString())){
            Toast.makeText(this,"化学性废物填写有误",Toast.LENGTH_SHORT).show();
            return true;
        }
        if(!StringUtil.issum(tv_drugWaste.getText().toString())){
            Toast.makeText(this,"药物性废物填写有误",Toast.LENGTH_SHORT).show();
            return true;
        }
        if(!StringUtil.issum(tv_otherWaste.getText().toString())){
            Toast.makeText(this,"其它废物填写有误",Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    @Override
    public void loadResponseFinish(int requestId) {
        // Runs for any reply from either model, since neither requestId nor the result is checked,
        // so isRefresh is cleared even when the send fails.
        DicTypeInfoSession.getInstance().isRefresh =false;
        finish();
    }
    public void showdialog(){
        AlertDialog dialog1 = new AlertDialog(this);
        dialog1.builder();
        dialog1.setTitle("提示");
        dialog1.setMsg("是否确认提交 提交后无法修改！");
        // Touching outside the dialog does not dismiss it, so the user must choose one of the two
        // buttons.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setPositiveButton("确认", new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // When isRecovery is true the handover model adds the record; otherwise the
                // recovery model does.
                if (DicTypeInfoSession.getInstance().isRecovery) {
                    mwhandoverModel.addMwhandover();
                }else {
                    mwRecoveryModel.addRecovery();
                }
            }
        });
        // The cancel handler is empty: nothing is sent and the form keeps its values for another
        // try.
        dialog1.setNegativeButton("取消", new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
            }
        });
        dialog1.show();
    }
}
