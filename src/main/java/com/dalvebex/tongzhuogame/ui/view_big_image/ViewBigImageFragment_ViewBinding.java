/*
 * Connects ViewBigImageFragment's PhotoView field to its view and routes long presses on it to the
 * fragment's onLongClick. It returns the fragment's result, so the press counts as consumed only
 * when the fragment says so. unbind clears the field and removes the listener, and throws
 * IllegalStateException if called twice.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

import uk.co.senab.photoview.PhotoView;

public class ViewBigImageFragment_ViewBinding implements Unbinder {
  private ViewBigImageFragment target;

  private View bigImageView;

  @UiThread
  public ViewBigImageFragment_ViewBinding(final ViewBigImageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBigImage, "field 'mBigImage' and method 'onLongClick'");
    target.mBigImage = Utils.castView(view, R.id.mBigImage, "field 'mBigImage'", PhotoView.class);
    // Kept so unbind can remove the long-click listener after the field is nulled.
    bigImageView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewBigImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBigImage = null;

    bigImageView.setOnLongClickListener(null);
    bigImageView = null;
  }
}
