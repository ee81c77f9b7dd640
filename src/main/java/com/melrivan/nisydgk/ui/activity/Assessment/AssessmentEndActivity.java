/*
 * Final screen of an assessment. It shows the current user's name and today's date and collects
 * feedback text. It offers two jumps to related screens and a submit action. afterCreate reads the
 * Master from the "master" extra and wires a SubmitVmodel whose completion callback lands in
 * loadResponseFinish. On submit, the master's id and the typed text are handed to the view model
 * before submiteval, and the screen closes only when that load reports success.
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

import java.text.SimpleDateFormat;
import java.util.Date;

public class AssessmentEndActivity extends BaseActivity implements BaseViewModel.ViewModelResponseListener {
    Master master;
    SubmitVmodel submitVmodel;
    @Bind(R.id.et_feedback_content)
    EditText et_feedback_content;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.time)
    TextView time;
    /**
     * Date-only, zero-padded year-month-day pattern, so the time label carries no time of day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_end;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initview();
    }

    public void initview() {
        steToolBarTitle("评价完成");
        // Every click branch dereferences master, so the launching intent must carry a "master"
        // extra or the first tap throws NullPointerException.
        master = (Master) getIntent().getSerializableExtra("master");
        submitVmodel = new SubmitVmodel(this);
        // Registering this activity routes each request completion back into loadResponseFinish.
        submitVmodel.setVmResponseListener(this);
        name.setText("编辑者" + "   " + Session.getInstance().getUser().getName());
        // The date is taken once, when the screen is created, not when feedback is submitted.
        time.setText("修改时间" + "   " + sdf.format(new Date()));
    }

    @OnClick({R.id.bt_kszg, R.id.bt_zgnr, R.id.tv_drug})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.bt_kszg:
                Bundle kszg = new Bundle();
                // Forwards the master's rectification text and time under "count" and "time",
                // together with the master itself, to the detail screen.
                kszg.putString("type", "整改评价");
                kszg.putString("count", master.getAcsmRectifyText());
                kszg.putString("time", master.getAcsmRectifyTime());
                kszg.putSerializable("master", master);
                JumpManager.getInstance().jumpFromTo(this, AssessmentDeilActivity.class, kszg);
                break;
            case R.id.bt_zgnr:
                Bundle bundlet = new Bundle();
                // Type "1" makes AssessmentcompleteActivity hide its li_xyb panel.
                bundlet.putString("type", "1");
                bundlet.putSerializable("master", master);
                JumpManager.getInstance().jumpFromTo(this, AssessmentcompleteActivity.class, bundlet);
                break;
            case R.id.tv_drug:
                // Appending to an empty string turns the id into text whatever its numeric type.
                submitVmodel.setAcsmid(master.getAcsmId() + "");
                // The text is read at tap time, so later edits are only sent by another tap.
                submitVmodel.setCount(et_feedback_content.getText().toString());
                submitVmodel.submiteval();
                break;
        }
    }

    /**
     * requestId is ignored; success is judged only from submitVmodel's own state.
     */
    @Override
    public void loadResponseFinish(int requestId) {
        // A rejected submit keeps the screen open with the typed text.
        if (submitVmodel.isLoadSuccess()) {
            finish();
        }
    }
}
