/*
 * Binds UserModel rows into item_discover cells for a RecyclerView. Each bind loads the avatar URL
 * into a round image with Glide, fills the name and sign text, and picks a gender badge. Taps on
 * chatTv are reported as child clicks to whatever listener the owner registers on the adapter.
 */
package com.obnolia.lj30lts.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.model.UserModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscoverAdapter extends BGARecyclerViewAdapter<UserModel> {

    private Context context;

    public DiscoverAdapter(RecyclerView recyclerView, Context context) {
        // The layout id given to super is the one inflated for every row.
        super(recyclerView, R.layout.item_discover);
        this.context = context;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // 监听 item 中 view 的点击事件
        helper.setItemChildClickListener(R.id.chatTv);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserModel userModel) {
        CircleImageView headCiv = helper.getView(R.id.headCiv);
        // The request is tied to the context passed in, so Glide pauses or drops it with that
        // context's lifecycle.
        Glide.with(context).load(userModel.getHeadUrl()).into(headCiv);
        helper.setText(R.id.nameTv, userModel.getName());
        helper.setText(R.id.signTv, userModel.getSign());
        // Only a gender of exactly 1 gets the boy badge; any other value, such as 0 or 2, shows
        // the girl badge.
        helper.setBackgroundRes(R.id.genderTv, userModel.getGender() == 1 ? R.mipmap.boy : R.mipmap.girl);
    }


}
