/*
 * Builds the discover list from four fixed users kept in parallel arrays. On first display each
 * user is looked up in the default Realm by id and created only if absent, so later visits reuse
 * the stored rows. The adapter then holds those Realm objects, and the click callbacks read ids
 * back from it by position. ButterKnife binds the views in onCreateView before initView uses them,
 * and onDestroyView unbinds them.
 */
package com.obnolia.lj30lts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.activity.ChatActivity;
import com.obnolia.lj30lts.activity.LtsActivity;
import com.obnolia.lj30lts.activity.UserInfoActivity;
import com.obnolia.lj30lts.adapter.DiscoverAdapter;
import com.obnolia.lj30lts.model.UserModel;
import com.obnolia.lj30lts.utils.AppUtil;
import com.obnolia.lj30lts.utils.ScreenUtil;
import com.obnolia.lj30lts.utils.SpacesItemDecoration;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the discover users, stored in Realm on first use. A row opens the user's info, its chat
 * button a chat, and ltsIv the party room of the first discover user.
 */
public class DiscoverFragment extends Fragment implements BGAOnRVItemClickListener, BGAOnItemChildClickListener {
    /**
     * Parallel arrays: index i of each describes one seeded user, so all five must keep the same
     * length and order; the loop runs over USER_IDS.length.
     */
    private static final long[] USER_IDS = {1001, 1002, 1003, 1004};
    private static final String[] NAMES = {"小雨", "阿杰", "糖糖", "木子"};
    private static final String[] SIGNS = {"今天也要开心哦", "喜欢音乐和旅行", "来聊天吧~", "安静的美男子"};
    /**
     * Gender 1 shows the boy badge on the info screen; 0 shows the girl badge.
     */
    private static final int[] GENDERS = {0, 1, 0, 1};
    private static final int[] AGES = {21, 24, 20, 26};

    @BindView(R.id.ltsIv)
    ImageView ltsIv;
    @BindView(R.id.dRlv)
    RecyclerView dRlv;
    Unbinder unbinder;
    private Context context;
    private DiscoverAdapter discoverAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The context is taken from the container before initView runs, because initView needs it
        // for the layout manager, the adapter and the dp conversion.
        context = container.getContext();
        initView();
        return view;
    }

    private void initView() {
        dRlv.setLayoutManager(new LinearLayoutManager(context));
        discoverAdapter = new DiscoverAdapter(dRlv, context);
        dRlv.setAdapter(discoverAdapter);
        // 15 dp each way: at density 2.0 that is 30 px, so SpacesItemDecoration gives each row 15
        // px left and right and 30 px below.
        dRlv.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(context, 15), ScreenUtil.dip2px(context, 15)));
        discoverAdapter.setOnRVItemClickListener(this);
        discoverAdapter.setOnItemChildClickListener(this);

        Realm realm = Realm.getDefaultInstance();
        List<UserModel> users = new ArrayList<>();
        for (int i = 0; i < USER_IDS.length; i++) {
            UserModel user = realm.where(UserModel.class).equalTo("userId", USER_IDS[i]).findFirst();
            // Only missing users are created, each in its own transaction, so each id is seeded
            // once and later visits reuse the stored row.
            if (user == null) {
                realm.beginTransaction();
                user = realm.createObject(UserModel.class);
                user.setUserId(USER_IDS[i]);
                user.setName(NAMES[i]);
                user.setSign(SIGNS[i]);
                user.setGender(GENDERS[i]);
                user.setAge(AGES[i]);
                // The head URL is built from the init config's static address, so AppUtil needs
                // that config before this fragment is shown; for id 1001 the URL ends in
                // upload/100-30/1001.png.
                user.setHeadUrl(AppUtil.getInitDataResponse().getStaticUrl() + "upload/100-30/" + USER_IDS[i] + ".png");
                realm.commitTransaction();
            }
            users.add(user);
        }
        discoverAdapter.setData(users);
    }

    /**
     * Opens the party screen for the first id, 1001, whatever view was clicked.
     */
    public void onViewClicked(View view) {
        LtsActivity.jump(context, USER_IDS[0]);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes the adapter's data, the list built in initView, so rows map to users in
        // USER_IDS order.
        UserInfoActivity.jump(context, discoverAdapter.getData().get(position).getUserId());
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        ChatActivity.jump(context, discoverAdapter.getData().get(position).getUserId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, because the fragment's view goes
        // away here.
        unbinder.unbind();
    }
}
