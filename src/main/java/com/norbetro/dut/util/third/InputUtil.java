/*
 * Deserializes a List from a file in the folder that OutputUtil.getListDir returns. Each failure
 * path (no context, no such file, an unreadable stream, an object that is not a List) ends in null
 * rather than an exception.
 */
package com.norbetro.dut.util.third;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * Reads back a list that OutputUtil wrote (same folder, same file name).
 */
public class InputUtil<T> {

    /**
     * @return the list, or null when the file is missing or cannot be read
     */
    @SuppressWarnings("unchecked")
    public List<T> readListFromSdCard(String fileName) {
        // getListDir is null while Utils holds no context, that is before Utils.init has run.
        File dir = OutputUtil.getListDir();
        if (dir == null) {
            return null;
        }
        File file = new File(dir, fileName);
        // isFile rejects both a missing path and a folder of that name.
        if (!file.isFile()) {
            return null;
        }
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ois = new ObjectInputStream(fis);
            Object o = ois.readObject();
            // Only the List type is checked, not its items; an item of another class fails later,
            // at the caller, outside this catch.
            return o instanceof List ? (List<T>) o : null;
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The ObjectInputStream constructor reads the stream header and can throw, leaving ois
            // null, so fis is closed separately as well.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException ignored) {
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
