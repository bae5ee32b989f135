/*
 * Butter Knife binding that finds the required ViewStub for ProfileDanmuDialog and clears that
 * field on unbind; a second unbind throws because target has already been set to null.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class ProfileDanmuDialog_ViewBinding implements Unbinder {
  private ProfileDanmuDialog target;

  @UiThread
  public ProfileDanmuDialog_ViewBinding(ProfileDanmuDialog target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no ViewStub with this id.
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.mViewStub, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDanmuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStub = null;
  }
}
