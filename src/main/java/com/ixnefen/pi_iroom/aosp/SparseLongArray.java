package com.ixnefen.pi_iroom.aosp;

import java.util.Arrays;

/**
 * int to long map on sorted arrays, after android.util.SparseLongArray, for code shared outside
 * Android.
 */
public class SparseLongArray {
    private int[] mKeys;
    private long[] mValues;
    private int mSize;

    public SparseLongArray(int initialCapacity) {
        mKeys = new int[initialCapacity];
        mValues = new long[initialCapacity];
        mSize = 0;
    }

    /**
     * The value for key, or 0 if there is none.
     */
    public long get(int key) {
        int i = Arrays.binarySearch(mKeys, 0, mSize, key);
        return i < 0 ? 0 : mValues[i];
    }

    public void put(int key, long value) {
        int i = Arrays.binarySearch(mKeys, 0, mSize, key);
        if (i >= 0) {
            mValues[i] = value;
            return;
        }
        i = ~i;
        if (mSize == mKeys.length) {
            int n = Math.max(4, mSize * 2);
            mKeys = Arrays.copyOf(mKeys, n);
            mValues = Arrays.copyOf(mValues, n);
        }
        System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
        System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
        mKeys[i] = key;
        mValues[i] = value;
        mSize++;
    }
}
