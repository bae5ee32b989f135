/*
 * Butter Knife binding for LiveViewContainerFragment: the constructor finds four required views,
 * assigns them to the fragment's fields and wires the two orientation buttons to their click
 * handlers through debouncing listeners. The two button views are also kept here so unbind can
 * detach their listeners after it has cleared the fragment's fields.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LiveViewContainerFragment_ViewBinding implements Unbinder {
  private LiveViewContainerFragment target;

  /**
   * Held apart from the fragment's field, which unbind nulls first, so the listener can still be
   * removed afterwards.
   */
  private View changeOrientationView;

  private View portraitView;

  @UiThread
  public LiveViewContainerFragment_ViewBinding(final LiveViewContainerFragment target,
      View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContentView'", ViewGroup.class);
    target.mCoverView = Utils.findRequiredView(source, R.id.mIvInnerCover, "field 'mCoverView'");
    view = Utils.findRequiredView(source, R.id.mChangeOrientation, "field 'mChangeOrientation' and method 'onChangeOrientation'");
    target.mChangeOrientation = view;
    changeOrientationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeOrientation();
      }
    });
    view = Utils.findRequiredView(source, R.id.mPortrait, "field 'mPortrait' and method 'onPortraitOrientation'");
    target.mPortrait = view;
    portraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitOrientation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveViewContainerFragment target = this.target;
    // The first unbind nulls target, so a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mCoverView = null;
    target.mChangeOrientation = null;
    target.mPortrait = null;

    changeOrientationView.setOnClickListener(null);
    changeOrientationView = null;
    portraitView.setOnClickListener(null);
    portraitView = null;
  }
}
