package com.norbetro.dut.util.third;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a list with Java serialization into a file of the folder "DUT/ListCache" under the app's
 * external files dir (files dir when there is none); InputUtil reads it back. The items must be
 * Serializable.
 */
public class OutputUtil<T> {

    static File getListDir() {
        Context context = Utils.getContext();
        if (context == null) {
            return null;
        }
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, "DUT" + File.separator + "ListCache");
    }

    /**
     * @return false when the list could not be written
     */
    public boolean writeListIntoSDcard(String fileName, List<T> list) {
        File dir = getListDir();
        if (dir == null || list == null) {
            return false;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(dir, fileName));
            oos = new ObjectOutputStream(fos);
            oos.writeObject(new ArrayList<T>(list));
            oos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
