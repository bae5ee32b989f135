/*
 * Supplies Fresco's in-memory bitmap cache limits, sized from the device's per-app memory class.
 * The byte budget is computed once in the constructor and reused by every get() call, while the
 * entry limits depend on the OS version.
 */
package com.dalvebex.tongzhuogame.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class MemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    //the max default entry count for android L (and) greater
    private static final int MAX_ENTRIES = 64;
    //the max default entry count for android L (below)
    private static final int LEGACY_MAX_ENTRIES = 256;

    private int maxCacheSize;


    public MemoryCacheParamsSupplier(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        maxCacheSize = computeMaxCacheSize(am);
    }

    private int computeMaxCacheSize(ActivityManager am) {
        // getMemoryClass reports megabytes, so multiplying by ByteConstants.MB converts it to
        // bytes.
        final int maxMemory = Math.min(am.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        // Tiered budget: a class below 32 MB gets 6 MB, and a class below 64 MB gets 11 MB.
        if (maxMemory < 32 * ByteConstants.MB) {
            return 4 * ByteConstants.MB + 2 * ByteConstants.MB;
        } else if (maxMemory < 64 * ByteConstants.MB) {
            return 8 * ByteConstants.MB + 3 * ByteConstants.MB;
        } else {
            // From 64 MB up the budget is a fifth of the class. A 256 MB class gives 268,435,456 /
            // 5 = 53,687,091 bytes.
            return maxMemory / 5;
        }
    }

    /**
     * 获取图片缓存配置
     */
    @Override
    public MemoryCacheParams get() {
        // On Lollipop and later, both the entry count and the eviction queue are bounded. Below
        // that, only the total size and the 256-entry cap limit the cache, and the eviction queue
        // is unbounded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int maxCacheEntrySize = 20;
            // With the 256 MB example, the eviction queue gets 53,687,091 / 3 = 17,895,697 bytes.
            return new MemoryCacheParams(
                    maxCacheSize, // 缓存最大饿
                    MAX_ENTRIES, // 最多多少条缓存
                    maxCacheSize / 3, // 缓存容器最大值(不可见部分)
                    maxCacheEntrySize, //可以有20条victim cache（未被引用的缓存，但是不会被释放）
                    Integer.MAX_VALUE // 单条缓存最大大小
            );
        } else {
            //noinspection deprecation
            return new MemoryCacheParams(
                    maxCacheSize, // 缓存最大饿
                    LEGACY_MAX_ENTRIES, // 最多多少条缓存
                    Integer.MAX_VALUE, // 缓存容器最大值(不可见部分)
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE // 单条缓存最大大小
            );
        }
    }
}
