/*
 * Binds LuckCardViewHolder's only view field, the ViewStub with id mLuckCard, and clears it in
 * unbind(), which throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LuckCardViewHolder_ViewBinding implements Unbinder {
    private LuckCardViewHolder target;

    @UiThread
    public LuckCardViewHolder_ViewBinding(LuckCardViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not a ViewStub, fails the lookup with the quoted field
        // name.
        target.mVsPk = Utils.findRequiredViewAsType(source, R.id.mLuckCard, "field 'mVsPk'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckCardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVsPk = null;
    }
}
