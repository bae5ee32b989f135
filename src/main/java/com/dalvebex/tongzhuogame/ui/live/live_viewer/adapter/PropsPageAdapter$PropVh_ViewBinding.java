/*
 * Looks up the icon and name views of a PropsPageAdapter.PropVh in its row view and stores them on
 * the holder. Both views are required, so a layout missing either one makes construction throw.
 * unbind clears the holder and its view fields, and it throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class PropsPageAdapter$PropVh_ViewBinding implements Unbinder {
  private PropsPageAdapter.PropVh target;

  @UiThread
  public PropsPageAdapter$PropVh_ViewBinding(PropsPageAdapter.PropVh target, View source) {
    this.target = target;

    target.mPropIcon = Utils.findRequiredViewAsType(source, R.id.mPropIcon, "field 'mPropIcon'", SimpleDraweeView.class);
    target.mPropName = Utils.findRequiredViewAsType(source, R.id.mPropName, "field 'mPropName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropsPageAdapter.PropVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the holder first marks the binding as cleared for the check above.
    this.target = null;

    target.mPropIcon = null;
    target.mPropName = null;
  }
}
