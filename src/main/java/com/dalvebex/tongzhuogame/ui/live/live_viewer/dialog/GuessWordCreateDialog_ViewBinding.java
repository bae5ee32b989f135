/*
 * Binds the close icon and start button of the guess-word create dialog to the target's fields,
 * and wires their clicks to onCloseClick and onStartClick. Each lookup throws if the view is
 * missing or has the wrong type. unbind clears the fields and listeners once; a second call
 * throws.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GuessWordCreateDialog_ViewBinding implements Unbinder {
  private GuessWordCreateDialog target;

  /**
   * These view references exist so that unbind can remove the listeners set in the constructor.
   */
  private View viewIvClose;

  private View viewBtStart;

  @UiThread
  public GuessWordCreateDialog_ViewBinding(GuessWordCreateDialog target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.mIvClose, "field 'mIvClose' and method 'onCloseClick'");
    target.mIvClose = Utils.castView(view, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStart' and method 'onStartClick'");
    target.mBtStart = Utils.castView(view, R.id.mBtStart, "field 'mBtStart'", Button.class);
    viewBtStart = view;
    // Debouncing stops a quick double tap from calling onStartClick twice and running the start
    // callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessWordCreateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail the check above.
    this.target = null;

    target.mIvClose = null;
    target.mBtStart = null;

    // Detaching the listeners lets the views drop their references to the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtStart.setOnClickListener(null);
    viewBtStart = null;
  }
}
