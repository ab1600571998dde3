package com.obnolia.lj30lts.model;

import io.realm.RealmObject;

/**
 * A photo of the user's profile: a picked image path or URL.
 */
public class Speciality extends RealmObject {

    private String speciality;

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }
}
