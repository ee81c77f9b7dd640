/*
 * Edits the remark of one ListSlave item. The text field starts with the item's current remark.
 * The toolbar's "确认" action returns the edited text with the position the caller passed in, then
 * closes the screen.
 */
package com.melrivan.nisydgk.ui.activity.Assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.melrivan.nisydgk.bean.ListSlave;

public class AssessmentbeizActivity extends BaseActivity {
    ListSlave listSlave;
    int ps;
    @Bind(R.id.et_feedback_content)
    EditText et_feedback_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beiz;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initview();
        initdata();
    }

    public void initview() {
        steToolBarTitle("备注编辑");
        steToolbarRightText("确认");
        listSlave = (ListSlave) getIntent().getSerializableExtra("listSlave");
        // getExtras() is dereferenced, so the launching intent must carry extras, while a missing
        // "ps" reads as 0.
        ps = getIntent().getExtras().getInt("ps");
        // listSlave must be present, since its remark is read immediately.
        et_feedback_content.setText(listSlave.getAcssItemRemark());
    }

    public void initdata() {
        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("remark", et_feedback_content.getText().toString());
                // ps arrived as an int but goes back as a string. The caller receives result code
                // 1 only through this button; leaving any other way sets no result.
                mIntent.putExtra("ps", ps + "");
                setResult(1, mIntent);
                finish();
            }
        });
    }
}
