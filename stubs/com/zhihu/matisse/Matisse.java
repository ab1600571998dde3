package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Matisse image picker library (not served here): instead of its own gallery
 * screen, forResult opens the system's content picker (ACTION_GET_CONTENT) for the chosen types,
 * and obtainPathResult reads the picked items' uris back from the result.
 */
public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    paths.add(clip.getItemAt(i).getUri().toString());
                }
            }
        } else if (data.getData() != null) {
            paths.add(data.getData().toString());
        }
        return paths;
    }
}
