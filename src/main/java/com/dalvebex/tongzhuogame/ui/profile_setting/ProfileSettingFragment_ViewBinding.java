/*
 * Looks up ProfileSettingFragment's title bar, two follow-action labels, report layout and block
 * switch by id, failing if any is missing or of the wrong type. Clicks on the remark layout go to
 * setRemarkClick through a DebouncingOnClickListener. The remark layout view is kept so unbind can
 * detach that listener, and unbind nulls every bound field.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.tongzhuogame.R;

public class ProfileSettingFragment_ViewBinding implements Unbinder {

    private ProfileSettingFragment target;

    /**
     * Held only so unbind can remove the click listener it was given.
     */
    private View remarkLayout;

    @UiThread
    public ProfileSettingFragment_ViewBinding(final ProfileSettingFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mCancelFollowing = Utils.findRequiredViewAsType(source, R.id.mCancelFollowing, "field 'mCancelFollowing'", TextView.class);
        target.mRemoveFollower = Utils.findRequiredViewAsType(source, R.id.mRemoveFollower, "field 'mRemoveFollower'", TextView.class);
        target.mInformLayout = Utils.findRequiredViewAsType(source, R.id.mInformLayout, "field 'mInformLayout'", LinearLayout.class);
        target.mSwitchStarFriend = Utils.findRequiredViewAsType(source, R.id.mSwitchStarFriend, "field 'mSwitchStarFriend'", SwitchButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mRemarkLayout, "method 'setRemarkClick'");
        remarkLayout = view;
        // The debouncing listener ignores further clicks that arrive in quick succession, so a
        // double tap opens the remark editor once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRemarkClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileSettingFragment target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTitleBar = null;
        target.mCancelFollowing = null;
        target.mRemoveFollower = null;
        target.mInformLayout = null;
        target.mSwitchStarFriend = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        remarkLayout.setOnClickListener(null);
        remarkLayout = null;
    }
}
