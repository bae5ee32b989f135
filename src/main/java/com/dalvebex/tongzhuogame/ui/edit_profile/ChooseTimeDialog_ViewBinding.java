/*
 * Connects ChooseTimeDialog to its inflated layout. It finds the date picker and routes the cancel
 * and confirm buttons to the dialog's handlers, then undoes both when unbind is called.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.dalvebex.tongzhuogame.R;

public class ChooseTimeDialog_ViewBinding implements Unbinder {
    private ChooseTimeDialog target;

    private View cancelView;
    private View confirmView;

    @UiThread
    public ChooseTimeDialog_ViewBinding(final ChooseTimeDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout or the view has the wrong
        // type, naming the field in the message.
        target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.mDatePicker, "field 'mDatePicker'", WheelDatePicker.class);
        view = Utils.findRequiredView(source, R.id.mCancel, "method 'cancelChooseTime'");
        cancelView = view;
        // The debouncing listener ignores a repeat tap that arrives before the previous click has
        // finished being handled, so rapid taps do not dismiss or confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelChooseTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.mConfirm, "method 'confirmChooseTime'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmChooseTime();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseTimeDialog target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDatePicker = null;

        // Listeners are removed so the buttons no longer hold references to the dialog after
        // unbinding.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
