/*
 * Binds the views of GroupIntroductionFragment from an inflated layout and releases them again.
 * The constructor looks up eleven view ids in source and writes each one into the matching field
 * of the target, with a type check where a concrete class is named. unbind nulls the same fields
 * and clears the stored target, so it can succeed only once.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class GroupIntroductionFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private GroupIntroductionFragment target;

    @UiThread
    public GroupIntroductionFragment_ViewBinding(GroupIntroductionFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or a view of the wrong type fails here during
        // construction, and the quoted field name identifies which binding broke.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mGameViewContainer = Utils.findRequiredViewAsType(source, R.id.mGameViewContainer, "field 'mGameViewContainer'", RecyclerView.class);
        target.mSeeMoreTv = Utils.findRequiredViewAsType(source, R.id.mSeeMoreTv, "field 'mSeeMoreTv'", TextView.class);
        target.mSeeMoreFl = Utils.findRequiredViewAsType(source, R.id.mSeeMoreFl, "field 'mSeeMoreFl'", FrameLayout.class);
        // These three are bound as plain View with no type check, so a view of any class under
        // these ids is accepted.
        target.mGroupDescLayout = Utils.findRequiredView(source, R.id.mGroupDescLayout, "field 'mGroupDescLayout'");
        target.mGameLayout = Utils.findRequiredView(source, R.id.mGameLayout, "field 'mGameLayout'");
        target.mAvatarLayout = Utils.findRequiredView(source, R.id.mAvatarLayout, "field 'mAvatarLayout'");
        target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", RecyclerView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.mTvDesc, "field 'mTvDesc'", TextView.class);
        target.mEnter = Utils.findRequiredViewAsType(source, R.id.mEnter, "field 'mEnter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared before the views are nulled, so a
        // second unbind call sees null and throws instead of doing nothing silently.
        GroupIntroductionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the fragment's references to the layout while the fragment
        // object itself lives on.
        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mGameViewContainer = null;
        target.mSeeMoreTv = null;
        target.mSeeMoreFl = null;
        target.mGroupDescLayout = null;
        target.mGameLayout = null;
        target.mAvatarLayout = null;
        target.mAvatarContainer = null;
        target.mTvDesc = null;
        target.mEnter = null;
    }
}
