/*
 * Looks up a user in the default Realm by the id passed in the intent and fills the screen from
 * that one row: Glide loads the head image into a round view, and the name, sign and a gender
 * badge are set. The back text closes the screen.
 */
package com.obnolia.lj30lts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.model.UserModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

/**
 * Shows a user's head, name, sign and gender.
 */
public class UserInfoActivity extends AppCompatActivity {

    /**
     * Callers pass the id under the extra key "userId", the same key onCreate reads back.
     */
    public static void jump(Context context, long userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // findFirst gives the first stored user with that userId; when the extra is absent, the
        // lookup uses -1.
        UserModel user = Realm.getDefaultInstance().where(UserModel.class).equalTo("userId", getIntent().getLongExtra("userId", -1)).findFirst();
        CircleImageView headCiv = findViewById(R.id.headCiv);
        Glide.with(this).load(user.getHeadUrl()).into(headCiv);
        ((TextView) findViewById(R.id.nameTv)).setText(user.getName());
        ((TextView) findViewById(R.id.signTv)).setText(user.getSign());
        // Gender 1 shows the boy badge; any other value, 0 included, shows the girl badge.
        findViewById(R.id.genderTv).setBackgroundResource(user.getGender() == 1 ? R.mipmap.boy : R.mipmap.girl);
        findViewById(R.id.backTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
