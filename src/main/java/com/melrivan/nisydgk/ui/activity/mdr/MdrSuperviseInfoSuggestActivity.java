/*
 * Edits one free-text note. The text passed in under suggest_Key fills the field and the keyboard
 * opens. The toolbar confirm button returns the trimmed text as content_Key with RESULT_OK and
 * closes the screen.
 */
package com.melrivan.nisydgk.ui.activity.mdr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.base.BaseActivity;
import com.net.framework.help.utils.InputMethodUitle;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.utils.UIUtils;

public class MdrSuperviseInfoSuggestActivity extends BaseActivity {


    @Bind(R.id.et_content)
    EditText etContent;

    private String desc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mdr_supervise_suggest;
    }
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        desc=this.getIntent().getExtras().getString("suggest_Key");
        steToolBarTitle(R.string.activity_name_suggest);
        etContent.setText(desc);
        // The cursor goes after the existing text; a blank note skips setSelection.
        if (!StringUtil.isBlank(desc)) {
            etContent.setSelection(desc.length());
        }
        steToolbarRightText(R.string.btn_confirm_text);
        InputMethodUitle.showSoftKeyboard(etContent);
        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString().trim();
                // Blank or whitespace-only text is refused with a toast and no result is returned,
                // so this path never sets the caller's note to empty.
                if (StringUtil.isBlank(content)) {
                    UIUtils.shortToast(R.string.mdr_please_edit_suggest);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("content_Key",content));
                    onBackPressed();
                }
            }
        });
    }



}
