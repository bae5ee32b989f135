/*
 * Binds AIFriendStatusDialog's two text fields and its two button handlers to the inflated layout.
 * It detaches them in unbind(), which can be called only once.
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

public class AIFriendStatusDialog_ViewBinding implements Unbinder {
  private AIFriendStatusDialog target;

  private View deleteButton;
  private View cancelButton;

  @UiThread
  public AIFriendStatusDialog_ViewBinding(AIFriendStatusDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view is not a TextView.
    target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.mUserNameTV, "field 'mUserNameTV'", TextView.class);
    target.mTvRemainCount = Utils.findRequiredViewAsType(source, R.id.mTvRemainCount, "field 'mTvRemainCount'", TextView.class);
    view =
      Utils.findRequiredView(source, R.id.mRightButton, "method 'onDeletClick'");
    deleteButton = view;
    // The right button is wired to onDeletClick; the debounce drops rapid repeat taps.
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

  @Override
  @CallSuper
  public void unbind() {
    AIFriendStatusDialog target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameTV = null;
    target.mTvRemainCount = null;

    // Clears both button listeners and drops the saved view references.
    deleteButton.setOnClickListener(null);
    deleteButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
