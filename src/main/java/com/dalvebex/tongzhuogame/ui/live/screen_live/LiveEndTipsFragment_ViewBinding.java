/*
 * Binds mTitleTv and three buttons of the end-of-live dialog to the fragment, routing each click
 * through a debouncing listener to the matching handler, and undoes every binding in unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LiveEndTipsFragment_ViewBinding implements Unbinder {
  private LiveEndTipsFragment target;

  private View viewRightButton;

  private View viewLeftButton;

  private View viewCancel;

  @UiThread
  public LiveEndTipsFragment_ViewBinding(final LiveEndTipsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRightButton, "method 'onRightClick'");
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLeftButton, "method 'onLeftClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    // The close view maps to oCloseClick, the name the fragment declares.
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'oCloseClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first while the fragment's field can still be
    // nulled afterwards.
    LiveEndTipsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;

    // Each click listener is removed so the views hold no reference back to the fragment.
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
