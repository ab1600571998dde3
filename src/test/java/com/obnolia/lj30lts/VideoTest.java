/*
 * Drives the video tab and the collect list through clicks and checks them against the default
 * Realm store. Each test opens the tab from a logged-in MainActivity and clicks rows' collectTv
 * views to toggle the collect flag. It counts FaceScoreModel objects with collect true, then
 * follows a row click to VideoActivity to compare the VideoView's URI with a stored videoUrl.
 * collected and video query the store anew on each call, so they see what earlier clicks changed.
 */
package com.obnolia.lj30lts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnolia.lj30lts.activity.CollectActivity;
import com.obnolia.lj30lts.activity.MainActivity;
import com.obnolia.lj30lts.activity.VideoActivity;
import com.obnolia.lj30lts.fragment.FaceScoreFragment;
import com.obnolia.lj30lts.model.FaceScoreModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.realm.Realm;

public class VideoTest extends AppTestBase {

    @Test
    public void tabShowsEachStoredVideoOnceAndMarksCollect() {
        RecyclerView grid = openTab(login());
        // 25 URLs, the last three equal.
        assertEquals(23, rows(grid));
        click(row(grid, 0).findViewById(R.id.collectTv));
        click(row(grid, 4).findViewById(R.id.collectTv));
        // The second click on row 4 clears its mark again, which leaves rows 0 and 5 marked and
        // gives the count of 2 below.
        click(row(grid, 4).findViewById(R.id.collectTv));
        click(row(grid, 5).findViewById(R.id.collectTv));
        assertEquals(2, collected());
        // Row 0 shows stored object 0; the URI check after the row click asserts that the played
        // video is this one.
        String url = video(0);
        assertTrue(video(0).endsWith("15114197121355533.mp4"));
        assertEquals(R.mipmap.collect, shadowOf(row(grid, 0).findViewById(R.id.collectTv).getBackground()).getCreatedFromResId());

        click(row(grid, 0));
        VideoActivity video = follow(mainController.get(), VideoActivity.class);
        assertEquals(url, shadowOf((VideoView) video.findViewById(R.id.videoView)).getVideoURIString());

        // Reopening the tab adds no rows and keeps the marks.
        RecyclerView again = openTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(23, rows(again));
        assertEquals(2, collected());
    }

    @Test
    public void collectListShowsCollectedVideosAndDropsUnmarkedOnesAtOnce() {
        RecyclerView grid = openTab(login());
        click(row(grid, 1).findViewById(R.id.collectTv));
        click(row(grid, 2).findViewById(R.id.collectTv));

        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.cRlv);
        assertEquals(2, rows(list));
        // Unmarking in the list drops stored object 1's row at once, so the first remaining row
        // belongs to object 2, whose video is played below.
        click(row(list, 0).findViewById(R.id.collectTv));
        assertEquals(1, rows(list));

        click(row(list, 0));
        VideoActivity video = follow(collect, VideoActivity.class);
        assertEquals(video(2), shadowOf((VideoView) video.findViewById(R.id.videoView)).getVideoURIString());
        click(collect.findViewById(R.id.backTv));
        assertTrue(collect.isFinishing());
    }

    private static RecyclerView openTab(MainActivity main) {
        click(main.findViewById(R.id.faceScoreLl));
        return tab(main, FaceScoreFragment.class).findViewById(R.id.fRlv);
    }

    private static int collected() {
        return Realm.getDefaultInstance().where(FaceScoreModel.class).equalTo("collect", true).findAll().size();
    }

    private static String video(int i) {
        // i counts objects in store order, since findAll applies no sort.
        return Realm.getDefaultInstance().where(FaceScoreModel.class).findAll().get(i).getVideoUrl();
    }
}
