/*
 * Checked exception whose message embeds the intent's toString, or the text null when no intent is
 * given.
 */
package com.dalvebex.common.utils;

import android.content.Intent;
import android.support.annotation.Nullable;

public final class IntentStartException extends Exception{

    public IntentStartException(@Nullable Intent intent) {
        super("Can not safely start Intent:  " + (intent == null ? null : intent.toString()));
    }
}
