/*
 * Holds one process-wide MMKV instance opened in multi-process mode. init must run before getStore
 * or getKv, which otherwise return null.
 */
package com.dalvebex.common.utils.prefs;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * 持久存储
 * */

public final class KeyValueStore {

    private KeyValueStore() {
    }

    private static final String KV_ID = "InterProcessKV";

    protected static MMKV kv;

    public static void init(Context context) {
        MMKV.initialize(context);
        kv = MMKV.mmkvWithID(KV_ID, MMKV.MULTI_PROCESS_MODE);
    }

    public static MMKV getStore() {
        return getKv();
    }

    public static MMKV getKv() {
        return kv;
    }
}
