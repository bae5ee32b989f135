/*
 * Connects a UserRelationDialog to the views of its layout with Butter Knife. The constructor
 * looks up each required view by id, stores nine of them in the dialog's fields and wires four
 * clickable views to the dialog's invite, cancel and view-relation handlers. unbind reverses this
 * by nulling those fields and detaching every listener, and it may run only once.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class UserRelationDialog_ViewBinding implements Unbinder {
  private UserRelationDialog target;

  /**
   * The four clickable views are held here so unbind can remove their listeners after the dialog's
   * fields are cleared; three of them have no dialog field at all.
   */
  private View viewSureBtn;

  private View viewBtCancel;

  private View viewCancel;

  private View viewSureTv;

  @UiThread
  public UserRelationDialog_ViewBinding(final UserRelationDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout lacking any of these ids breaks binding.
    view = Utils.findRequiredView(source, R.id.mContent, "field 'mContent'");
    target.mContent = view;
    target.mResult = Utils.findRequiredViewAsType(source, R.id.mResult, "field 'mResult'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    // mSureBtn is both a field and a click target: it is found once, cast to TextView for the
    // field, and kept in viewSureBtn for listener cleanup.
    view = Utils.findRequiredView(source, R.id.mSureBtn, "field 'mSureBtn' and method 'onInviteRelation'");
    target.mSureBtn = Utils.castView(view, R.id.mSureBtn, "field 'mSureBtn'", TextView.class);
    viewSureBtn = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not run onInviteRelation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteRelation();
      }
    });
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mAvatar1 = Utils.findRequiredViewAsType(source, R.id.mAvatar1, "field 'mAvatar1'", SimpleDraweeView.class);
    target.mUserName1 = Utils.findRequiredViewAsType(source, R.id.mUserName1, "field 'mUserName1'", TextView.class);
    // Both mBtCancel and mCancel route to onCancelClick, each through its own listener.
    view = Utils.findRequiredView(source, R.id.mBtCancel, "method 'onCancelClick'");
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSureTv, "method 'onViewRelation'");
    viewSureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRelation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRelationDialog target = this.target;
    // A second unbind throws, since target is nulled on the first call. The local copy keeps the
    // dialog reachable while its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mResult = null;
    target.mTime = null;
    target.mSureBtn = null;
    target.mContainer = null;
    target.mAvatar = null;
    target.mUserName = null;
    target.mAvatar1 = null;
    target.mUserName1 = null;

    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
  }
}
