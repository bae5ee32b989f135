/*
 * Connects AboutUsFragment to its inflated layout. The constructor looks up the title bar and
 * version text and stores them in the fragment's fields. It then finds four tappable views and
 * routes their clicks to the fragment's handlers through debouncing listeners. Each clickable view
 * is kept in a field so unbind can detach its listener later. unbind clears the target first and
 * throws on a second call, so it may run once per binding.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class AboutUsFragment_ViewBinding implements Unbinder {

    private AboutUsFragment target;

    private View mSecretLog;

    private View mTermLayout;

    private View mConventionLayout;

    private View mPrivacyLayout;

    @UiThread
    public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.mTvVersion, "field 'mTvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mTermLayout, "method 'gotoTerm'");
        mTermLayout = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // passing the click to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoTerm();
            }
        });
        view = Utils.findRequiredView(source, R.id.mConventionLayout, "method 'onConventionClikc'");
        mConventionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConventionClikc();
            }
        });
        view = Utils.findRequiredView(source, R.id.mPrivacyLayout, "method 'gotoPrivacy'");
        mPrivacyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.secret_log, "method 'getLog'");
        mSecretLog = view;
        // Each tap that getLog counts toward opening the log must first get through this debounce.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getLog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsFragment target = this.target;
        // A null target means unbind already ran; a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before any other step, so the guard above still holds if a later
        // step throws.
        this.target = null;

        target.mTitleBar = null;
        target.mTvVersion = null;

        // Removing each listener drops the view's link to the listener that captured target,
        // before the view reference itself is released.
        mTermLayout.setOnClickListener(null);
        mTermLayout = null;
        mConventionLayout.setOnClickListener(null);
        mConventionLayout = null;
        mPrivacyLayout.setOnClickListener(null);
        mPrivacyLayout = null;
        mSecretLog.setOnClickListener(null);
        mSecretLog = null;
    }
}
