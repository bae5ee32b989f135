/*
 * Binds the result dialog's seven views to its fields, wires the close icon to onCloseClick, and
 * reverses all of it in unbind. The close icon is looked up only for its click and is not stored
 * in a field of the dialog. Lookups use the required variants, so a missing or wrongly typed view
 * fails at bind time with the field name in the message.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class UndercoverResultDialog_ViewBinding implements Unbinder {
    private UndercoverResultDialog target;

    /**
     * Kept only so unbind can remove the click listener from the close icon.
     */
    private View closeView;

    @UiThread
    public UndercoverResultDialog_ViewBinding(final UndercoverResultDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts; a view of another class raises an
        // IllegalStateException naming the field.
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.mTvResult, "field 'mTvResult'", TextView.class);
        target.mLlCivilian = Utils.findRequiredViewAsType(source, R.id.mLlCivilian, "field 'mLlCivilian'", LinearLayout.class);
        target.mTvCivilianWord = Utils.findRequiredViewAsType(source, R.id.mTvCivilianWord, "field 'mTvCivilianWord'", TextView.class);
        target.mLlUndercover = Utils.findRequiredViewAsType(source, R.id.mLlUndercover, "field 'mLlUndercover'", LinearLayout.class);
        target.mTvUndercoverWord = Utils.findRequiredViewAsType(source, R.id.mTvUndercoverWord, "field 'mTvUndercoverWord'", TextView.class);
        target.mTvProvider = Utils.findRequiredViewAsType(source, R.id.mTvProvider, "field 'mTvProvider'", TextView.class);
        target.mFvRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mFvRibbon'", ViewStub.class);
        view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onCloseClick'");
        closeView = view;
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UndercoverResultDialog target = this.target;
        // The target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvResult = null;
        target.mLlCivilian = null;
        target.mTvCivilianWord = null;
        target.mLlUndercover = null;
        target.mTvUndercoverWord = null;
        target.mTvProvider = null;
        target.mFvRibbon = null;

        // Detaching the listener drops the anonymous class, which holds the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
