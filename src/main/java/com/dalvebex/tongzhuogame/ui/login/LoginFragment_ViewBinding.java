/*
 * Connects a LoginFragment to its layout. The constructor looks up five views into the fragment's
 * fields, and attaches debounced click listeners that call the fragment's handlers to five more
 * views, each kept in a view2131… field. unbind reverses both steps and can succeed only once.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value marks the bindings as already
     * cleared.
     */
    private LoginFragment target;

    /**
     * Kept only so unbind can detach the listener from each clicked view.
     */
    private View view2131362668;
    private View view2131362665;
    private View view2131363575;
    private View view2131362200;
    private View view2131362705;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the exception thrown when the view is missing
        // or of the wrong type.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", ClearableEditText.class);
        target.mIbNext = Utils.findRequiredViewAsType(source, R.id.mIbNext, "field 'mIbNext'", TextView.class);
        target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.mTvUserAgreement, "field 'mTvUserAgreement'", TextView.class);
        target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.mIvChecked, "field 'mIvChecked'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mIbWeChat, "method 'onWeChatClick'");
        view2131362668 = view;
        // Wrapping in DebouncingOnClickListener debounces rapid repeated taps before onWeChatClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeChatClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mIbQQ, "method 'onQQClick'");
        view2131362665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQQClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mWeibo, "method 'onWeiboClick'");
        view2131363575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeiboClick();
            }
        });
        // The listener sits on the whole container, so a tap anywhere in it toggles the checkbox.
        view = Utils.findRequiredView(source, R.id.mBottomContainer, "method 'onIvCheckClick'");
        view2131362200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCheckClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onCloseClick'");
        view2131362705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind throws IllegalStateException, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields and removes the listeners, so that neither side keeps
        // a reference to the other after unbinding.
        target.mContentView = null;
        target.mEtPhone = null;
        target.mIbNext = null;
        target.mTvUserAgreement = null;
        target.mIvChecked = null;

        view2131362668.setOnClickListener(null);
        view2131362668 = null;
        view2131362665.setOnClickListener(null);
        view2131362665 = null;
        view2131363575.setOnClickListener(null);
        view2131363575 = null;
        view2131362200.setOnClickListener(null);
        view2131362200 = null;
        view2131362705.setOnClickListener(null);
        view2131362705 = null;
    }
}
