/*
 * Binds four of the challenge activity's views by id and clears them again. The binder keeps the
 * target until unbind, which nulls each bound field.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.tongzhuogame.R;

public class LiveGameChallengeSingleActivity_ViewBinding implements Unbinder {
    private LiveGameChallengeSingleActivity activity;

    @UiThread
    public LiveGameChallengeSingleActivity_ViewBinding(LiveGameChallengeSingleActivity target) {
        // Without an explicit source view, the lookup searches the activity window's whole decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveGameChallengeSingleActivity_ViewBinding(LiveGameChallengeSingleActivity target, View source) {
        this.activity = target;

        // Each required lookup throws if the id is absent or has the wrong type, and the message
        // names the field that failed.
        target.mRefreshLoadView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshLoadView'", RefreshLoadView.class);
        target.mLoadingTxt = Utils.findRequiredViewAsType(source, R.id.mLoadingTxt, "field 'mLoadingTxt'", TextView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'");
        target.mFeature = Utils.findRequiredView(source, R.id.mFeature, "field 'mFeature'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveGameChallengeSingleActivity target = activity;
        // A second unbind throws; the target reference is cleared before the fields so a repeat
        // call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mRefreshLoadView = null;
        target.mLoadingTxt = null;
        target.mLoadingView = null;
        target.mFeature = null;
    }
}
