/*
 * Connects a MatchFilterDialog to its inflated layout. The constructor looks up each required view
 * by id, stores it in the dialog's fields, and wires the back and clear buttons to the dialog's
 * handler methods through debouncing click listeners. unbind reverses all of this and may run only
 * once. After it, the dialog's view fields are null and the two buttons no longer call back into
 * the dialog.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.AutoLinkStyleTextView;
import com.dalvebex.tongzhuogame.utils.widget.rangeseekbar.RangeSeekBar;

public class MatchFilterDialog_ViewBinding implements Unbinder {

    /**
     * The dialog being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MatchFilterDialog target;

    /**
     * The two button views are kept here only so that unbind can detach the listeners set on them.
     */
    private View backView;
    private View clearView;

    @UiThread
    public MatchFilterDialog_ViewBinding(MatchFilterDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type. The
        // quoted string names the field in that error message.
        target.mMaleTv = Utils.findRequiredViewAsType(source, R.id.mMaleTv, "field 'mMaleTv'", TextView.class);
        target.mFemalTv = Utils.findRequiredViewAsType(source, R.id.mFemalTv, "field 'mFemalTv'", TextView.class);
        target.mNoneGenderTv = Utils.findRequiredViewAsType(source, R.id.mNoneGenderTv, "field 'mNoneGenderTv'", TextView.class);
        target.mVipTips = Utils.findRequiredViewAsType(source, R.id.mVipTips, "field 'mVipTips'", AutoLinkStyleTextView.class);
        target.mAgeRange = Utils.findRequiredViewAsType(source, R.id.mAgeRange, "field 'mAgeRange'", TextView.class);
        target.mAgeMin = Utils.findRequiredViewAsType(source, R.id.mAgeMin, "field 'mAgeMin'", TextView.class);
        target.mAgeMax = Utils.findRequiredViewAsType(source, R.id.mAgeMax, "field 'mAgeMax'", TextView.class);
        target.mAgeRangeView = Utils.findRequiredViewAsType(source, R.id.mAgeRangeView, "field 'mAgeRangeView'", RangeSeekBar.class);
        backView = Utils.findRequiredView(source, R.id.mBackIv, "method 'onBackClick'");
        // A debouncing listener ignores further clicks until the current one has been handled and
        // re-enabled on a later main-thread pass, so a quick double tap runs onBackClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClick();
            }
        });
        clearView = Utils.findRequiredView(source, R.id.mClearTv, "method 'onClearClick'");
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClearClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchFilterDialog target = this.target;
        // A second unbind call finds target already null and fails here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.mMaleTv = null;
        target.mFemalTv = null;
        target.mNoneGenderTv = null;
        target.mVipTips = null;
        target.mAgeRange = null;
        target.mAgeMin = null;
        target.mAgeMax = null;
        target.mAgeRangeView = null;

        // Detaching the listeners drops the anonymous listeners' reference to the dialog, so the
        // views no longer keep it reachable.
        backView.setOnClickListener(null);
        backView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
