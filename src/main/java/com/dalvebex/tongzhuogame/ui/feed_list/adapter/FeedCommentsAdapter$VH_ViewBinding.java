/*
 * Wires the views of one comment row into a FeedCommentsAdapter.VH. ButterKnife.bind in the
 * holder's constructor builds this binder, whose constructor looks up each view by id and stores
 * it in the matching holder field; unbind later drops those references. Every field except
 * mReplyFl is required, so a layout lacking one of those ids fails at bind time rather than
 * leaving a null field for convert to hit.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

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
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.CommentVoiceView;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.SubCommentView;

public class FeedCommentsAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private FeedCommentsAdapter.VH target;

  @UiThread
  public FeedCommentsAdapter$VH_ViewBinding(FeedCommentsAdapter.VH target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so the holder is never left half-bound.
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mAchievementTv = Utils.findRequiredViewAsType(source, R.id.mAchievementTv, "field 'mAchievementTv'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    // Optional lookup: mReplyFl stays null when the layout has no such id, which is why convert
    // null-checks it.
    target.mReplyFl = Utils.findOptionalViewAsType(source, R.id.mReplyFl, "field 'mReplyFl'", FrameLayout.class);
    target.mGift = Utils.findRequiredViewAsType(source, R.id.mGift, "field 'mGift'", SimpleDraweeView.class);
    target.mGif = Utils.findRequiredViewAsType(source, R.id.mGif, "field 'mGif'", SimpleDraweeView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.mCommentCountTv, "field 'mCommentCountTv'", TextView.class);
    target.mCommentVoiceView = Utils.findRequiredViewAsType(source, R.id.mCommentVoiceView, "field 'mCommentVoiceView'", CommentVoiceView.class);
    target.mSubCommentView = Utils.findRequiredViewAsType(source, R.id.mSubCommentView, "field 'mSubCommentView'", SubCommentView.class);
    // The view with id mShimmer goes into mShimmerFrameLayout; the names differ here.
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedCommentsAdapter.VH target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPendantView = null;
    target.mAvatar = null;
    target.mAchievementTv = null;
    target.mNameTv = null;
    target.mGenderIv = null;
    target.mTimeTv = null;
    target.mReplyFl = null;
    target.mGift = null;
    target.mGif = null;
    target.mImage = null;
    target.mCommentCountTv = null;
    target.mCommentVoiceView = null;
    target.mSubCommentView = null;
    target.mShimmerFrameLayout = null;
  }
}
