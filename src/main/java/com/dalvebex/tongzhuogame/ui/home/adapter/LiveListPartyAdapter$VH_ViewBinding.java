/*
 * Binds every view field of LiveListPartyAdapter.VH from a row's view tree, and later clears those
 * fields again. The constructor looks up each id under source through ButterKnife's Utils,
 * checking the view type where a field has one. unbind sets the same fields back to null.
 * ButterKnife.bind in VH's constructor creates this object, so the field list here has to match
 * the @BindView fields declared in VH.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;

public class LiveListPartyAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private LiveListPartyAdapter.VH target;

  @UiThread
  public LiveListPartyAdapter$VH_ViewBinding(LiveListPartyAdapter.VH target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing under
    // source or the view has another class, so a layout mismatch shows up when the holder is
    // created rather than later as a null field.
    target.mSdAvatar = Utils.findRequiredViewAsType(source, R.id.mSdAvatar, "field 'mSdAvatar'", SimpleDraweeView.class);
    // The field mIconTag is filled from id mIcon, while the field mIcon two lines below is filled
    // from id icon, so field names and ids do not line up here.
    target.mIconTag = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIconTag'", SimpleDraweeView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.mGender, "field 'mGender'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.mTvLiveTitle, "field 'mTvLiveTitle'", TextView.class);
    target.mTvViewerCount = Utils.findRequiredViewAsType(source, R.id.mTvViewerCount, "field 'mTvViewerCount'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mTvRecommended = Utils.findRequiredViewAsType(source, R.id.mTvRecommended, "field 'mTvRecommended'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", RelativeLayout.class);
    target.mRedEnvelopeStatusTv = Utils.findRequiredViewAsType(source, R.id.mRedEnvelopeStatusTv, "field 'mRedEnvelopeStatusTv'", TextView.class);
    // mStatus and mPrivate are declared as plain View, so they are fetched without a type check.
    target.mStatus = Utils.findRequiredView(source, R.id.mStatus, "field 'mStatus'");
    target.mUser0 = Utils.findRequiredViewAsType(source, R.id.mUser0, "field 'mUser0'", SimpleDraweeView.class);
    target.mUser1 = Utils.findRequiredViewAsType(source, R.id.mUser1, "field 'mUser1'", SimpleDraweeView.class);
    target.mUser2 = Utils.findRequiredViewAsType(source, R.id.mUser2, "field 'mUser2'", SimpleDraweeView.class);
    target.mUser3 = Utils.findRequiredViewAsType(source, R.id.mUser3, "field 'mUser3'", SimpleDraweeView.class);
    target.mUser4 = Utils.findRequiredViewAsType(source, R.id.mUser4, "field 'mUser4'", SimpleDraweeView.class);
    target.mUser0Bottom = Utils.findRequiredViewAsType(source, R.id.mUser0Bottom, "field 'mUser0Bottom'", ImageView.class);
    target.mUser1Bottom = Utils.findRequiredViewAsType(source, R.id.mUser1Bottom, "field 'mUser1Bottom'", ImageView.class);
    target.mUser2Bottom = Utils.findRequiredViewAsType(source, R.id.mUser2Bottom, "field 'mUser2Bottom'", ImageView.class);
    target.mUser3Bottom = Utils.findRequiredViewAsType(source, R.id.mUser3Bottom, "field 'mUser3Bottom'", ImageView.class);
    target.mUser4Bottom = Utils.findRequiredViewAsType(source, R.id.mUser4Bottom, "field 'mUser4Bottom'", ImageView.class);
    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", LinearLayout.class);
    target.mPrivate = Utils.findRequiredView(source, R.id.mPrivate, "field 'mPrivate'");
    // Here the ids are shortened: mShimmerFrameLayout comes from id mShimmer and mSingTips from id
    // mTips.
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mSingTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mSingTips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied into a local and this.target is cleared before any field is touched, so
    // a second unbind call finds null and throws instead of running twice.
    LiveListPartyAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the holder no longer keeps the row's views reachable through
    // these fields.
    target.mSdAvatar = null;
    target.mIconTag = null;
    target.mGender = null;
    target.mIcon = null;
    target.mTvLiveTitle = null;
    target.mTvViewerCount = null;
    target.mTvSubTitle = null;
    target.mUserName = null;
    target.mTvRecommended = null;
    target.mContainer = null;
    target.mRedEnvelopeStatusTv = null;
    target.mStatus = null;
    target.mUser0 = null;
    target.mUser1 = null;
    target.mUser2 = null;
    target.mUser3 = null;
    target.mUser4 = null;
    target.mUser0Bottom = null;
    target.mUser1Bottom = null;
    target.mUser2Bottom = null;
    target.mUser3Bottom = null;
    target.mUser4Bottom = null;
    target.mAvatarContainer = null;
    target.mPrivate = null;
    target.mShimmerFrameLayout = null;
    target.mSingTips = null;
  }
}
