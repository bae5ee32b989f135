/*
 * Binds the mTvContent TextView of a NotSupportDelegate.VH from its item view after the base
 * holder's views, failing if R.id.mTvContent is absent, and clears that field in unbind after the
 * base unbind runs.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class NotSupportDelegate$VH_ViewBinding<T extends NotSupportDelegate.VH> extends IMMessageDelegate$BaseImVH_ViewBinding<T> {
  @UiThread
  public NotSupportDelegate$VH_ViewBinding(T target, View source) {
    super(target, source);

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mTvContent = null;
  }
}
