/*
 * Lists the users whose isFollow field is true, read from the default Realm into a vertical list.
 * A tap on a row opens that user's info screen, and a tap on the row's chatTv child opens a chat
 * with that user. Both use the adapter's data at the tapped position. The Realm opened in onCreate
 * stays open until onDestroy, because the results given to the adapter belong to it.
 */
package com.obnolia.lj30lts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.adapter.DiscoverAdapter;
import com.obnolia.lj30lts.model.UserModel;
import com.obnolia.lj30lts.utils.ScreenUtil;
import com.obnolia.lj30lts.utils.SpacesItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

public class FollowActivity extends AppCompatActivity implements BGAOnRVItemClickListener, BGAOnItemChildClickListener {

    @BindView(R.id.fRlv)
    RecyclerView fRlv;
    @BindView(R.id.backTv)
    TextView backTv;
    private Realm realm;
    private DiscoverAdapter discoverAdapter;

    public static void jump(Context context) {
        Intent intent = new Intent(context, FollowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        fRlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created before the decoration, listeners and data are attached.
        discoverAdapter = new DiscoverAdapter(fRlv, this);
        fRlv.setAdapter(discoverAdapter);

        int horizontalMarginValue = ScreenUtil.dip2px(this, 15);
        int verticalMarginValue = ScreenUtil.dip2px(this, 15);

        fRlv.addItemDecoration(new SpacesItemDecoration(horizontalMarginValue, verticalMarginValue));

        // The activity itself takes both row taps and child taps, which is why it implements the
        // two listener interfaces.
        discoverAdapter.setOnRVItemClickListener(this);
        discoverAdapter.setOnItemChildClickListener(this);

        // The query uses the field name string "isFollow", so it must match the model's field
        // exactly. A user whose flag is false is left out.
        RealmResults<UserModel> users = realm.where(UserModel.class).equalTo("isFollow", true).findAll();
        discoverAdapter.setData(users);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.chatTv:
                // Only chatTv has a case; taps on any other child view do nothing.
                ChatActivity.jump(this, discoverAdapter.getData().get(position).getUserId());
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The position indexes the adapter's current data, so the opened user is the one shown in
        // that row.
        UserInfoActivity.jump(this, discoverAdapter.getData().get(position).getUserId());
    }

    @OnClick(R.id.backTv)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing after super.onDestroy pairs with getDefaultInstance in onCreate; the query
        // results cannot be read once this instance is closed.
        realm.close();
    }
}
