/*
 * Binds UserInviteTipsDialog to its layout. Each view is looked up by id as required, so a missing
 * or wrongly typed view fails at bind time. Debouncing click listeners are attached to the follow,
 * confirm and cancel buttons and to the root view, which calls onAvatarClick. unbind undoes this
 * once, nulling the dialog's view fields and removing every listener; a second call throws
 * IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class UserInviteTipsDialog_ViewBinding implements Unbinder {
  private UserInviteTipsDialog target;

  private View viewSureBtn;

  private View viewFollowTv;

  private View viewCancel;

  private View viewSource;

  @UiThread
  public UserInviteTipsDialog_ViewBinding(final UserInviteTipsDialog target, View source) {
    this.target = target;

    View view;
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.mUserNameTV, "field 'mUserNameTV'", TextView.class);
    target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.mNumberTV, "field 'mNumberTV'", TextView.class);
    // mFollowTv is both a field and a click target, so one lookup serves both, and the view is
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.mFollowTv, "field 'mFollowTv' and method 'onFollowClick'");
    target.mFollowTv = Utils.castView(view, R.id.mFollowTv, "field 'mFollowTv'", TextView.class);
    viewFollowTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSureBtn, "method 'onSureClick'");
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The root view itself gets the avatar handler; child views with their own listeners handle
    // their taps first.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInviteTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the guard above.
    this.target = null;

    target.mAvatar = null;
    target.mUserNameTV = null;
    target.mNumberTV = null;
    target.mFollowTv = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable.
    viewFollowTv.setOnClickListener(null);
    viewFollowTv = null;
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
