/*
 * Binds SelectPictureDialog's views and close button. The constructor looks up five views by id,
 * stores them in the dialog's fields and attaches a debounced click listener to the close view
 * that calls onClose. unbind undoes this by nulling the five fields, detaching the close listener
 * and dropping its own references. unbind can succeed only once.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.tongzhuogame.R;

public class SelectPictureDialog_ViewBinding implements Unbinder {
  private SelectPictureDialog target;

  private View viewClose;

  @UiThread
  public SelectPictureDialog_ViewBinding(SelectPictureDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, or, in the typed form, if the view
    // is of another class. The quoted text names the field in that error.
    target.mAlbumLayout = Utils.findRequiredView(source, R.id.from_album_layout, "field 'mAlbumLayout'");
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.mTvNotice, "field 'mTvNotice'", TextView.class);
    target.mLastTip = Utils.findRequiredView(source, R.id.last_tip, "field 'mLastTip'");
    target.mLastLayout = Utils.findRequiredViewAsType(source, R.id.last_layout, "field 'mLastLayout'", FlexboxLayout.class);
    target.mRecommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'mRecommendLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPictureDialog target = this.target;
    // A second call finds target already null and throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlbumLayout = null;
    target.mTvNotice = null;
    target.mLastTip = null;
    target.mLastLayout = null;
    target.mRecommendLayout = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
