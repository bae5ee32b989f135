/*
 * Binds the action dialog's icon, title, description, cancel and sure views to the target's
 * fields, and wires the cancel and sure clicks to onCancelClick and onSureClick. Each lookup
 * throws when a view is missing or has the wrong type. unbind clears every field and both
 * listeners, and throws on a second call.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LiveActionDialog_ViewBinding implements Unbinder {
  private LiveActionDialog target;

  /**
   * Kept so that unbind can remove the cancel listener; viewSureTv serves the same purpose for the
   * sure button.
   */
  private View viewCancelTv;

  private View viewSureTv;

  @UiThread
  public LiveActionDialog_ViewBinding(LiveActionDialog target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.mIconIv, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.mDescriptionTv, "field 'mDescriptionTv'", TextView.class);
    // The cancel view is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.mCancelTv, "field 'mCancelTv' and method 'onCancelClick'");
    target.mCancelTv = Utils.castView(view, R.id.mCancelTv, "field 'mCancelTv'", TextView.class);
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSureTv, "field 'mSureTv' and method 'onSureClick'");
    target.mSureTv = Utils.castView(view, R.id.mSureTv, "field 'mSureTv'", TextView.class);
    viewSureTv = view;
    // Debouncing prevents a quick double tap from calling onSureClick, and so the callback, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check is what makes a repeated unbind throw.
    this.target = null;

    target.mIconIv = null;
    target.mTitleTv = null;
    target.mDescriptionTv = null;
    target.mCancelTv = null;
    target.mSureTv = null;

    // Without removing these listeners, the views would still reference the dialog after
    // unbinding.
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
  }
}
