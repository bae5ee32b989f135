package com.dalvebex.tongzhuogame.utils;

/**
 * Emoji take two chars in a Java string but count as one character for the user; this counts them.
 */
public final class TextLengthUtils {

    private TextLengthUtils() {
    }

    /**
     * The number of characters outside the Basic Multilingual Plane (emoji and the like).
     */
    public static int countEmoji(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(codePoint)) {
                count++;
            }
            i += Character.charCount(codePoint);
        }
        return count;
    }
}
