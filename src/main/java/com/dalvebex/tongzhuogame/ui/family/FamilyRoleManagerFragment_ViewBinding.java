/*
 * Binds FamilyRoleManagerFragment's annotated view fields from an inflated layout and routes
 * clicks on the option button to onOptionClick, and unbind reverses this. A missing or wrongly
 * typed view fails at binding time inside the required-view lookups, with the field named in the
 * message. The binding keeps its own reference to the option button so it can still remove the
 * listener after the fragment's fields are nulled.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class FamilyRoleManagerFragment_ViewBinding implements Unbinder {
    private FamilyRoleManagerFragment target;

    private View optionView;

    @UiThread
    public FamilyRoleManagerFragment_ViewBinding(final FamilyRoleManagerFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mMemberRV = Utils.findRequiredViewAsType(source, R.id.mMemberRV, "field 'mMemberRV'", RecyclerView.class);
        target.mIndicatorRV = Utils.findRequiredViewAsType(source, R.id.mIndicatorRV, "field 'mIndicatorRV'", RecyclerView.class);
        View view;
        // The lookup message names both the field and the click method because this one view
        // serves both.
        view = Utils.findRequiredView(source, R.id.mBtOption, "field 'mBtOption' and method 'onOptionClick'");
        target.mBtOption = Utils.castView(view, R.id.mBtOption, "field 'mBtOption'", TextView.class);
        optionView = view;
        // ButterKnife's debouncing listener drops a repeat tap that arrives right after another,
        // so onOptionClick is not entered twice back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClick();
            }
        });
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
        target.mBottomMenu = Utils.findRequiredView(source, R.id.mBottomMenu, "field 'mBottomMenu'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyRoleManagerFragment target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mMemberRV = null;
        target.mIndicatorRV = null;
        target.mBtOption = null;
        target.mTvSubTitle = null;
        target.mLevelTv = null;
        target.mBottomMenu = null;

        // Removing the listener means the button no longer refers back to the fragment through the
        // click callback.
        optionView.setOnClickListener(null);
        optionView = null;
    }
}
