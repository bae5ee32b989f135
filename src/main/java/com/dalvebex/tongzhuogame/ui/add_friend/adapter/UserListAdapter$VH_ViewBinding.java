/*
 * Binds the five view fields of a UserListAdapter.VH and clears them. The photo, name and button
 * lookups are required and throw if their ids are missing. The VIP icon and age lookups are
 * optional and leave the field null when absent. unbind nulls all five fields and can succeed only
 * once.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class UserListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind can be detected.
   */
  private UserListAdapter.VH target;

  @UiThread
  public UserListAdapter$VH_ViewBinding(UserListAdapter.VH target, View source) {
    this.target = target;

    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mAcceptBtn = Utils.findRequiredViewAsType(source, R.id.mAcceptBtn, "field 'mAcceptBtn'", TextView.class);
    // The layout id is vip while the field is mVip.
    target.mVip = Utils.findOptionalViewAsType(source, R.id.vip, "field 'mVip'", ImageView.class);
    target.mAgeTV = Utils.findOptionalViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListAdapter.VH target = this.target;
    // Throws on a second unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mNameTV = null;
    target.mAcceptBtn = null;
    target.mVip = null;
    target.mAgeTV = null;
  }
}
