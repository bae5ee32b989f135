/*
 * Connects the create dialog's close icon and start button to its fields and click handlers, and
 * undoes that in unbind. Each click goes through a debouncing listener, which ignores a click that
 * arrives while an earlier one is still being handled.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class UndercoverCreateDialog_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a second unbind sees the null and throws.
     */
    private UndercoverCreateDialog target;
    private View closeView;
    private View startView;

    @UiThread
    public UndercoverCreateDialog_ViewBinding(final UndercoverCreateDialog target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException with this description if the layout lacks
        // the id, so a layout change fails at bind time rather than on click.
        View view = Utils.findRequiredView(source, R.id.mIvClose, "field 'mIvClose' and method 'onCloseClick'");
        target.mIvClose = Utils.castView(view, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
        // The views are kept so unbind can detach their listeners after the dialog's own fields
        // are cleared.
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStart' and method 'onStartClick'");
        target.mBtStart = Utils.castView(view, R.id.mBtStart, "field 'mBtStart'", Button.class);
        this.startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onStartClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UndercoverCreateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the target doubles as the "still bound" flag checked above.
        this.target = null;

        target.mIvClose = null;
        target.mBtStart = null;

        // Removing the listeners drops the anonymous classes, which hold the dialog.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.startView.setOnClickListener(null);
        this.startView = null;
    }
}
