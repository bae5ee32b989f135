/*
 * ButterKnife binding that assigns the fragment's view fields from an inflated layout, wires the
 * option button to onOptionClick, and undoes all of it in unbind.
 */
package com.dalvebex.tongzhuogame.ui.group_manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class GroupMemberManagerFragment_ViewBinding implements Unbinder {
  private GroupMemberManagerFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View optionView;

  @UiThread
  public GroupMemberManagerFragment_ViewBinding(final GroupMemberManagerFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the layout lacks the id or the view has the
    // wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mMemberRV = Utils.findRequiredViewAsType(source, R.id.mMemberRV, "field 'mMemberRV'", RecyclerView.class);
    target.mIndicatorRV = Utils.findRequiredViewAsType(source, R.id.mIndicatorRV, "field 'mIndicatorRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBtOption, "field 'mBtOption' and method 'onOptionClick'");
    target.mBtOption = Utils.castView(view, R.id.mBtOption, "field 'mBtOption'", TextView.class);
    optionView = view;
    // Debouncing drops repeated clicks in quick succession, so a burst of taps triggers
    // onOptionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClick();
      }
    });
    target.mBottomMenu = Utils.findRequiredView(source, R.id.mBottomMenu, "field 'mBottomMenu'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberManagerFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMemberRV = null;
    target.mIndicatorRV = null;
    target.mBtOption = null;
    target.mBottomMenu = null;

    // Removing the listener stops clicks from reaching the fragment after unbinding.
    optionView.setOnClickListener(null);
    optionView = null;
  }
}
