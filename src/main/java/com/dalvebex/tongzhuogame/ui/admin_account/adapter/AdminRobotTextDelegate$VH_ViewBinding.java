/*
 * ButterKnife view binding for the robot text view holder. It fills mTvContent from the item view
 * when created and clears it on unbind. The base binding handles the fields of the shared holder.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class AdminRobotTextDelegate$VH_ViewBinding extends AdminMessageDelegate$BaseImVH_ViewBinding {

  private AdminRobotTextDelegate.VH target;

  @UiThread
  public AdminRobotTextDelegate$VH_ViewBinding(AdminRobotTextDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // The robot layout must contain a TextView with this id; otherwise construction throws.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminRobotTextDelegate.VH target = this.target;
    // The target is cleared before fields are released, so a second call throws instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    // Subclass fields are released before calling the base unbind.
    super.unbind();
  }
}
