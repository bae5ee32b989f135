package com.zalnevex.autobundle;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Hands a target to the generated *AutoBundle helper of its type; each method returns whether a
 * helper ran.
 */
public interface AutoBundleDispatcher {
    boolean bind(@NonNull Object target, @NonNull Bundle bundle);

    boolean bind(@NonNull Object target);

    boolean pack(@NonNull Object source, @NonNull Bundle bundle);
}
