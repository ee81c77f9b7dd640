/*
 * Lists the available assessment forms returned by getform. Tapping a form passes it under the key
 * "name" to AssessmentDepListActivity and closes this screen. afterCreate starts the request in
 * initview and then attaches the click listener in initdate; clicks read items from the adapter
 * that the response installs.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.AsseSSmentCreate;
import com.melrivan.nisydgk.ui.adapter.Assessment.AssessmentCreateAdapter;
import com.net.framework.help.manager.JumpManager;
import com.net.framework.help.subscribers.ProgressSubscriber;

import java.util.ArrayList;

/**
 * 创建考核评价
 */

public class AssessmentCreateActivity extends BaseActivity {
    @Bind(R.id.lv_assessment)
    ListView lv_assessment;

    /**
     * Set only when getform returns result "0"; item clicks read the chosen form from it.
     */
    AssessmentCreateAdapter assessmentCreateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createassessment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initview();
        initdate();
    }

    public void initview() {
        steToolBarTitle("选择督导表");
    HttpMethods.getInstance().getform(new ProgressSubscriber<LqtResponse<ArrayList<AsseSSmentCreate>>>(this,true) {
        @Override
        public void onNext(LqtResponse<ArrayList<AsseSSmentCreate>> lqtResponse) {
            super.onNext(lqtResponse);
            // On "0" the adapter is built from whatever data came back, without a null or empty
            // check; any other result only shows a toast and no adapter is set.
            if(lqtResponse.getResult().equals("0")) {
            assessmentCreateAdapter = new AssessmentCreateAdapter(lqtResponse.getData(), AssessmentCreateActivity.this);
            lv_assessment.setAdapter(assessmentCreateAdapter);}
            else
            {
                Toast.makeText(AssessmentCreateActivity.this,"没有督导表数据",Toast.LENGTH_SHORT).show();
            }
        }
    });
    }


    public void initdate() {

        lv_assessment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // The row position indexes straight into the adapter, and the chosen form is sent on
              // whole as a Serializable.
              AsseSSmentCreate name= (AsseSSmentCreate) assessmentCreateAdapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("name",name);
                JumpManager.getInstance().jumpFromTo( AssessmentCreateActivity.this,AssessmentDepListActivity.class,bundle);
                // Finishing removes this screen from the back stack, so going back from the
                // department list does not return here.
                finish();
            }
        });
    }



}
