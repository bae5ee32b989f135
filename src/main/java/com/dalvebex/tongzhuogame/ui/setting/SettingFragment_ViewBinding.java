/*
 * Connects SettingFragment to its layout. The constructor fills eight view fields, among them the
 * four switches and the cache size label. It then attaches debounced click listeners that call the
 * fragment's handlers for about, sign-out, the update check, cache cleaning and the exit row. The
 * five clickable views are held here only so unbind can remove their listeners. The fragment's
 * fields are null until this constructor runs and null again after unbind, which may run once; a
 * second call throws.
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
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.tongzhuogame.R;

public class SettingFragment_ViewBinding implements Unbinder {

    private SettingFragment target;

    private View mAboutUsLayout;

    private View mLogoutLayout;

    private View checkUpgrade;

    private View cleanCacheButton;

    private View mExitLayout;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mSwitchVoice = Utils.findRequiredViewAsType(source, R.id.mSwitchVoice, "field 'mSwitchVoice'", SwitchButton.class);
        target.mSwitchLocation = Utils.findRequiredViewAsType(source, R.id.mSwitchLocation, "field 'mSwitchLocation'", SwitchButton.class);
        target.mTextCleanSize = Utils.findRequiredViewAsType(source, R.id.clean_size, "field 'mTextCleanSize'", TextView.class);
        // The containers are bound as plain View because the fragment only changes their
        // visibility.
        target.mJsbTestContainer = Utils.findRequiredView(source, R.id.mJsbTestContainer, "field 'mJsbTestContainer'");
        // The field names differ from the ids: mJsbTest goes into mSwitchJSB, and mLocalTest into
        // mSwitchLocal.
        target.mSwitchJSB = Utils.findRequiredViewAsType(source, R.id.mJsbTest, "field 'mSwitchJSB'", SwitchButton.class);
        target.mLocalTestContainer = Utils.findRequiredView(source, R.id.mLocalTestContainer, "field 'mLocalTestContainer'");
        target.mSwitchLocal = Utils.findRequiredViewAsType(source, R.id.mLocalTest, "field 'mSwitchLocal'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.mAboutUsLayout, "method 'onAboutUsClick'");
        mAboutUsLayout = view;
        // The debounce drops a quick second tap, so one fast double tap does not call
        // onAboutUsClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutUsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mLogoutLayout, "method 'onLogoutClick'");
        mLogoutLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_upgrade, "method 'onCheck'");
        checkUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCheck();
            }
        });
        // cleanCache still runs its own "0M" check; the debounce only drops repeat taps.
        view = Utils.findRequiredView(source, R.id.clean_cache, "method 'cleanCache'");
        cleanCacheButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleanCache();
            }
        });
        // The id mExitLl maps to logoutAccount, while mLogoutLayout maps to onLogoutClick; the two
        // are easy to confuse.
        view = Utils.findRequiredView(source, R.id.mExitLl, "method 'logoutAccount'");
        mExitLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoutAccount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // Guards against a second unbind; target is cleared next, before anything else, so the
        // guard holds even if a later step throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only fields set in the constructor are cleared; the change listeners that bindViews put
        // on the switches stay on those views.
        target.mTitleBar = null;
        target.mSwitchVoice = null;
        target.mSwitchLocation = null;
        target.mTextCleanSize = null;
        target.mJsbTestContainer = null;
        target.mSwitchJSB = null;
        target.mLocalTestContainer = null;
        target.mSwitchLocal = null;

        // Each click listener captured target, so removing it drops the view's link back to the
        // fragment.
        mAboutUsLayout.setOnClickListener(null);
        mAboutUsLayout = null;
        mLogoutLayout.setOnClickListener(null);
        mLogoutLayout = null;
        checkUpgrade.setOnClickListener(null);
        checkUpgrade = null;
        cleanCacheButton.setOnClickListener(null);
        cleanCacheButton = null;
        mExitLayout.setOnClickListener(null);
        mExitLayout = null;
    }
}
