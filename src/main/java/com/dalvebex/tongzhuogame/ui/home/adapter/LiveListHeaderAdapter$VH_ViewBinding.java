/*
 * Connects the five view fields of a LiveListHeaderAdapter.VH to their child views by id and
 * clears them on unbind. Each lookup fails at bind time when the id is missing or its view has a
 * different type.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;

public class LiveListHeaderAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null to mark the binding as spent.
   */
  private LiveListHeaderAdapter.VH target;

  @UiThread
  public LiveListHeaderAdapter$VH_ViewBinding(LiveListHeaderAdapter.VH target, View source) {
    this.target = target;

    target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mTvViewerCount = Utils.findRequiredViewAsType(source, R.id.mTvViewerCount, "field 'mTvViewerCount'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListHeaderAdapter.VH target = this.target;
    // A second unbind throws, because the first one already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelfAvatar = null;
    target.mTitle = null;
    target.mTvViewerCount = null;
    target.mUserName = null;
    target.mShimmerFrameLayout = null;
  }
}
