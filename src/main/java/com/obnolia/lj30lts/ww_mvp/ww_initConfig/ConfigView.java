package com.obnolia.lj30lts.ww_mvp.ww_initConfig;

import com.obnolia.lj30lts.base.WWView;
import com.obnolia.lj30lts.model.InitDataResponse;

/**
 * Screen side of the init config load.
 */
public interface ConfigView extends WWView {
    void getDataSuccess(InitDataResponse response);

    void getDataFailed(String response);
}
