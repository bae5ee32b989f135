/*
 * Connects a DiscussionCommentsAdapter.VH to the views of one comment item. The constructor finds
 * fifteen views by ID, casts each to its declared class and stores it in the matching holder
 * field. unbind drops the holder reference and sets every one of those fields to null, and can run
 * only once.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.NineGridLayout;
import com.dalvebex.tongzhuogame.utils.widget.discussion_group.DiscussionSubCommentView;

public class DiscussionCommentsAdapter$VH_ViewBinding implements Unbinder {
  private DiscussionCommentsAdapter.VH target;

  @UiThread
  public DiscussionCommentsAdapter$VH_ViewBinding(DiscussionCommentsAdapter.VH target,
      View source) {
    this.target = target;

    // A missing ID or a view of another class makes findRequiredViewAsType throw, so binding fails
    // when the holder is created rather than leaving a null field for convert to hit later.
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    // mAchievementTv is looked up as an image view, not a text view, matching the holder's
    // declared type.
    target.mAchievementTv = Utils.findRequiredViewAsType(source, R.id.mAchievementTv, "field 'mAchievementTv'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
    target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mFlStar = Utils.findRequiredViewAsType(source, R.id.mFlStar, "field 'mFlStar'", FrameLayout.class);
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.mTvStar, "field 'mTvStar'", TextView.class);
    target.mFlReply = Utils.findRequiredViewAsType(source, R.id.mFlReply, "field 'mFlReply'", FrameLayout.class);
    target.mTvVoteCotent = Utils.findRequiredViewAsType(source, R.id.mTvVoteCotent, "field 'mTvVoteCotent'", TextView.class);
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.mCommentCountTv, "field 'mCommentCountTv'", TextView.class);
    target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.mNineGridView, "field 'mNineGridView'", NineGridLayout.class);
    target.mSubCommentView = Utils.findRequiredViewAsType(source, R.id.mSubCommentView, "field 'mSubCommentView'", DiscussionSubCommentView.class);
    // The ID here is mShimmer while the field is mShimmerFrameLayout; a change to either the
    // layout ID or the @BindView must keep the two in step.
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionCommentsAdapter.VH target = this.target;
    // target is cleared before the fields, so a repeated unbind hits this null check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the holder is null, so convert must not run on it again.
    target.mPendantView = null;
    target.mAvatar = null;
    target.mAchievementTv = null;
    target.mNameTv = null;
    target.mVipIv = null;
    target.mGenderIv = null;
    target.mTimeTv = null;
    target.mFlStar = null;
    target.mTvStar = null;
    target.mFlReply = null;
    target.mTvVoteCotent = null;
    target.mCommentCountTv = null;
    target.mNineGridView = null;
    target.mSubCommentView = null;
    target.mShimmerFrameLayout = null;
  }
}
