/*
 * Butter Knife binding for FamilyMemberFragment. It assigns the bound views and wires mGotoTv's
 * clicks to onGotoClick. The clicked view is also kept in gotoView so unbind can detach that
 * listener after nulling the fields.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class FamilyMemberFragment_ViewBinding implements Unbinder {
  private FamilyMemberFragment target;

  private View gotoView;

  @UiThread
  public FamilyMemberFragment_ViewBinding(final FamilyMemberFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTvTotalSize = Utils.findRequiredViewAsType(source, R.id.mTvTotalSize, "field 'mTvTotalSize'", TextView.class);
    // Fetched as a plain View first, so the same reference can receive the click listener and then
    // be cast for the field.
    view = Utils.findRequiredView(source, R.id.mGotoTv, "field 'mGotoTv' and method 'onGotoClick'");
    target.mGotoTv = Utils.castView(view, R.id.mGotoTv, "field 'mGotoTv'", TextView.class);
    gotoView = view;
    // Butter Knife's debouncing listener drops clicks that arrive while an earlier click is still
    // being handled, so a double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyMemberFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mUserName = null;
    target.mAvatar = null;
    target.mTvTotalSize = null;
    target.mGotoTv = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    gotoView.setOnClickListener(null);
    gotoView = null;
  }
}
