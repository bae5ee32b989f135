/*
 * Binds CPSendInviteDialog's views by id into its fields and wires the enter button to
 * onSendClicked and the close icon to close. unbind reverses all of this and may run only once.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.views.TimerButton;
import com.dalvebex.tongzhuogame.R;

public class CPSendInviteDialog_ViewBinding implements Unbinder {
  private CPSendInviteDialog target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View enterView;

  private View closeView;

  @UiThread
  public CPSendInviteDialog_ViewBinding(CPSendInviteDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mTbTimer = Utils.findRequiredViewAsType(source, R.id.mTbTimer, "field 'mTbTimer'", TimerButton.class);
    // The enter button is looked up once and then used three times: cast into the field,
    // remembered for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.mBtEnter, "field 'mBtEnter' and method 'onSendClicked'");
    target.mBtEnter = Utils.castView(view, R.id.mBtEnter, "field 'mBtEnter'", Button.class);
    enterView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap cannot advance the invite state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCloseIv, "field 'mClose' and method 'close'");
    target.mClose = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CPSendInviteDialog target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTbTimer = null;
    target.mBtEnter = null;
    target.mClose = null;

    // Removing the listeners stops the detached views from calling back into the dialog.
    enterView.setOnClickListener(null);
    enterView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
