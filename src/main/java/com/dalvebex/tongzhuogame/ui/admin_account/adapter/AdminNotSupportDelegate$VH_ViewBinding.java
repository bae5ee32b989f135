/*
 * Butter Knife binding for the unsupported-message holder. The parent binding fills the shared
 * avatar and send-state views, then the required mTvContent is looked up. unbind clears mTvContent
 * before calling the parent.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class AdminNotSupportDelegate$VH_ViewBinding extends AdminMessageDelegate$BaseImVH_ViewBinding {
  private AdminNotSupportDelegate.VH target;

  @UiThread
  public AdminNotSupportDelegate$VH_ViewBinding(AdminNotSupportDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminNotSupportDelegate.VH target = this.target;
    // A repeated unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    super.unbind();
  }
}
