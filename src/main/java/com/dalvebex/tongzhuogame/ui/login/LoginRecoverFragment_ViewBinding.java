/*
 * Connects a LoginRecoverFragment to its inflated layout. The constructor looks up the phone field
 * and the next button by id and assigns them to the fragment. It also routes clicks on the close
 * icon and the add-SNS text to the fragment's onClose and onSnsLogin. unbind undoes all of this.
 * The two click views are kept as fields only so unbind can detach their listeners.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

public class LoginRecoverFragment_ViewBinding implements Unbinder {

    private LoginRecoverFragment target;

    private View viewClose;

    private View viewAddSns;

    @UiThread
    public LoginRecoverFragment_ViewBinding(final LoginRecoverFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception that names the field or method if the id is
        // missing from the layout or the view has another type.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", ClearableEditText.class);
        target.mIbNext = Utils.findRequiredViewAsType(source, R.id.mIbNext, "field 'mIbNext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onClose'");
        viewClose = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap runs onClose only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvAddSns, "method 'onSnsLogin'");
        viewAddSns = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSnsLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginRecoverFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again. After this
        // call the fragment must not touch mEtPhone or mIbNext.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mIbNext = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewAddSns.setOnClickListener(null);
        viewAddSns = null;
    }
}
