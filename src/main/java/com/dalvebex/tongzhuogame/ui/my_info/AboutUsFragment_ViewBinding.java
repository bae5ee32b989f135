/*
 * Connects AboutUsFragment's annotated fields and its click handler to views in the layout, and
 * undoes that connection on unbind.
 */
package com.dalvebex.tongzhuogame.ui.my_info;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class AboutUsFragment_ViewBinding<T extends AboutUsFragment> implements Unbinder {
  protected T target;

  private View termLayout;

  @UiThread
  public AboutUsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if the layout lacks the id or the view has another type, and
    // the message names the field or method.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.mTvVersion, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTermLayout, "method 'gotoTerm'");
    termLayout = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap opens the terms page
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoTerm();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mTvVersion = null;

    // Removing the listener stops the layout view from keeping the fragment reachable after
    // unbind.
    termLayout.setOnClickListener(null);
    termLayout = null;

    this.target = null;
  }
}
