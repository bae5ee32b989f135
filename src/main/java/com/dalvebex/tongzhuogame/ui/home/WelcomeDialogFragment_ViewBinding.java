/*
 * Binds the title and subtitle TextViews of a WelcomeDialogFragment and routes clicks on the enter
 * button to onEnterClick. unbind clears the fields, detaches the listener and throws if it is
 * called a second time.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class WelcomeDialogFragment_ViewBinding<T extends WelcomeDialogFragment> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener, since the button has no field in the
     * fragment.
     */
    private View viewBtEnter;

    @UiThread
    public WelcomeDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
        View view;
        // findRequiredView throws if the layout lacks the enter button, so a missing button shows
        // up at bind time.
        view = Utils.findRequiredView(source, R.id.mBtEnter, "method 'onEnterClick'");
        viewBtEnter = view;
        // Rapid repeat taps are dropped by the debouncing listener, so one double tap calls
        // onEnterClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnterClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvSubTitle = null;

        viewBtEnter.setOnClickListener(null);
        viewBtEnter = null;

        this.target = null;
    }
}
