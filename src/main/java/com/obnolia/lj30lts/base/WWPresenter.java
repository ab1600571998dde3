/*
 * Presenter contract with argument-free start and stop hooks.
 */
package com.obnolia.lj30lts.base;

public interface WWPresenter {
    void start();

    void stop();
}
