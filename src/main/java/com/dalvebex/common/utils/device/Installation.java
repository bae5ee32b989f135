/*
 * Gives each app installation a stable random ID, kept in a file named INSTALLATION in the app's
 * internal files dir. init stores the Context in a static field and must run before the first
 * getId. On its first call, getId writes a fresh UUID if the file is missing, reads the file back
 * and caches the text for later calls.
 */
package com.dalvebex.common.utils.device;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public final class Installation {

    private static String cachedId;
    private static final String INSTALLATION_FILE_NAME = "INSTALLATION";

    protected static Context context;

    private Installation() {
        // nop
    }

    public static void init(Context context) {
        Installation.context = context;
    }

    private static void writeNewId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        out.write(UUID.randomUUID().toString().getBytes("UTF-8"));
        out.close();
    }

    /**
     * Synchronized, so concurrent first calls create and read the file only once. Any I/O failure
     * is rethrown unchecked and leaves the cache null, so the next call tries again.
     */
    public static synchronized String getId() {
        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION_FILE_NAME);
            try {
                if(!installation.exists()) writeNewId(installation);
                cachedId = readIdFile(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return cachedId;
    }

    private static String readIdFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes, "UTF-8");
    }

}
