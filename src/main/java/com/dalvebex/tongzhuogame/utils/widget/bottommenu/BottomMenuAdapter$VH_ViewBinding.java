/*
 * Binds the text and root fields of a BottomMenuAdapter.VH from its item view, looking up each
 * required id and casting it to the field's type. unbind clears both fields and the stored target,
 * so a second call throws instead of quietly doing nothing.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BottomMenuAdapter$VH_ViewBinding implements Unbinder {
  private BottomMenuAdapter.VH target;

  @UiThread
  public BottomMenuAdapter$VH_ViewBinding(BottomMenuAdapter.VH target, View source) {
    this.target = target;

    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.mTvItem, "field 'mTvItem'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.mRoot, "field 'mRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem = null;
    target.mRoot = null;
  }
}
