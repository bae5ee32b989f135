/*
 * Connects a PasswordFragment to its layout. The constructor assigns the subtitle, password field,
 * login button and content view. It sends clicks on the login button and the back icon to
 * onLoginClick and onBackClick through debouncing listeners. unbind clears those fields and
 * listeners once; a second call throws.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

public class PasswordFragment_ViewBinding implements Unbinder {

    private PasswordFragment target;

    private View viewLogin;

    private View viewBack;

    @UiThread
    public PasswordFragment_ViewBinding(final PasswordFragment target, View source) {
        this.target = target;

        View view;
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.mEtPassword, "field 'mEtPassword'", ClearableEditText.class);
        // The login button is both a field and a click target. It is looked up once as a plain
        // View for the listener, then cast to Button. The cast throws an exception naming the
        // field if the view has another type.
        view = Utils.findRequiredView(source, R.id.mCpLogin, "field 'mCpLogin' and method 'onLoginClick'");
        target.mCpLogin = Utils.castView(view, R.id.mCpLogin, "field 'mCpLogin'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSubTitle = null;
        target.mEtPassword = null;
        target.mCpLogin = null;
        target.mContentView = null;

        // Detaching each listener releases the fragment reference captured by the anonymous
        // listener.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
