/*
 * Connects each view field of a LiveListAdapter.VH to the child view with the matching id inside
 * the row layout, and later clears them. The constructor must finish before the adapter's convert
 * reads any field. unbind releases every reference, so the holder no longer retains the row views.
 * Each lookup fails at bind time when the layout lacks the id or holds a view of a different type.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.MarqueeTextView;

public class LiveListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which marks this binding as spent.
   */
  private LiveListAdapter.VH target;

  @UiThread
  public LiveListAdapter$VH_ViewBinding(LiveListAdapter.VH target, View source) {
    this.target = target;

    // Each typed lookup checks the view against the field type, so changing a widget class in the
    // layout also requires changing the matching field type in VH.
    target.mSdAvatar = Utils.findRequiredViewAsType(source, R.id.mSdAvatar, "field 'mSdAvatar'", SimpleDraweeView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    // Field and id names differ here: mIconTag reads id mIcon, while mIcon below reads id icon.
    target.mIconTag = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIconTag'", SimpleDraweeView.class);
    target.mGameHint = Utils.findRequiredViewAsType(source, R.id.mGameHint, "field 'mGameHint'", SimpleDraweeView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.mGender, "field 'mGender'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.mTvLiveTitle, "field 'mTvLiveTitle'", MarqueeTextView.class);
    target.mTvViewerCount = Utils.findRequiredViewAsType(source, R.id.mTvViewerCount, "field 'mTvViewerCount'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mTvRecommended = Utils.findRequiredViewAsType(source, R.id.mTvRecommended, "field 'mTvRecommended'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", RelativeLayout.class);
    // mSeat, mStatus and mPrivate are plain View fields, so they are looked up without a type
    // check.
    target.mSeat = Utils.findRequiredView(source, R.id.mSeat, "field 'mSeat'");
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mRedEnvelopeStatusTv = Utils.findRequiredViewAsType(source, R.id.mRedEnvelopeStatusTv, "field 'mRedEnvelopeStatusTv'", TextView.class);
    target.mStatus = Utils.findRequiredView(source, R.id.mStatus, "field 'mStatus'");
    target.mPrivate = Utils.findRequiredView(source, R.id.mPrivate, "field 'mPrivate'");
    target.mSingTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mSingTips'", ImageView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListAdapter.VH target = this.target;
    // unbind may run only once per binding; a second call throws rather than clearing a holder
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the holder reference before clearing its fields, so this binding stops retaining the
    // holder even though the fields are cleared afterwards.
    this.target = null;

    target.mSdAvatar = null;
    target.mImage = null;
    target.mIconTag = null;
    target.mGameHint = null;
    target.mGender = null;
    target.mIcon = null;
    target.mTvLiveTitle = null;
    target.mTvViewerCount = null;
    target.mTvSubTitle = null;
    target.mUserName = null;
    target.mTvRecommended = null;
    target.mContainer = null;
    target.mSeat = null;
    target.mShimmerFrameLayout = null;
    target.mRedEnvelopeStatusTv = null;
    target.mStatus = null;
    target.mPrivate = null;
    target.mSingTips = null;
    target.mVipIv = null;
  }
}
