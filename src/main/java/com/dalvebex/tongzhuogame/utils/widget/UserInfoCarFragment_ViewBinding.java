/*
 * Looks up the views of UserInfoCarFragment's layout by id, stores them in the fragment's fields,
 * and wires the close image to the fragment's onClose method. A lookup fails at once with an
 * exception if an id is missing or a view has the wrong type, so the layout and these ids must
 * stay in step. unbind clears every field and the single click listener, and it can run only once.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.tongzhuogame.R;

public class UserInfoCarFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where a null value marks the bindings as cleared.
   */
  private UserInfoCarFragment target;

  /**
   * The close view has no field on the fragment, so it is kept here only to remove its listener in
   * unbind.
   */
  private View closeView;

  @UiThread
  public UserInfoCarFragment_ViewBinding(final UserInfoCarFragment target, View source) {
    // Writes the fragment's fields directly, so they must be visible at least within this package.
    this.target = target;

    View view;
    // Each typed lookup checks the view's class, and the quoted field name is what appears in the
    // error message.
    target.mInformTV = Utils.findRequiredViewAsType(source, R.id.mInformTV, "field 'mInformTV'", TextView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.mNumberTV, "field 'mNumberTV'", TextView.class);
    target.mFollowerNum = Utils.findRequiredViewAsType(source, R.id.mFollowerNum, "field 'mFollowerNum'", TextView.class);
    target.mFollowingNum = Utils.findRequiredViewAsType(source, R.id.mFollowingNum, "field 'mFollowingNum'", TextView.class);
    target.mTvPrettyId = Utils.findRequiredViewAsType(source, R.id.mTvPrettyId, "field 'mTvPrettyId'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mDivider1 = Utils.findRequiredViewAsType(source, R.id.mDivider1, "field 'mDivider1'", TextView.class);
    target.mConstellationTV = Utils.findRequiredViewAsType(source, R.id.mConstellationTV, "field 'mConstellationTV'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
    target.mDivider3 = Utils.findRequiredViewAsType(source, R.id.mDivider3, "field 'mDivider3'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.mDistanceTv, "field 'mDistanceTv'", TextView.class);
    target.mDivider2 = Utils.findRequiredViewAsType(source, R.id.mDivider2, "field 'mDivider2'", TextView.class);
    target.mFollowUnit = Utils.findRequiredViewAsType(source, R.id.mFollowUnit, "field 'mFollowUnit'", TextView.class);
    target.mFansUnit = Utils.findRequiredViewAsType(source, R.id.mFansUnit, "field 'mFansUnit'", TextView.class);
    // Views found with findRequiredView are stored as plain View, so only View methods are
    // available on them without a cast.
    target.mAddFollowingLayout = Utils.findRequiredView(source, R.id.mAddFollowingLayout, "field 'mAddFollowingLayout'");
    target.mAddFollowing = Utils.findRequiredViewAsType(source, R.id.mAddFollowing, "field 'mAddFollowing'", TextView.class);
    // FlexboxLayout, SimpleDraweeView and ShimmerFrameLayout come from the Flexbox, Fresco and
    // Shimmer libraries, so the layout must declare these classes or subclasses of them or the
    // type check fails.
    target.mAchievementsView = Utils.findRequiredViewAsType(source, R.id.mAchievementsView, "field 'mAchievementsView'", FlexboxLayout.class);
    target.mTagsView = Utils.findRequiredViewAsType(source, R.id.mTagsView, "field 'mTagsView'", FlexboxLayout.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.mAvatarView, "field 'mAvatarView'", SimpleDraweeView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.mBottomLayout, "field 'mBottomLayout'", LinearLayout.class);
    target.mAtLayout = Utils.findRequiredView(source, R.id.mAtLayout, "field 'mAtLayout'");
    target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
    target.mDividerGift = Utils.findRequiredView(source, R.id.mDividerGift, "field 'mDividerGift'");
    target.mSendGiftLayout = Utils.findRequiredView(source, R.id.mSendGiftLayout, "field 'mSendGiftLayout'");
    target.mDividerVoice = Utils.findRequiredView(source, R.id.mDividerVoice, "field 'mDividerVoice'");
    target.mVoiceFl = Utils.findRequiredView(source, R.id.mVoiceFl, "field 'mVoiceFl'");
    target.mVoice = Utils.findRequiredViewAsType(source, R.id.mVoice, "field 'mVoice'", TextView.class);
    target.mDividerBottom = Utils.findRequiredView(source, R.id.mDividerBottom, "field 'mDividerBottom'");
    // PendantView is checked the same way, so the layout's view must be that class or extend it.
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    // The field mRelationContainer1 is found through the id mRelationCotainer1, so renaming either
    // the field or the layout id requires updating this line.
    target.mRelationContainer1 = Utils.findRequiredViewAsType(source, R.id.mRelationCotainer1, "field 'mRelationContainer1'", LinearLayout.class);
    target.mFamilyIcon = Utils.findRequiredViewAsType(source, R.id.mFamilyIcon, "field 'mFamilyIcon'", SimpleDraweeView.class);
    target.mFamilyName = Utils.findRequiredViewAsType(source, R.id.mFamilyName, "field 'mFamilyName'", TextView.class);
    target.mFamilyLl = Utils.findRequiredView(source, R.id.mFamilyLl, "field 'mFamilyLl'");
    // Only a click handler is bound for mCloseIv, with no field, and onClose takes no arguments,
    // so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onClose'");
    closeView = view;
    // Debounced like the other bound clicks, so repeated taps before the main thread handles the
    // first one are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws rather than repeating the work.
    this.target = null;

    // Nulling the fields lets the fragment drop its views, and any later use of them from the
    // fragment sees null.
    target.mInformTV = null;
    target.mNameTV = null;
    target.mShimmerFrameLayout = null;
    target.mNumberTV = null;
    target.mFollowerNum = null;
    target.mFollowingNum = null;
    target.mTvPrettyId = null;
    target.mAgeTV = null;
    target.mDivider1 = null;
    target.mConstellationTV = null;
    target.mLevelTv = null;
    target.mDivider3 = null;
    target.mDistanceTv = null;
    target.mDivider2 = null;
    target.mFollowUnit = null;
    target.mFansUnit = null;
    target.mAddFollowingLayout = null;
    target.mAddFollowing = null;
    target.mAchievementsView = null;
    target.mTagsView = null;
    target.mAvatarView = null;
    target.mBottomLayout = null;
    target.mAtLayout = null;
    target.mDivider = null;
    target.mDividerGift = null;
    target.mSendGiftLayout = null;
    target.mDividerVoice = null;
    target.mVoiceFl = null;
    target.mVoice = null;
    target.mDividerBottom = null;
    target.mPendantView = null;
    target.mRelationContainer1 = null;
    target.mFamilyIcon = null;
    target.mFamilyName = null;
    target.mFamilyLl = null;

    // Removing the listener stops a later tap from calling onClose on a fragment whose views are
    // gone.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
