/*
 * Feedback form with a back button and a send button. Send checks that the feedback text is not
 * blank and that the phone passes StringUtils.isMobileNO, shows a toast for the first check that
 * fails, and otherwise shows a confirmation and closes.
 */
package com.obnolia.lj30lts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.base.WWActivity;
import com.obnolia.lj30lts.utils.StringUtils;

public class FeedbackActivity extends WWActivity {
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.feedbackEt)
    EditText feedbackEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.sendTv)
    TextView sendTv;

    public static void jump(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTransparent is called before setContentView and before ButterKnife binds the views.
        setTransparent();
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.sendTv:
                // Trimming first means text made only of spaces counts as empty.
                if (feedbackEt.getText().toString().trim().equals("")) {
                    showCustomToast("请输入反馈意见");
                    return;
                }
                // The phone check runs only once the feedback text is present, so at most one
                // warning toast appears per tap.
                if (!StringUtils.isMobileNO(phoneEt.getText().toString().trim())) {
                    showCustomToast("请输入正确的手机号");
                    return;
                }
                // Both checks passed: the confirmation toast shows and the activity closes. This
                // method does nothing else with the entered text.
                showCustomToast("已反馈");
                finish();
                break;
        }
    }

}
