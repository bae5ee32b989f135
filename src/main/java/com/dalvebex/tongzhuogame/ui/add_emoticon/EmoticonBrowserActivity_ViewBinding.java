/*
 * Binds EmoticonBrowserActivity's drawee view and attaches click listeners to it and to mBack,
 * both calling onBack. unbind clears the field and removes the two listeners.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class EmoticonBrowserActivity_ViewBinding implements Unbinder {
  private EmoticonBrowserActivity target;

  private View draweeView;

  private View backView;

  @UiThread
  public EmoticonBrowserActivity_ViewBinding(EmoticonBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmoticonBrowserActivity_ViewBinding(final EmoticonBrowserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mDraweeView, "field 'mDraweeView' and method 'onBack'");
    target.mDraweeView = Utils.castView(view, R.id.mDraweeView, "field 'mDraweeView'", SimpleDraweeView.class);
    draweeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // mBack has no field in the activity, so it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmoticonBrowserActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDraweeView = null;

    // The listeners capture the activity, so removing them keeps the views from holding it after
    // unbind.
    draweeView.setOnClickListener(null);
    draweeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
