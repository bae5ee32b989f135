/*
 * Connects IMSettingActivity's view fields and listeners to views found under a root view, and
 * releases them in unbind. Each required lookup throws with its quoted field or method description
 * when the layout lacks the id. The two switches forward checked changes to onBackListCheck and
 * onTopCheck, and five views forward debounced clicks to the activity's handlers. The views that
 * carry listeners are kept in fields so that unbind can detach them; unbind works once, and a
 * second call throws.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.tongzhuogame.R;

public class IMSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null so that a repeated unbind can
     * be detected.
     */
    private IMSettingActivity target;

    /**
     * These references are separate from the activity's fields so that listeners can still be
     * removed after those fields are nulled; set_im_skin is held only here.
     */
    private View viewAddBlackList;
    private View viewTop1;
    private View viewUserInfoRl;
    private View viewSetRemark;
    private View viewClearMessages;
    private View viewReport;
    private View viewSetImSkin;

    @UiThread
    public IMSettingActivity_ViewBinding(IMSettingActivity target) {
        // Binding from an activity searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMSettingActivity_ViewBinding(final IMSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.mUserNameTV, "field 'mUserNameTV'", TextView.class);
        target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.mNumberTV, "field 'mNumberTV'", TextView.class);
        target.mTVRemark = Utils.findRequiredViewAsType(source, R.id.mTVRemark, "field 'mTVRemark'", TextView.class);
        // The switch both fills the field and gets a listener; when the activity must not reach
        // onBackListCheck, it changes the switch with setCheckedNoEvent.
        view = Utils.findRequiredView(source, R.id.mAddBlackList, "field 'mAddBlackList' and method 'onBackListCheck'");
        target.mAddBlackList = Utils.castView(view, R.id.mAddBlackList, "field 'mAddBlackList'", SwitchButton.class);
        viewAddBlackList = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onBackListCheck(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTop1, "field 'mTop1' and method 'onTopCheck'");
        target.mTop1 = Utils.castView(view, R.id.mTop1, "field 'mTop1'", SwitchButton.class);
        viewTop1 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onTopCheck(isChecked);
            }
        });
        target.mCancelFollowing = Utils.findRequiredViewAsType(source, R.id.mCancelFollowing, "field 'mCancelFollowing'", TextView.class);
        target.mRemoveFollower = Utils.findRequiredViewAsType(source, R.id.mRemoveFollower, "field 'mRemoveFollower'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mUserInfoRl, "field 'mUserInfoRl' and method 'skipToUserInfo'");
        target.mUserInfoRl = view;
        viewUserInfoRl = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable post has run on the
        // main thread, so a quick double tap opens the profile only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skipToUserInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.set_remark, "field 'mRemark' and method 'setRemarkClick'");
        target.mRemark = view;
        viewSetRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setRemarkClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_messages, "field 'mClearMessages' and method 'clearMessages'");
        target.mClearMessages = view;
        viewClearMessages = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearMessages();
            }
        });
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.report, "field 'mReport' and method 'report'");
        target.mReport = view;
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.report();
            }
        });
        // Bound only for its click method, since the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.set_im_skin, "method 'skipToImSkin'");
        viewSetImSkin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.skipToImSkin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IMSettingActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field, so the activity no longer holds these views after unbind.
        target.mTitleBar = null;
        target.mAvatar = null;
        target.mUserNameTV = null;
        target.mNumberTV = null;
        target.mTVRemark = null;
        target.mAddBlackList = null;
        target.mTop1 = null;
        target.mCancelFollowing = null;
        target.mRemoveFollower = null;
        target.mUserInfoRl = null;
        target.mRemark = null;
        target.mClearMessages = null;
        target.mTipsTv = null;
        target.mReport = null;

        ((CompoundButton) viewAddBlackList).setOnCheckedChangeListener(null);
        viewAddBlackList = null;
        ((CompoundButton) viewTop1).setOnCheckedChangeListener(null);
        viewTop1 = null;
        // Like the two switches above, the click listeners are detached through the saved
        // references, because the target's fields are already null.
        viewUserInfoRl.setOnClickListener(null);
        viewUserInfoRl = null;
        viewSetRemark.setOnClickListener(null);
        viewSetRemark = null;
        viewClearMessages.setOnClickListener(null);
        viewClearMessages = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
        viewSetImSkin.setOnClickListener(null);
        viewSetImSkin = null;
    }
}
