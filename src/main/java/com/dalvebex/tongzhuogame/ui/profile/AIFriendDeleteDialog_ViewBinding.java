/*
 * Binds AIFriendDeleteDialog's name field and its two button handlers to the inflated layout, and
 * removes them again in unbind().
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class AIFriendDeleteDialog_ViewBinding implements Unbinder {
  private AIFriendDeleteDialog target;

  private View deleteButton;
  private View cancelButton;

  @UiThread
  public AIFriendDeleteDialog_ViewBinding(AIFriendDeleteDialog target, View source) {
    this.target = target;

    View view;
    // Throws if mName is missing or is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    view =
      Utils.findRequiredView(source, R.id.mRightButton, "method 'onDeletClick'");
    deleteButton = view;
    // The right button calls onDeletClick, and the left button calls onCancelClick; both are
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeletClick();
      }
    });
    view =
      Utils.findRequiredView(source, R.id.mLeftButton, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AIFriendDeleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;

    // Clears both listeners so the buttons stop calling into the dialog.
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
