/*
 * Finds the title bar, delete entry, report entry and block switch in the profile setting layout
 * and stores them in the fragment's fields. Each lookup fails at once if the layout lacks the id
 * or the view has another type. unbind nulls the same four fields and works only once: it clears
 * target first, so a second call finds it null and throws.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.tongzhuogame.R;

public class ProfileSettingFragment_ViewBinding<T extends ProfileSettingFragment> implements Unbinder {
  /**
   * Held only between construction and unbind.
   */
  protected T target;

  @UiThread
  public ProfileSettingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mDeleteLayout = Utils.findRequiredViewAsType(source, R.id.mDeleteLayout, "field 'mDeleteLayout'", LinearLayout.class);
    target.mInformLayout = Utils.findRequiredViewAsType(source, R.id.mInformLayout, "field 'mInformLayout'", LinearLayout.class);
    target.mSwitchStarFriend = Utils.findRequiredViewAsType(source, R.id.mSwitchStarFriend, "field 'mSwitchStarFriend'", SwitchButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mDeleteLayout = null;
    target.mInformLayout = null;
    target.mSwitchStarFriend = null;
  }
}
