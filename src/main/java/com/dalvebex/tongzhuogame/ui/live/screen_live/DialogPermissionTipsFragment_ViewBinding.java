/*
 * Connects the mRightButton view in the dialog's layout to onRightClick through a debouncing click
 * listener, and disconnects it in unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class DialogPermissionTipsFragment_ViewBinding implements Unbinder {
  private DialogPermissionTipsFragment target;

  private View viewRightButton;

  @UiThread
  public DialogPermissionTipsFragment_ViewBinding(final DialogPermissionTipsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no mRightButton, and the description string names
    // the method in the error.
    view = Utils.findRequiredView(source, R.id.mRightButton, "method 'onRightClick'");
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call to unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
  }
}
