/*
 * Binds the six view fields of DiscussionRewardMemberAdapter.VH from a reward row view and clears
 * them again. It follows the same rule that unbind may run only once.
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
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class DiscussionRewardMemberAdapter$VH_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind().
     */
    private DiscussionRewardMemberAdapter.VH target;

    @UiThread
    public DiscussionRewardMemberAdapter$VH_ViewBinding(DiscussionRewardMemberAdapter.VH target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is missing from source
        // or its view has a different class.
        target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mAchievementTv = Utils.findRequiredViewAsType(source, R.id.mAchievementTv, "field 'mAchievementTv'", SimpleDraweeView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
        target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussionRewardMemberAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind fails at the null check instead of running
        // twice.
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.mPendantView = null;
        target.mAvatar = null;
        target.mAchievementTv = null;
        target.mNameTv = null;
        target.mVipIv = null;
        target.mGenderIv = null;
    }
}
