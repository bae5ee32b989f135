/*
 * ButterKnife view binding for the notice view holder. The constructor finds the required TextView
 * in the item view and stores it in the holder. unbind clears that field and then lets the base
 * binding clear its own fields.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class AdminNoticeDelegate$VH_ViewBinding extends AdminMessageDelegate$BaseImVH_ViewBinding {

  private AdminNoticeDelegate.VH target;

  @UiThread
  public AdminNoticeDelegate$VH_ViewBinding(AdminNoticeDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no TextView with this id, so the notice layout must contain
    // mTvContent.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminNoticeDelegate.VH target = this.target;
    // A second unbind is refused because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    // The subclass field is cleared before the base binding releases its fields.
    super.unbind();
  }
}
