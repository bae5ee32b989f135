/*
 * Connects HomeGameFragment to its layout by assigning seven view fields. The avatar view also
 * forwards clicks to onAvatarClick through a debouncing listener, and that view is kept in
 * view2131361877 so unbind can detach the listener. unbind nulls every field and throws if called
 * a second time.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class HomeGameFragment_ViewBinding implements Unbinder {
    private HomeGameFragment target;

    private View view2131361877;

    @UiThread
    public HomeGameFragment_ViewBinding(final HomeGameFragment target, View source) {
        this.target = target;

        View view;
        target.mGameViewContainer = Utils.findRequiredViewAsType(source, R.id.mGameViewContainer, "field 'mGameViewContainer'", FrameLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", RelativeLayout.class);
        target.mSysHint = Utils.findRequiredViewAsType(source, R.id.mSysHint, "field 'mSysHint'", TextView.class);
        // mBadge and mStreetTools are stored as plain Views, with no type check.
        target.mBadge = Utils.findRequiredView(source, R.id.mBadge, "field 'mBadge'");
        // One lookup serves both the mAvatar field, cast to SimpleDraweeView, and the
        // onAvatarClick handler.
        view = Utils.findRequiredView(source, R.id.mAvatar, "field 'mAvatar' and method 'onAvatarClick'");
        target.mAvatar = Utils.castView(view, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        view2131361877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        target.mStreetTools = Utils.findRequiredView(source, R.id.mStreetTools, "field 'mStreetTools'");
        target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.mDanMuView, "field 'mDanMuView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGameViewContainer = null;
        target.mTitleBar = null;
        target.mSysHint = null;
        target.mBadge = null;
        target.mAvatar = null;
        target.mStreetTools = null;
        target.mDanMuView = null;

        // Removing the listener stops it from calling into a fragment that is no longer bound.
        view2131361877.setOnClickListener(null);
        view2131361877 = null;
    }
}
