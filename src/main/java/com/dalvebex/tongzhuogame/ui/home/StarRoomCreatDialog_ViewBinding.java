/*
 * Wires the three clickable views of StarRoomCreatDialog to onStarClick, onNormalClick and
 * onCancelClick through ButterKnife's debouncing listener. Each view is kept so that unbind can
 * detach it. The dialog has no bound fields, so only listeners are set and cleared.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class StarRoomCreatDialog_ViewBinding implements Unbinder {
  private StarRoomCreatDialog target;

  private View starView;

  private View normalView;

  private View cancelView;

  @UiThread
  public StarRoomCreatDialog_ViewBinding(final StarRoomCreatDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks mStarIv; the string names the handler in that error.
    view = Utils.findRequiredView(source, R.id.mStarIv, "method 'onStarClick'");
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtStart, "method 'onNormalClick'");
    normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNormalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    cancelView = view;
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
    // target is nulled directly, with no local copy, because there are no dialog fields to clear.
    // A second call still throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    starView.setOnClickListener(null);
    starView = null;
    normalView.setOnClickListener(null);
    normalView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
