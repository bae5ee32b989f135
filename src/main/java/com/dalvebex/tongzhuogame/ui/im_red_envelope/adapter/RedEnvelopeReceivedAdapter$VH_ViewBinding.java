/*
 * Connects the views of one RedEnvelopeReceivedAdapter.VH row holder. The constructor looks up
 * each child of the row view by id and stores it on the holder. unbind clears those fields and the
 * holder link, and works once per binding.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope.adapter;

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

public class RedEnvelopeReceivedAdapter$VH_ViewBinding implements Unbinder {
  private RedEnvelopeReceivedAdapter.VH target;

  @UiThread
  public RedEnvelopeReceivedAdapter$VH_ViewBinding(RedEnvelopeReceivedAdapter.VH target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when source has no view with that id or the
    // view has another type, so a layout missing any of these ids fails when a row is created.
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
    // The field and id names differ here: mShimmerFrameLayout is read from R.id.mShimmer.
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mBestIv = Utils.findRequiredViewAsType(source, R.id.mBestIv, "field 'mBestIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeReceivedAdapter.VH target = this.target;
    // target is cleared by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPendantView = null;
    target.mAvatar = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mCountTv = null;
    target.mShimmerFrameLayout = null;
    target.mBestIv = null;
  }
}
