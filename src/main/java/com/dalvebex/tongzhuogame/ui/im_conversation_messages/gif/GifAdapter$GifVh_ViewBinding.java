/*
 * Connects a GifVh holder's single image field to its view in the item layout, and unbind clears
 * it again. A second unbind throws IllegalStateException because target is already null.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class GifAdapter$GifVh_ViewBinding implements Unbinder {
  private GifAdapter.GifVh target;

  @UiThread
  public GifAdapter$GifVh_ViewBinding(GifAdapter.GifVh target, View source) {
    this.target = target;

    // Fails if the layout has no such view or if the view is not a SimpleDraweeView.
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.mGifView, "field 'mGifView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GifAdapter.GifVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGifView = null;
  }
}
