/*
 * Binds FamilyTransferFragment's annotated views, including the header container that is hidden on
 * an empty list, and routes option-button clicks to onOptionClick, which opens the confirmation
 * dialog. unbind nulls each bound field and detaches the click listener through the binding's own
 * reference to the button. A missing or wrongly typed view fails at binding time, with the field
 * named in the message.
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

public class FamilyTransferFragment_ViewBinding implements Unbinder {
    private FamilyTransferFragment target;

    private View optionView;

    @UiThread
    public FamilyTransferFragment_ViewBinding(final FamilyTransferFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mMemberRV = Utils.findRequiredViewAsType(source, R.id.mMemberRV, "field 'mMemberRV'", RecyclerView.class);
        target.mIndicatorRV = Utils.findRequiredViewAsType(source, R.id.mIndicatorRV, "field 'mIndicatorRV'", RecyclerView.class);
        View view;
        // The message names both the field and onOptionClick because this single view supplies
        // both bindings.
        view = Utils.findRequiredView(source, R.id.mBtOption, "field 'mBtOption' and method 'onOptionClick'");
        target.mBtOption = Utils.castView(view, R.id.mBtOption, "field 'mBtOption'", TextView.class);
        optionView = view;
        // The debouncing listener drops a tap that follows right after another, so a quick double
        // tap does not open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClick();
            }
        });
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
        target.mBottomMenu = Utils.findRequiredView(source, R.id.mBottomMenu, "field 'mBottomMenu'");
        target.mHeaderLl = Utils.findRequiredView(source, R.id.mHeaderLl, "field 'mHeaderLl'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyTransferFragment target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mMemberRV = null;
        target.mIndicatorRV = null;
        target.mBtOption = null;
        target.mTvSubTitle = null;
        target.mBottomMenu = null;
        target.mHeaderLl = null;

        // Detaching the listener breaks the button's link back to the fragment after the fields
        // are cleared.
        optionView.setOnClickListener(null);
        optionView = null;
    }
}
