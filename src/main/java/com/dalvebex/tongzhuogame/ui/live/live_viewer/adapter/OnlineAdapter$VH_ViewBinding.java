/*
 * Connects an OnlineAdapter.VH to the views of its inflated row. The constructor looks up each
 * field by id in the source view and casts it, and unbind clears the fields again. Four views are
 * required and four are optional, so one holder type can serve both row layouts that OnlineAdapter
 * inflates. Optional views that are absent are left null. Each binding serves one target and can
 * be unbound once.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class OnlineAdapter$VH_ViewBinding implements Unbinder {
  private OnlineAdapter.VH target;

  @UiThread
  public OnlineAdapter$VH_ViewBinding(OnlineAdapter.VH target, View source) {
    this.target = target;

    // Required lookups fail at bind time if the id is absent from the layout, while the optional
    // lookups below give null instead.
    target.mAchievementTv = Utils.findRequiredViewAsType(source, R.id.mAchievementTv, "field 'mAchievementTv'", SimpleDraweeView.class);
    target.mAvatar = Utils.findOptionalViewAsType(source, R.id.mAvatar, "field 'mAvatar'", PendantView.class);
    target.mTvPublisher = Utils.findOptionalViewAsType(source, R.id.mTvPublisher, "field 'mTvPublisher'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mAgeTV = Utils.findOptionalViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mConstellationTV = Utils.findOptionalViewAsType(source, R.id.mConstellationTV, "field 'mConstellationTV'", TextView.class);
    target.mHeader = Utils.findOptionalViewAsType(source, R.id.mHeader, "field 'mHeader'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAdapter.VH target = this.target;
    // The target reference is dropped before the fields are cleared, so a second call to unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAchievementTv = null;
    target.mAvatar = null;
    target.mTvPublisher = null;
    target.mNameTv = null;
    target.mShimmerFrameLayout = null;
    target.mAgeTV = null;
    target.mConstellationTV = null;
    target.mHeader = null;
  }
}
