/*
 * Lets a department edit its rectification text for an assessment record (a Master passed in the
 * intent). initview reads the record, shows the current user and today's date, and fills in any
 * saved text. The submit button sends the record id and the text through SubmitVmodel. When that
 * succeeds, loadResponseFinish stores the text on the record, opens AssessmentEndActivity with it
 * and closes this screen. The other button opens AssessmentcompleteActivity with the same record.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.Master;
import com.melrivan.nisydgk.session.Session;
import com.melrivan.nisydgk.viewmodel.BaseViewModel;
import com.melrivan.nisydgk.viewmodel.SubmitVmodel;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AssessmentflilinActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    @Bind(R.id.et_feedback_content)
    EditText et_feedback_content;
    @Bind(R.id.name)
    TextView  name;
    @Bind(R.id.time)
    TextView  time;
    SubmitVmodel    submitVmodel;
    Master          master;
    /**
     * Used only for the header date: year, month and day joined by hyphens.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_fillin;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initview();
    }

    public void initview() {
        steToolBarTitle("科室整改措施");
        // The listener is registered here, before any submit, so loadResponseFinish gets the
        // reply.
        submitVmodel = new SubmitVmodel(this);
        submitVmodel.setVmResponseListener(this);
        // The caller must put a Master under "master"; its getters are called below without a null
        // check.
        master = (Master) getIntent().getSerializableExtra("master");
        name.setText("编辑者   " + Session.getInstance().getUser().getName());
        time.setText("修改时间   " + sdf.format(new Date()));
        // If the saved text is blank, the field keeps its layout default.
        if(!StringUtil.isBlank(master.getAcsmRectifyText()))
        et_feedback_content.setText(master.getAcsmRectifyText());
    }

    @OnClick({R.id.tv_drug, R.id.tv_kszg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_drug://提交
                // Appending "" turns the numeric id into a string, so 42 becomes "42".
                submitVmodel.setAcsmid(master.getAcsmId() + "");
                // The text is sent as typed, even when it is empty.
                submitVmodel.setCount(et_feedback_content.getText().toString());
                submitVmodel.submit();
                break;
            case R.id.tv_kszg://科室整改情况
                Bundle bundle = new Bundle();
                // Passes type "1" along with the same master object.
                bundle.putString("type", "1");
                bundle.putSerializable("master", master);
                JumpManager.getInstance().jumpFromTo(this, AssessmentcompleteActivity.class, bundle);
                break;
        }
    }

    /**
     * Runs for any finished request, since requestId is not checked. A rejected submit stays here
     * with the text.
     */
    @Override
    public void loadResponseFinish(int requestId) {
        if (!submitVmodel.isLoadSuccess()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Copies the submitted text onto master so the next screen receives it with the record.
        master.setAcsmRectifyText(et_feedback_content.getText().toString());
        bundle.putSerializable("master", master);
        JumpManager.getInstance().jumpFromTo(this, AssessmentEndActivity.class, bundle);
        // Closes the editor so that going back does not return to a form that was already
        // submitted.
        finish();
    }
}
