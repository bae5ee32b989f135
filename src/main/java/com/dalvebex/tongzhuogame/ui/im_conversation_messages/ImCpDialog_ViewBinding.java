/*
 * Wires the cancel and done views of an ImCpDialog to its onCancelClick and onDoneClick methods.
 * It keeps both views so unbind can detach the listeners. DebouncingOnClickListener ignores a
 * second click that arrives right after the first, so a quick double tap on done starts only one
 * activity.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class ImCpDialog_ViewBinding implements Unbinder {
  private ImCpDialog target;

  /**
   * cancelView and doneView are kept only so unbind can remove their listeners.
   */
  private View cancelView;

  private View doneView;

  @UiThread
  public ImCpDialog_ViewBinding(ImCpDialog target, View source) {
    this.target = target;

    View cancel = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    cancelView = cancel;
    cancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    View done = Utils.findRequiredView(source, R.id.mDone, "method 'onDoneClick'");
    doneView = done;
    done.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null. Clearing target first also keeps the
    // listeners, until they are removed below, from reaching a released dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
