/*
 * ButterKnife binding for NewGiftUserAdapter.Vh: the constructor looks up the background frame,
 * avatar and name views in the item view and writes them into the holder, and unbind clears them
 * again.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class NewGiftUserAdapter$Vh_ViewBinding implements Unbinder {
    private NewGiftUserAdapter.Vh target;

    @UiThread
    public NewGiftUserAdapter$Vh_ViewBinding(NewGiftUserAdapter.Vh target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view id is absent or of another type, so the item
        // layout must contain all three.
        target.mBg = Utils.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", FrameLayout.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGiftUserAdapter.Vh target = this.target;
        // A second unbind call fails rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBg = null;
        target.mAvatar = null;
        target.mTvName = null;
    }
}
