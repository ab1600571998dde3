/*
 * Renders a party room for a host chosen by the userId intent extra. It loads that host from Realm
 * and the current user from UserUtil, and shows the host in seat 1 and the current user in seat 2.
 * Taps on seats 2–8 move the current user's avatar, the follow button flips a persisted flag on
 * the host record, and text and picked images become chat rows. Those rows are added as header and
 * footer views to a RecyclerView whose adapter holds no items. The Realm instance is opened in
 * initView and closed in onDestroy, and the host record is read through it.
 */
package com.obnolia.lj30lts.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.model.UserModel;
import com.obnolia.lj30lts.utils.AppUtil;
import com.obnolia.lj30lts.utils.Glide4Engine;
import com.obnolia.lj30lts.utils.UserUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.List;

import rx.functions.Action1;

public class LtsActivity extends AppCompatActivity {


    @BindView(R.id.userHeadCiv)
    CircleImageView userHeadCiv;
    @BindView(R.id.followTv)
    TextView followTv;
    @BindView(R.id.bgIv)
    ImageView bgIv;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.l2)
    LinearLayout l2;
    @BindView(R.id.l3)
    LinearLayout l3;
    @BindView(R.id.l4)
    LinearLayout l4;
    @BindView(R.id.l5)
    LinearLayout l5;
    @BindView(R.id.l6)
    LinearLayout l6;
    @BindView(R.id.l7)
    LinearLayout l7;
    @BindView(R.id.l8)
    LinearLayout l8;
    @BindView(R.id.a1)
    CircleImageView a1;
    @BindView(R.id.a2)
    CircleImageView a2;
    @BindView(R.id.a3)
    CircleImageView a3;
    @BindView(R.id.a4)
    CircleImageView a4;
    @BindView(R.id.a5)
    CircleImageView a5;
    @BindView(R.id.a6)
    CircleImageView a6;
    @BindView(R.id.a7)
    CircleImageView a7;
    @BindView(R.id.a8)
    CircleImageView a8;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.quitRl)
    RelativeLayout quitRl;
    @BindView(R.id.rRl)
    RelativeLayout rRl;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.name4)
    TextView name4;
    @BindView(R.id.name5)
    TextView name5;
    @BindView(R.id.name6)
    TextView name6;
    @BindView(R.id.name7)
    TextView name7;
    @BindView(R.id.name8)
    TextView name8;
    /**
     * Id of the host read from the intent; -1 when the extra is missing.
     */
    private long userId;
    @BindView(R.id.vRlv)
    RecyclerView vRlv;
    @BindView(R.id.sendEt)
    EditText sendEt;
    @BindView(R.id.pictureRl)
    RelativeLayout pictureRl;
    @BindView(R.id.voiceRl)
    RelativeLayout voiceRl;
    @BindView(R.id.sendTv)
    TextView sendTv;
    /**
     * Used only as a container for one header row and any number of footer rows.
     */
    private ClassroomAdapter classroomAdapter;
    /**
     * Host record found by userId. It is a live Realm object, read and written through the realm
     * field, and is null when no record has that id.
     */
    private UserModel userModel;
    /**
     * Current user from UserUtil; every seat move and every chat row shows this user.
     */
    private UserModel user;

    /**
     * Opened in initView and closed in onDestroy; the host record can only be read or changed
     * while it is open.
     */
    private Realm realm;

    /**
     * Starts the room for the given host id, passed as the userId long extra.
     */
    public static void jump(Context context, long userId) {
        Intent intent = new Intent(context, LtsActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lts);
        ButterKnife.bind(this);

        // initView needs userId to be set before it runs its lookup.
        userId = getIntent().getLongExtra("userId", -1);
        initView();
    }

    private void initView() {
        realm = Realm.getDefaultInstance();
        // findFirst returns null when nothing matches, for example with the -1 default.
        userModel = realm.where(UserModel.class).equalTo("userId", userId).findFirst();
        user = UserUtil.getUser();
        // When no host is found, seat 1 and its name stay as the layout defines them, and there is
        // no follow button and no welcome line.
        if (userModel != null) {
            Glide.with(this).load(userModel.getHeadUrl()).into(userHeadCiv);
            Glide.with(this).load(userModel.getHeadUrl()).into(a1);
            name1.setText(userModel.getName());
            nameTv.setText(userModel.getName());
            name1.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(AppUtil.getInitDataResponse().getStaticUrl() + "upload/100-30/15966261941113343.png").into(bgIv);
        // Seat 2 is the starting seat, which matches the initial value 2 of last, so selectSeat
        // knows which seat to hide first.
        a2.setVisibility(View.VISIBLE);
        Glide.with(this).load(user.getHeadUrl()).into(a2);
        name2.setText(user.getName());
        name2.setVisibility(View.VISIBLE);

        vRlv.setLayoutManager(new LinearLayoutManager(this));
        classroomAdapter = new ClassroomAdapter(vRlv);
        // The wrapping adapter from getHeaderAndFooterAdapter is what actually draws header and
        // footer views; setting classroomAdapter directly would not show them.
        vRlv.setAdapter(classroomAdapter.getHeaderAndFooterAdapter());

        // The follow button is shown only when a host exists and is not yet followed.
        followTv.setVisibility(userModel == null || userModel.isFollow() ? View.GONE : View.VISIBLE);

        if (userModel != null) initHead();
    }

    /**
     * Adds one header row from the host's avatar and name with a fixed welcome text. It is called
     * only when userModel is non-null.
     */
    private void initHead() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_lts_chat, vRlv, false);

        CircleImageView headCiv = inflate.findViewById(R.id.headCiv);
        TextView nameTv = inflate.findViewById(R.id.nameTv);
        TextView contentTv = inflate.findViewById(R.id.contentTv);


        Glide.with(this).load(userModel.getHeadUrl()).into(headCiv);
        nameTv.setText(userModel.getName());
        contentTv.setText("欢迎光临我的房间~等人齐之后就开始我们的Party哦！");


        classroomAdapter.addHeaderView(inflate);
    }


    /**
     * rRl is registered for clicks here but has no case below.
     */
    @OnClick({R.id.followTv, R.id.l2, R.id.l3, R.id.l4, R.id.l5, R.id.l6, R.id.l7, R.id.l8, R.id.quitRl, R.id.rRl,R.id.pictureRl,R.id.voiceRl,R.id.sendTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.followTv:
                // The toggle runs inside a Realm transaction because the record is managed. Since
                // the button is visible only while not following, a tap sets follow to true and
                // hides the button.
                realm.beginTransaction();
                userModel.setFollow(!userModel.isFollow());
                realm.commitTransaction();
                followTv.setVisibility(userModel.isFollow() ? View.GONE : View.VISIBLE);
                break;
            case R.id.l2:
                // selectSeat runs before last is updated, because it compares against last and
                // hides the previous seat using it. Swapping the two lines would hide the seat
                // just chosen.
                selectSeat(2);
                last = 2;
                break;
            case R.id.l3:
                selectSeat(3);
                last = 3;
                break;
            case R.id.l4:
                selectSeat(4);
                last = 4;
                break;
            case R.id.l5:
                selectSeat(5);
                last = 5;
                break;
            case R.id.l6:
                selectSeat(6);
                last = 6;
                break;
            case R.id.l7:
                selectSeat(7);
                last = 7;
                break;
            case R.id.l8:
                selectSeat(8);
                last = 8;
                break;
            case R.id.quitRl:
                finish();
                break;
            case R.id.pictureRl:
                // The picker opens only if the read-storage permission is granted. It limits the
                // choice to a single image and reports back through onActivityResult with request
                // code 100.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Matisse.from(LtsActivity.this)
                                    .choose(MimeType.ofImage())
                                    .showSingleMediaType(true)
                                    .countable(true)
                                    .maxSelectable(1)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(100);
                        }
                    }
                });
                break;
            case R.id.voiceRl:
                Toast.makeText(this, "暂时未开放发送语音功能哦~", Toast.LENGTH_SHORT).show();
                break;
            case R.id.sendTv:
                // The text is trimmed before the check, so input made only of whitespace is
                // rejected along with empty input.
                if (sendEt.getText().toString().trim().equals("")){
                    Toast.makeText(this, "不能发送空白哦~", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Inflating with vRlv as parent but attachToRoot false gives the row the
                // RecyclerView's layout params; the adapter attaches it.
                View inflate = LayoutInflater.from(this).inflate(R.layout.view_lts_chat, vRlv, false);

                CircleImageView headCiv = inflate.findViewById(R.id.headCiv);
                TextView nameTv = inflate.findViewById(R.id.nameTv);
                TextView contentTv = inflate.findViewById(R.id.contentTv);


                Glide.with(this).load(user.getHeadUrl()).into(headCiv);
                nameTv.setText(user.getName());
                contentTv.setText(sendEt.getText().toString().trim());


                // Each message is appended as a new footer, so rows stay in send order below the
                // welcome header. The input is then cleared for the next message.
                classroomAdapter.addFooterView(inflate);
                sendEt.setText("");
                break;
        }
    }

    /**
     * Seat number that currently shows the current user, 2 through 8.
     */
    private int last = 2;

    /**
     * Moves the current user to seat index: it fills that seat's avatar and name, then hides the
     * seat recorded in last. Re-selecting the current seat returns early and changes nothing. For
     * example, with last = 2 a tap on l5 shows a5 and name5 with the user and hides a2 and name2;
     * the caller then sets last to 5.
     */
    private void selectSeat(int index) {
        if (index == last) {
            return;
        }
        if (index == 2) {
            a2.setVisibility(View.VISIBLE);
            Glide.with(this).load(user.getHeadUrl()).into(a2);
            name2.setText(user.getName());
            name2.setVisibility(View.VISIBLE);

        } else if (index == 3) {
            a3.setVisibility(View.VISIBLE);
            Glide.with(this).load(user.getHeadUrl()).into(a3);
            name3.setText(user.getName());
            name3.setVisibility(View.VISIBLE);

        } else if (index == 4) {
            a4.setVisibility(View.VISIBLE);
            Glide.with(this).load(user.getHeadUrl()).into(a4);
            name4.setText(user.getName());
            name4.setVisibility(View.VISIBLE);

        } else if (index == 5) {
            a5.setVisibility(View.VISIBLE);
            Glide.with(this).load(user.getHeadUrl()).into(a5);
            name5.setText(user.getName());
            name5.setVisibility(View.VISIBLE);

        } else if (index == 6) {
            a6.setVisibility(View.VISIBLE);
            Glide.with(this).load(user.getHeadUrl()).into(a6);
            name6.setText(user.getName());
            name6.setVisibility(View.VISIBLE);

        } else if (index == 7) {
            a7.setVisibility(View.VISIBLE);
            Glide.with(this).load(user.getHeadUrl()).into(a7);
            name7.setText(user.getName());
            name7.setVisibility(View.VISIBLE);

        } else if (index == 8) {
            a8.setVisibility(View.VISIBLE);
            Glide.with(this).load(user.getHeadUrl()).into(a8);
            name8.setText(user.getName());
            name8.setVisibility(View.VISIBLE);

        }


        // Hiding runs after the new seat is shown, and index never equals last here, so the seat
        // just filled is never hidden.
        if (last == 2) {
            a2.setVisibility(View.GONE);
            name2.setVisibility(View.GONE);

        } else if (last == 3) {
            a3.setVisibility(View.GONE);
            name3.setVisibility(View.GONE);
        } else if (last == 4) {
            a4.setVisibility(View.GONE);
            name4.setVisibility(View.GONE);
        } else if (last == 5) {
            a5.setVisibility(View.GONE);
            name5.setVisibility(View.GONE);
        } else if (last == 6) {
            a6.setVisibility(View.GONE);
            name6.setVisibility(View.GONE);
        } else if (last == 7) {
            a7.setVisibility(View.GONE);
            name7.setVisibility(View.GONE);
        } else if (last == 8) {
            a8.setVisibility(View.GONE);
            name8.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the picker's request code 100 with a successful result; a cancelled pick
        // adds nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //选择图片的集合
            List<String> path = Matisse.obtainPathResult(data);


            View inflate = LayoutInflater.from(this).inflate(R.layout.view_lts_image, vRlv, false);

            CircleImageView headCiv = inflate.findViewById(R.id.headCiv);
            TextView nameTv = inflate.findViewById(R.id.nameTv);
            ImageView imgIv = inflate.findViewById(R.id.imgIv);


            Glide.with(this).load(user.getHeadUrl()).into(headCiv);
            nameTv.setText(user.getName());
            // maxSelectable(1) means the list holds the single chosen path, which is shown as the
            // message image.
            Glide.with(this).load(path.get(0)).into(imgIv);


            // The image row goes after any earlier text rows, following the same footer order as
            // text messages.
            classroomAdapter.addFooterView(inflate);


        }

    }

    /**
     * fillData does nothing, and the activity never sets item data on this adapter, so the list
     * shows only its header and footer rows.
     */
    class ClassroomAdapter extends BGARecyclerViewAdapter<UserModel> {

        public ClassroomAdapter(RecyclerView recyclerView) {
            super(recyclerView);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, UserModel model) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in initView; userModel must not be touched after this point.
        realm.close();
    }
}
