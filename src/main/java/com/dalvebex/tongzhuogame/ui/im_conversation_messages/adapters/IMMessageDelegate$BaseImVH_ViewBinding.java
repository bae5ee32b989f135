/*
 * Base ButterKnife binding shared by every message holder. It looks up the avatar, send spinner,
 * failure icon, name, level label and shimmer container, all optional, so a layout without one
 * leaves that field null instead of throwing. Subclass bindings call this constructor first and
 * this unbind last.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.wang.avi.AVLoadingIndicatorView;

public class IMMessageDelegate$BaseImVH_ViewBinding implements Unbinder {
  private IMMessageDelegate.BaseImVH target;

  @UiThread
  public IMMessageDelegate$BaseImVH_ViewBinding(IMMessageDelegate.BaseImVH target, View source) {
    this.target = target;

    // The quoted text only names the field in lookup error messages; an absent id yields null, but
    // a view of another type still fails the cast.
    target.mAvatar = Utils.findOptionalViewAsType(source, R.id.mAvatar, "field 'mAvatar'", PendantView.class);
    target.mSendIndicator = Utils.findOptionalViewAsType(source, R.id.mSendIndicator, "field 'mSendIndicator'", AVLoadingIndicatorView.class);
    target.mSendFail = Utils.findOptionalViewAsType(source, R.id.mSendFail, "field 'mSendFail'", ImageView.class);
    target.mUserName = Utils.findOptionalViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mLevelTv = Utils.findOptionalViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
    target.mShimmerFrameLayout = Utils.findOptionalViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMMessageDelegate.BaseImVH target = this.target;
    // Guards against a second unbind; a subclass clears its own target first, so a repeated call
    // fails there before reaching this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mSendIndicator = null;
    target.mSendFail = null;
    target.mUserName = null;
    target.mLevelTv = null;
    target.mShimmerFrameLayout = null;
  }
}
