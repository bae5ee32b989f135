/*
 * Connects three views in MatchSelectFirstFragment's layout to its click handlers: back, filtered
 * match and random match. The constructor looks up each required view, keeps it in a field and
 * attaches a DebouncingOnClickListener that forwards to the target. unbind removes those listeners
 * and drops all references. It works once only; a second call throws because target is already
 * null.
 */
package com.dalvebex.tongzhuogame.ui.match_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class MatchSelectFirstFragment_ViewBinding<T extends MatchSelectFirstFragment> implements Unbinder {
  protected T target;

  private View backView;

  private View matchSelectView;

  private View matchRandomView;

  @UiThread
  public MatchSelectFirstFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.match_select, "method 'onMatchSelectClick'");
    matchSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMatchSelectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.match_random, "method 'onMatchRandomClick'");
    matchRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMatchRandomClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard turns a second unbind into an IllegalStateException instead of a
    // NullPointerException on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    backView.setOnClickListener(null);
    backView = null;
    matchSelectView.setOnClickListener(null);
    matchSelectView = null;
    matchRandomView.setOnClickListener(null);
    matchRandomView = null;

    // target is cleared last, so the guard above catches any repeat call.
    this.target = null;
  }
}
