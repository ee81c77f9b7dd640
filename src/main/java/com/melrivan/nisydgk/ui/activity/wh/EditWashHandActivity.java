/*
 * Edits the start and end times of one hand-hygiene survey record and saves them to the server.
 * The record is read from the static Constant.record, which must be set before this screen opens.
 * The toolbar's right-hand "save" button sends the record id with both edited strings through
 * hwUpdateRecord. The screen closes only when the response reports success.
 */
package com.melrivan.nisydgk.ui.activity.wh;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.constant.Constant;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.UIUtils;

/**
 * 修改已完成手卫生调查的开始、结束时间
 * 调查记录由 WHYDCListActivity 放在 Constant.record
 */
public class EditWashHandActivity extends BaseActivity {
    EditText et_startTime;
    EditText et_endTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_wash_hand;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("修改调查时间");
        steToolbarRightText("保存");
        et_startTime = (EditText) findViewById(R.id.et_startTime);
        et_endTime = (EditText) findViewById(R.id.et_endTime);
        // The fields start with the record's current times; the record is not changed locally,
        // only the server copy is updated.
        et_startTime.setText(Constant.record.getStartTime());
        et_endTime.setText(Constant.record.getEndTime());
        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * 保存修改后的时间
     */
    private void save() {
        // The record id and the raw text of both fields are sent as typed, with no format check.
        // The ProgressSubscriber is created with this screen and true.
        HttpMethods.getInstance().hwUpdateRecord(new ProgressSubscriber<LqtResponse>(this, true) {
            @Override
            public void onNext(LqtResponse lqtResponse) {
                // The base onNext runs first, and the success check follows.
                super.onNext(lqtResponse);
                if (lqtResponse.responseResult()) {
                    UIUtils.shortToast("修改成功");
                    finish();
                } else {
                    UIUtils.shortToast("修改失败");
                }
            }
        }, Constant.record.getId(), et_startTime.getText().toString(), et_endTime.getText().toString());
    }
}
