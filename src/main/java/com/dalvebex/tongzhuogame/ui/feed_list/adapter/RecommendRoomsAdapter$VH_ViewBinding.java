/*
 * Connects each child view of a RecommendRoomsAdapter row to the matching field of its VH holder,
 * and later releases them. The constructor resolves every id against the row view and assigns the
 * result to the holder. unbind clears the stored holder first and then nulls the same fields, so
 * the holder's views are usable only between the two calls.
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

public class RecommendRoomsAdapter$VH_ViewBinding implements Unbinder {
  private RecommendRoomsAdapter.VH target;

  /**
   * Any id absent from the row layout makes the lookup throw, naming the quoted field. Typed
   * lookups also fail on a class mismatch. mStatusLl, mSeat and mPrivate are only needed as plain
   * Views, so they are not type-checked.
   */
  @UiThread
  public RecommendRoomsAdapter$VH_ViewBinding(RecommendRoomsAdapter.VH target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mLable = Utils.findRequiredViewAsType(source, R.id.mLable, "field 'mLable'", SimpleDraweeView.class);
    target.mStatusLl = Utils.findRequiredView(source, R.id.mStatusLl, "field 'mStatusLl'");
    target.mStatusIcon = Utils.findRequiredViewAsType(source, R.id.mStatusIcon, "field 'mStatusIcon'", SimpleDraweeView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.mTvType, "field 'mTvType'", TextView.class);
    target.mTvRedEnvelopeStatus = Utils.findRequiredViewAsType(source, R.id.mTvRedEnvelopeStatus, "field 'mTvRedEnvelopeStatus'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.mTvCount, "field 'mTvCount'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.mIvGender, "field 'mIvGender'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mSeat = Utils.findRequiredView(source, R.id.mSeat, "field 'mSeat'");
    target.mPrivate = Utils.findRequiredView(source, R.id.mPrivate, "field 'mPrivate'");
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  /**
   * A second unbind finds the target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendRoomsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mLable = null;
    target.mStatusLl = null;
    target.mStatusIcon = null;
    target.mTvType = null;
    target.mTvRedEnvelopeStatus = null;
    target.mTvCount = null;
    target.mTvUserName = null;
    target.mIvGender = null;
    target.mTvTitle = null;
    target.mImage = null;
    target.mSeat = null;
    target.mPrivate = null;
    target.mShimmerFrameLayout = null;
  }
}
