/*
 * Binds the view fields of EditUserNameFragment by id and hooks the rename-card add button to
 * onRenameCardAddClick, then undoes both on unbind. The constructor writes each found view into
 * the fragment's package-visible fields. unbind nulls those fields, detaches the click listener
 * and drops the stored button.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class EditUserNameFragment_ViewBinding implements Unbinder {
  private EditUserNameFragment target;

  /**
   * Kept so unbind can remove the click listener it was given.
   */
  private View renameCardAddView;

  @UiThread
  public EditUserNameFragment_ViewBinding(final EditUserNameFragment target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageButton.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.mSave, "field 'mSave'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.mEtContent, "field 'mEtContent'", EditText.class);
    // findRequiredView is used where the field is a plain View, so no type check is needed; a
    // missing id still throws.
    target.mRenamecardContainer = Utils.findRequiredView(source, R.id.mRenamecardContainer, "field 'mRenamecardContainer'");
    target.mRenameCardCountTv = Utils.findRequiredViewAsType(source, R.id.mRenameCardCount, "field 'mRenameCardCountTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    target.mRenameRecordContainer = Utils.findRequiredView(source, R.id.mRenameRecordContainer, "field 'mRenameRecordContainer'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The description names the method, so a missing mRenameCardAdd view is reported against
    // onRenameCardAddClick.
    view = Utils.findRequiredView(source, R.id.mRenameCardAdd, "method 'onRenameCardAddClick'");
    renameCardAddView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks into one before
    // calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenameCardAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserNameFragment target = this.target;
    // A second unbind fails here, because target is nulled before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSave = null;
    target.mEtContent = null;
    target.mRenamecardContainer = null;
    target.mRenameCardCountTv = null;
    target.mTipsTv = null;
    target.mRenameRecordContainer = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    renameCardAddView.setOnClickListener(null);
    renameCardAddView = null;
  }
}
