/*
 * Binds LiveQuitTipsDialog to its layout. The constructor assigns the notice icon field and
 * attaches debounced click listeners to the confirm, close and cancel views. It keeps references
 * to those views so that unbind can later detach the listeners and clear the field.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LiveQuitTipsDialog_ViewBinding implements Unbinder {
  private LiveQuitTipsDialog target;

  private View viewSureBtn;

  private View viewCloseIv;

  private View viewCancel;

  @UiThread
  public LiveQuitTipsDialog_ViewBinding(final LiveQuitTipsDialog target, View source) {
    this.target = target;

    // This single local is reused for each clickable view, and each view is saved to its own field
    // before the local is reassigned.
    View view;
    // Binding fails at once if mIcon is missing or is not a SimpleDraweeView.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.mSureBtn, "method 'onSureClick'");
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onCloseClick'");
    viewCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    viewCancel = view;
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
    LiveQuitTipsDialog target = this.target;
    // Clearing target first makes a repeated unbind throw instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;

    // The listeners are removed so the views stop referencing the dialog through the anonymous
    // listener classes.
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
