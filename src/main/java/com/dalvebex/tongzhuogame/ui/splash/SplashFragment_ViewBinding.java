/*
 * Butter Knife binding for SplashFragment that only fills mGameIds from the game_rmd_ids string
 * array; no views are bound.
 */
package com.dalvebex.tongzhuogame.ui.splash;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.dalvebex.tongzhuogame.R;

public class SplashFragment_ViewBinding implements Unbinder {
    @UiThread
    @Deprecated
    public SplashFragment_ViewBinding(SplashFragment target, View source) {
        // Uses the view only for its context.
        this(target, source.getContext());
    }

    @UiThread
    public SplashFragment_ViewBinding(SplashFragment target, Context context) {
        Resources res = context.getResources();
        target.mGameIds = res.getStringArray(R.array.game_rmd_ids);
    }

    /**
     * Nothing to release, since only a resource array was bound.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
