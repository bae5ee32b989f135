/*
 * Binds the refresh layout and the grid of LiveSoloGameFragment to their views in the inflated
 * layout and clears them again on unbind. The constructor fails if either view is missing or has
 * the wrong type. unbind may run only once: a second call throws IllegalStateException because the
 * target reference is already cleared.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class LiveSoloGameFragment_ViewBinding implements Unbinder {
  private LiveSoloGameFragment target;

  @UiThread
  public LiveSoloGameFragment_ViewBinding(LiveSoloGameFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSoloGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
