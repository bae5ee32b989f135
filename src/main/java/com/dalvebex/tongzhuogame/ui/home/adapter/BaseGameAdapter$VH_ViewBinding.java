/*
 * Finds the five views of one game cell by id in its item view and stores them in a
 * BaseGameAdapter.VH. unbind clears those fields again and allows only one call.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.views.RevealProgressView;
import com.dalvebex.tongzhuogame.R;

public class BaseGameAdapter$VH_ViewBinding implements Unbinder {
  private BaseGameAdapter.VH target;

  @UiThread
  public BaseGameAdapter$VH_ViewBinding(BaseGameAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the id or holds a view of a different class, so
    // game_item must contain all five views with these types.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvPlayCount = Utils.findRequiredViewAsType(source, R.id.mTvPlayCount, "field 'mTvPlayCount'", TextView.class);
    target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.mGameIcon, "field 'mGameIcon'", SimpleDraweeView.class);
    target.mRevealView = Utils.findRequiredViewAsType(source, R.id.mRevealView, "field 'mRevealView'", RevealProgressView.class);
    target.mIvFrequently = Utils.findRequiredViewAsType(source, R.id.mIvFrequently, "field 'mIvFrequently'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGameAdapter.VH target = this.target;
    // Unbinding twice throws, since the first call sets the target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPlayCount = null;
    target.mGameIcon = null;
    target.mRevealView = null;
    target.mIvFrequently = null;
  }
}
