package com.dalvebex.tongzhuogame.utils;

/**
 * Membership tests against a fixed set of four user IDs, split into one primary ID and three
 * secondary ones. The numeric and string forms of the full check cover the same four values.
 */
public final class SpecialUserUtils {

    private SpecialUserUtils() {
    }

    public static boolean isSpecialUid(long uid) {
        // The long is compared through its decimal string, so uid 1844250625 matches the same
        // entry as the string "1844250625".
        return "1844250625".equals(String.valueOf(uid))
                || "1983290329".equals(String.valueOf(uid))
                || "8483819702".equals(String.valueOf(uid))
                || "6183244626".equals(String.valueOf(uid));
    }

    public static boolean isSecondarySpecialUser(String userId) {
        // Together with isPrimaryUser, this covers exactly the IDs isSpecialUserId accepts.
        return "1983290329".equals(userId)
                || "8483819702".equals(userId)
                || "6183244626".equals(userId);
    }

    public static boolean isPrimaryUser(String userId) {
        return "1844250625".equals(userId);
    }

    public static boolean isSpecialUserId(String userId) {
        return "1844250625".equals(userId)
                || "1983290329".equals(userId)
                || "8483819702".equals(userId)
                || "6183244626".equals(userId);
    }
}
