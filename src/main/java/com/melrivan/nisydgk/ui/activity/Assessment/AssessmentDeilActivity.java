/*
 * Shows one assessment's detail from intent extras: count becomes the main text, the Master
 * supplies the editor name and the title's department, and type and time fill the rest. All data
 * comes from the launching intent; nothing is loaded here.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.Master;

public class AssessmentDeilActivity extends BaseActivity {

    @Bind(R.id.tv_tt)
    TextView tv_tt;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.time)
    TextView time;
    String type;
    String count;
    String timett;
    Master master;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_deil;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initview();
    }

    public void initview() {
        // The caller must supply extras; getExtras() is dereferenced directly, and a missing
        // "master" entry would fail at the editor line.
        type=getIntent().getExtras().getString("type");
        count=getIntent().getExtras().getString("count");
        master= (Master) getIntent().getSerializableExtra("master");
        timett=getIntent().getExtras().getString("time");
        tv_tt.setText(count);
        name.setText("编辑者     "+master.getAcsmCreateName());
        time.setText("修改时间    "+timett);
        // The title is the department name followed directly by the type text, with no separator.
        steToolBarTitle(master.getDeptName()+type);
    }
}
