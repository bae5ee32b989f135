/*
 * Binds the row views of a PointRankAdapter.VH from its inflated item view and releases them
 * again. The constructor looks up each view id in the source view and stores it on the holder.
 * unbind may run once: it drops the holder reference and nulls every view field. Rank, name, charm
 * count and shimmer views must exist in the layout. Avatar, header and gift count may be absent,
 * because the two row layouts the adapter can inflate use different subsets of these views.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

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

public class PointRankAdapter$VH_ViewBinding implements Unbinder {
  private PointRankAdapter.VH target;

  @UiThread
  public PointRankAdapter$VH_ViewBinding(PointRankAdapter.VH target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing, and the message names the field given here.
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.mRankTv, "field 'mRankTv'", TextView.class);
    target.mRankIv = Utils.findRequiredViewAsType(source, R.id.mRankIv, "field 'mRankIv'", ImageView.class);
    // An optional lookup stores null instead of throwing when the layout has no such id.
    target.mAvatar = Utils.findOptionalViewAsType(source, R.id.mAvatar, "field 'mAvatar'", PendantView.class);
    target.mHeader = Utils.findOptionalViewAsType(source, R.id.mHeader, "field 'mHeader'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mCharmCount = Utils.findRequiredViewAsType(source, R.id.mCharmCount, "field 'mCharmCount'", TextView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mGiftCount = Utils.findOptionalViewAsType(source, R.id.mGiftCount, "field 'mGiftCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRankAdapter.VH target = this.target;
    // A second unbind fails here instead of quietly working on a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankTv = null;
    target.mRankIv = null;
    target.mAvatar = null;
    target.mHeader = null;
    target.mNameTv = null;
    target.mCharmCount = null;
    target.mShimmerFrameLayout = null;
    target.mGiftCount = null;
  }
}
