/*
 * Wires the dialog's views when constructed: it looks up the content TextView, assigns it to the
 * fragment and routes taps on the right button to onRightButton. unbind undoes both steps and may
 * run only once.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PartyTipsFragment_ViewBinding implements Unbinder {
  private PartyTipsFragment target;

  private View rightButton;

  @UiThread
  public PartyTipsFragment_ViewBinding(final PartyTipsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the inflated view.
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.mContentTV, "field 'mContentTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRightButton, "method 'onRightButton'");
    rightButton = view;
    // The debouncing listener drops a tap that follows another too quickly, which limits repeated
    // activity launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyTipsFragment target = this.target;
    // Clearing target marks the binding as used, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTV = null;

    rightButton.setOnClickListener(null);
    rightButton = null;
  }
}
