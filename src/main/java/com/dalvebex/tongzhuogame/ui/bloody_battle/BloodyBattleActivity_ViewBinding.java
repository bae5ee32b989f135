/*
 * Assigns BloodyBattleActivity's three view fields from its layout and clears them on unbind. The
 * one-argument constructor searches under the window's decor view; each lookup is required, so a
 * missing id or wrong view type fails at bind time.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvebex.tongzhuogame.R;

public class BloodyBattleActivity_ViewBinding implements Unbinder {
    private BloodyBattleActivity target;

    @UiThread
    public BloodyBattleActivity_ViewBinding(BloodyBattleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BloodyBattleActivity_ViewBinding(BloodyBattleActivity target, View source) {
        this.target = target;

        target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.mExoPlayerView, "field 'mExoPlayerView'", PlayerView.class);
        target.mIvInnerCover = Utils.findRequiredViewAsType(source, R.id.mIvInnerCover, "field 'mIvInnerCover'", ImageView.class);
        target.mFragmentsLayout = Utils.findRequiredViewAsType(source, R.id.fragments, "field 'mFragmentsLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BloodyBattleActivity target = this.target;
        // Clearing the target makes a second unbind throw here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExoPlayerView = null;
        target.mIvInnerCover = null;
        target.mFragmentsLayout = null;
    }
}
