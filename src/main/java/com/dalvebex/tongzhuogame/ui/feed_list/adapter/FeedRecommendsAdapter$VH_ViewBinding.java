/*
 * Connects each child view of a FeedRecommendsAdapter row to the matching field of its VH holder,
 * then releases them again. The constructor looks up every view by resource id inside the row and
 * stores it on the holder. unbind later nulls those same fields and drops the holder reference, so
 * the two must run in that order and unbind only once.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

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

public class FeedRecommendsAdapter$VH_ViewBinding implements Unbinder {
  private FeedRecommendsAdapter.VH target;

  /**
   * Each lookup requires the id to exist in the row layout: ButterKnife's Utils throws, naming the
   * quoted field, when a view is missing, and the typed variant also fails when the view is not of
   * the given class. mDivider is kept as a plain View, so it needs no type check.
   */
  @UiThread
  public FeedRecommendsAdapter$VH_ViewBinding(FeedRecommendsAdapter.VH target, View source) {
    this.target = target;

    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.mCloseIv, "field 'mCloseIv'", ImageView.class);
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mRecommendImage = Utils.findRequiredViewAsType(source, R.id.mRecommendImage, "field 'mRecommendImage'", SimpleDraweeView.class);
    target.mRecommendName = Utils.findRequiredViewAsType(source, R.id.mRecommendName, "field 'mRecommendName'", TextView.class);
    target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.mCityTv, "field 'mCityTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.mDescTv, "field 'mDescTv'", TextView.class);
    target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.mFollowTv, "field 'mFollowTv'", TextView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  /**
   * The holder reference is taken and cleared before the fields, so a second call finds null and
   * throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedRecommendsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIv = null;
    target.mPendantView = null;
    target.mRecommendImage = null;
    target.mRecommendName = null;
    target.mGenderIv = null;
    target.mDivider = null;
    target.mCityTv = null;
    target.mDescTv = null;
    target.mFollowTv = null;
    target.mShimmerFrameLayout = null;
  }
}
