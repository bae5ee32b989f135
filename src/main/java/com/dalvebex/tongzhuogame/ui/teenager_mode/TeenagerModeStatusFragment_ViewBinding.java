/*
 * Binds the status fragment's four views and its done and back click handlers to an inflated root,
 * and undoes this in unbind. Done is both a field and a click target, while back is held only
 * here, for its listener.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class TeenagerModeStatusFragment_ViewBinding implements Unbinder {
  private TeenagerModeStatusFragment target;

  private View viewDone;

  private View viewBack;

  @UiThread
  public TeenagerModeStatusFragment_ViewBinding(final TeenagerModeStatusFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the type does not match, and the message
    // names the field.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onDoneClick'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", TextView.class);
    viewDone = view;
    // Debounced listener, so rapid repeat taps on done do not each call onDoneClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    viewBack = view;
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
    TeenagerModeStatusFragment target = this.target;
    // Unbinding twice throws IllegalStateException; the target is nulled first so that this check
    // catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTvTitle = null;
    target.mTips = null;
    target.mDone = null;

    // Detaching the listeners lets the fragment be released even if the views stay alive.
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
