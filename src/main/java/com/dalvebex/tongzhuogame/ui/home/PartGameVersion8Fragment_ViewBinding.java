/*
 * Binds the refresh layout, danmu container and RecyclerView of PartGameVersion8Fragment by id.
 * Each lookup throws if the id is missing or the class does not match, and no click handlers are
 * attached.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class PartGameVersion8Fragment_ViewBinding implements Unbinder {
  private PartGameVersion8Fragment target;

  @UiThread
  public PartGameVersion8Fragment_ViewBinding(PartGameVersion8Fragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.mDanMuView, "field 'mDanMuView'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Nulls target first so a second call throws, then clears the three fragment fields so the
   * fragment no longer holds those views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartGameVersion8Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mDanMuView = null;
    target.mRecyclerView = null;
  }
}
