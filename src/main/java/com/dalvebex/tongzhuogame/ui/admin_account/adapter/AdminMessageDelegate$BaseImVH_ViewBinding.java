/*
 * Butter Knife binding for the base holder shared by every admin message row. It fills the avatar,
 * send indicator and send-fail views and clears them on unbind. Subclass bindings call this
 * constructor first and this unbind last.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.wang.avi.AVLoadingIndicatorView;

public class AdminMessageDelegate$BaseImVH_ViewBinding implements Unbinder {
  private AdminMessageDelegate.BaseImVH target;

  @UiThread
  public AdminMessageDelegate$BaseImVH_ViewBinding(AdminMessageDelegate.BaseImVH target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that view, which is why
    // onBindViewHolder checks mAvatar for null.
    target.mAvatar = Utils.findOptionalViewAsType(source, R.id.mAvatar, "field 'mAvatar'", PendantView.class);
    target.mSendIndicator = Utils.findOptionalViewAsType(source, R.id.mSendIndicator, "field 'mSendIndicator'", AVLoadingIndicatorView.class);
    target.mSendFail = Utils.findOptionalViewAsType(source, R.id.mSendFail, "field 'mSendFail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminMessageDelegate.BaseImVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mSendIndicator = null;
    target.mSendFail = null;
  }
}
