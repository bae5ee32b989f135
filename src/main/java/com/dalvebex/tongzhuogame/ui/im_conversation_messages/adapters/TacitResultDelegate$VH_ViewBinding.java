/*
 * Binds the TacitResultDelegate holder's five views to their ids in the item view, after the base
 * binding has set up the shared holder views, and clears those same fields again on unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class TacitResultDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private TacitResultDelegate.VH target;

  @UiThread
  public TacitResultDelegate$VH_ViewBinding(TacitResultDelegate.VH target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // a different type, so the layout must contain all five views.
    target.mAvatar1 = Utils.findRequiredViewAsType(source, R.id.mAvatar1, "field 'mAvatar1'", SimpleDraweeView.class);
    target.mCpAvatar = Utils.findRequiredViewAsType(source, R.id.mCpAvatar, "field 'mCpAvatar'", SimpleDraweeView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.mResult, "field 'mResult'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TacitResultDelegate.VH target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar1 = null;
    target.mCpAvatar = null;
    target.mResult = null;
    target.mTips = null;
    target.mContentView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
