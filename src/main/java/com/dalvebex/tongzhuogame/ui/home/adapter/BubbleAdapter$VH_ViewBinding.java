/*
 * Binds the views of one bubble list row to the fields of a BubbleAdapter.VH and later releases
 * them. The constructor looks up each required view by id under the row view and stores it, typed,
 * in the matching holder field. unbind clears the holder reference first and then nulls every
 * field. Each step must run once, in that order, because a second unbind throws.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

/**
 * Implements ButterKnife's Unbinder so the holder's bindings can be cleared through one handle.
 */
public class BubbleAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private BubbleAdapter.VH target;

  /**
   * Runs on the UI thread with source as the inflated row view, and every lookup below must
   * succeed before the holder is usable.
   */
  @UiThread
  public BubbleAdapter$VH_ViewBinding(BubbleAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with a message that uses the given field description, when
    // the id is absent under source or the view is not of the requested class. A layout change
    // that drops or retypes one of these views therefore fails here rather than later in convert.
    target.mFlBubbleLable = Utils.findRequiredViewAsType(source, R.id.mFlBubbleLable, "field 'mFlBubbleLable'", FrameLayout.class);
    target.mTvBubbleLable = Utils.findRequiredViewAsType(source, R.id.mTvBubbleLable, "field 'mTvBubbleLable'", TextView.class);
    target.mIconBubbleLable = Utils.findRequiredViewAsType(source, R.id.mIconBubbleLable, "field 'mIconBubbleLable'", SimpleDraweeView.class);
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", SimpleDraweeView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mPropIcon = Utils.findRequiredViewAsType(source, R.id.mPropIcon, "field 'mPropIcon'", SimpleDraweeView.class);
    target.mLlLiveLable = Utils.findRequiredViewAsType(source, R.id.mLlLiveLable, "field 'mLlLiveLable'", LinearLayout.class);
    target.mLiveLable = Utils.findRequiredViewAsType(source, R.id.mLiveLable, "field 'mLiveLable'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mAchievementTv = Utils.findRequiredViewAsType(source, R.id.mAchievementTv, "field 'mAchievementTv'", SimpleDraweeView.class);
    target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
    // The three dividers are bound as plain View, so only their presence is checked, not their
    // type.
    target.mDividerFirst = Utils.findRequiredView(source, R.id.mDividerFirst, "field 'mDividerFirst'");
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.mTvCity, "field 'mTvCity'", TextView.class);
    target.mDividerSecond = Utils.findRequiredView(source, R.id.mDividerSecond, "field 'mDividerSecond'");
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.mTvDistance, "field 'mTvDistance'", TextView.class);
    target.mDividerThird = Utils.findRequiredView(source, R.id.mDividerThird, "field 'mDividerThird'");
    target.mTvOnline = Utils.findRequiredViewAsType(source, R.id.mTvOnline, "field 'mTvOnline'", TextView.class);
    target.mTVSignature = Utils.findRequiredViewAsType(source, R.id.mTVSignature, "field 'mTVSignature'", TextView.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.mTagsLayout, "field 'mTagsLayout'", LinearLayout.class);
    target.mGameLayout = Utils.findRequiredViewAsType(source, R.id.mGameLayout, "field 'mGameLayout'", LinearLayout.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleAdapter.VH target = this.target;
    // Guards against a second unbind, since this field is only null after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling the holder fields drops the holder's references to the row views.
    target.mFlBubbleLable = null;
    target.mTvBubbleLable = null;
    target.mIconBubbleLable = null;
    target.mPendantView = null;
    target.mAvatar = null;
    target.mPropIcon = null;
    target.mLlLiveLable = null;
    target.mLiveLable = null;
    target.mTvName = null;
    target.mAchievementTv = null;
    target.mGenderIv = null;
    target.mDividerFirst = null;
    target.mTvCity = null;
    target.mDividerSecond = null;
    target.mTvDistance = null;
    target.mDividerThird = null;
    target.mTvOnline = null;
    target.mTVSignature = null;
    target.mTagsLayout = null;
    target.mGameLayout = null;
    target.mVipIv = null;
  }
}
