/*
 * Generated view binding for the CpRefuseDelegate holder. After the base binding runs, the
 * constructor looks up the required content TextView in source. unbind nulls that field before
 * calling the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CpRefuseDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private CpRefuseDelegate.VH target;

  @UiThread
  public CpRefuseDelegate$VH_ViewBinding(CpRefuseDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CpRefuseDelegate.VH target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    super.unbind();
  }
}
