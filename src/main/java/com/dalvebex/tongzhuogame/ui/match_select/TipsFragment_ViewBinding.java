/*
 * Connects TipsFragment's three text views and two clickable views to views in an inflated layout,
 * and sends clicks on the positive and back views to the fragment's onPositiveClick and
 * onBackClick. The constructor does every lookup and sets both listeners at once. unbind reverses
 * this by clearing the fragment's fields and both listeners, and it may run only once per binding.
 */
package com.dalvebex.tongzhuogame.ui.match_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class TipsFragment_ViewBinding<T extends TipsFragment> implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's own field has been
   * cleared.
   */
  private View positiveView;

  private View backView;

  @UiThread
  public TipsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source and names the field in the
    // message, so a layout missing any of these views fails at bind time.
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPositiveView, "field 'mPositiveView' and method 'onPositiveClick'");
    target.mPositiveView = Utils.castView(view, R.id.mPositiveView, "field 'mPositiveView'", TextView.class);
    positiveView = view;
    // The debouncing listener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap calls onPositiveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBackView' and method 'onBackClick'");
    target.mBackView = Utils.castView(view, R.id.mBack, "field 'mBackView'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mPositiveView = null;
    target.mBackView = null;

    positiveView.setOnClickListener(null);
    positiveView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
