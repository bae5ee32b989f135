/*
 * Binds the three view fields of a SearchGroupAdapter.VH and clears them again. Each lookup is
 * required, so a row layout without one of these ids makes binding throw rather than leave a null
 * field. unbind nulls the fields and throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class SearchGroupAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SearchGroupAdapter.VH target;

  @UiThread
  public SearchGroupAdapter$VH_ViewBinding(SearchGroupAdapter.VH target, View source) {
    this.target = target;

    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mAcceptBtn = Utils.findRequiredViewAsType(source, R.id.mAcceptBtn, "field 'mAcceptBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGroupAdapter.VH target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mNameTV = null;
    target.mAcceptBtn = null;
  }
}
