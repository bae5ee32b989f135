/*
 * Read-only contract for four optional values, each of which may return null.
 */
package com.dalvebex.model.game;

import android.support.annotation.Nullable;

public interface GameExtraVariable {
    @Nullable
    String desc();
    @Nullable
    String exp();
    @Nullable
    String clc();
    @Nullable
    Boolean send_params();
}
