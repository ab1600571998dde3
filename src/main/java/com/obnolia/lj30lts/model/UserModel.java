/*
 * A user row in Realm, used both for the app's own user and for others such as the discover users.
 * The app's own user is found by querying isMaster for true, and followed users carry isFollow.
 * The specialities list holds the profile photos as Speciality rows.
 */
package com.obnolia.lj30lts.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A user stored in Realm. isMaster marks the app's own user; isFollow marks a followed user.
 */
public class UserModel extends RealmObject {

    private long userId;
    private String name;
    private String sign;
    private int age;
    /**
     * Gender 1 shows the boy badge on the info screen; any other value shows the girl badge.
     */
    private int gender;
    private String address;
    private String constellation;
    /**
     * A full image address; discover users build it from the init config's static base plus a
     * per-id path.
     */
    private String headUrl;
    private boolean isMaster;
    private boolean isFollow;
    /**
     * A new, unmanaged user starts with an empty list instead of null, so callers can add photos
     * to it straight away.
     */
    private RealmList<Speciality> specialities = new RealmList<>();

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public RealmList<Speciality> getSpecialities() {
        return specialities;
    }
}
