/*
 * Assigns DiscoverFragment's mEmptyView from the source view by id, requiring it to exist with the
 * EmptyView type, and nulls it on unbind.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // Unbinding works once: the target reference is cleared before the field, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.mEmptyView = null;
  }
}
