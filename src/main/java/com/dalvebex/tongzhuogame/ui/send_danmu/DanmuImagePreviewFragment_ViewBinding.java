/*
 * Binds the title bar and photo view fields of DanmuImagePreviewFragment and routes clicks on the
 * delete and re-select views to onDeleteClick and onReSelectedClick; unbind reverses both.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

import uk.co.senab.photoview.PhotoView;

public class DanmuImagePreviewFragment_ViewBinding implements Unbinder {
  private DanmuImagePreviewFragment target;

  private View deleteView;

  private View reselectView;

  @UiThread
  public DanmuImagePreviewFragment_ViewBinding(final DanmuImagePreviewFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", PhotoView.class);
    // The delete and re-select views have no field on the fragment; they are held here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.mTvDelete, "method 'onDeleteClick'");
    deleteView = view;
    // The debouncing listener ignores rapid repeat taps, so the activity is finished once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvReSelected, "method 'onReSelectedClick'");
    reselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReSelectedClick();
      }
    });
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DanmuImagePreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mPhotoView = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    reselectView.setOnClickListener(null);
    reselectView = null;
  }
}
