/*
 * Wires each view field of the adapter's room row holder to the child view with the matching id
 * inside the inflated row, and later nulls those fields again. The constructor runs when the
 * holder binds its views, and unbind may succeed only once, because it clears the stored target
 * before nulling the fields. Two pairs do not share names: mIconTag is looked up by R.id.mIcon,
 * and mIcon by R.id.icon.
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

public class LiveFollowAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; null means unbind has already run.
   */
  private LiveFollowAdapter.VH target;

  @UiThread
  public LiveFollowAdapter$VH_ViewBinding(LiveFollowAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the row
    // or the view has another type, so a layout change that drops or retypes a view fails here
    // rather than at bind time.
    target.mSdAvatar = Utils.findRequiredViewAsType(source, R.id.mSdAvatar, "field 'mSdAvatar'", SimpleDraweeView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    // The field name and the id differ here: mIconTag takes the view with id mIcon, and the mIcon
    // field below takes the view with id icon.
    target.mIconTag = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIconTag'", SimpleDraweeView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.mGender, "field 'mGender'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.mTvLiveTitle, "field 'mTvLiveTitle'", TextView.class);
    target.mTvViewerCount = Utils.findRequiredViewAsType(source, R.id.mTvViewerCount, "field 'mTvViewerCount'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mTvRecommended = Utils.findRequiredViewAsType(source, R.id.mTvRecommended, "field 'mTvRecommended'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", RelativeLayout.class);
    // mSeat, mStatus and mPrivate are declared as plain View, so the untyped lookup is enough and
    // no cast is checked.
    target.mSeat = Utils.findRequiredView(source, R.id.mSeat, "field 'mSeat'");
    target.mRedEnvelopeStatusTv = Utils.findRequiredViewAsType(source, R.id.mRedEnvelopeStatusTv, "field 'mRedEnvelopeStatusTv'", TextView.class);
    target.mStatus = Utils.findRequiredView(source, R.id.mStatus, "field 'mStatus'");
    target.mPrivate = Utils.findRequiredView(source, R.id.mPrivate, "field 'mPrivate'");
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mSingTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mSingTips'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFollowAdapter.VH target = this.target;
    // Reading the target first and clearing it right after makes a second unbind throw instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views; any use of a field after
    // this throws a NullPointerException.
    target.mSdAvatar = null;
    target.mImage = null;
    target.mIconTag = null;
    target.mGender = null;
    target.mIcon = null;
    target.mTvLiveTitle = null;
    target.mTvViewerCount = null;
    target.mTvSubTitle = null;
    target.mUserName = null;
    target.mTvRecommended = null;
    target.mContainer = null;
    target.mSeat = null;
    target.mRedEnvelopeStatusTv = null;
    target.mStatus = null;
    target.mPrivate = null;
    target.mShimmerFrameLayout = null;
    target.mSingTips = null;
  }
}
