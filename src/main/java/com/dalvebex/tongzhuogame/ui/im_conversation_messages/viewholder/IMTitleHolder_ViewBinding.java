/*
 * Looks up each of the six title-bar views by id in the source view and assigns it to the matching
 * holder field, then clears all six on unbind. Every lookup is required and typed, so a layout
 * missing one of these ids, or holding another widget type there, fails when the binding is
 * constructed. unbind works only once, because it nulls target, and a second call then throws.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class IMTitleHolder_ViewBinding implements Unbinder {
  private IMTitleHolder target;

  @UiThread
  public IMTitleHolder_ViewBinding(IMTitleHolder target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.mBackIv, "field 'mBackIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mCallTimeTv = Utils.findRequiredViewAsType(source, R.id.mCallTimeTv, "field 'mCallTimeTv'", TextView.class);
    target.mAdminAccount = Utils.findRequiredViewAsType(source, R.id.mAdminAccount, "field 'mAdminAccount'", TextView.class);
    target.mSettingIv = Utils.findRequiredViewAsType(source, R.id.mSettingIv, "field 'mSettingIv'", ImageView.class);
    target.mAddFollowing = Utils.findRequiredViewAsType(source, R.id.mAddFollowing, "field 'mAddFollowing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first, so the binding's own reference is dropped before the
    // holder's view fields are cleared through the local.
    IMTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mNameTv = null;
    target.mCallTimeTv = null;
    target.mAdminAccount = null;
    target.mSettingIv = null;
    target.mAddFollowing = null;
  }
}
