/*
 * Butter Knife binder that assigns the tools RecyclerView field from the dialog's root view and
 * nulls it on unbind. A second unbind call throws.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class ToolsDialog_ViewBinding implements Unbinder {
  private ToolsDialog target;

  @UiThread
  public ToolsDialog_ViewBinding(ToolsDialog target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.mRvTools = Utils.findRequiredViewAsType(source, R.id.mRvTools, "field 'mRvTools'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTools = null;
  }
}
