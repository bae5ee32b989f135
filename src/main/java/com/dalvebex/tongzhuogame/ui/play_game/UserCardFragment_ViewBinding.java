/*
 * Links UserCardFragment's name, age, city, avatar and follow-button fields to their views by id,
 * and sends close-icon clicks to onCloseClicked through a debouncing listener. unbind clears the
 * fields and the listener and works only once.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class UserCardFragment_ViewBinding implements Unbinder {
  private UserCardFragment target;

  /**
   * The close view has no field on the fragment, so this reference is the only way unbind can
   * detach its listener.
   */
  private View viewClose;

  @UiThread
  public UserCardFragment_ViewBinding(final UserCardFragment target, View source) {
    this.target = target;

    View view;
    // All five lookups are required: a layout missing any of these ids makes binding throw at
    // once, naming the field.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mCityTV = Utils.findRequiredViewAsType(source, R.id.mCityTV, "field 'mCityTV'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.mAddFriend, "field 'mAdd'", Button.class);
    view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onCloseClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCardFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mAgeTV = null;
    target.mCityTV = null;
    target.mIcon = null;
    target.mAdd = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
