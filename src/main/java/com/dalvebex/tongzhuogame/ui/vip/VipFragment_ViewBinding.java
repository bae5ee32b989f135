/*
 * Connects VipFragment to its inflated layout. It looks up each required view by id, fills the
 * fragment's four view fields, and attaches click listeners that forward to onBackClick,
 * onOneClick, onThreeClick and onSixClick. The four clickable views are kept so that unbind can
 * remove their listeners and clear the fragment's fields. unbind works once, and calling it again
 * throws.
 */
package com.dalvebex.tongzhuogame.ui.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View backView;

  private View oneView;

  private View threeView;

  private View sixView;

  @UiThread
  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'back' and method 'onBackClick'");
    target.back = view;
    backView = view;
    // The debouncing listener drops a quick repeat, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.mAvatarView, "field 'mAvatarView'", SimpleDraweeView.class);
    target.mVipBg = Utils.findRequiredViewAsType(source, R.id.vip_bg, "field 'mVipBg'", ImageView.class);
    target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.mUserNameTV, "field 'mUserNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one, "method 'onOneClick'");
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.three, "method 'onThreeClick'");
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.six, "method 'onSixClick'");
    sixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSixClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the fragment from holding on to a destroyed view
    // hierarchy.
    target.back = null;
    target.mAvatarView = null;
    target.mVipBg = null;
    target.mUserNameTV = null;

    backView.setOnClickListener(null);
    backView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    sixView.setOnClickListener(null);
    sixView = null;
  }
}
