package com.obnolia.lj30lts.utils;

import com.obnolia.lj30lts.model.UserModel;

import io.realm.Realm;

/**
 * The app's own user: the stored user whose isMaster is true, or null before the first login.
 */
public class UserUtil {
    public static UserModel getUser() {
        return Realm.getDefaultInstance().where(UserModel.class).equalTo("isMaster", true).findFirst();
    }
}
