/*
 * Connects the eight view fields of ContributionAdapter.VH to a row view and clears them on
 * unbind. Five lookups are required and make binding fail if their view is absent. mAvatar,
 * mHeader and mGiftCount are optional and stay null when the row layout lacks them, so one holder
 * can serve both the party and the regular row layouts.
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

public class ContributionAdapter$VH_ViewBinding implements Unbinder {
  private ContributionAdapter.VH target;

  @UiThread
  public ContributionAdapter$VH_ViewBinding(ContributionAdapter.VH target, View source) {
    this.target = target;

    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.mRankTv, "field 'mRankTv'", TextView.class);
    target.mRankIv = Utils.findRequiredViewAsType(source, R.id.mRankIv, "field 'mRankIv'", ImageView.class);
    target.mAvatar = Utils.findOptionalViewAsType(source, R.id.mAvatar, "field 'mAvatar'", PendantView.class);
    target.mHeader = Utils.findOptionalViewAsType(source, R.id.mHeader, "field 'mHeader'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mCharmCount = Utils.findRequiredViewAsType(source, R.id.mCharmCount, "field 'mCharmCount'", TextView.class);
    // The field name differs from the id: mShimmerFrameLayout is found under R.id.mShimmer.
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mGiftCount = Utils.findOptionalViewAsType(source, R.id.mGiftCount, "field 'mGiftCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionAdapter.VH target = this.target;
    // Guards against a repeated unbind: target is cleared just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field, optional ones included, is reset to null so the holder keeps no views after
    // unbinding.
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
