/*
 * Shows the current user's profile (head image, name, signature, gender icon) and four rows that
 * open the edit, follow, collect and settings screens. onCreateView binds the views, and initView
 * then reads the user from UserUtil and fills them. onResume runs initView again once a user has
 * been loaded, so edits made elsewhere appear on return. Settings is opened for a result: request
 * code 1122 coming back with RESULT_OK finishes the host activity.
 */
package com.obnolia.lj30lts.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.activity.CollectActivity;
import com.obnolia.lj30lts.activity.EditUserActivity;
import com.obnolia.lj30lts.activity.FollowActivity;
import com.obnolia.lj30lts.activity.SettingActivity;
import com.obnolia.lj30lts.model.UserModel;
import com.obnolia.lj30lts.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends Fragment {


    @BindView(R.id.headCiv)
    CircleImageView headCiv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.signTv)
    TextView signTv;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.userInfoRl)
    RelativeLayout userInfoRl;
    @BindView(R.id.followRl)
    RelativeLayout followRl;
    @BindView(R.id.collectRl)
    RelativeLayout collectRl;
    @BindView(R.id.settingRl)
    RelativeLayout settingRl;
    Unbinder unbinder;
    /**
     * Set by initView. Being non-null also shows that the views have been filled at least once,
     * which onResume relies on.
     */
    private UserModel user;
    private Context context;

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh until onCreateView has run initView. After that, every resume re-reads
        // the user and refills the views.
        if (user != null) {
            initView();
        }
    }

    public MyFragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_my, container, false);
        // Binding must come before initView, which writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        context = container.getContext();
        initView();
        return view;

    }

    /**
     * Reads the user again on each call rather than reusing the field, so it picks up the latest
     * stored profile.
     */
    private void initView() {
        user = UserUtil.getUser();
        //初始化头像
        Glide.with(context).load(user.getHeadUrl()).into(headCiv);
        //初始化昵称
        nameTv.setText(user.getName());
        //签名
        signTv.setText(user.getSign());
        //性别
        gender.setBackgroundResource(user.getGender() == 1 ? R.mipmap.boy : R.mipmap.girl);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.userInfoRl, R.id.followRl,  R.id.collectRl,R.id.settingRl})
    public void onViewClicked(View view) {
        // Each case starts a different screen using the context captured in onCreateView.
        switch (view.getId()) {
            case R.id.userInfoRl:
                EditUserActivity.jump(this.context);
                break;
            case R.id.followRl:
                FollowActivity.jump(this.context);
                break;
            case R.id.collectRl:
                CollectActivity.jump(this.context);
                break;
            case R.id.settingRl:
                 // Started by this fragment with request code 1122, so the result comes back to
                 // onActivityResult below.
                 Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivityForResult(intent,1122);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 1122 with RESULT_OK finishes the host activity. Other codes, or a cancelled
        // settings screen, leave everything as it is.
        if(requestCode==1122 && resultCode==Activity.RESULT_OK){
            getActivity().finish();
        }
    }
}
