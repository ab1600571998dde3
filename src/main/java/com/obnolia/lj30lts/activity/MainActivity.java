/*
 * Hosts four tab fragments in one container and switches between them from a bottom bar of four
 * clickable rows. onCreate binds the views, builds the fragments, shows the first one, and opens
 * an update dialog when the startup data asks for it. Each tab click recolors every label and icon
 * so that only the chosen tab is highlighted. It then calls switchFragment with the previous and
 * new indexes. lastFragment carries the shown index between clicks, and the cache subfolder is
 * emptied on every resume.
 */
package com.obnolia.lj30lts.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.lj30lts.R;
import com.obnolia.lj30lts.fragment.DiscoverFragment;
import com.obnolia.lj30lts.fragment.FaceScoreFragment;
import com.obnolia.lj30lts.fragment.MessageFragment;
import com.obnolia.lj30lts.fragment.MyFragment;
import com.obnolia.lj30lts.utils.AppUtil;
import com.obnolia.lj30lts.utils.DeleteDir;
import com.obnolia.lj30lts.ww_update.UpdateDialog;

/**
 * The bound fields below are filled in by ButterKnife.bind in onCreate and may be used only after
 * that call.
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.mFl)
    FrameLayout mFl;
    @BindView(R.id.discoverIconTv)
    TextView discoverIconTv;
    @BindView(R.id.discoverTv)
    TextView discoverTv;
    @BindView(R.id.discoverLl)
    LinearLayout discoverLl;
    @BindView(R.id.messageIconTv)
    TextView messageIconTv;
    @BindView(R.id.messageTv)
    TextView messageTv;
    @BindView(R.id.messageLl)
    LinearLayout messageLl;
    @BindView(R.id.faceScoreIconTv)
    TextView faceScoreIconTv;
    @BindView(R.id.faceScoreTv)
    TextView faceScoreTv;
    @BindView(R.id.faceScoreLl)
    LinearLayout faceScoreLl;
    @BindView(R.id.myIconTv)
    TextView myIconTv;
    @BindView(R.id.myTv)
    TextView myTv;
    @BindView(R.id.myLl)
    LinearLayout myLl;

    /**
     * Index into fragments of the tab shown now; switchFragment hides this one, so it must be
     * updated only after the switch.
     */
    private int lastFragment;
    private DiscoverFragment discoverFragment;
    private MessageFragment messageFragment;
    private FaceScoreFragment faceScoreFragment;
    private MyFragment myFragment;
    /**
     * Position in this array is the tab index used by onViewClicked: 0 discover, 1 message, 2 face
     * score, 3 my.
     */
    private Fragment[] fragments;

    /**
     * Convenience entry point that starts this activity from the given context with a plain
     * explicit intent.
     */
    public static void jump(Context con) {
        con.startActivity(new Intent(con, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the binding looks views up in
        // the window's decor view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        // A back state of exactly 1 is the only value that opens the update dialog; any other
        // value skips it.
        if (AppUtil.getInitDataResponse().getBackState() == 1) {
            new UpdateDialog(this).showDialog();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, not only on first start, so the cache folder is
        // emptied repeatedly.
        super.onResume();
        // Any failure while deleting is printed and ignored, so a missing or locked folder never
        // stops the resume.
        try {
            DeleteDir deleteDir = new DeleteDir();
            deleteDir.deleteDirectory(getCacheDir() + "/myCache");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fresh fragments are built on each creation, so after a recreation the restored ones would
     * stack with them in mFl.
     */
    private void initView() {
        discoverFragment = new DiscoverFragment();
        messageFragment = new MessageFragment();
        faceScoreFragment = new FaceScoreFragment();
        myFragment = new MyFragment();

        fragments = new Fragment[]{discoverFragment, messageFragment, faceScoreFragment, myFragment};
        // Fragments restored after a recreation are removed, so only the new ones share mFl.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        // Only the first fragment is added at start; the others are added lazily by switchFragment
        // the first time their tab is chosen.
        getSupportFragmentManager().beginTransaction().add(R.id.mFl, fragments[0]).show(discoverFragment).commit();
        lastFragment = 0;
    }

    /**
     * Each branch does the same steps for a different tab: highlight its label and icon, dim the
     * other three, then switch fragments and record the new index.
     */
    @OnClick({R.id.discoverLl, R.id.messageLl, R.id.faceScoreLl, R.id.myLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discoverLl:
                // #C408F8 is the selected color; #4DFFFFFF is white with alpha 0x4D, about 30
                // percent opacity, for unselected tabs.
                discoverTv.setTextColor(Color.parseColor("#C408F8"));
                faceScoreTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                messageTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                myTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_p);
                faceScoreIconTv.setBackgroundResource(R.mipmap.face_score_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                // Example: with discover shown (0), tapping my calls switchFragment(0, 3), which
                // hides discover and shows my; lastFragment becomes 3 afterwards.
                switchFragment(lastFragment, 0);
                lastFragment = 0;
                break;
            case R.id.messageLl:
                discoverTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                messageTv.setTextColor(Color.parseColor("#C408F8"));
                faceScoreTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                myTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_p);
                faceScoreIconTv.setBackgroundResource(R.mipmap.face_score_n);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                switchFragment(lastFragment, 1);
                lastFragment = 1;
                break;
            case R.id.faceScoreLl:
                discoverTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                messageTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                faceScoreTv.setTextColor(Color.parseColor("#C408F8"));
                myTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                faceScoreIconTv.setBackgroundResource(R.mipmap.face_score_p);
                myIconTv.setBackgroundResource(R.mipmap.my_n);
                switchFragment(lastFragment, 2);
                lastFragment = 2;
                break;
            case R.id.myLl:
                discoverTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                faceScoreTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                messageTv.setTextColor(Color.parseColor("#4DFFFFFF"));
                myTv.setTextColor(Color.parseColor("#C408F8"));
                discoverIconTv.setBackgroundResource(R.mipmap.discover_n);
                faceScoreIconTv.setBackgroundResource(R.mipmap.face_score_n);
                messageIconTv.setBackgroundResource(R.mipmap.message_n);
                myIconTv.setBackgroundResource(R.mipmap.my_p);
                switchFragment(lastFragment, 3);
                lastFragment = 3;
                break;
        }
    }

    /**
     * Builds one transaction: hide the previous fragment, add the new one to mFl if it has never
     * been added, then show it.
     */
    private void switchFragment(int lastFragment, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastFragment]);
        // Adding a fragment that is already added throws, so the isAdded check lets each fragment
        // be added once and then only shown or hidden.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.mFl, fragments[index]);
        }
        // commitAllowingStateLoss lets a tap that lands after the state is saved still commit
        // without throwing; that change may then be lost on restore.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }
}
