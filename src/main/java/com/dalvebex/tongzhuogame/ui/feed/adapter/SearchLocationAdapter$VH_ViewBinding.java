/*
 * Binds the title and description TextViews of a SearchLocationAdapter.VH row to its fields by id,
 * and unbind sets both fields back to null. unbind clears target first, so each binding can be
 * released only once.
 */
package com.dalvebex.tongzhuogame.ui.feed.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class SearchLocationAdapter$VH_ViewBinding implements Unbinder {
  private SearchLocationAdapter.VH target;

  @UiThread
  public SearchLocationAdapter$VH_ViewBinding(SearchLocationAdapter.VH target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.mDescTv, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLocationAdapter.VH target = this.target;
    // A repeated unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDescTv = null;
  }
}
