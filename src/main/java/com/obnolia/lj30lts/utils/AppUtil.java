package com.obnolia.lj30lts.utils;

import com.obnolia.lj30lts.model.InitDataResponse;

/**
 * Holds the init config that the launch screen loaded, for the screens after it.
 */
public class AppUtil {
    private static InitDataResponse initDataResponse;

    public static void saveLoadDataResponse(InitDataResponse response) {
        initDataResponse = response;
    }

    public static InitDataResponse getInitDataResponse() {
        return initDataResponse;
    }
}
