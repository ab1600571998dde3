/*
 * Shows a two-column grid of videos backed by Realm. When the view is created it opens a Realm,
 * inserts a FaceScoreModel for each listed URL that is not yet stored, and gives every stored
 * model to FaceScoreAdapter. Tapping a cell's collect control flips its stored flag in a
 * transaction and redraws the grid. Tapping the cell itself opens VideoActivity with its URL. The
 * Realm and view bindings are released in onDestroyView, so every handler relies on the view still
 * being alive.
 */
package com.obnolia.lj30lts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.activity.VideoActivity;
import com.obnolia.lj30lts.adapter.FaceScoreAdapter;
import com.obnolia.lj30lts.model.FaceScoreModel;
import com.obnolia.lj30lts.utils.ScreenUtil;
import com.obnolia.lj30lts.utils.SpacesItemDecoration;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class FaceScoreFragment extends Fragment implements BGAOnItemChildClickListener, BGAOnRVItemClickListener {

    private Context context;
    private Realm realm;
    private FaceScoreAdapter faceScoreAdapter;

    Unbinder unbinder;
    @BindView(R.id.fRlv)
    RecyclerView fRlv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_face_score, container, false);
        // Binding has to happen before initView, because initView uses fRlv.
        unbinder = ButterKnife.bind(this, rootView);
        // container.getContext() throws if the fragment is added without a container, so this
        // fragment must be placed in one.
        context = container.getContext();

        // One Realm instance is opened for each view lifetime on this thread and closed in
        // onDestroyView, where the matching close must stay.
        realm = Realm.getDefaultInstance();
        initView();
        return rootView;
    }

    private void initView() {
        // 设置两列 GridView 样式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        fRlv.setLayoutManager(gridLayoutManager);
        faceScoreAdapter = new FaceScoreAdapter(fRlv, context);
        fRlv.setAdapter(faceScoreAdapter);
        //添加间隔
        int space = ScreenUtil.dip2px(context, 15);
        int bottomSpace = ScreenUtil.dip2px(context, 15);
        fRlv.addItemDecoration(new SpacesItemDecoration(space, bottomSpace));

        List<String> dataList = new ArrayList<>();
        dataList.add("http://video.example/15114197121355533.mp4");
        dataList.add("http://video.example/15129617459563983.mp4");
        dataList.add("http://video.example/15112537742716479.mp4");
        dataList.add("http://video.example/1511251753858948.mp4");
        dataList.add("http://video.example/15132123759296751.mp4");
        dataList.add("http://video.example/15121924585077862.mp4");
        dataList.add("http://video.example/15130143797511648.mp4");
        dataList.add("http://video.example/15133517579035675.MP4");
        dataList.add("http://video.example/15111521696983282.mp4");
        dataList.add("http://video.example/15110205898083868.mp4");
        dataList.add("http://video.example/15102019792251265.mp4");
        dataList.add("http://video.example/15100402226397260.mp4");
        dataList.add("http://video.example/15052291608712296.mp4");
        dataList.add("http://video.example/15079006207044628.mp4");
        dataList.add("http://video.example/15060581201835806.mp4");
        dataList.add("http://video.example/15015742758269193.mp4");
        dataList.add("http://video.example/15039747133015697.mp4");
        dataList.add("http://video.example/15045257059167273.mp4");
        dataList.add("http://video.example/15031461306637904.mp4");
        dataList.add("http://video.example/15017524270566354.mp4");
        dataList.add("http://video.example/15282591929458315.mp4");
        dataList.add("http://video.example/15261666850505858.mp4");
        dataList.add("http://video.example/15255877938285724.mp4");
        dataList.add("http://video.example/15255877938285724.mp4");
        dataList.add("http://video.example/15255877938285724.mp4");
        // Each URL is looked up before it is inserted, and each insert is committed before the
        // next lookup. Because of this, the last three identical entries produce only one row, and
        // on a first run the 25 entries leave 23 rows. Later runs insert nothing.
        for (int i = 0; i < dataList.size(); i++) {
            FaceScoreModel faceScoreModel = realm.where(FaceScoreModel.class).equalTo("videoUrl", dataList.get(i)).findFirst();
            if (faceScoreModel == null) {
                // Each missing URL gets its own short write transaction.
                realm.beginTransaction();
                FaceScoreModel newFaceScoreModel = realm.createObject(FaceScoreModel.class);
                newFaceScoreModel.setVideoUrl(dataList.get(i));
                newFaceScoreModel.setCollect(false);
                realm.commitTransaction();
            }
        }
        // findAll returns every stored model, including rows that are not in dataList. The adapter
        // reads these managed objects directly, so they are only usable while realm is open.
        faceScoreAdapter.setData(realm.where(FaceScoreModel.class).findAll());
        faceScoreAdapter.setOnItemChildClickListener(this);
        faceScoreAdapter.setOnRVItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Closing the Realm invalidates the models the adapter holds. After this point nothing may
        // touch the adapter's data.
        realm.close();
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (childView.getId() == R.id.collectTv) {
            realm.beginTransaction();
            // position indexes the adapter data, which is the findAll result. The row is fetched
            // again by URL inside the transaction because a managed object may only be changed
            // during a write transaction.
            FaceScoreModel faceScoreModel = realm.where(FaceScoreModel.class).equalTo("videoUrl", faceScoreAdapter.getData().get(position).getVideoUrl()).findFirst();
            faceScoreModel.setCollect(!faceScoreModel.isCollect());
            realm.commitTransaction();
            // This rebinds every cell, which redraws the collect icon and also draws a new random
            // number in each cell.
            faceScoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        VideoActivity.jump(context, faceScoreAdapter.getData().get(position).getVideoUrl());
    }
}
