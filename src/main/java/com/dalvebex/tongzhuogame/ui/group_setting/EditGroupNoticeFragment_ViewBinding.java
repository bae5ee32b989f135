/*
 * Butter Knife binding for EditGroupNoticeFragment. The constructor looks up each bound id in the
 * source view and assigns it to the fragment's field, throwing if a view is missing or has the
 * wrong type. unbind nulls the same fields, and EditGroupNoticeFragment's delayed keyboard task
 * guards against that null.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class EditGroupNoticeFragment_ViewBinding implements Unbinder {
  private EditGroupNoticeFragment target;

  @UiThread
  public EditGroupNoticeFragment_ViewBinding(EditGroupNoticeFragment target, View source) {
    // The target is kept so unbind can clear its fields and detect a repeated call.
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.mTvTitleRight, "field 'mTvTitleRight'", TextView.class);
    target.mRlOwner = Utils.findRequiredViewAsType(source, R.id.mRlOwner, "field 'mRlOwner'", RelativeLayout.class);
    target.mGroupOwnerHead = Utils.findRequiredViewAsType(source, R.id.mGroupOwnerHead, "field 'mGroupOwnerHead'", SimpleDraweeView.class);
    target.mTvGroupOwnerName = Utils.findRequiredViewAsType(source, R.id.mTvGroupOwnerName, "field 'mTvGroupOwnerName'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.mTvUpdateTime, "field 'mTvUpdateTime'", TextView.class);
    target.mEtGroupInfo = Utils.findRequiredViewAsType(source, R.id.mEtGroupInfo, "field 'mEtGroupInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupNoticeFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any code in the fragment that still touches these views must null-check
    // them, as the 400 ms keyboard task does.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.mRlOwner = null;
    target.mGroupOwnerHead = null;
    target.mTvGroupOwnerName = null;
    target.mTvUpdateTime = null;
    target.mEtGroupInfo = null;
  }
}
