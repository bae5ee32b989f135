/*
 * Binds the three overlay views of LiveHolderFragment by id and clears them on unbind. The
 * constructor fills the target's fields from the inflated view, and unbind nulls them and lets go
 * of the target, so the fragment's views are not held afterwards.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.tongzhuogame.R;

public class LiveHolderFragment_ViewBinding implements Unbinder {
  private LiveHolderFragment target;

  @UiThread
  public LiveHolderFragment_ViewBinding(LiveHolderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has the wrong type, naming the
    // field in the message.
    target.mRefreshLoadView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshLoadView'", RefreshLoadView.class);
    target.mLoadingTxt = Utils.findRequiredViewAsType(source, R.id.mLoadingTxt, "field 'mLoadingTxt'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHolderFragment target = this.target;
    // Clearing the target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLoadView = null;
    target.mLoadingTxt = null;
    target.mLoadingView = null;
  }
}
