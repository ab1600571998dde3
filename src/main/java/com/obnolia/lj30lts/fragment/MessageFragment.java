/*
 * Shows the current user's chats, read from Realm, as a list with a fixed system-message row above
 * them. onCreateView binds the views and captures the context, then initView opens the default
 * Realm, sets up the adapter, adds the header row and loads the ChatModel rows whose userId
 * matches the current user. onResume repeats that query, so changes made on other screens show up
 * when the user returns. For each row, the adapter's fillData looks up the chat partner and the
 * last message through the same realm field, so that instance must stay open from initView until
 * onDestroyView. A tap on the header opens system messages, and a tap on a row opens the chat with
 * that row's toUserId.
 */
package com.obnolia.lj30lts.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.activity.ChatActivity;
import com.obnolia.lj30lts.model.ChatModel;
import com.obnolia.lj30lts.model.MessageModel;
import com.obnolia.lj30lts.model.UserModel;
import com.obnolia.lj30lts.utils.AppUtil;
import com.obnolia.lj30lts.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageFragment extends Fragment implements BGAOnRVItemClickListener {

    /**
     * Opened in initView and closed in onDestroyView. It serves both the fragment's queries and
     * every fillData call in the adapter.
     */
    private Realm             realm;
    /**
     * Taken from the container in onCreateView. It is used for Glide, the layout manager and
     * starting ChatActivity.
     */
    private Context           context;
    private UserModel         user;
    private MessageAdapter    messageAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // messageAdapter is only assigned once initView has run, so no reload happens before the
        // view exists. Otherwise the current user is read again and the adapter's data is
        // replaced.
        if (messageAdapter != null) {
            user = UserUtil.getUser();
            RealmResults<ChatModel> chatModelList = realm.where(ChatModel.class)
                    .equalTo("userId", user.getUserId())
                    .findAll();
            messageAdapter.setData(chatModelList);
        }
    }

    @BindView(R.id.mRlv)
    RecyclerView mRlv;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    public MessageFragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_message, container, false);
        // Binding has to come before initView, which uses mRlv straight away.
        unbinder = ButterKnife.bind(this, view);
        context = container.getContext();
        initView();
        return view;
    }

    private void initView() {
        // The realm is opened before the adapter is built and before initData or any fillData
        // queries it. The header is added before the first data is set.
        realm = Realm.getDefaultInstance();
        mRlv.setLayoutManager(new LinearLayoutManager(context));
        messageAdapter = new MessageAdapter(mRlv);
        // The RecyclerView gets the header-and-footer wrapper rather than messageAdapter itself,
        // so the view added by addHeaderView is shown above the chat rows.
        mRlv.setAdapter(messageAdapter.getHeaderAndFooterAdapter());
        messageAdapter.setOnRVItemClickListener(this);
        initSystemMessage();
        initData();
    }

    private void initData() {
        user = UserUtil.getUser();
        RealmResults<ChatModel> chatModelList = realm.where(ChatModel.class)
                .equalTo("userId", user.getUserId())
                .findAll();
        messageAdapter.setData(chatModelList);
    }

    /**
     * 初始化系统消息
     */
    private void initSystemMessage() {
        // Inflated against mRlv for its layout params but not attached. It reuses the chat-row
        // layout, and timeTv is left unset.
        View systemMessageView = getLayoutInflater().inflate(R.layout.item_message, mRlv, false);
        TextView nameTv = systemMessageView.findViewById(R.id.nameTv);
        TextView recordTv = systemMessageView.findViewById(R.id.recordTv);
        TextView timeTv = systemMessageView.findViewById(R.id.timeTv);
        CircleImageView headCiv = systemMessageView.findViewById(R.id.headCiv);
        // The head image URL is the static base URL from AppUtil's init data plus a fixed path.
        Glide.with(context).load(AppUtil.getInitDataResponse().getStaticUrl() + "upload/100-30/15966274953559481.png").into(headCiv);
        nameTv.setText("系统消息");
        recordTv.setText("欢迎~");
        messageAdapter.addHeaderView(systemMessageView);
        // The header row has its own listener, so its clicks go to systemMessageJump with true
        // rather than to onRVItemClick.
        systemMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                //跳转系统消息
                ChatActivity.systemMessageJump(context, true);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound mRlv and closes this realm. When the view is recreated, initView opens
        // a fresh instance.
        unbinder.unbind();
        realm.close();
    }

    @Override
    public void onRVItemClick( ViewGroup parent,  View itemView, int position) {
        // position indexes the adapter's ChatModel list, and the chat opened is the one with that
        // row's toUserId.
        ChatModel chatModel = messageAdapter.getData().get(position);
        ChatActivity.jump(context,chatModel.getToUserId() );
    }

    /**
     * Non-static inner class, so fillData can reach the fragment's realm and context.
     */
    class MessageAdapter extends BGARecyclerViewAdapter<ChatModel> {
        public MessageAdapter( RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_message);
        }

        @Override
        protected void fillData( BGAViewHolderHelper helper, int position,  ChatModel chatModel) {
            // Looks up the other party's profile and the chat's last message by id on every bind. A
            // partner that is not stored shows no head and no name.
            UserModel usermodel = realm.where(UserModel.class)
                    .equalTo("userId", chatModel.getToUserId())
                    .findFirst();
            // lastChatId is matched against MessageModel.id. If nothing matches, recordTv and
            // timeTv are not written by this bind.
            MessageModel lastMessageModel = realm.where(MessageModel.class)
                    .equalTo("id", chatModel.getLastChatId())
                    .findFirst();

            CircleImageView headView = helper.getView(R.id.headCiv);
            Glide.with(context).load(usermodel == null ? null : usermodel.getHeadUrl()).into(headView);
            helper.setText(R.id.nameTv, usermodel == null ? "" : usermodel.getName());
            if (lastMessageModel != null) {
                helper.setText(R.id.recordTv, lastMessageModel.getContent());
                // Formats in the default time zone, and the Date constructor treats createTime as
                // epoch milliseconds.
                SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = sm.format(new Date(lastMessageModel.getCreateTime()));
                // The pattern "yyyy-MM-dd HH:mm:ss" always gives 19 characters. substring(5, 16)
                // drops the year and the seconds and keeps "MM-dd HH:mm".
                helper.setText(R.id.timeTv, format.substring(5, format.length() - 3));
            }
        }
    }
}
