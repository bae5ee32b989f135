package com.norrobex.util;

import android.net.Uri;

/** Reads and writes the query parameters of the reader's content urls. */
public class UrlUtil {

    /** The base url of a function id, e.g. -8 for a local book. */
    public static String buildUrl(int funid) {
        return "http://reader.example/index.php?funid=" + funid;
    }

    public static String getString(String url, String key) {
        if (url == null) return null;
        return Uri.parse(url).getQueryParameter(key);
    }

    public static int getInt(String url, String key) {
        return getInt(url, key, 0);
    }

    public static int getInt(String url, String key, int def) {
        String v = getString(url, key);
        if (v == null || v.length() == 0) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Sets key to value, replacing a value it has. */
    public static String put(String url, String key, Object value) {
        String base = remove(url, key);
        return base + (base.indexOf('?') < 0 ? "?" : "&") + key + "=" + Uri.encode(String.valueOf(value));
    }

    public static String put(String url, String key, String value) {
        return put(url, key, (Object) value);
    }

    public static String put(String url, String key, int value) {
        return put(url, key, (Object) value);
    }

    public static String put(String url, String key, long value) {
        return put(url, key, (Object) value);
    }

    public static String put(String url, String key, float value) {
        return put(url, key, (Object) value);
    }

    public static String set(String url, String key, Object value) {
        return put(url, key, value);
    }

    public static String remove(String url, String key) {
        Uri uri = Uri.parse(url);
        if (uri.getQueryParameter(key) == null) return url;
        Uri.Builder b = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String v : uri.getQueryParameters(name)) b.appendQueryParameter(name, v);
            }
        }
        return b.build().toString();
    }
}
