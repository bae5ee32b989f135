package com.dalvebex.tongzhuogame.validation;

import android.text.TextUtils;

import javax.inject.Inject;

/**
 * Decides whether a danmu text may be sent: it must have some content.
 */
public class DanmuValidator {

    @Inject
    public DanmuValidator() {
    }

    public boolean isValid(String text) {
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim());
    }
}
