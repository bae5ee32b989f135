package com.dalvebex.tongzhuogame.app;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of SoLoader (robolectric.properties names it), which Fresco.initialize calls in
 * AppLike: the host has no app native library folder, so SoLoader runs in its own test mode.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
