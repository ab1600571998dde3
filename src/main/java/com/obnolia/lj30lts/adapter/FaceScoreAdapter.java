/*
 * Binds FaceScoreModel items into item_face_score grid cells. Each cell shows a cropped frame
 * taken from the model's video URL as its cover, a collect icon chosen by the model's flag, and a
 * number. Taps on collectTv are passed as child clicks to the listener the owner registers, which
 * is where the flag is actually changed.
 */
package com.obnolia.lj30lts.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.model.FaceScoreModel;

import java.util.Random;

public class FaceScoreAdapter extends BGARecyclerViewAdapter<FaceScoreModel> {

    private Context context;

    public FaceScoreAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.item_face_score);
        this.context = context;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // 监听 item 中 view 的点击事件
        helper.setItemChildClickListener(R.id.collectTv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FaceScoreModel model) {
        ImageView coverIv = helper.getView(R.id.coverIv);
        // 设置视频初始帧
        long frameTime = 0L;
        // frame(0) asks Glide's video decoder for the frame at time 0, so the cover is the opening
        // frame. setDefaultRequestOptions changes the defaults of the request manager tied to
        // context, not just this one load.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                .frame(frameTime).centerCrop()).load(model.getVideoUrl()).into(coverIv);
        // The icon only mirrors the stored flag; the cell changes only after the owner updates the
        // model and rebinds.
        helper.setBackgroundRes(R.id.collectTv, model.isCollect() ? R.mipmap.collect : R.mipmap.uncollect);
        // nextInt(200) gives 0 to 199, so the shown value is 100 to 299. It is drawn again on
        // every bind, so the number changes whenever the cell is rebound.
        helper.setText(R.id.numTv, (new Random().nextInt(200) + 100) + "");
    }

}
