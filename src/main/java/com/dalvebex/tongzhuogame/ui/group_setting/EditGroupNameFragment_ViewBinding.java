/*
 * Binds EditGroupNameFragment's views for Butter Knife. The constructor looks up each view by id
 * in the inflated layout, assigns it to the matching fragment field, and wires the add-card button
 * to onRenameCardAddClick. unbind reverses this by clearing the fields and the listener, and it
 * may run only once.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

public class EditGroupNameFragment_ViewBinding implements Unbinder {
  private EditGroupNameFragment target;

  private View renameCardAddView;

  @UiThread
  public EditGroupNameFragment_ViewBinding(final EditGroupNameFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing from the layout or has the wrong view
    // type, and the error message names the quoted field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.mEtGroupName, "field 'mEtGroupName'", ClearableEditText.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    target.mRenamecardContainer = Utils.findRequiredView(source, R.id.mRenamecardContainer, "field 'mRenamecardContainer'");
    target.mRenameCardCountTv = Utils.findRequiredViewAsType(source, R.id.mRenameCardCount, "field 'mRenameCardCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRenameCardAdd, "method 'onRenameCardAddClick'");
    // The button view is kept here only so unbind can remove its listener; the fragment has no
    // field for it.
    renameCardAddView = view;
    // Butter Knife's debouncing listener collapses rapid repeated taps before forwarding the click
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRenameCardAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupNameFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment sees null views, which is why its delayed focus request checks
    // mEtGroupName.
    target.mTitleBar = null;
    target.mEtGroupName = null;
    target.mTipsTv = null;
    target.mRenamecardContainer = null;
    target.mRenameCardCountTv = null;

    renameCardAddView.setOnClickListener(null);
    renameCardAddView = null;
  }
}
