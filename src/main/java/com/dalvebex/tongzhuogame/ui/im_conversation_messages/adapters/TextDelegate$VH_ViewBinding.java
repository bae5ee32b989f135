/*
 * Binds TextDelegate's holder views. Only the text view is required; the shimmer container and the
 * two image views are looked up as optional, and all four fields are nulled on unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;

public class TextDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private TextDelegate.VH target;

  @UiThread
  public TextDelegate$VH_ViewBinding(TextDelegate.VH target, View source) {
    super(target, source);
    this.target = target;

    // mTvContent is required, so binding throws if the layout lacks it.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    // The optional lookups return null when a layout has no such id, so these fields may be null.
    // The shimmer field is bound to the mContentView id.
    target.mShimmerFrameLayout = Utils.findOptionalViewAsType(source, R.id.mContentView, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mTop1 = Utils.findOptionalViewAsType(source, R.id.mTop1, "field 'mTop1'", SimpleDraweeView.class);
    target.mBgBottom = Utils.findOptionalViewAsType(source, R.id.mBgBottom, "field 'mBgBottom'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    TextDelegate.VH target = this.target;
    // A second unbind is rejected because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mShimmerFrameLayout = null;
    target.mTop1 = null;
    target.mBgBottom = null;

    super.unbind();
  }
}
