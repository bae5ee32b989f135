/*
 * Links the fragment's view fields to views found by id in the inflated layout, and routes clicks
 * on the back button to onBackClick. unbind reverses this once, clearing the fields and the
 * listener.
 */
package com.dalvebex.tongzhuogame.ui.web_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.dalvebex.tongzhuogame.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View backView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with the given field name in the message, if an id is missing from
    // the layout.
    target.mFlexibleSpaceView = Utils.findRequiredView(source, R.id.flexible_space, "field 'mFlexibleSpaceView'");
    target.mToolbarView = Utils.findRequiredView(source, R.id.mTitleBar, "field 'mToolbarView'");
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", ObservableScrollView.class);
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
    backView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive while one is already being
    // handled, so a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlexibleSpaceView = null;
    target.mToolbarView = null;
    target.mTitleView = null;
    target.scrollView = null;
    target.webViewContainer = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
