/*
 * Connects DialogNotifyFragment to its inflated layout. The constructor looks up the title text
 * view and icon by id and wires the two buttons to onRightClick and onLeftClick. unbind reverses
 * all of this, which is why the button views are kept in fields.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class DialogNotifyFragment_ViewBinding implements Unbinder {
  private DialogNotifyFragment target;

  private View rightButtonView;

  private View leftButtonView;

  @UiThread
  public DialogNotifyFragment_ViewBinding(final DialogNotifyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has another type. The quoted field
    // name is used in that error.
    target.mContentTV = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mContentTV'", TextView.class);
    target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.mGameIcon, "field 'mGameIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mRightButton, "method 'onRightClick'");
    rightButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open the
    // settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLeftButton, "method 'onLeftClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogNotifyFragment target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTV = null;
    target.mGameIcon = null;

    // Listeners are cleared before the references are dropped, so the buttons no longer point back
    // at the fragment.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
