/*
 * Connects a CustomDialog to its layout with ButterKnife. The constructor finds each required view
 * in source by its id and stores it in the dialog's fields. It also sends clicks on the two
 * buttons to the dialog's handler methods. unbind undoes this by nulling those fields and removing
 * both click listeners, and it can succeed only once per binding.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  /**
   * The raw button views are kept here so that unbind can still detach their click listeners after
   * the dialog's own fields have been cleared.
   */
  private View leftButtonView;

  private View rightButtonView;

  @UiThread
  public CustomDialog_ViewBinding(final CustomDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.mContentTV, "field 'mContentTV'", TextView.class);
    // The description names both the field and the handler method, so the exception thrown when
    // the id is not in source says which binding failed.
    view = Utils.findRequiredView(source, R.id.mLeftButton, "field 'mLeftButton' and method 'onLeftButtonClick'");
    target.mLeftButton = Utils.castView(view, R.id.mLeftButton, "field 'mLeftButton'", Button.class);
    leftButtonView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRightButton, "field 'mRightButton' and method 'onRightButton'");
    // The right button only has to be a TextView, so any TextView subclass in the layout passes
    // this cast.
    target.mRightButton = Utils.castView(view, R.id.mRightButton, "field 'mRightButton'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightButton(v);
      }
    });
    target.mBtLayout = Utils.findRequiredViewAsType(source, R.id.mBtLayout, "field 'mBtLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialog target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mContentTV = null;
    target.mLeftButton = null;
    target.mRightButton = null;
    target.mBtLayout = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
