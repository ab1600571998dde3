/*
 * Opens a one-to-one chat screen backed by a Realm database, either with another user chosen by id
 * or as a read-only system-message thread. onCreate binds the views, then initData finds or
 * creates the UserModel and ChatModel records for the conversation, then initView queries every
 * MessageModel whose chatId equals the chat's id and hands that list to the inner adapter. Sending
 * writes a new MessageModel in a transaction and reloads the list. The adapter places each message
 * on the right when its sender is the stored current user and on the left otherwise. The Realm
 * instance opened in initData is shared by every method and closed in onDestroy.
 */
package com.obnolia.lj30lts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.model.ChatModel;
import com.obnolia.lj30lts.model.MessageModel;
import com.obnolia.lj30lts.model.UserModel;
import com.obnolia.lj30lts.utils.AppUtil;
import com.obnolia.lj30lts.utils.ScreenUtil;
import com.obnolia.lj30lts.utils.SpacesItemDecoration;
import com.obnolia.lj30lts.utils.UserUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

public class ChatActivity extends AppCompatActivity {
    private static final String TAG = "ChatActivity";

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.cRlv)
    RecyclerView cRlv;
    @BindView(R.id.sendEt)
    EditText sendEt;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.sendRl)
    RelativeLayout sendRl;

    /**
     * Starts the screen for a normal chat; the id travels as the "toUserId" extra, which initData
     * reads with -1 as its default.
     */
    public static void jump(Context context, long toUserId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("toUserId", toUserId);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in system-message mode; without this boolean extra, initData treats the
     * launch as a normal chat.
     */
    public static void systemMessageJump(Context context, boolean isSystemMessage) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("systemMessage", isSystemMessage);
        context.startActivity(intent);
    }

    /**
     * Opened in initData and closed in onDestroy; every query, every write and the adapter's
     * sender lookups go through it.
     */
    private Realm realm;
    /**
     * The current user from UserUtil; its id decides which side a message is drawn on and becomes
     * the chat's userId.
     */
    private UserModel user;
    /**
     * The other party of the chat, or the system sender with userId 10000.
     */
    private UserModel userModel;
    private ChatModel chatModel;
    private ChatAdapter chatAdapter;
    private boolean isSystemMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binding must come first because initData writes to nameTv and sendRl, and initData must
        // run before initView because the message query needs chatModel.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        realm = Realm.getDefaultInstance();

        long toUserId = getIntent().getLongExtra("toUserId", -1);
        user = UserUtil.getUser();
        isSystemMessage = getIntent().getBooleanExtra("systemMessage", false);


        // In system mode the sender user, the chat and a welcome message all use the fixed id
        // 10000 and are created only if missing, inside one transaction, so repeated launches
        // reuse the same records; the input bar is hidden, so nothing can be sent.
        if (isSystemMessage) { //系统消息
            nameTv.setText("系统消息");
            sendRl.setVisibility(View.GONE);
            realm.beginTransaction();
            if (realm.where(UserModel.class).equalTo("userId", 10000).findFirst() == null) {
                userModel = realm.createObject(UserModel.class);
                userModel.setUserId(10000);
                userModel.setHeadUrl(AppUtil.getInitDataResponse().getStaticUrl() + "upload/100-30/15966274953559481.png");
                userModel.setName("系统消息");
            } else
                userModel = realm.where(UserModel.class).equalTo("userId", 10000).findFirst();
            if (realm.where(ChatModel.class).equalTo("id", 10000).findFirst() == null) {
                chatModel = realm.createObject(ChatModel.class);
                chatModel.setId(10000);
                chatModel.setUserId(userModel.getUserId());
                chatModel.setToUserId(user.getUserId());
                chatModel.setCreateTime(System.currentTimeMillis());
            } else
                chatModel = realm.where(ChatModel.class).equalTo("id", 10000).findFirst();
            // When the chat was just created here its userId is 10000, so the welcome message's
            // chatId is 10000 and matches the chat id that initView queries.
            if (realm.where(MessageModel.class).equalTo("id", 10000).findFirst() == null) {
                MessageModel messageModel = realm.createObject(MessageModel.class);
                messageModel.setId(10000);
                messageModel.setUserId(userModel.getUserId());
                messageModel.setChatId(chatModel.getUserId());
                messageModel.setContent("欢迎~");
            }
            realm.commitTransaction();
        } else {
            sendRl.setVisibility(View.VISIBLE);
            // May be null when no such user is stored; the title then stays unset.
            userModel = realm.where(UserModel.class).equalTo("userId", toUserId).findFirst();
            if (userModel != null)
                nameTv.setText(userModel.getName());


            // A chat is keyed by the pair of current user and toUserId, so each partner gets one
            // ChatModel.
            chatModel = realm.where(ChatModel.class).equalTo("userId", user.getUserId()).equalTo("toUserId", toUserId).findFirst();
            if (chatModel == null) {
                // New chat ids count up from 500 by the number of stored chats: with 3 chats
                // already present the new id is 503. A count of zero gives 500 in both branches.
                int chatId = 500;
                if (realm.where(ChatModel.class).findAll() == null || realm.where(ChatModel.class).findAll().size() == 0)
                    chatId = 500;
                else
                    chatId = 500 + realm.where(ChatModel.class).findAll().size();
                // Realm allows createObject and setters only inside a write transaction.
                realm.beginTransaction();
                chatModel = realm.createObject(ChatModel.class);
                chatModel.setId(chatId);
                chatModel.setCreateTime(System.currentTimeMillis());
                chatModel.setUserId(user.getUserId());
                chatModel.setToUserId(toUserId);
                realm.commitTransaction();
            }
        }
    }

    private void initView() {
        cRlv.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new ChatAdapter(cRlv);
        cRlv.setAdapter(chatAdapter);
        cRlv.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(this, 15), ScreenUtil.dip2px(this, 15)));

        // The chat's messages in storage order; the adapter renders exactly this list.
        RealmResults<MessageModel> list = realm.where(MessageModel.class).equalTo("chatId", chatModel.getId()).findAll();
        chatAdapter.setData(list);
    }

    @OnClick({R.id.backTv, R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.backTv:
                finish();
                break;
            case R.id.sendTv:
                // Blank or whitespace-only input is rejected before any transaction starts.
                if (sendEt.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "输入不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                realm.beginTransaction();
                // Message ids are 2000 plus the number of stored messages across all chats,
                // including the system welcome message: with 5 messages stored the new id is 2005.
                int messageId = 2000;
                if (realm.where(MessageModel.class).findAll() == null || realm.where(MessageModel.class).findAll().size() == 0)
                    messageId = 2000;
                else
                    messageId = 2000 + realm.where(MessageModel.class).findAll().size();
                MessageModel messageModel = realm.createObject(MessageModel.class);
                messageModel.setId(messageId);
                messageModel.setChatId(chatModel.getId());
                messageModel.setUserId(user.getUserId());
                messageModel.setContent(sendEt.getText().toString().trim());
                messageModel.setCreateTime(System.currentTimeMillis());
                // Records the newest message id on the chat in the same transaction as the message
                // itself.
                chatModel.setLastChatId(messageId);
                realm.commitTransaction();

                // Re-querying after the commit picks up the new message; the list holds at least
                // that message, so the scroll index below is never negative.
                RealmResults<MessageModel> list = realm.where(MessageModel.class).equalTo("chatId", chatModel.getId()).findAll();
                chatAdapter.setData(list);
                cRlv.scrollToPosition(list.size() - 1);
                sendEt.setText("");
                break;
        }
    }

    class ChatAdapter extends BGARecyclerViewAdapter<MessageModel> {

        public ChatAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_chat);
        }

        /**
         * Looks up the sender's UserModel for the avatar. Messages sent by the current user go in
         * the right-hand bubble and all others in the left-hand one, and the unused bubble is
         * hidden because rows are recycled.
         */
        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, MessageModel messageModel) {
            UserModel userModel = realm.where(UserModel.class).equalTo("userId", messageModel.getUserId()).findFirst();

            if (user.getUserId() == messageModel.getUserId()) {
                helper.setVisibility(R.id.leftMessage, View.GONE);
                helper.setVisibility(R.id.rightMessage, View.VISIBLE);
                helper.setText(R.id.rightContentTv, messageModel.getContent());

                CircleImageView rightHeadView = helper.getView(R.id.rightHeadCiv);
                Glide.with(ChatActivity.this).load(userModel.getHeadUrl()).into(rightHeadView);
            } else {
                helper.setVisibility(R.id.leftMessage, View.VISIBLE);
                helper.setVisibility(R.id.rightMessage, View.GONE);
                helper.setText(R.id.leftContentTv, messageModel.getContent());

                CircleImageView leftHeadView = helper.getView(R.id.leftHeadCiv);
                Glide.with(ChatActivity.this).load(userModel.getHeadUrl()).into(leftHeadView);

            }

        }
    }

    /**
     * Closing after super releases this activity's Realm instance, which the adapter's lookups
     * depend on while the list is drawn.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
