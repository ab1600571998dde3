/*
 * Tests of the main screen's four tabs and the screens reached from them: Discover with its user
 * rows, and the party room with follow, seats, chat and pictures. Tab tests check label colours
 * and which fragment is visible, including after recreation, and that resuming empties the myCache
 * folder. Party-room tests open LtsActivity from the main screen. They move between seats, send
 * text and pictured messages, and cover the refusals for blank text, voice and denied storage
 * permission.
 */
package com.obnolia.lj30lts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obnolia.lj30lts.activity.ChatActivity;
import com.obnolia.lj30lts.activity.FollowActivity;
import com.obnolia.lj30lts.activity.LtsActivity;
import com.obnolia.lj30lts.activity.MainActivity;
import com.obnolia.lj30lts.activity.UserInfoActivity;
import com.obnolia.lj30lts.fragment.DiscoverFragment;
import com.obnolia.lj30lts.fragment.FaceScoreFragment;
import com.obnolia.lj30lts.fragment.MessageFragment;
import com.obnolia.lj30lts.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MainTabsTest extends AppTestBase {
    /**
     * CHOSEN is an opaque colour; NOT_CHOSEN is white with alpha 0x4D, about 30 percent.
     */
    private static final int CHOSEN = Color.parseColor("#C408F8");
    private static final int NOT_CHOSEN = Color.parseColor("#4DFFFFFF");

    @Test
    public void tabsSwitchFragmentsAndRepaintAndResumeEmptiesTheCache() throws Exception {
        MainActivity main = login();
        // These three arrays are parallel, indexed by tab position 0 to 3.
        int[] tabs = {R.id.discoverLl, R.id.messageLl, R.id.faceScoreLl, R.id.myLl};
        int[] labels = {R.id.discoverTv, R.id.messageTv, R.id.faceScoreTv, R.id.myTv};
        Class<?>[] fragments = {DiscoverFragment.class, MessageFragment.class, FaceScoreFragment.class, MyFragment.class};
        // The order 2, 1, 3, 0 visits each tab once, not in layout order, and ends on Discover.
        for (int chosen : new int[]{2, 1, 3, 0}) {
            click(main.findViewById(tabs[chosen]));
            for (int i = 0; i < 4; i++) {
                // Only the chosen tab's label has the CHOSEN colour; the other three are
                // NOT_CHOSEN.
                assertEquals(i == chosen ? CHOSEN : NOT_CHOSEN, ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
            }
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Every added fragment stays in the manager, and only the chosen type is visible;
                // the others are hidden, not removed.
                assertEquals(fragments[chosen].isInstance(fragment), fragment.isVisible());
            }
        }

        // Recreated with its saved state, the screen shows one tab at a time.
        mainController.recreate();
        // recreate replaces the activity, so the new instance must be fetched from the controller.
        main = mainController.get();
        click(main.findViewById(R.id.myLl));
        // After recreation and a tab tap, exactly one fragment is visible, so restored fragments
        // do not show on top of each other.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment instanceof MyFragment, fragment.isVisible());
        }

        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        // The file sits in myCache under the cache directory.
        File cached = new File(again.get().getCacheDir(), "myCache/picked.png");
        // mkdirs returns true only when it makes the folder, so both parts must succeed.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        // A pause and resume deletes the cached file.
        again.pause().resume();
        assertFalse(cached.exists());
    }

    @Test
    public void discoverListsUsersWhoseRowsOpenInfoChatAndPartyRoom() {
        MainActivity main = login();
        RecyclerView list = tab(main, DiscoverFragment.class).findViewById(R.id.dRlv);
        // The Discover list holds four users.
        assertEquals(4, rows(list));

        click(row(list, 0));
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        assertEquals("小雨", text(info.getWindow().getDecorView(), R.id.nameTv));

        click(row(list, 1).findViewById(R.id.chatTv));
        ChatActivity chat = follow(main, ChatActivity.class);
        assertEquals("阿杰", text(chat.getWindow().getDecorView(), R.id.nameTv));

        // The party-room button opens a room whose host is the first Discover user.
        click(main.findViewById(R.id.ltsIv));
        LtsActivity room = follow(main, LtsActivity.class);
        assertEquals("小雨", text(room.getWindow().getDecorView(), R.id.nameTv));
    }

    @Test
    public void partyRoomFollowsMovesSeatsAndSendsMessagesAndPictures() {
        LtsActivity room = openPartyRoom();
        click(room.findViewById(R.id.followTv));
        // Following hides the follow button, and FollowActivity then lists the host.
        assertEquals(View.GONE, room.findViewById(R.id.followTv).getVisibility());
        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class).setup().get();
        RecyclerView followed = follows.findViewById(R.id.fRlv);
        assertEquals(1, rows(followed));
        assertEquals("小雨", text(row(followed, 0), R.id.nameTv));

        // Tapping seat 5 moves the user from seat 2, which empties, to seat 5.
        click(room.findViewById(R.id.l5));
        assertEquals(View.GONE, room.findViewById(R.id.name2).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.name5).getVisibility());
        assertEquals("小星星", text(room.getWindow().getDecorView(), R.id.name5));

        RecyclerView chat = room.findViewById(R.id.vRlv);
        ((EditText) room.findViewById(R.id.sendEt)).setText(" 大家好 ");
        click(room.findViewById(R.id.sendTv));
        // The room starts with one chat row, so the trimmed message becomes row 1.
        assertEquals(2, rows(chat));
        assertEquals("大家好", text(row(chat, 1), R.id.contentTv));

        // Granting storage permission before the tap lets the picker open without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(room.findViewById(R.id.pictureRl));
        ShadowActivity.IntentForResult picker = lastPicker(room);
        // The picker's result is delivered by hand with a content URI, which adds a third row.
        shadowOf(room).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picked.png")));
        assertEquals(3, rows(chat));
        row(chat, 2).findViewById(R.id.imgIv);
    }

    @Test
    public void choosingTheCurrentSeatDoesNothing() {
        LtsActivity room = openPartyRoom();
        // Tapping the seat the user already holds changes nothing.
        click(room.findViewById(R.id.l2));
        assertEquals(View.VISIBLE, room.findViewById(R.id.name2).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.a2).getVisibility());
        click(room.findViewById(R.id.l6));
        // The second tap on seat 6 is a tap on the current seat, so the user stays there.
        click(room.findViewById(R.id.l6));
        assertEquals(View.VISIBLE, room.findViewById(R.id.name6).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.name2).getVisibility());
    }

    @Test
    public void partyRoomRefusesBlankMessagesAndDeniedPictures() {
        LtsActivity room = openPartyRoom();
        RecyclerView chat = room.findViewById(R.id.vRlv);
        ((EditText) room.findViewById(R.id.sendEt)).setText("   ");
        click(room.findViewById(R.id.sendTv));
        // Whitespace-only text is refused with a toast and leaves one row.
        assertEquals("不能发送空白哦~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(chat));

        click(room.findViewById(R.id.voiceRl));
        assertEquals("暂时未开放发送语音功能哦~", ShadowToast.getTextOfLatestToast());

        click(room.findViewById(R.id.pictureRl));
        ShadowActivity.PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
        // Denying the permission request leaves the picker unopened and adds no row.
        room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(lastPicker(room));
        assertEquals(1, rows(chat));

        click(room.findViewById(R.id.quitRl));
        assertTrue(room.isFinishing());
    }

    @Test
    public void partyRoomWithNoStoredHostLeavesSeatOneEmpty() {
        login();
        // Built without an intent, the room has no host, so seat 1 is empty, follow is hidden and
        // the chat is empty; the user takes seat 2.
        LtsActivity room = Robolectric.buildActivity(LtsActivity.class).setup().get();
        assertEquals(View.GONE, room.findViewById(R.id.name1).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.followTv).getVisibility());
        assertEquals(0, rows(room.findViewById(R.id.vRlv)));
        assertEquals("小星星", text(room.getWindow().getDecorView(), R.id.name2));
    }

    private LtsActivity openPartyRoom() {
        MainActivity main = login();
        click(main.findViewById(R.id.ltsIv));
        return follow(main, LtsActivity.class);
    }
}
