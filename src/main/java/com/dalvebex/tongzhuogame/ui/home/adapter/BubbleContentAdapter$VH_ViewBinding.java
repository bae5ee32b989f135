/*
 * Wires a BubbleContentAdapter.VH holder to its views: the constructor finds the icon, label and
 * reason container in the source view by id and stores them in the holder's fields, and unbind
 * sets those fields back to null. A binding must be constructed before unbind is called, and
 * unbind can succeed only once.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.tongzhuogame.R;

public class BubbleContentAdapter$VH_ViewBinding implements Unbinder {
  private BubbleContentAdapter.VH target;

  @UiThread
  public BubbleContentAdapter$VH_ViewBinding(BubbleContentAdapter.VH target, View source) {
    this.target = target;

    // Each lookup raises an error that names the field if the id is missing from the layout, so
    // the layout must contain all three ids.
    target.mImageLable = Utils.findRequiredViewAsType(source, R.id.mImageLable, "field 'mImageLable'", SimpleDraweeView.class);
    target.mTvLable = Utils.findRequiredViewAsType(source, R.id.mTvLable, "field 'mTvLable'", TextView.class);
    target.mViewReasons = Utils.findRequiredViewAsType(source, R.id.mViewReasons, "field 'mViewReasons'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleContentAdapter.VH target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLable = null;
    target.mTvLable = null;
    target.mViewReasons = null;
  }
}
