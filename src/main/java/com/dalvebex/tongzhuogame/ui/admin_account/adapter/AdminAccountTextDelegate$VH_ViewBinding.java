/*
 * Butter Knife binding for the text row holder. The parent binding fills the optional avatar and
 * send-state views, then the required mTvContent is looked up. unbind clears mTvContent and then
 * calls the parent.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class AdminAccountTextDelegate$VH_ViewBinding extends AdminMessageDelegate$BaseImVH_ViewBinding {
  private AdminAccountTextDelegate.VH target;

  @UiThread
  public AdminAccountTextDelegate$VH_ViewBinding(AdminAccountTextDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminAccountTextDelegate.VH target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    super.unbind();
  }
}
