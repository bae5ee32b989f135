/*
 * Connects the application fragment's annotated fields to views in its inflated layout and routes
 * the back arrow's clicks to onBackClick. The constructor looks up each view by id and type
 * through ButterKnife's Utils, which throws if a view is missing or of another type. unbind clears
 * those fields and the listener, and may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class EditGroupApplicationFragment_ViewBinding implements Unbinder {
  private EditGroupApplicationFragment target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View backButton;

  @UiThread
  public EditGroupApplicationFragment_ViewBinding(final EditGroupApplicationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.mTvTitleRight, "field 'mTvTitleRight'", TextView.class);
    target.mEtGroupInfo = Utils.findRequiredViewAsType(source, R.id.mEtGroupInfo, "field 'mEtGroupInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    backButton = view;
    // The debouncing listener ignores further clicks that arrive before the pending one has been
    // handled, so a double tap pops only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupApplicationFragment target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTips = null;
    target.mTvTitleRight = null;
    target.mEtGroupInfo = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
