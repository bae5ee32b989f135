/*
 * Fills and clears the list and title fields of a BottomMenuFragment from a source view, failing
 * at bind time if either required id is missing or of the wrong type. unbind nulls both fields and
 * can run only once; a second call throws.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BottomMenuFragment_ViewBinding implements Unbinder {
  private BottomMenuFragment target;

  @UiThread
  public BottomMenuFragment_ViewBinding(BottomMenuFragment target, View source) {
    this.target = target;

    target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.mRvMenu, "field 'mRvMenu'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMenu = null;
    target.mTitleTv = null;
  }
}
