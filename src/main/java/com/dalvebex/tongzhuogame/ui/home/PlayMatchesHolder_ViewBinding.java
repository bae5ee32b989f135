/*
 * Looks up the ribbon view and the two flag images of a PlayMatchesHolder in its item view and
 * stores them in the holder's fields. unbind sets the fields back to null and throws if it is
 * called a second time.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.tongzhuogame.R;

public class PlayMatchesHolder_ViewBinding<T extends PlayMatchesHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PlayMatchesHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so a
        // layout without all three views fails here instead of later.
        target.mFvRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mFvRibbon'", FallingView.class);
        target.mIvLeftFlags = Utils.findRequiredViewAsType(source, R.id.mIvLeftFlags, "field 'mIvLeftFlags'", ImageView.class);
        target.mIvRightFlags = Utils.findRequiredViewAsType(source, R.id.mIvRightFlags, "field 'mIvRightFlags'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFvRibbon = null;
        target.mIvLeftFlags = null;
        target.mIvRightFlags = null;

        this.target = null;
    }
}
