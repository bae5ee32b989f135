/*
 * Carries a PIOptions instance through code that accepts the base extra-options type, returning
 * the same reference from its getter.
 */
package com.ixnefen.pi_iroom.utils;

import com.ixnefen.pi_iroom.data.PlayerExtraOptions;

import net.ixnefen.player.PIOptions;

public class AndroidPlayerExtraOptions extends PlayerExtraOptions {

    private final PIOptions mPIOptions;

    public AndroidPlayerExtraOptions(PIOptions piOptions) {
        mPIOptions = piOptions;
    }

    public PIOptions getPIOptions() {
        return mPIOptions;
    }
}
