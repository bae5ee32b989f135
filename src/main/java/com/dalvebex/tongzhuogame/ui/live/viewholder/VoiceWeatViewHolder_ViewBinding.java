/*
 * Binds the nine @BindView fields of VoiceWeatViewHolder to views found by id under the source
 * view, and unbind nulls them again. Every lookup uses Butter Knife's required variants, which
 * fail when an id is absent or the view has the wrong type.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;

public class VoiceWeatViewHolder_ViewBinding implements Unbinder {
  private VoiceWeatViewHolder target;

  @UiThread
  public VoiceWeatViewHolder_ViewBinding(VoiceWeatViewHolder target, View source) {
    this.target = target;

    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
    // mLiveContainer is declared as a plain View, so no type cast is requested.
    target.mLiveContainer = Utils.findRequiredView(source, R.id.mLiveContainer, "field 'mLiveContainer'");
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.mBottomContainer, "field 'mBottomContainer'", LinearLayout.class);
    target.mPulsatorLayout = Utils.findRequiredViewAsType(source, R.id.mPulsatorLayout, "field 'mPulsatorLayout'", PulsatorLayout.class);
    target.mPropView = Utils.findRequiredViewAsType(source, R.id.mPropView, "field 'mPropView'", SimpleDraweeView.class);
    target.mLiveScore = Utils.findRequiredViewAsType(source, R.id.mLiveScore, "field 'mLiveScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceWeatViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPendantView = null;
    target.mUserName = null;
    target.mShimmerFrameLayout = null;
    target.mContainer = null;
    target.mLiveContainer = null;
    target.mBottomContainer = null;
    target.mPulsatorLayout = null;
    target.mPropView = null;
    target.mLiveScore = null;
  }
}
