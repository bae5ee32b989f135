package com.norrobex.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import jb.activity.mbook.net.HttpManager;

/** Files of the reader's pages (banner images and the like) kept in a cache folder by url. */
public class CacheManager {

    /** Told of a finished download. */
    public interface Callback {
    }

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private static File fileOf(String dir, String url) {
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    /** The cached file of url, or null. */
    public File get(String dir, String url) {
        File f = fileOf(dir, url);
        return f.exists() ? f : null;
    }

    /** Fetches url into the cache in the background. */
    public void download(final String dir, final String url, final Callback callback) {
        new Thread(() -> {
            File f = fileOf(dir, url);
            try {
                okhttp3.Response resp = HttpManager.getInstance().newRequest(url).build().execute();
                if (!resp.isSuccessful()) return;
                f.getParentFile().mkdirs();
                try (InputStream in = resp.body().byteStream(); FileOutputStream out = new FileOutputStream(f)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                }
            } catch (Exception e) {
                f.delete();
            }
        }).start();
    }
}
