/*
 * Binds the backend message holder's views. After the base binding runs, the content text and the
 * image are found by id and set on the holder. unbind clears them before calling the base unbind
 * and fails if the holder was already unbound.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class BackendDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private BackendDelegate.VH target;

  @UiThread
  public BackendDelegate$VH_ViewBinding(BackendDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    BackendDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mImage = null;

    super.unbind();
  }
}
