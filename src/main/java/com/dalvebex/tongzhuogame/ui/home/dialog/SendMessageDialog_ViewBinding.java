/*
 * Connects SendMessageDialog to its layout. It looks up the input field by id and routes clicks on
 * the send button to onSendClick through a debouncing listener; unbind reverses both.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class SendMessageDialog_ViewBinding implements Unbinder {
  private SendMessageDialog target;

  private View sendView;

  @UiThread
  public SendMessageDialog_ViewBinding(SendMessageDialog target, View source) {
    this.target = target;

    View view;
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.mEtInput, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBtSend, "method 'onSendClick'");
    sendView = view;
    // DebouncingOnClickListener adds its own tap suppression on top of the ClickThrottle check
    // inside onSendClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMessageDialog target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInput = null;

    // The click listener is removed so the button no longer calls into the dialog after unbinding.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
