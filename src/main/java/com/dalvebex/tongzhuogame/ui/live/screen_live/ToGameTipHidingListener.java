/*
 * Sets the voice fragment's mToGameTip to GONE when an animation ends. Android also reports an end
 * after a cancel, so the tip frees its layout space either way.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ToGameTipHidingListener extends AnimatorListenerAdapter {

    private final ScreenLiveVoiceFragment fragment;

    ToGameTipHidingListener(ScreenLiveVoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.mToGameTip.setVisibility(View.GONE);
    }
}
