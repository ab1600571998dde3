package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

/**
 * Stand-in for the Matisse image picker library (not served here): the picker's settings, made
 * by Matisse.choose. forResult starts the system's content picker for the chosen types; the
 * other settings have nothing to change on that picker.
 */
public final class SelectionCreator {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(pickerType());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    // "image/*" when every chosen type is an image type, "*/*" for a mix
    private String pickerType() {
        String major = null;
        for (MimeType type : mimeTypes) {
            String m = type.toString().substring(0, type.toString().indexOf('/'));
            if (major == null) {
                major = m;
            } else if (!major.equals(m)) {
                return "*/*";
            }
        }
        return (major == null ? "*" : major) + "/*";
    }
}
