/*
 * Stores, loads and deletes a single Java-serialized object at a file path. Saving writes to a
 * sibling ".tmp" file and then renames it onto the target, so a failed write leaves the target
 * file as it was. Loading returns null instead of throwing when the file is missing or cannot be
 * deserialized.
 */
package com.garvevo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one object per file by Java serialization.
 */
public class SerializeUtil {

    public static void saveObject(Object object, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File tmp = new File(path + ".tmp");
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(tmp));
            out.writeObject(object);
            // The stream is closed before the rename so the bytes are flushed and the file
            // released; setting out to null keeps the finally block from closing it twice.
            out.close();
            out = null;
            // If the rename onto an existing target fails, the target is deleted and the rename is
            // tried once more.
            if (!tmp.renameTo(file)) {
                file.delete();
                tmp.renameTo(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the stream is closed and the partial temp file removed, so no stale
            // ".tmp" is left for the next save.
            close(out);
            out = null;
            tmp.delete();
        } finally {
            close(out);
        }
    }

    /**
     * @return the object kept in the file, or null when there is no such file or it cannot be read
     */
    public static Object readObject(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // The caller has to cast the result, and the stored class must still be loadable, or
            // null comes back.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public static void delObject(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
