/*
 * Plays the video whose URL arrives in the intent under "videoUrl". jump puts it there, and
 * onCreate hands it to a VideoView and starts playback at once. The back text finishes the screen.
 */
package com.obnolia.lj30lts.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnolia.lj30lts.R;

/**
 * Plays one video by its URL.
 */
public class VideoActivity extends AppCompatActivity {

    /**
     * The extra key must match the one onCreate reads with getStringExtra.
     */
    public static void jump(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
        // start is called right after the URI is set; VideoView begins playing once that source is
        // prepared.
        videoView.start();
        findViewById(R.id.backTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
