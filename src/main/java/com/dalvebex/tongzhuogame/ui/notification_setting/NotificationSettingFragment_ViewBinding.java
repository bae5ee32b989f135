/*
 * ButterKnife view binding for NotificationSettingFragment. The constructor looks up the admin
 * text view and the title bar in the root view and routes clicks on the settings row to
 * gotoSetting. It keeps the target and the settings row view so unbind can clear the fragment's
 * fields and remove the listener. Unbinding works only once.
 */
package com.dalvebex.tongzhuogame.ui.notification_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class NotificationSettingFragment_ViewBinding implements Unbinder {
  private NotificationSettingFragment target;

  private View settingLayoutView;

  @UiThread
  public NotificationSettingFragment_ViewBinding(final NotificationSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.mAdmin = Utils.findRequiredViewAsType(source, R.id.mAdminAccount, "field 'mAdmin'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    // Throws if the id is absent from the layout; the description string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.mSettingLayout, "method 'gotoSetting'");
    settingLayoutView = view;
    // The debouncing listener drops further taps until the main thread has moved past the current
    // click, so a quick double tap calls gotoSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingFragment target = this.target;
    // target is nulled just below, so a second unbind ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdmin = null;
    target.mTitleBar = null;

    // The listener is removed so the view no longer holds the fragment through it.
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
  }
}
