/*
 * Fills the view fields of a LivePublisherHeadViewHolder from a root view, then clears them again.
 * The constructor looks up each id under source, checks the found view against the expected class,
 * and stores it directly into the holder's field, so the holder's fields are usable only after
 * this constructor returns. unbind() sets every one of those fields back to null and drops the
 * reference to the holder, so the view tree can be released. A second unbind() call fails because
 * the holder reference is already null.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.like.LikeButton;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.wsswitcher.TopGiftLayout;
import com.dalvebex.tongzhuogame.utils.widget.wsswitcher.WsSwitcher;

public class LivePublisherHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind() sets it to null, and that null is how a repeated
   * unbind() is detected.
   */
  private LivePublisherHeadViewHolder target;

  /**
   * Must run on the UI thread. Each lookup is required: if an id is missing under source, or the
   * view found is not of the given class, the lookup fails with an exception whose message
   * includes the quoted field description. A layout change that drops or retypes one of these
   * views therefore breaks binding here at construction, not at first use.
   */
  @UiThread
  public LivePublisherHeadViewHolder_ViewBinding(LivePublisherHeadViewHolder target, View source) {
    this.target = target;

    // Assignments run in the order written. If one lookup fails, the fields before it are already
    // set and the ones after it stay unassigned.
    target.mWsMessageView = Utils.findRequiredViewAsType(source, R.id.mWsMessageView, "field 'mWsMessageView'", WsSwitcher.class);
    target.mPubliserHead = Utils.findRequiredViewAsType(source, R.id.mPubliserHead, "field 'mPubliserHead'", ConstraintLayout.class);
    target.mAddFl = Utils.findRequiredViewAsType(source, R.id.mAddFl, "field 'mAddFl'", FrameLayout.class);
    target.mCurrentUserFl = Utils.findRequiredViewAsType(source, R.id.mCurrentUserFl, "field 'mCurrentUserFl'", FrameLayout.class);
    target.mCurrentUserAvatar = Utils.findRequiredViewAsType(source, R.id.mCurrentUserAvatar, "field 'mCurrentUserAvatar'", SimpleDraweeView.class);
    target.mCurrentUserState = Utils.findRequiredViewAsType(source, R.id.mCurrentUserState, "field 'mCurrentUserState'", ImageView.class);
    target.mPulsatorLayout = Utils.findRequiredViewAsType(source, R.id.mPulsatorLayout, "field 'mPulsatorLayout'", PulsatorLayout.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.mMoreTv, "field 'mMoreTv'", TextView.class);
    target.mMoreRed = Utils.findRequiredViewAsType(source, R.id.mMoreRed, "field 'mMoreRed'", ImageView.class);
    target.mOnlineCountTv = Utils.findRequiredViewAsType(source, R.id.mOnlineCountTv, "field 'mOnlineCountTv'", TextView.class);
    target.mStarCountTv = Utils.findRequiredViewAsType(source, R.id.mStarCountTv, "field 'mStarCountTv'", TextView.class);
    target.mLikeBtn = Utils.findRequiredViewAsType(source, R.id.mLikeBtn, "field 'mLikeBtn'", LikeButton.class);
    // maskView is looked up without a class check, so any view type with this id is accepted.
    target.maskView = Utils.findRequiredView(source, R.id.maskView, "field 'maskView'");
    target.mGuideIv = Utils.findRequiredViewAsType(source, R.id.mGuideIv, "field 'mGuideIv'", ImageView.class);
    target.mGiftSwitcherLayout = Utils.findRequiredViewAsType(source, R.id.mGiftSwitcherLayout, "field 'mGiftSwitcherLayout'", TopGiftLayout.class);
    target.mApplyForLl = Utils.findRequiredViewAsType(source, R.id.mApplyForLl, "field 'mApplyForLl'", LinearLayout.class);
    target.mApplyForAvatar = Utils.findRequiredViewAsType(source, R.id.mApplyForAvatar, "field 'mApplyForAvatar'", SimpleDraweeView.class);
    target.mApplyForName = Utils.findRequiredViewAsType(source, R.id.mApplyForName, "field 'mApplyForName'", TextView.class);
    target.mApplyForDesc = Utils.findRequiredViewAsType(source, R.id.mApplyForDesc, "field 'mApplyForDesc'", TextView.class);
    // The field name and the layout id differ here. The view comes from R.id.mShimmer, but the
    // description string uses the field name, so an error message would name mShimmerFrameLayout.
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mApplyForInvite = Utils.findRequiredViewAsType(source, R.id.mApplyForInvite, "field 'mApplyForInvite'", TextView.class);
    target.mOnlookersLl = Utils.findRequiredViewAsType(source, R.id.mOnlookersLl, "field 'mOnlookersLl'", LinearLayout.class);
    target.mOnlookersAvatar = Utils.findRequiredViewAsType(source, R.id.mOnlookersAvatar, "field 'mOnlookersAvatar'", SimpleDraweeView.class);
    target.mOnlookersName = Utils.findRequiredViewAsType(source, R.id.mOnlookersName, "field 'mOnlookersName'", TextView.class);
    target.mOnlookersDesc = Utils.findRequiredViewAsType(source, R.id.mOnlookersDesc, "field 'mOnlookersDesc'", TextView.class);
    target.mOnlookersInvite = Utils.findRequiredViewAsType(source, R.id.mOnlookersInvite, "field 'mOnlookersInvite'", TextView.class);
    target.mWholeNetGiftLl = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftLl, "field 'mWholeNetGiftLl'", RelativeLayout.class);
    target.mWholeNetGiftAvatar = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftAvatar, "field 'mWholeNetGiftAvatar'", SimpleDraweeView.class);
    target.mWholeNetGiftContent = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftContent, "field 'mWholeNetGiftContent'", TextView.class);
    target.mWholeNetGiftThumb = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftThumb, "field 'mWholeNetGiftThumb'", SimpleDraweeView.class);
    target.mMultipleGiftView = Utils.findRequiredViewAsType(source, R.id.mMultipleGiftView, "field 'mMultipleGiftView'", SimpleDraweeView.class);
    target.mSpecialGiftView = Utils.findRequiredViewAsType(source, R.id.mSpecialGiftView, "field 'mSpecialGiftView'", LottieAnimationView.class);
    target.mResultImage = Utils.findRequiredViewAsType(source, R.id.mResultImage, "field 'mResultImage'", SimpleDraweeView.class);
    target.mResultCount = Utils.findRequiredViewAsType(source, R.id.mResultCount, "field 'mResultCount'", TextView.class);
    // The ViewStub itself is stored here, not the view it inflates. Whatever the holder inflates
    // from it is not cleared by this binding.
    target.mFestivalVs = Utils.findRequiredViewAsType(source, R.id.mFestivalVs, "field 'mFestivalVs'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePublisherHeadViewHolder target = this.target;
    // Guards against a second call: the holder reference is nulled below before the fields are
    // cleared, so the next call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The clearing mirrors the constructor field for field. A field added to the constructor
    // without a matching null here would keep its view reachable after unbind().
    target.mWsMessageView = null;
    target.mPubliserHead = null;
    target.mAddFl = null;
    target.mCurrentUserFl = null;
    target.mCurrentUserAvatar = null;
    target.mCurrentUserState = null;
    target.mPulsatorLayout = null;
    target.mMoreTv = null;
    target.mMoreRed = null;
    target.mOnlineCountTv = null;
    target.mStarCountTv = null;
    target.mLikeBtn = null;
    target.maskView = null;
    target.mGuideIv = null;
    target.mGiftSwitcherLayout = null;
    target.mApplyForLl = null;
    target.mApplyForAvatar = null;
    target.mApplyForName = null;
    target.mApplyForDesc = null;
    target.mShimmerFrameLayout = null;
    target.mApplyForInvite = null;
    target.mOnlookersLl = null;
    target.mOnlookersAvatar = null;
    target.mOnlookersName = null;
    target.mOnlookersDesc = null;
    target.mOnlookersInvite = null;
    target.mWholeNetGiftLl = null;
    target.mWholeNetGiftAvatar = null;
    target.mWholeNetGiftContent = null;
    target.mWholeNetGiftThumb = null;
    target.mMultipleGiftView = null;
    target.mSpecialGiftView = null;
    target.mResultImage = null;
    target.mResultCount = null;
    target.mFestivalVs = null;
  }
}
