/*
 * Connects LiveBaseGameDetailFragment's pulsator and avatar container fields to views in the given
 * layout, and clears them again. The constructor looks up each view by id and fails if it is
 * absent or of the wrong type. unbind may run only once and nulls both fields.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.match_game.view.AvatarContainerLayer;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;

public class LiveBaseGameDetailFragment_ViewBinding implements Unbinder {
    private LiveBaseGameDetailFragment target;

    @UiThread
    public LiveBaseGameDetailFragment_ViewBinding(LiveBaseGameDetailFragment target, View source) {
        this.target = target;

        target.mPulsatorLayout = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'mPulsatorLayout'", PulsatorLayout.class);
        target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", AvatarContainerLayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveBaseGameDetailFragment target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind throws instead of
        // touching a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPulsatorLayout = null;
        target.mAvatarContainer = null;
    }
}
