/*
 * Binds the row views of a FriendAdapter.VH to the views in its item layout, and clears them again
 * on unbind. The constructor looks up each view by id inside the given source view and assigns it
 * to the matching holder field. unbind then nulls those fields and the stored holder.
 */
package com.dalvebex.tongzhuogame.ui.relationship.adapter;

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

public class FriendAdapter$VH_ViewBinding implements Unbinder {
  private FriendAdapter.VH target;

  @UiThread
  public FriendAdapter$VH_ViewBinding(FriendAdapter.VH target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that id, which
    // matches the @Nullable fields in VH. Only the shimmer container below is looked up as
    // required, so binding fails if the layout lacks it.
    target.mPhotoView = Utils.findOptionalViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
    target.mNameTV = Utils.findOptionalViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mAgeTV = Utils.findOptionalViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mSignatureTV = Utils.findOptionalViewAsType(source, R.id.mSignatureTV, "field 'mSignatureTV'", TextView.class);
    target.mVip = Utils.findOptionalViewAsType(source, R.id.vip, "field 'mVip'", ImageView.class);
    target.mOnLine = Utils.findOptionalViewAsType(source, R.id.mOnLine, "field 'mOnLine'", ImageView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAdapter.VH target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mNameTV = null;
    target.mAgeTV = null;
    target.mSignatureTV = null;
    target.mVip = null;
    target.mOnLine = null;
    target.mShimmerFrameLayout = null;
  }
}
