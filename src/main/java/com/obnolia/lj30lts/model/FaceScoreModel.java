package com.obnolia.lj30lts.model;

import io.realm.RealmObject;

/**
 * A video of the face-score tab; collect marks it for the collect list.
 */
public class FaceScoreModel extends RealmObject {

    private String videoUrl;
    private boolean collect;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
