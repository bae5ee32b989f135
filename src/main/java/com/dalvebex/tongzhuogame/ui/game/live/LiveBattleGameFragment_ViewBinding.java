/*
 * Binds the refresh layout and recycler view into LiveBattleGameFragment from its root view and
 * clears them on unbind. findRequiredViewAsType throws if either id is missing or has the wrong
 * type.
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

public class LiveBattleGameFragment_ViewBinding implements Unbinder {
  private LiveBattleGameFragment target;

  @UiThread
  public LiveBattleGameFragment_ViewBinding(LiveBattleGameFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind works only once: a second call finds target already null and throws
    // IllegalStateException.
    LiveBattleGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
