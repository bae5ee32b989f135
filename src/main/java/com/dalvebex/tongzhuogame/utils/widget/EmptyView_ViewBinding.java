/*
 * Fills EmptyView's @BindView fields by looking up each required id in the given view tree, and
 * unbind clears those fields again.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  /**
   * A custom view that inflates its layout into itself is both the target and the tree to search.
   */
  @UiThread
  public EmptyView_ViewBinding(EmptyView target) {
    this(target, target);
  }

  @UiThread
  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong type, so the layout must
    // contain all five views.
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.mTvText, "field 'mTvText'", TextView.class);
    target.mLoadView = Utils.findRequiredView(source, R.id.mLoadView, "field 'mLoadView'");
    target.mAVLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.mAVLoadingIndicatorView, "field 'mAVLoadingIndicatorView'", AVLoadingIndicatorView.class);
    target.mErrorStub = Utils.findRequiredViewAsType(source, R.id.mErrorStub, "field 'mErrorStub'", ViewStub.class);
    target.mEmptyStub = Utils.findRequiredViewAsType(source, R.id.mEmptyStub, "field 'mEmptyStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyView target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
    target.mLoadView = null;
    target.mAVLoadingIndicatorView = null;
    target.mErrorStub = null;
    target.mEmptyStub = null;
  }
}
