/*
 * ButterKnife binding for the image message holder. It adds a required lookup of the shaped image
 * view on top of the base header binding. Its unbind clears that view before the base clears the
 * rest, and a second unbind throws.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.dalvebex.tongzhuogame.R;

public class ImageDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private ImageDelegate.VH target;

  @UiThread
  public ImageDelegate$VH_ViewBinding(ImageDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ShapedDraweeView.class);
  }

  @Override
  public void unbind() {
    ImageDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;

    super.unbind();
  }
}
