/*
 * Butter Knife binding for AuthDialogFragment. The constructor looks up both text fields and wires
 * the Cancel and Done views to onCancel and onDone, and unbind reverses all of it. Each lookup
 * throws if the layout lacks the required view, naming the field or method in the message.
 */
package com.dalvebex.tongzhuogame.ui.auth_verification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class AuthDialogFragment_ViewBinding implements Unbinder {
    private AuthDialogFragment target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View cancelView;
    private View doneView;

    @UiThread
    public AuthDialogFragment_ViewBinding(AuthDialogFragment target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mName'", EditText.class);
        target.mInputTv = Utils.findRequiredViewAsType(source, R.id.mInputTv, "field 'mInputTv'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancel'");
        cancelView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not submit
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.mDone, "method 'onDone'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthDialogFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mName = null;
        target.mInputTv = null;

        // Detaching the listeners stops these views from holding a reference to the fragment.
        cancelView.setOnClickListener(null);
        cancelView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}
