/*
 * Butter Knife binding for MyImpressionListFragment: the constructor finds the title bar, list and
 * background views by id and assigns them. unbind nulls them. A missing id makes the constructor
 * throw.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class MyImpressionListFragment_ViewBinding implements Unbinder {
  private MyImpressionListFragment target;

  @UiThread
  public MyImpressionListFragment_ViewBinding(MyImpressionListFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBackground = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyImpressionListFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mBackground = null;
  }
}
