/*
 * Wires a fragment's views and click handlers from an inflated view tree, then tears that wiring
 * down again. The constructor looks up each required view by id, stores it in the matching field
 * on the target, and attaches debounced click listeners that call onAvatarClick or
 * onPostFeedClick. It keeps its own references to the two clickable views so that unbind can
 * detach their listeners later. unbind works only once per constructed instance.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class FeedTabFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; set to null by unbind, and a null here means the bindings are already
     * gone.
     */
    private FeedTabFragment target;

    /**
     * Kept only so unbind can remove the avatar's click listener; it is the same view stored in
     * target.mAvatar.
     */
    private View view2131362137;
    /**
     * Kept only so unbind can remove the post button's click listener, since that view has no
     * field on the target.
     */
    private View view2131363086;

    @UiThread
    public FeedTabFragment_ViewBinding(final FeedTabFragment target, View source) {
        this.target = target;

        View view;
        target.mSysHint = Utils.findRequiredViewAsType(source, R.id.mSysHint, "field 'mSysHint'", TextView.class);
        target.mBadge = Utils.findRequiredView(source, R.id.mBadge, "field 'mBadge'");
        // The avatar view is looked up once and used twice: cast into the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.mAvatar, "field 'mAvatar' and method 'onAvatarClick'");
        target.mAvatar = Utils.castView(view, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        view2131362137 = view;
        // DebouncingOnClickListener forwards a click to doClick and drops further clicks that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarClick();
            }
        });
        target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", ViewPager.class);
        target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", SimpleDraweeView.class);
        target.mViewActivity = Utils.findRequiredViewAsType(source, R.id.mViewActivity, "field 'mViewActivity'", SimpleDraweeView.class);
        // The right button is bound only for its click handler, so the lookup message names just
        // the method.
        view = Utils.findRequiredView(source, R.id.mRightButton, "method 'onPostFeedClick'");
        view2131363086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPostFeedClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedTabFragment target = this.target;
        // A second unbind call, or one after the target is cleared, fails here instead of touching
        // null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.mSysHint = null;
        target.mBadge = null;
        target.mAvatar = null;
        target.mTabIndicator = null;
        target.mContent = null;
        target.mVipIv = null;
        target.mViewActivity = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer reference it.
        view2131362137.setOnClickListener(null);
        view2131362137 = null;
        view2131363086.setOnClickListener(null);
        view2131363086 = null;
    }
}
