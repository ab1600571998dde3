/*
 * View callbacks marking work begun, finished, and showing a message.
 */
package com.obnolia.lj30lts.base;

public interface WWView {

    /**
     * 开始
     */
    public void onBegin();

    /**
     * 结束
     */
    public void onFinish();

    public void onMessageShow(String message);
}
