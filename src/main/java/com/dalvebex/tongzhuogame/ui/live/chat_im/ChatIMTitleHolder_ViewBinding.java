package com.dalvebex.tongzhuogame.ui.live.chat_im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

/**
 * Binds the title views of a ChatIMTitleHolder from a source view. Each field stays set until
 * unbind() clears it.
 */
public class ChatIMTitleHolder_ViewBinding implements Unbinder {
  private ChatIMTitleHolder target;

  @UiThread
  public ChatIMTitleHolder_ViewBinding(ChatIMTitleHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mAdminAccount = Utils.findRequiredViewAsType(source, R.id.mAdminAccount, "field 'mAdminAccount'", TextView.class);
    target.mAddFollowing = Utils.findRequiredViewAsType(source, R.id.mAddFollowing, "field 'mAddFollowing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatIMTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mAdminAccount = null;
    target.mAddFollowing = null;
  }
}
