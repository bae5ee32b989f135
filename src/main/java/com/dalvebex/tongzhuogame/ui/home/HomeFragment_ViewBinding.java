/*
 * Looks up four required views in HomeFragment's layout (view pager, red-envelope bubble, avatar
 * container and title) and assigns them to its fields. unbind sets all four back to null and then
 * rejects any further call.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.dalvebex.tongzhuogame.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // A required lookup fails with an exception when the id is missing or the view has a
        // different type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mRedEnvelopes = Utils.findRequiredViewAsType(source, R.id.mRedEnvelopes, "field 'mRedEnvelopes'", BubbleLayout.class);
        target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", RelativeLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mRedEnvelopes = null;
        target.mAvatarContainer = null;
        target.mTitle = null;
    }
}
