/*
 * Links the fragment's five view fields to views in the inflated layout and clears them again on
 * unbind. Butter Knife's findRequiredViewAsType throws if an id is missing or the view has a
 * different type. unbind nulls the fields so the fragment stops holding views once its layout goes
 * away.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;

public class PreviewFlashImageFragment_ViewBinding implements Unbinder {
  private PreviewFlashImageFragment target;

  @UiThread
  public PreviewFlashImageFragment_ViewBinding(PreviewFlashImageFragment target, View source) {
    this.target = target;

    target.mFlashImage = Utils.findRequiredViewAsType(source, R.id.mFlashImage, "field 'mFlashImage'", SimpleDraweeView.class);
    target.mGuide = Utils.findRequiredViewAsType(source, R.id.mGuide, "field 'mGuide'", LinearLayout.class);
    target.mCountDownFl = Utils.findRequiredViewAsType(source, R.id.mCountDownFl, "field 'mCountDownFl'", FrameLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", CircleProgressView.class);
    target.mCountDownTv = Utils.findRequiredViewAsType(source, R.id.mCountDownTv, "field 'mCountDownTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFlashImageFragment target = this.target;
    // A second unbind throws, because the first one set target to null. Clearing target before the
    // fields marks the binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlashImage = null;
    target.mGuide = null;
    target.mCountDownFl = null;
    target.mProgress = null;
    target.mCountDownTv = null;
  }
}
