/*
 * Connects LiveGameChallengeActivity's four @BindView fields to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root. unbind nulls the fields and may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.tongzhuogame.R;

public class LiveGameChallengeActivity_ViewBinding implements Unbinder {
    private LiveGameChallengeActivity target;

    @UiThread
    public LiveGameChallengeActivity_ViewBinding(LiveGameChallengeActivity target) {
        // The decor view holds the whole content, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveGameChallengeActivity_ViewBinding(LiveGameChallengeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, naming the field in the message; the AsType
        // variant also casts to the field's type.
        target.mRefreshLoadView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshLoadView'", RefreshLoadView.class);
        target.mLoadingTxt = Utils.findRequiredViewAsType(source, R.id.mLoadingTxt, "field 'mLoadingTxt'", TextView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'");
        target.mFeature = Utils.findRequiredView(source, R.id.mFeature, "field 'mFeature'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveGameChallengeActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLoadView = null;
        target.mLoadingTxt = null;
        target.mLoadingView = null;
        target.mFeature = null;
    }
}
