/*
 * Binds the single tag text view of a RecommendTagAdapter row to its VH holder on construction and
 * nulls it on unbind. Calling unbind a second time throws.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class RecommendTagAdapter$VH_ViewBinding implements Unbinder {
  private RecommendTagAdapter.VH target;

  /**
   * Throws if the row has no mTvTag view or if that view is not a TextView.
   */
  @UiThread
  public RecommendTagAdapter$VH_ViewBinding(RecommendTagAdapter.VH target, View source) {
    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.mTvTag, "field 'mTvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTagAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTag = null;
  }
}
