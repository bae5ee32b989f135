/*
 * Binds LiveTabFragment's fields to views in its layout, failing at bind time when a required view
 * is missing or has the wrong type. Clicks on the avatar and right button reach onAvatarClick and
 * onPostFeedClick through debouncing listeners. unbind reverses this by nulling the fields and
 * detaching both listeners, and a second call throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class LiveTabFragment_ViewBinding implements Unbinder {
    private LiveTabFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131362137;
    private View view2131363086;

    @UiThread
    public LiveTabFragment_ViewBinding(final LiveTabFragment target, View source) {
        this.target = target;

        View view;
        // The avatar is looked up as a plain View first, so the same reference serves the typed
        // field and the click listener.
        view = Utils.findRequiredView(source, R.id.mAvatar, "field 'mAvatar' and method 'onAvatarClick'");
        target.mAvatar = Utils.castView(view, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        view2131362137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        target.mSysHint = Utils.findRequiredViewAsType(source, R.id.mSysHint, "field 'mSysHint'", TextView.class);
        target.mBadge = Utils.findRequiredView(source, R.id.mBadge, "field 'mBadge'");
        target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.mRightButton, "field 'mRightButton' and method 'onPostFeedClick'");
        target.mRightButton = Utils.castView(view, R.id.mRightButton, "field 'mRightButton'", TextView.class);
        view2131363086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPostFeedClick();
            }
        });
        target.mRewardStub = Utils.findRequiredViewAsType(source, R.id.mRewardStub, "field 'mRewardStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveTabFragment target = this.target;
        // Clearing target before the fields are nulled makes unbind single-use; any later call
        // hits this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mSysHint = null;
        target.mBadge = null;
        target.mTabIndicator = null;
        target.mViewPager = null;
        target.mRightButton = null;
        target.mRewardStub = null;

        view2131362137.setOnClickListener(null);
        view2131362137 = null;
        view2131363086.setOnClickListener(null);
        view2131363086 = null;
    }
}
