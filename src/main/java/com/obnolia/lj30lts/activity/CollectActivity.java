/*
 * Lists the face-score videos marked as collected in a two-column grid. onCreate opens a Realm
 * instance, sets up the adapter and feeds it the query of FaceScoreModel records whose collect
 * flag is true. Tapping an item opens VideoActivity with its video URL, and tapping its collectTv
 * child flips the collect flag of the stored record with the same URL. The Realm instance is kept
 * for those writes and closed in onDestroy.
 */
package com.obnolia.lj30lts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.adapter.FaceScoreAdapter;
import com.obnolia.lj30lts.model.FaceScoreModel;
import com.obnolia.lj30lts.utils.ScreenUtil;
import com.obnolia.lj30lts.utils.SpacesItemDecoration;

import io.realm.Realm;

public class CollectActivity extends AppCompatActivity implements BGAOnRVItemClickListener, BGAOnItemChildClickListener {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;

    public static void jump(Context context) {
        context.startActivity(new Intent(context, CollectActivity.class));
    }


    private Realm realm;
    private FaceScoreAdapter faceScoreAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        // Views are bound before the grid setup below uses cRlv.
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();


        cRlv.setLayoutManager(new GridLayoutManager(this, 2));
        faceScoreAdapter = new FaceScoreAdapter(cRlv, this);
        cRlv.setAdapter(faceScoreAdapter);
        cRlv.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(this, 15), ScreenUtil.dip2px(this, 15)));

        faceScoreAdapter.setOnRVItemClickListener(this);
        faceScoreAdapter.setOnItemChildClickListener(this);
        // Realm results from findAll follow later writes on this thread, so an item whose collect
        // flag is cleared leaves this list.
        faceScoreAdapter.setData(realm.where(FaceScoreModel.class).equalTo("collect", true).findAll());
    }

    @OnClick(R.id.backTv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.collectTv:
                realm.beginTransaction();
                // The record is matched by videoUrl, so if several share a URL only the first one
                // found is toggled.
                FaceScoreModel faceScoreModel = realm.where(FaceScoreModel.class).equalTo("videoUrl", faceScoreAdapter.getData().get(position).getVideoUrl()).findFirst();
                // Every item listed here starts as collected, so the first tap clears the flag.
                faceScoreModel.setCollect(!faceScoreModel.isCollect());
                realm.commitTransaction();
                // Redraws the grid after the commit so the changed or removed item is shown.
                faceScoreAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        VideoActivity.jump(this, faceScoreAdapter.getData().get(position).getVideoUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
