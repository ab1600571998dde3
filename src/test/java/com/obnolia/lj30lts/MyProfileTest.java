/*
 * Tests of the My tab and the screens it opens: profile editing with head and photo picking,
 * collections, follows, settings, feedback and logout. They also test keyboard hiding and
 * mobile-number checks. Picking is simulated by delivering PICKED as the result of the last picker
 * intent. Stored values are read back through UserUtil. openSettings keeps the intent that started
 * settings, so the logout test can return a result to the main screen.
 */
package com.obnolia.lj30lts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obnolia.lj30lts.activity.ChatActivity;
import com.obnolia.lj30lts.activity.CollectActivity;
import com.obnolia.lj30lts.activity.EditUserActivity;
import com.obnolia.lj30lts.activity.FeedbackActivity;
import com.obnolia.lj30lts.activity.FollowActivity;
import com.obnolia.lj30lts.activity.LoginActivity;
import com.obnolia.lj30lts.activity.LtsActivity;
import com.obnolia.lj30lts.activity.MainActivity;
import com.obnolia.lj30lts.activity.SettingActivity;
import com.obnolia.lj30lts.activity.UserInfoActivity;
import com.obnolia.lj30lts.fragment.MyFragment;
import com.obnolia.lj30lts.utils.StringUtils;
import com.obnolia.lj30lts.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class MyProfileTest extends AppTestBase {
    /**
     * The picker result URI; the saved head URL and the first photo entry equal its string.
     */
    private static final Uri PICKED = Uri.parse("content://media/picked.png");

    @Test
    public void myTabShowsTheUserAndEditingSavesNameSignAgeAndHead() {
        MainActivity main = login();
        click(main.findViewById(R.id.myLl));
        assertEquals("小星星", text(tab(main, MyFragment.class), R.id.nameTv));
        click(tab(main, MyFragment.class).findViewById(R.id.collectRl));
        follow(main, CollectActivity.class);

        click(tab(main, MyFragment.class).findViewById(R.id.userInfoRl));
        EditUserActivity edit = follow(main, EditUserActivity.class);
        // The age field starts filled with the stored age, 22.
        assertEquals("22", text(edit.getWindow().getDecorView(), R.id.ageEt));
        ((EditText) edit.findViewById(R.id.nameEt)).setText("新名字");
        ((EditText) edit.findViewById(R.id.signEt)).setText("新签名");
        ((EditText) edit.findViewById(R.id.ageEt)).setText("");
        // An empty age is refused: the screen stays open, a toast is shown and even the valid name
        // is not saved.
        click(edit.findViewById(R.id.saveTv));
        assertFalse(edit.isFinishing());
        assertEquals("请输入正确的年龄", ShadowToast.getTextOfLatestToast());
        assertEquals("小星星", UserUtil.getUser().getName());
        ((EditText) edit.findViewById(R.id.ageEt)).setText("30");
        // Save stores the picked head URI as a string and parses the age text "30" into 30.
        pick(edit, R.id.headRl);
        click(edit.findViewById(R.id.saveTv));
        assertTrue(edit.isFinishing());
        assertEquals(PICKED.toString(), UserUtil.getUser().getHeadUrl());
        assertEquals(30, UserUtil.getUser().getAge());

        // Resuming the main screen reloads the My tab with the saved name and sign.
        mainController.pause().resume();
        assertEquals("新名字", text(tab(main, MyFragment.class), R.id.nameTv));
        assertEquals("新签名", text(tab(main, MyFragment.class), R.id.signTv));
    }

    @Test
    public void pickedHeadIsKeptOnlyUntilSaveAndPhotosAreStoredAtOnce() {
        login();
        String head = UserUtil.getUser().getHeadUrl();
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        pick(edit, R.id.headRl);
        // Leaving with back drops the picked head, so the stored URL is unchanged.
        click(edit.findViewById(R.id.backTv));
        assertEquals(head, UserUtil.getUser().getHeadUrl());

        // Without storage permission the add-photo tile opens nothing.
        RecyclerView photos = edit.findViewById(R.id.eRlv);
        // Row 0 of the photo list is the add-photo tile.
        click(row(photos, 0));
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(lastPicker(edit));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(edit, 0);
        // The list then holds the tile plus one photo.
        assertEquals(2, rows(photos));
        // A fresh edit screen also shows two rows, so the photo was stored without pressing save.
        EditUserActivity reopened = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        assertEquals(2, rows(reopened.findViewById(R.id.eRlv)));
        assertEquals(PICKED.toString(), UserUtil.getUser().getSpecialities().get(0).getSpeciality());
    }

    @Test
    public void followListShowsFollowedHostAndOpensInfoAndChat() {
        MainActivity main = login();
        click(main.findViewById(R.id.ltsIv));
        // Following the party-room host gives the follow list one entry.
        click(follow(main, LtsActivity.class).findViewById(R.id.followTv));

        click(main.findViewById(R.id.myLl));
        click(tab(main, MyFragment.class).findViewById(R.id.followRl));
        FollowActivity follows = follow(main, FollowActivity.class);
        RecyclerView list = follows.findViewById(R.id.fRlv);
        assertEquals(1, rows(list));
        // Tapping the row opens the user info; the row's chat button opens a chat with the same
        // user.
        click(row(list, 0));
        assertEquals("小雨", text(follow(follows, UserInfoActivity.class).getWindow().getDecorView(), R.id.nameTv));
        click(row(list, 0).findViewById(R.id.chatTv));
        assertEquals("小雨", text(follow(follows, ChatActivity.class).getWindow().getDecorView(), R.id.nameTv));
    }

    @Test
    public void settingsFeedbackChecksInputAndLogOutFinishesTheMainScreen() {
        MainActivity main = login();
        click(main.findViewById(R.id.myLl));
        SettingActivity setting = openSettings(main);
        click(setting.findViewById(R.id.feedbackRl));
        FeedbackActivity feedback = follow(setting, FeedbackActivity.class);
        EditText phone = feedback.findViewById(R.id.phoneEt);
        // Sending with empty feedback is refused with a toast.
        click(feedback.findViewById(R.id.sendTv));
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedbackEt)).setText("很好用");
        // Eleven digits with a second digit of 2 are refused as a phone number.
        phone.setText("12345678901");
        click(feedback.findViewById(R.id.sendTv));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The same check passes once surrounding spaces are trimmed; the feedback is sent and the
        // screen finishes.
        phone.setText(" 13812345678 ");
        click(feedback.findViewById(R.id.sendTv));
        assertEquals("已反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // Back closes settings alone.
        click(setting.findViewById(R.id.backTv));
        // Back closes settings but leaves the main screen open.
        assertTrue(setting.isFinishing());
        assertFalse(main.isFinishing());

        SettingActivity logout = openSettings(main);
        click(logout.findViewById(R.id.logoutTv));
        follow(logout, LoginActivity.class);
        // Logout sets RESULT_OK and starts login; Robolectric does not deliver the result, so the
        // test hands it to the main screen, which then finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(logout).getResultCode());
        shadowOf(main).receiveResult(settingsIntent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tapOutsideAFocusedFieldHidesTheKeyboard() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        InputMethodManager keyboard = (InputMethodManager) feedback.getSystemService(Context.INPUT_METHOD_SERVICE);
        feedback.showSoftInput(feedback.findViewById(R.id.feedbackEt));
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Robolectric reports the focused view only when told.
        shadowOf(feedback).setCurrentFocus(feedback.findViewById(R.id.feedbackEt));
        long now = SystemClock.uptimeMillis();
        // A down event at (5, 5) lands in the top-left corner, outside the field, and hides the
        // keyboard.
        feedback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void mobileNumbersMustBeMainlandMobiles() {
        // An eleven-digit number with prefix 138 passes; prefix 128, ten digits and an empty
        // string fail.
        assertTrue(StringUtils.isMobileNO("13812345678"));
        assertFalse(StringUtils.isMobileNO("12812345678"));
        assertFalse(StringUtils.isMobileNO("1381234567"));
        assertFalse(StringUtils.isMobileNO(""));
    }

    /**
     * Set by openSettings and reused to return the logout result to the main screen.
     */
    private Intent settingsIntent;

    private SettingActivity openSettings(MainActivity main) {
        click(tab(main, MyFragment.class).findViewById(R.id.settingRl));
        // The main screen starts settings for a result, and settings is built with that same
        // intent.
        settingsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
    }

    /** Taps the view with the given id (or the list row at that position) and picks an image. */
    private static void pick(EditUserActivity edit, int viewIdOrRow) {
        // Resource ids are never 0, so 0 here means row 0 of the photo list instead of a view id.
        click(viewIdOrRow == 0 ? row(edit.findViewById(R.id.eRlv), 0) : edit.findViewById(viewIdOrRow));
        ShadowActivity.IntentForResult picker = lastPicker(edit);
        // The result is delivered against the intent the tap started, with PICKED as its data.
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
    }
}
