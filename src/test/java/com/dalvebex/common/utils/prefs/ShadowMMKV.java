package com.dalvebex.common.utils.prefs;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's side of MMKV (robolectric.properties names it): MMKV keeps its data in a native
 * library that only Android devices have, so on the host each store is a map in memory.
 */
@Implements(MMKV.class)
public class ShadowMMKV {

    private static final Map<String, MMKV> stores = new HashMap<>();

    private final Map<String, Object> values = new HashMap<>();

    /** Each test starts on an empty store, as a fresh install does. */
    @Resetter
    public static void reset() {
        stores.clear();
    }

    @Implementation
    protected static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String mmapID, int mode) {
        MMKV kv = stores.get(mmapID);
        if (kv == null) {
            kv = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 0L));
            stores.put(mmapID, kv);
        }
        return kv;
    }

    @Implementation
    protected boolean encode(String key, int value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (Integer) value;
    }
}
