/*
 * Looks up the three views of a StreetUserAdapter.Vh row from its root view and stores them on the
 * holder; unbind clears them again.
 */
package com.dalvebex.tongzhuogame.ui.home.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class StreetUserAdapter$Vh_ViewBinding implements Unbinder {
    private StreetUserAdapter.Vh target;

    @UiThread
    public StreetUserAdapter$Vh_ViewBinding(StreetUserAdapter.Vh target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class, so the row layout must define all three ids with these view types.
        target.mBg = Utils.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", FrameLayout.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StreetUserAdapter.Vh target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBg = null;
        target.mAvatar = null;
        target.mTvName = null;
    }
}
