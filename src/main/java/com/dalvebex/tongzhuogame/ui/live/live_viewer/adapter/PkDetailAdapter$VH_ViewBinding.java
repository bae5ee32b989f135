/*
 * Connects a PkDetailAdapter.VH to the five views of its row by looking up each id in the source
 * view and casting it, and clears them on unbind. Every lookup is required, so a layout missing
 * any of these ids fails when the holder is created.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class PkDetailAdapter$VH_ViewBinding implements Unbinder {
  private PkDetailAdapter.VH target;

  @UiThread
  public PkDetailAdapter$VH_ViewBinding(PkDetailAdapter.VH target, View source) {
    this.target = target;

    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.mTvRank, "field 'mTvRank'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mPbCharm = Utils.findRequiredViewAsType(source, R.id.mPbCharm, "field 'mPbCharm'", ProgressBar.class);
    target.mTvCharmCount = Utils.findRequiredViewAsType(source, R.id.mTvCharmCount, "field 'mTvCharmCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PkDetailAdapter.VH target = this.target;
    // The target is nulled first, so a repeated unbind throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRank = null;
    target.mAvatar = null;
    target.mTvName = null;
    target.mPbCharm = null;
    target.mTvCharmCount = null;
  }
}
