package com.obnolia.lj30lts.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obnolia.lj30lts.R;

/**
 * Settings: feedback, and log out, which opens the login screen and answers RESULT_OK so the main
 * screen that started this one closes.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.backTv).setOnClickListener(this);
        findViewById(R.id.feedbackRl).setOnClickListener(this);
        findViewById(R.id.logoutTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.feedbackRl:
                FeedbackActivity.jump(this);
                break;
            case R.id.logoutTv:
                LoginActivity.jump(this);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
