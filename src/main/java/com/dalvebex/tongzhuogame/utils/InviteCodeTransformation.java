package com.dalvebex.tongzhuogame.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows an invite code in capitals while the text itself keeps what was typed.
 */
public class InviteCodeTransformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
