/*
 * Connects a PkTopAdapter.VH to its rank, avatar and count views through required lookups in the
 * source view, so a row missing any of these ids fails when bound. unbind clears the three fields.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class PkTopAdapter$VH_ViewBinding implements Unbinder {
  private PkTopAdapter.VH target;

  @UiThread
  public PkTopAdapter$VH_ViewBinding(PkTopAdapter.VH target, View source) {
    this.target = target;

    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.mTvRank, "field 'mTvRank'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTvCharmCount = Utils.findRequiredViewAsType(source, R.id.mTvCharmCount, "field 'mTvCharmCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PkTopAdapter.VH target = this.target;
    // Unbinding twice throws, because the target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRank = null;
    target.mAvatar = null;
    target.mTvCharmCount = null;
  }
}
