/*
 * ButterKnife binding for an online-user row holder. The constructor finds the avatar, name label
 * and shimmer layout by id and stores them in the holder. unbind() nulls them and the holder
 * reference, and throws if it is called a second time.
 */
package com.dalvebex.tongzhuogame.ui.video.gift.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class MovieOnlineAdapter$VH_ViewBinding implements Unbinder {
    private MovieOnlineAdapter.VH target;

    @UiThread
    public MovieOnlineAdapter$VH_ViewBinding(MovieOnlineAdapter.VH target, View source) {
        this.target = target;

        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", PendantView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        // The field name and view id differ here (mShimmerFrameLayout vs mShimmer); renaming
        // either side means keeping this lookup in step.
        target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieOnlineAdapter.VH target = this.target;
        // Clearing target before the fields makes any later unbind throw instead of nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mNameTv = null;
        target.mShimmerFrameLayout = null;
    }
}
