package com.obnolia.lj30lts.model;

/**
 * The init config loaded at launch: the base address of static files, the update state (1 shows
 * the update dialog) and the link the update dialog opens.
 */
public class InitDataResponse {
    private final String staticUrl;
    private final int backState;
    private final String updateUrl;

    public InitDataResponse(String staticUrl, int backState, String updateUrl) {
        this.staticUrl = staticUrl;
        this.backState = backState;
        this.updateUrl = updateUrl;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public int getBackState() {
        return backState;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
