/*
 * Process-wide mutable settings; WWActivity's URL check writes both of them.
 */
package com.obnolia.lj30lts.base;

public class Constant {
    public static String PROXY_SERVER_URL = "";
    public static boolean RESET_URL = false;
}
