/*
 * Collects free-text feedback and posts it through HttpMethods.feedback. The toolbar's right-hand
 * text is shown only while the field has text. Both that toolbar text and the bottom button run
 * the same check, that the trimmed text is not blank, before submitContent sends the trimmed text.
 * The ProgressSubscriber reports the outcome as a short toast, and the screen stays open in every
 * case.
 */
package com.melrivan.nisydgk.ui.activity.other;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrivan.nisydgk.R;
import com.melrivan.nisydgk.api.HttpMethods;
import com.melrivan.nisydgk.api.LqtResponse;
import com.melrivan.nisydgk.base.BaseActivity;
import com.net.framework.help.subscribers.ProgressSubscriber;
import com.net.framework.help.utils.InputMethodUitle;
import com.net.framework.help.utils.StringUtil;
import com.net.framework.help.utils.UIUtils;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @Bind(R.id.bt_feedback)
    Button bt_feedback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        steToolBarTitle("意见反馈");
        // Opens the keyboard on the field as the screen starts, so the user can type straight
        // away.
        InputMethodUitle.showSoftKeyboard(etFeedbackContent);
        etFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is checked on the untrimmed text, so spaces alone still show the toolbar
                // action, and the blank check on click then rejects them.
                if (s.length() != 0) {

                    steToolbarRightTextVisibility(View.VISIBLE);
                } else {

                    steToolbarRightTextVisibility(View.GONE);
                }
            }
        });

        setToolbarRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onClick: input made only of whitespace trims to empty and counts as
                // blank.
                if (StringUtil.isBlank(etFeedbackContent.getText().toString().trim())) {
                    UIUtils.shortToast("内容不能为空!");
                } else {
                    submitContent();
                }
            }
        });
    }

    @OnClick(R.id.bt_feedback)
    public void onClick() {
        if (StringUtil.isBlank(etFeedbackContent.getText().toString().trim())) {
            UIUtils.shortToast("内容不能为空!");
        } else {
            submitContent();
        }
    }

    private final void submitContent() {
        // Each callback calls super first, so the base subscriber's own handling runs before the
        // toast, and responseResult() decides between the success and failure messages.
        HttpMethods.getInstance().feedback(new ProgressSubscriber<LqtResponse>(context, true) {
            @Override
            public void onNext(LqtResponse lqtResponse) {
                super.onNext(lqtResponse);
                if (lqtResponse.responseResult()) {
                    UIUtils.shortToast("感谢您提交的意见!");
                } else {
                    UIUtils.shortToast("提交失败!");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A thrown error shows the same failure toast as a rejected response.
                UIUtils.shortToast("提交失败!");
            }
        }, etFeedbackContent.getText().toString().trim());
    }

}
