package com.dalvebex.common.utils.math;

import android.text.TextUtils;

import java.util.Random;

/**
 * 字符串相关随机生成器
 */

public final class RandomUtils {

    private RandomUtils() {
    }

    public static final String UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static final String LOWERCASE = "abcdefghijklmnopqrstuvwxyz";

    public static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static final String DIGITS = "0123456789";

    public static final String ALPHANUMERIC = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Generate random string with given length from chars given.
     *
     * @param chars  Candidates of chars.
     * @param length Length of string to return.
     * @return Random string with given length.
     */
    public static String randomFromString(final String chars, int length) {
        // Null or empty candidates return null instead of a string.
        return TextUtils.isEmpty(chars) ? null : randomFromChars(chars.toCharArray(), length);
    }

    /**
     * Generate random string using characters {A-Z} with given length.
     *
     * @param length Length of string to return.
     * @return Random letters with given length.
     */
    public static String randomUpperLetters(final int length) {
        return randomFromString(UPPERCASE, length);
    }

    /**
     * Generate random string using characters {a-zA-Z} with given length.
     *
     * @param length Length of string to return.
     * @return Random letters with given length.
     */
    public static String randomLetters(final int length) {
        return randomFromString(LETTERS, length);
    }

    /**
     * Generate random string using characters {a-z} with given length.
     *
     * @param length Length of string to return.
     * @return Random letters with given length.
     */
    public static String randomLowerLetters(final int length) {
        return randomFromString(LOWERCASE, length);
    }

    /**
     * Generate random string using characters {0-9} with given length.
     *
     * @param length Length of string to return.
     * @return Random digits with given length.
     */
    public static String randomDigits(final int length) {
        return randomFromString(DIGITS, length);
    }

    /**
     * Generate random string using characters {a-zA-Z0-9} with given length.
     *
     * @param length Length of string to return.
     * @return Random alphanumeric with given length.
     */
    public static String randomAlphanumeric(final int length) {
        return randomFromString(ALPHANUMERIC, length);
    }

    /**
     * Generate random string with given length from chars given.
     *
     * @param chars  Candidates of chars.
     * @param length Length of string to return.
     * @return Random string with given length.
     */
    public static String randomFromChars(final char[] chars, int length) {
        // A negative length returns null, and zero returns an empty string.
        if (chars == null || chars.length == 0 || length < 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder(length);
        // A new Random is made for each call, so results cannot be replayed from a seed.
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            builder.append(chars[random.nextInt(chars.length)]);
        }
        return builder.toString();
    }

    /**
     * Generate a random integer from 0 (inclusive) and the specified value (exclusive).
     *
     * @param n Bound value, its range between 0 and 2^31-1^
     * @return Random int.
     */
    public static int randomBelow(final int n) {
        return randomInt(0, n);
    }

    /**
     * Generate a random integer from start (inclusive) to end (exclusive).
     *
     * @param start Lower bound, range between 0 and 2^31-1^.
     * @param end   Upper bound, range between 0 and 2^31-1^.
     * @return Specified random int.
     */
    public static int randomInt(final int start, final int end) {
        // Reversed bounds return 0, not start. Equal bounds return start without drawing, so
        // randomBelow(0) and a negative n both give 0.
        if (start > end) {
            return 0;
        } else if (start == end) {
            return start;
        }
        return start + new Random().nextInt(end - start);
    }

    /**
     * Randomly exchange the elements in an array.
     *
     * @param array array to exchange.
     * @return successful or not.
     */
    public static boolean shuffle(final Object[] array) {
        // Only a random number of tail positions, from 0 to length−1, are swapped, so the array
        // may be left unchanged. An empty array returns true.
        return array != null && shuffleTail(array, randomBelow(array.length));
    }

    /**
     * Randomly exchange part array in an array.
     * The size of the part array equals to <i>repeat</i>.
     *
     * @param array  array to exchange.
     * @param repeat size of result array which is part of the array.
     * @return successful or not.
     */
    public static boolean shuffleTail(final Object[] array, final int repeat) {
        if (array == null || repeat < 0) {
            return false;
        }
        int i = array.length;
        if (i < repeat) {
            return false;
        }
        // Works in place from the last index backwards, and each position m swaps with an index
        // below m. For example, with length 5 and repeat 2, index 4 swaps with one of 0–3, then
        // index 3 with one of 0–2. When m reaches 0, index 0 swaps with itself.
        for (int j = 1; j <= repeat; j++) {
            int m = i - j;
            int k = randomBelow(m);
            Object temp = array[m];
            array[m] = array[k];
            array[k] = temp;
        }
        return true;
    }

    /**
     * Randomly select elements from integer array.
     *
     * @param a source integer array.
     */
    public static int[] sampleInts(final int[] a) {
        if (a == null) {
            return null;
        }
        // The sample size is below the array length, so a non-empty array is never sampled whole.
        return sampleIntsCount(a, randomBelow(a.length));
    }

    /**
     * Randomly select a certain quantity of elements from integer array.
     *
     * @param a     source integer array.
     * @param cnt   quantity.
     * @return the appropriate integer array.
     */
    public static int[] sampleIntsCount(final int[] a, final int cnt) {
        if (a == null || cnt < 0) {
            return null;
        }
        int n = a.length;
        if (n < cnt) {
            return null;
        }
        int[] res = new int[cnt];
        // Reorders the caller's array. Each picked element is moved to position m, which lies
        // outside every later draw range, so no position is picked twice.
        for (int i = 1; i <= cnt; i++) {
            int m = n - i;
            int k = randomBelow(m + 1);
            res[i - 1] = a[k];
            int tmp = a[m];
            a[m] = a[k];
            a[k] = tmp;
        }
        return res;
    }
}
