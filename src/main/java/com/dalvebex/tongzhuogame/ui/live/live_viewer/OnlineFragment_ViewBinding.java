/*
 * Assigns OnlineFragment's required mOnlineRv RecyclerView from the inflated view, throwing if the
 * layout lacks it, and clears it on unbind. A second unbind throws because the target was already
 * cleared.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  @UiThread
  public OnlineFragment_ViewBinding(OnlineFragment target, View source) {
    this.target = target;

    target.mOnlineRv = Utils.findRequiredViewAsType(source, R.id.mOnlineRv, "field 'mOnlineRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnlineRv = null;
  }
}
