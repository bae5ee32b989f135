/*
 * Butter Knife binder for the recommend confirmation dialog. It assigns the description and button
 * fields and attaches debounced click listeners that forward to onRecommendClick and onCloseClick.
 * It keeps its own references to both clicked views so that unbind can detach their listeners.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class RecommendRoomConfirmDialog_ViewBinding implements Unbinder {
  private RecommendRoomConfirmDialog target;

  /**
   * Kept here because the close view has no field on the dialog, yet unbind still has to remove
   * both listeners.
   */
  private View recommendView;

  private View closeView;

  @UiThread
  public RecommendRoomConfirmDialog_ViewBinding(final RecommendRoomConfirmDialog target, View source) {
    this.target = target;

    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.mTvDesc, "field 'mTvDesc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mBtnRecommend, "field 'mBtnRecommend' and method 'onRecommendClick'");
    target.mBtnRecommend = Utils.castView(view, R.id.mBtnRecommend, "field 'mBtnRecommend'", Button.class);
    recommendView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a fast double tap does not normally
    // call onRecommendClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRoomConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDesc = null;
    target.mBtnRecommend = null;

    // Clearing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer reference the dialog.
    recommendView.setOnClickListener(null);
    recommendView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
