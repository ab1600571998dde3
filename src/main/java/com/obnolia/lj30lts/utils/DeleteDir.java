/*
 * Deletes depth-first: children go before their folder, because a folder can only be deleted once
 * it is empty.
 */
package com.obnolia.lj30lts.utils;

import java.io.File;

/**
 * Deletes a folder with everything in it.
 */
public class DeleteDir {
    public boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private boolean delete(File file) {
        // listFiles gives null for a plain file or an unreadable folder, so such a file is deleted
        // directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
