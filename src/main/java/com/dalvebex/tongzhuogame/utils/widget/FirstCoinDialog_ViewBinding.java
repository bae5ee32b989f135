/*
 * Connects FirstCoinDialog's four view fields to views found by id under a given root, and clears
 * them again on unbind.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class FirstCoinDialog_ViewBinding implements Unbinder {
  private FirstCoinDialog target;

  @UiThread
  public FirstCoinDialog_ViewBinding(FirstCoinDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type, and
    // names the field in the message. mCancel uses findRequiredView because a plain View needs no
    // cast.
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.mDraweeView, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.mPriceTV, "field 'mPriceTV'", TextView.class);
    target.mCancel = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel'");
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstCoinDialog target = this.target;
    // Because the first unbind clears target, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleDraweeView = null;
    target.mPriceTV = null;
    target.mCancel = null;
    target.mTvSubTitle = null;
  }
}
