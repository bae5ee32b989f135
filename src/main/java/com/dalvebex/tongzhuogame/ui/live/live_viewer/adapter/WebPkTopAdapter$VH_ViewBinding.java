/*
 * Attaches the rank and user name text views of a WebPkTopAdapter.VH from its row view. Both views
 * are required, so a missing id throws with the field named. unbind clears the holder and both
 * fields, and it throws if the binding was already cleared.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class WebPkTopAdapter$VH_ViewBinding implements Unbinder {
  private WebPkTopAdapter.VH target;

  @UiThread
  public WebPkTopAdapter$VH_ViewBinding(WebPkTopAdapter.VH target, View source) {
    this.target = target;

    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.mTvRank, "field 'mTvRank'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPkTopAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the holder reference here is what the check above reads on any later call.
    this.target = null;

    target.mTvRank = null;
    target.mUserName = null;
  }
}
