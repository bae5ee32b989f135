/*
 * Binds WaitToPlayDialog's time text, avatar and name views by id, and connects the cancel view to
 * onCancelClick through a debounced click listener. unbind clears the three fields and detaches
 * the cancel listener. A second call to unbind throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class WaitToPlayDialog_ViewBinding implements Unbinder {
  private WaitToPlayDialog target;

  private View viewCancel;

  @UiThread
  public WaitToPlayDialog_ViewBinding(WaitToPlayDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class, so the
    // layout must contain all four ids.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitToPlayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mAvatar = null;
    target.mName = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
