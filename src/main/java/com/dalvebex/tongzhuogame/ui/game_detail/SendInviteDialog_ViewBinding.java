/*
 * Connects SendInviteDialog's five views by id and routes taps on the enter button to
 * onSendClicked and taps on the close icon to close. The two clickable views are kept in fields so
 * that unbind can remove their listeners after it clears the dialog's fields.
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
import com.dalvebex.tongzhuogame.R;

public class SendInviteDialog_ViewBinding implements Unbinder {
  private SendInviteDialog target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View viewEnter;

  private View viewClose;

  @UiThread
  public SendInviteDialog_ViewBinding(SendInviteDialog target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
    // One lookup serves both the field and the click method, so the error description names both.
    view = Utils.findRequiredView(source, R.id.mBtEnter, "field 'mBtEnter' and method 'onSendClicked'");
    target.mBtEnter = Utils.castView(view, R.id.mBtEnter, "field 'mBtEnter'", Button.class);
    viewEnter = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap does not call onSendClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCloseIv, "field 'mClose' and method 'close'");
    target.mClose = view;
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SendInviteDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mBtEnter = null;
    target.mClose = null;

    // Clearing the listeners stops the views from reaching target through the anonymous listeners.
    viewEnter.setOnClickListener(null);
    viewEnter = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
