/*
 * Wires the base rank fragment's views into its fields by resource id and routes share-button
 * clicks to onShareClick through a debouncing listener. The constructor fails if a required view
 * is missing or has the wrong type. unbind releases the fields and the click listener and may run
 * only once; subclasses chain into it after clearing their own fields.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class NewBaseRankFragment_ViewBinding implements Unbinder {
    private NewBaseRankFragment target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View shareView;

    @UiThread
    public NewBaseRankFragment_ViewBinding(final NewBaseRankFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mShareIV, "field 'mShareIV' and method 'onShareClick'");
        target.mShareIV = Utils.castView(view, R.id.mShareIV, "field 'mShareIV'", ImageView.class);
        shareView = view;
        // The debouncing listener drops rapid repeat taps before they reach onShareClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick();
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabLayout'", TabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mScreenShot1 = Utils.findRequiredView(source, R.id.mScreenShot1, "field 'mScreenShot1'");
        target.mScreenShot2 = Utils.findRequiredViewAsType(source, R.id.mScreenShot2, "field 'mScreenShot2'", LinearLayout.class);
        target.mRoot = Utils.findRequiredView(source, R.id.mRoot, "field 'mRoot'");
        target.mQrCode = Utils.findRequiredViewAsType(source, R.id.mQrCode, "field 'mQrCode'", ImageView.class);
        target.mRankIcon = Utils.findRequiredViewAsType(source, R.id.mRankIcon, "field 'mRankIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewBaseRankFragment target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareIV = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mScreenShot1 = null;
        target.mScreenShot2 = null;
        target.mRoot = null;
        target.mQrCode = null;
        target.mRankIcon = null;

        // Removing the listener stops the released view from calling back into the fragment.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
