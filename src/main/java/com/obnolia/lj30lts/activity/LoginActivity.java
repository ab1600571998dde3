/*
 * Shows a consent dialog as soon as the screen opens, then logs the user in once consent is given.
 * The ticked state of the consent checkbox is the only consent flag: the consent dialog, the
 * privacy-policy dialog and the user-agreement dialog each set or clear it through their agree and
 * disagree buttons. The two link spans inside the consent text open the same two text dialogs as
 * the bound text views. The login tap checks that flag. On the first login it stores a default
 * local user in Realm, and every login then opens the main screen and closes this one.
 */
package com.obnolia.lj30lts.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.model.UserModel;
import com.obnolia.lj30lts.utils.AppUtil;
import com.obnolia.lj30lts.utils.PPDialog;
import com.obnolia.lj30lts.utils.TextDialog;
import com.obnolia.lj30lts.utils.UserUtil;

import io.realm.Realm;

/**
 * Bound fields are filled by ButterKnife.bind in onCreate, so they are null until that call
 * returns.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.userAgreement)
    TextView userAgreement;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;

    /**
     * Starts this screen from any context and passes no extras.
     */
    public static void jump(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to come before showPPUA, because the dialog's button handlers write to the
        // bound checkbox field.
        ButterKnife.bind(this);

        showPPUA();
    }

    /**
     * Builds the consent message from plain text plus two tappable titles, then shows it in a
     * dialog that cannot be dismissed except through its two buttons.
     */
    private void showPPUA() {
        SpannableStringBuilder s1 = new SpannableStringBuilder("《隐私政策》");
        SpannableStringBuilder s2 = new SpannableStringBuilder("《用户协议》");

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#14B78A"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#14B78A"));

        // Tapping a title span opens the full text dialog on top of the consent dialog, which
        // stays open underneath.
        ClickableSpan click1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPrivacyPolicy();
            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showUserAgreement();
            }
        };

        // Each span covers the whole title from 0 to its length. The exclusive-exclusive flags
        // keep text inserted at either edge outside the span, so the plain text appended next to
        // it does not become clickable or coloured.
        s1.setSpan(click1, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(click2, 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1.setSpan(span1, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan(span2, 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        PPDialog dialog = new PPDialog(this);
        dialog.contentTv.setText("请你务必审慎阅读、重复理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集的设备信息、操作日志等个人信息。你可以在“设置”中查看，删除个人信息。你可阅读");
        // The text is appended in order: intro, user-agreement link, the joining word,
        // privacy-policy link, closing sentence. Reordering these calls reorders the visible
        // sentence.
        dialog.contentTv.append(s2);
        dialog.contentTv.append("和");
        dialog.contentTv.append(s1);
        dialog.contentTv.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务");
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpans, and the
        // two titles would only be coloured text.
        dialog.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Because the dialog is not cancelable, back and outside taps do nothing; only dismissTv
        // or confirmTv closes it.
        AlertDialog ppuaDialog = new AlertDialog.Builder(this)
                .setView(dialog)
                .setCancelable(false)
                .create();
        // The window background is made transparent so that only the custom view's own layout is
        // drawn, not the default dialog frame.
        ppuaDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Declining clears the checkbox, so a later login tap shows the prompt toast instead of
        // proceeding.
        dialog.dismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(false);
                ppuaDialog.dismiss();
            }
        });


        dialog.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(true);
                ppuaDialog.dismiss();
            }
        });

        ppuaDialog.show();
    }

    /**
     * Shows the privacy-policy text from a string resource in a non-cancelable dialog. It is
     * reached from the span in the consent dialog and from the bound privacyPolicy view, and
     * either button decides the checkbox state.
     */
    private void showPrivacyPolicy() {
        TextDialog dialog = new TextDialog(this);
        dialog.setTitle("隐私政策");
        dialog.setContentStr(getResources().getString(R.string.privacyPolice));
        AlertDialog ppAlert = new AlertDialog.Builder(this)
                .setView(dialog)
                .setCancelable(false)
                .create();
        ppAlert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(true);
                ppAlert.dismiss();
            }
        });
        dialog.disagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(false);
                ppAlert.dismiss();
            }
        });

        ppAlert.show();
    }


    /**
     * Same flow as showPrivacyPolicy, using the user-agreement title and resource. The builder
     * calls are in a different order, but the resulting dialog is equivalent.
     */
    private void showUserAgreement() {
        TextDialog dialog = new TextDialog(this);
        dialog.setTitle("用户协议");
        dialog.setContentStr(getResources().getString(R.string.userAgreement));
        AlertDialog suAlert = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(dialog).create();
        suAlert.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(true);
                suAlert.dismiss();
            }
        });
        dialog.disagreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkbox.setChecked(false);
                suAlert.dismiss();
            }
        });

        suAlert.show();
    }

    /**
     * One handler serves the three views bound with click listeners and branches on the tapped
     * view's id.
     */
    @OnClick({R.id.loginTv, R.id.userAgreement, R.id.privacyPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userAgreement:
                showUserAgreement();
                break;
            case R.id.privacyPolicy:
                showPrivacyPolicy();
                break;
            case R.id.loginTv:
                // Login needs the consent box ticked.
                if (!checkbox.isChecked()) {
                    Toast.makeText(this, "请先阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runs only when UserUtil reports no current user. It creates a local user with
                // fixed profile values inside a Realm transaction, which Realm requires for any
                // write, and closes this Realm instance afterwards. The id is the current time in
                // milliseconds, and the head URL is the static base URL from the init data plus a
                // fixed path.
                if (UserUtil.getUser()==null){
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    UserModel user = realm.createObject(UserModel.class);
                    user.setUserId(System.currentTimeMillis());
                    user.setName("小星星");
                    user.setAge(22);
                    user.setGender(1);
                    user.setAddress("深圳");
                    user.setMaster(true);
                    user.setConstellation("天蝎座");
                    user.setHeadUrl(AppUtil.getInitDataResponse().getStaticUrl()+"upload/100-30/15966181460254346.png");
                    realm.commitTransaction();
                    realm.close();
                }


                // Calling finish after starting the main screen removes login from the back stack,
                // so back does not return here.
                MainActivity.jump(this);
                finish();
                break;
        }
    }
}
