/*
 * Binds a NewAchievementDialog to its layout. The constructor fills the dialog's four view fields
 * from required id lookups and routes the close and see buttons to onCloseClick and onToSeeClick
 * through debouncing listeners. unbind nulls those fields and detaches both listeners, and it
 * throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class NewAchievementDialog_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as released.
     */
    private NewAchievementDialog target;

    /**
     * The button views live here rather than on the dialog because they are needed only to attach
     * and later detach their click listeners.
     */
    private View closeView;
    private View toSeeView;

    @UiThread
    public NewAchievementDialog_ViewBinding(NewAchievementDialog target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the found view is not of the requested
        // class.
        target.mAchievementTv = Utils.findRequiredViewAsType(source, R.id.mAchievementTv, "field 'mAchievementTv'", SimpleDraweeView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.mDescTv, "field 'mDescTv'", TextView.class);
        target.mWinPointTV = Utils.findRequiredViewAsType(source, R.id.mWinPointTV, "field 'mWinPointTV'", TextView.class);
        closeView = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onCloseClick'");
        // Debouncing drops repeated taps that arrive before the previous click has been handled.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick();
            }
        });
        toSeeView = Utils.findRequiredView(source, R.id.mToSeeBtn, "method 'onToSeeClick'");
        toSeeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onToSeeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAchievementDialog target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAchievementTv = null;
        target.mLevelTv = null;
        target.mDescTv = null;
        target.mWinPointTV = null;

        // Removing the listeners breaks the views' reference to the dialog through the anonymous
        // classes.
        closeView.setOnClickListener(null);
        closeView = null;
        toSeeView.setOnClickListener(null);
        toSeeView = null;
    }
}
