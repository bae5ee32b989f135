/*
 * ButterKnife binding for the tacit invite holder. After the base binding fills the optional
 * header views, it looks up the owner icon, content text, container and enter text; all four are
 * required, so a layout missing any of them throws during binding. Unbind clears these four
 * fields, then lets the base clear its own.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class ImTacitInviteDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private ImTacitInviteDelegate.VH target;

  @UiThread
  public ImTacitInviteDelegate$VH_ViewBinding(ImTacitInviteDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mGroupIconOwner = Utils.findRequiredViewAsType(source, R.id.mGroupIconOwner, "field 'mGroupIconOwner'", SimpleDraweeView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    // The container is bound as a plain View, so no type cast is checked for it.
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mEnter = Utils.findRequiredViewAsType(source, R.id.mEnter, "field 'mEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    ImTacitInviteDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupIconOwner = null;
    target.mTvContent = null;
    target.mContainer = null;
    target.mEnter = null;

    super.unbind();
  }
}
