/*
 * Binds the owner icon, content text, tappable container and enter label of CpBlessDelegate.VH
 * from an inflated item view, after the base binding. Any of the four missing from the layout
 * fails at bind time. unbind nulls them before the base unbind and throws if it is called twice.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class CpBlessDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private CpBlessDelegate.VH target;

  @UiThread
  public CpBlessDelegate$VH_ViewBinding(CpBlessDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mGroupIconOwner = Utils.findRequiredViewAsType(source, R.id.mGroupIconOwner, "field 'mGroupIconOwner'", SimpleDraweeView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    // mContainer is used as a plain View, so it is found without a cast.
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mEnter = Utils.findRequiredViewAsType(source, R.id.mEnter, "field 'mEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    CpBlessDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupIconOwner = null;
    target.mTvContent = null;
    target.mContainer = null;
    target.mEnter = null;

    super.unbind();
  }
}
