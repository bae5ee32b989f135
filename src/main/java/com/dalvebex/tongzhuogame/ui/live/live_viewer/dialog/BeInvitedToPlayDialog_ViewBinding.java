/*
 * Connects BeInvitedToPlayDialog to its inflated layout. The constructor puts the timer label,
 * avatar and name views into the dialog's fields and routes clicks on the play and cancel views to
 * onPlayClick and onCancelClick. The two click views are stored so that unbind can remove their
 * listeners, and unbind can run only once.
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

public class BeInvitedToPlayDialog_ViewBinding implements Unbinder {
  private BeInvitedToPlayDialog target;

  private View viewPlayBtn;

  private View viewCancelTv;

  @UiThread
  public BeInvitedToPlayDialog_ViewBinding(final BeInvitedToPlayDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has the wrong type, and
    // the message names the field or method it was for.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPlayBtn, "method 'onPlayClick'");
    viewPlayBtn = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap cannot run both play and cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancelTv, "method 'onCancelClick'");
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeInvitedToPlayDialog target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of acting on
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mAvatar = null;
    target.mName = null;

    // Removing the listeners drops the views' references to the dialog through the click
    // callbacks.
    viewPlayBtn.setOnClickListener(null);
    viewPlayBtn = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
  }
}
