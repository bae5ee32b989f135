/*
 * Wires PrivacyTipsDialog to its layout. It looks up the text view and the checkbox into the
 * dialog's fields and routes clicks on the confirm and exit views to onSure and exit. The clicked
 * views are kept so that unbind can detach their listeners and drop every reference to the dialog.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PrivacyTipsDialog_ViewBinding implements Unbinder {
    private PrivacyTipsDialog target;

    private View sureView;

    private View exitView;

    @UiThread
    public PrivacyTipsDialog_ViewBinding(final PrivacyTipsDialog target, View source) {
        this.target = target;

        View view;
        target.mContentTV = Utils.findRequiredViewAsType(source, R.id.mContentTV, "field 'mContentTV'", TextView.class);
        target.mCheckedIv = Utils.findRequiredViewAsType(source, R.id.mCheckedIv, "field 'mCheckedIv'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.mSureBtn, "method 'onSure'");
        sureView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before the next
        // main-loop pass, so a quick double tap runs onSure once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSure();
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvExit, "method 'exit'");
        exitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.exit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivacyTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentTV = null;
        target.mCheckedIv = null;

        // Listeners are removed before the references are cleared, so the views no longer call
        // into the released dialog.
        sureView.setOnClickListener(null);
        sureView = null;
        exitView.setOnClickListener(null);
        exitView = null;
    }
}
