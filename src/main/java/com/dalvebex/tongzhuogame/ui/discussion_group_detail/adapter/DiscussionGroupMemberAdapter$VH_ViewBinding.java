/*
 * Binds and releases the view fields of DiscussionGroupMemberAdapter.VH. The constructor looks up
 * nine views by id inside the row view and stores each one on the holder. unbind() clears them,
 * and it may run only once per binding.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class DiscussionGroupMemberAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set to null by unbind(), which is how a repeated unbind is
     * detected.
     */
    private DiscussionGroupMemberAdapter.VH target;

    @UiThread
    public DiscussionGroupMemberAdapter$VH_ViewBinding(DiscussionGroupMemberAdapter.VH target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent from source
        // or the view has a different class, so the layout and the holder must stay in step.
        target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mAchievementTv = Utils.findRequiredViewAsType(source, R.id.mAchievementTv, "field 'mAchievementTv'", SimpleDraweeView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
        target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
        target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.mLocationTv, "field 'mLocationTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
        // The layout id mShimmer maps to the holder field mShimmerFrameLayout, so a rename must
        // change both.
        target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussionGroupMemberAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second call fails at the check above.
        this.target = null;

        target.mPendantView = null;
        target.mAvatar = null;
        target.mAchievementTv = null;
        target.mNameTv = null;
        target.mVipIv = null;
        target.mGenderIv = null;
        target.mLocationTv = null;
        target.mTimeTv = null;
        target.mShimmerFrameLayout = null;
    }
}
