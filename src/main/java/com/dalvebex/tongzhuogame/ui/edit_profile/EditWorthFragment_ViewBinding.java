/*
 * Connects an EditWorthFragment to its layout. The constructor finds the price field, the confirm
 * button, the hint text and the back view inside the given root view, and stores the first three
 * into the fragment's fields. It also sends touch and click events to the fragment's handlers.
 * unbind reverses all of this by clearing those fields and detaching every listener, and it may
 * run only once.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class EditWorthFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditWorthFragment target;

  /**
   * These views are kept only so unbind can detach the listeners set on them.
   */
  private View viewEtPrice;

  private View viewBtConfirm;

  private View viewBack;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public EditWorthFragment_ViewBinding(final EditWorthFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mEtPrice, "field 'mEtPrice' and method 'onEtPriceTouch'");
    target.mEtPrice = Utils.castView(view, R.id.mEtPrice, "field 'mEtPrice'", EditText.class);
    viewEtPrice = view;
    // The listener returns whatever onEtPriceTouch returns, so the fragment decides whether the
    // touch is consumed or goes on to the EditText's own handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onEtPriceTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtConfirm, "field 'mBtConfirm' and method 'onMBtConfirmClicked'");
    target.mBtConfirm = Utils.castView(view, R.id.mBtConfirm, "field 'mBtConfirm'", Button.class);
    viewBtConfirm = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onMBtConfirmClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMBtConfirmClicked();
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.mTvHint, "field 'mTvHint'", TextView.class);
    // The back view is bound only for its click handler; the fragment has no field for it.
    viewBack = view = Utils.findRequiredView(source, R.id.mBack, "method 'onMMBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMMBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWorthFragment target = this.target;
    // A second unbind fails here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPrice = null;
    target.mBtConfirm = null;
    target.mTvHint = null;

    viewEtPrice.setOnTouchListener(null);
    viewEtPrice = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
