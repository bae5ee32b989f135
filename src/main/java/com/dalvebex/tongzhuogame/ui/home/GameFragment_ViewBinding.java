package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

/**
 * Binds the five views of GameFragment. The constructor throws if any id is missing, and unbind
 * may run only once.
 */
public class GameFragment_ViewBinding<T extends GameFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GameFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mGameView = Utils.findRequiredViewAsType(source, R.id.mGameView, "field 'mGameView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mSysHint = Utils.findRequiredViewAsType(source, R.id.mSysHint, "field 'mSysHint'", TextView.class);
    // mBadge is bound as a plain View with no type check, and its id is mVBadge, not mBadge.
    target.mBadge = Utils.findRequiredView(source, R.id.mVBadge, "field 'mBadge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshView = null;
    target.mGameView = null;
    target.mTitleBar = null;
    target.mSysHint = null;
    target.mBadge = null;

    this.target = null;
  }
}
