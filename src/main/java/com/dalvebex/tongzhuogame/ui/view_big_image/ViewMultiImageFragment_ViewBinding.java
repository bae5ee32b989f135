/*
 * Connects ViewMultiImageFragment's pager and progress label to their views in the given layout.
 * Each lookup throws an exception naming the field if the view is missing or of the wrong type.
 * unbind nulls both fields and throws IllegalStateException on a second call.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.HackyViewPager;

public class ViewMultiImageFragment_ViewBinding implements Unbinder {
  private ViewMultiImageFragment target;

  @UiThread
  public ViewMultiImageFragment_ViewBinding(ViewMultiImageFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", HackyViewPager.class);
    target.mTvImagesProgress = Utils.findRequiredViewAsType(source, R.id.mTvImagesProgress, "field 'mTvImagesProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewMultiImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is detected.
    this.target = null;

    target.mViewPager = null;
    target.mTvImagesProgress = null;
  }
}
