/*
 * Connects YzhDialog's view fields to the views in the inflated layout and routes their clicks to
 * its handlers, and unbind undoes this. Every lookup is required, so a layout missing any of these
 * ids fails during construction with a message naming the field. The three clickable views are
 * kept in their own fields so unbind can remove their listeners after the target's fields are
 * cleared.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class YzhDialog_ViewBinding implements Unbinder {
  private YzhDialog target;

  private View viewLeftButton;

  private View viewRightButton;

  private View viewRlTitle;

  @UiThread
  public YzhDialog_ViewBinding(YzhDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.mContentTV, "field 'mContentTV'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
    target.mCheckedIv = Utils.findRequiredViewAsType(source, R.id.mCheckedIv, "field 'mCheckedIv'", CheckBox.class);
    // The view with id mLeftButton goes into mLeftButton, and its click calls onRightButton.
    // mRightButton below calls onLeftButtonClick, so handler names and button names are crossed.
    view = Utils.findRequiredView(source, R.id.mLeftButton, "field 'mLeftButton' and method 'onRightButton'");
    target.mLeftButton = Utils.castView(view, R.id.mLeftButton, "field 'mLeftButton'", Button.class);
    viewLeftButton = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRightButton, "field 'mRightButton' and method 'onLeftButtonClick'");
    target.mRightButton = Utils.castView(view, R.id.mRightButton, "field 'mRightButton'", TextView.class);
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlTitle, "field 'mRlTitle' and method 'onReAuthClick'");
    // mRlTitle is a plain View field, so no cast is needed.
    target.mRlTitle = view;
    viewRlTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReAuthClick(v);
      }
    });
    target.mBtLayout = Utils.findRequiredViewAsType(source, R.id.mBtLayout, "field 'mBtLayout'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.mAuthorTv, "field 'mAuthorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YzhDialog target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTips = null;
    target.mContentTV = null;
    target.mContainer = null;
    target.mCheckedIv = null;
    target.mLeftButton = null;
    target.mRightButton = null;
    target.mRlTitle = null;
    target.mBtLayout = null;
    target.mName = null;
    target.mAuthorTv = null;

    // The listeners capture the dialog, so removing them stops these views from keeping it
    // reachable.
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
    viewRlTitle.setOnClickListener(null);
    viewRlTitle = null;
  }
}
