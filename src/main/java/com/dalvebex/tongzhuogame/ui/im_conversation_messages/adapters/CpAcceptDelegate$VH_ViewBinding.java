/*
 * Binds the two avatars, the tappable container and the background image of CpAcceptDelegate.VH
 * from an inflated item view, after the base binding. unbind nulls these four fields before the
 * base unbind and throws if it is called twice.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class CpAcceptDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private CpAcceptDelegate.VH target;

  @UiThread
  public CpAcceptDelegate$VH_ViewBinding(CpAcceptDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mAvatar1 = Utils.findRequiredViewAsType(source, R.id.mAvatar1, "field 'mAvatar1'", SimpleDraweeView.class);
    target.mIvAvatar2 = Utils.findRequiredViewAsType(source, R.id.mIvAvatar2, "field 'mIvAvatar2'", SimpleDraweeView.class);
    // mContainer is only needed as a plain View, so no cast is applied.
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    CpAcceptDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar1 = null;
    target.mIvAvatar2 = null;
    target.mContainer = null;
    target.mImage = null;

    super.unbind();
  }
}
