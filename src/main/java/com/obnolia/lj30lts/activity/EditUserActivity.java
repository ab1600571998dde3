/*
 * Shows the current user's profile for editing and writes the changes to Realm. onCreate loads the
 * user and opens a Realm instance that stays open until onDestroy. Text fields are filled from the
 * user. A horizontal list shows the user's speciality photos, with a footer cell that opens an
 * image picker. Both picker flows come back through onActivityResult and are told apart by their
 * request codes: 4454 changes the head image only on screen until Save, and 1122 adds a speciality
 * to Realm at once.
 */
package com.obnolia.lj30lts.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.obnolia.lj30lts.model.Speciality;
import com.obnolia.lj30lts.model.UserModel;
import com.obnolia.lj30lts.utils.Glide4Engine;
import com.obnolia.lj30lts.utils.ScreenUtil;
import com.obnolia.lj30lts.utils.SpacesItemDecoration;
import com.obnolia.lj30lts.utils.UserUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.realm.Realm;

import java.util.List;

import rx.functions.Action1;

public class EditUserActivity extends AppCompatActivity {

    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.saveTv)
    TextView saveTv;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.headRl)
    RelativeLayout headRl;
    @BindView(R.id.eRlv)
    RecyclerView eRlv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.nameLl)
    LinearLayout nameLl;
    @BindView(R.id.signEt)
    EditText signEt;
    @BindView(R.id.signLl)
    LinearLayout signLl;
    @BindView(R.id.ageEt)
    EditText ageEt;
    @BindView(R.id.ageLl)
    LinearLayout ageLl;
    @BindView(R.id.genderTv)
    TextView genderTv;
    @BindView(R.id.genderLl)
    LinearLayout genderLl;
    /**
     * The user being edited. Its setters are called only inside Realm write transactions.
     */
    private UserModel user;
    /**
     * Opened in onCreate and closed in onDestroy; every transaction in this activity runs on it.
     */
    private Realm realm;
    /**
     * Pending head-image path. It holds the stored URL until a new picture is chosen, and Save
     * writes it back.
     */
    private String img;
    private PhotoAdapter photoAdapter;

    public static void jump(Context context) {
        Intent intent = new Intent(context, EditUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user);
        ButterKnife.bind(this);
        // The user is read before initView, which dereferences it with no null check.
        user = UserUtil.getUser();
        realm = Realm.getDefaultInstance();
        initView();
    }

    private void initView() {
        // Starting from the stored URL means saving without picking a new head image leaves the
        // head URL unchanged.
        img = user.getHeadUrl();
        Glide.with(this).load(user.getHeadUrl()).into(headIv);
        nameEt.setText(user.getName());
        signEt.setText(user.getSign());
        // Appending "" turns the int age into text, so an age of 0 shows as "0", not as an empty
        // field.
        ageEt.setText(user.getAge() + "");
        // A gender code of 1 shows 男; any other code, for example 0 or 2, shows 女.
        genderTv.setText(user.getGender() == 1 ? "男" : "女");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        eRlv.setLayoutManager(linearLayoutManager);
        photoAdapter = new PhotoAdapter(eRlv);
        // The wrapping adapter is the one attached, because only it renders the footer view added
        // below.
        eRlv.setAdapter(photoAdapter.getHeaderAndFooterAdapter());

        int horizontalMarginValue = ScreenUtil.dip2px(this, 15);
        int verticalMarginValue = ScreenUtil.dip2px(this, 15);
        eRlv.addItemDecoration(new SpacesItemDecoration(horizontalMarginValue, verticalMarginValue));

        // The adapter gets the user's speciality list; onActivityResult passes it again after each
        // addition.
        photoAdapter.setData(user.getSpecialities());
        View view = getLayoutInflater().inflate(R.layout.view_add_photo, eRlv, false);
        photoAdapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only once storage-read permission is granted. A denial does
                // nothing, and request code 1122 sends the result to the speciality branch.
                new RxPermissions(EditUserActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            Matisse.from(EditUserActivity.this)
                                    .choose(MimeType.ofImage())
                                    .showSingleMediaType(true)
                                    .maxSelectable(1)
                                    .imageEngine(new Glide4Engine())
                                    .forResult(1122);
                        }
                    }
                });
            }
        });
    }

    /**
     * Save, back and head image have actions. The name, sign, age and gender rows match a case but
     * do nothing there.
     */
    @OnClick({R.id.backTv, R.id.saveTv, R.id.headRl, R.id.nameLl, R.id.signLl, R.id.ageLl, R.id.genderLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backTv:
                finish();
                break;
            case R.id.saveTv:
                // The trimmed age text must parse as an int; otherwise nothing is saved.
                int age;
                try {
                    age = Integer.parseInt(ageEt.getText().toString().trim());
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请输入正确的年龄", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Parsing happens before the transaction begins, so a bad age returns without
                // leaving a transaction open. For example, " 25 " saves 25, while "2a" shows the
                // toast and writes nothing.
                realm.beginTransaction();
                user.setSign(signEt.getText().toString().trim());
                user.setName(nameEt.getText().toString().trim());
                user.setAge(age);
                user.setHeadUrl(img);
                realm.commitTransaction();
                finish();
                break;
            case R.id.headRl:
                // Request code 4454 sends the picked path to the head-image branch of
                // onActivityResult.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .imageEngine(new Glide4Engine())
                        .forResult(4454);
                break;
            case R.id.nameLl:
                break;
            case R.id.signLl:
                break;
            case R.id.ageLl:
                break;
            case R.id.genderLl:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the preview and the pending path change here; Realm gets the new head URL when Save
        // is pressed.
        if (requestCode == 4454 && resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            // maxSelectable(1) limits the result to one path, so index 0 is the chosen image.
            Glide.with(this).load(list.get(0)).into(headIv);
            img = list.get(0);
        } else if (requestCode == 1122 && resultCode == RESULT_OK) {
            // This branch writes to Realm right away, unlike the head image, so the speciality is
            // stored even if the user then presses back.
            realm.beginTransaction();
            List<String> list = Matisse.obtainPathResult(data);
            Speciality speciality = new Speciality();
            speciality.setSpeciality(list.get(0));
            user.getSpecialities().add(speciality);
            realm.commitTransaction();
            // Passing the list again makes the adapter show the newly appended speciality.
            photoAdapter.setData(user.getSpecialities());
        }
    }

    /**
     * Each cell loads the speciality string as an image source with Glide, into the cell's image
     * view.
     */
    class PhotoAdapter extends BGARecyclerViewAdapter<Speciality> {

        public PhotoAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.view_photo);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, Speciality model) {
            ImageView iv = helper.getView(R.id.image);
            Glide.with(EditUserActivity.this).load(model.getSpeciality()).into(iv);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Realm instances are reference-counted, so this close pairs with getDefaultInstance in
        // onCreate.
        realm.close();
    }
}
