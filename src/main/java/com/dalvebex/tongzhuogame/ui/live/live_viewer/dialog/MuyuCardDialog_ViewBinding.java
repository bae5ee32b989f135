/*
 * Connects MuyuCardDialog to its inflated layout. The constructor finds sixteen required views by
 * id, casts the typed ones and stores each in the dialog's field. Only mCloseIv gets a debounced
 * click listener here, which calls onCloseClick. unbind clears the dialog's fields and that one
 * listener, and it throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class MuyuCardDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private MuyuCardDialog target;

  /**
   * Holds the close view separately, so unbind can detach its listener after clearing the dialog's
   * field.
   */
  private View viewCloseIv;

  @UiThread
  public MuyuCardDialog_ViewBinding(final MuyuCardDialog target, View source) {
    this.target = target;

    View view;
    // Any missing id throws during binding, so every one of these views must exist in the layout.
    target.mBackground = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground'");
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mAvatar1 = Utils.findRequiredViewAsType(source, R.id.mAvatar1, "field 'mAvatar1'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    // This is the only view here that gets both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.mCloseIv, "field 'mCloseIv' and method 'onCloseClick'");
    target.mCloseIv = view;
    viewCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.mUserName1 = Utils.findRequiredViewAsType(source, R.id.mUserName1, "field 'mUserName1'", TextView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.mResult, "field 'mResult'", TextView.class);
    target.mFirstHead = Utils.findRequiredViewAsType(source, R.id.mFirstHead, "field 'mFirstHead'", TextView.class);
    target.mSecondHead = Utils.findRequiredViewAsType(source, R.id.mSecondHead, "field 'mSecondHead'", TextView.class);
    target.mThirdHead = Utils.findRequiredViewAsType(source, R.id.mThirdHead, "field 'mThirdHead'", TextView.class);
    target.mGameStartDay = Utils.findRequiredViewAsType(source, R.id.mGameStartDay, "field 'mGameStartDay'", TextView.class);
    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.mLine1, "field 'mLine1'", TextView.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.mLine2, "field 'mLine2'", TextView.class);
    // No listener is attached here because the dialog sets mBtStart's long-click handler itself in
    // bindCardContent.
    target.mBtStart = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStart'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MuyuCardDialog target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mContainer = null;
    target.mContent = null;
    target.mAvatar = null;
    target.mAvatar1 = null;
    target.mUserName = null;
    target.mCloseIv = null;
    target.mUserName1 = null;
    target.mResult = null;
    target.mFirstHead = null;
    target.mSecondHead = null;
    target.mThirdHead = null;
    target.mGameStartDay = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mBtStart = null;

    // Removes the listener that captured target, so the close view no longer refers to the dialog.
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
