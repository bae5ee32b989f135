/*
 * Wires the emoticon image and its result image into an EmoticonDelegate.VH from the item view,
 * then releases them, layered on the base message holder binding which the constructor runs first
 * and unbind runs last.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class EmoticonDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private EmoticonDelegate.VH target;

  @UiThread
  public EmoticonDelegate$VH_ViewBinding(EmoticonDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a SimpleDraweeView.
    target.mEmoticon = Utils.findRequiredViewAsType(source, R.id.mEmoticon, "field 'mEmoticon'", SimpleDraweeView.class);
    target.mEmoticonResult = Utils.findRequiredViewAsType(source, R.id.mEmoticonResult, "field 'mEmoticonResult'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    EmoticonDelegate.VH target = this.target;
    // A second unbind finds the target already cleared and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmoticon = null;
    target.mEmoticonResult = null;

    super.unbind();
  }
}
