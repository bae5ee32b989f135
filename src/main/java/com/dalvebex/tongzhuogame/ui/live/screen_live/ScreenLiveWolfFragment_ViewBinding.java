/*
 * Butter Knife binding that looks up the wolf live fragment's eight views by id when constructed:
 * the loading overlay, the red-envelope parts, the game container and the mask. unbind nulls those
 * fields once, and a second call throws. It attaches no listeners, so the fragment itself sets the
 * red-envelope click in code.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.tongzhuogame.R;

public class ScreenLiveWolfFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind. unbind reads it to detect a second call.
     */
    private ScreenLiveWolfFragment target;

    @UiThread
    public ScreenLiveWolfFragment_ViewBinding(ScreenLiveWolfFragment target, View source) {
        this.target = target;

        target.mRefreshLoadView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshLoadView'", RefreshLoadView.class);
        target.mLoadingTxt = Utils.findRequiredViewAsType(source, R.id.mLoadingTxt, "field 'mLoadingTxt'", TextView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'");
        target.mRedEnvelopView = Utils.findRequiredView(source, R.id.mRedEnvelopesStub, "field 'mRedEnvelopView'");
        target.mRedenvelopTime = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mRedenvelopTime'", TextView.class);
        target.mRedevnelopContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mRedevnelopContent'", TextView.class);
        target.mGameViewContainer = Utils.findRequiredViewAsType(source, R.id.mGameViewContainer, "field 'mGameViewContainer'", FrameLayout.class);
        target.mMaskView = Utils.findRequiredViewAsType(source, R.id.mMaskView, "field 'mMaskView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is nulled before its fields are cleared, so a repeated call throws
        // IllegalStateException instead of running again. Subclasses overriding it must call
        // through because of @CallSuper.
        ScreenLiveWolfFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLoadView = null;
        target.mLoadingTxt = null;
        target.mLoadingView = null;
        target.mRedEnvelopView = null;
        target.mRedenvelopTime = null;
        target.mRedevnelopContent = null;
        target.mGameViewContainer = null;
        target.mMaskView = null;
    }
}
