/*
 * Connects InviteToPlayGameDialog to its layout. The constructor looks up the title text and the
 * viewer list by id, failing if either is missing or of the wrong type, and wires the back button
 * through a debouncing click listener to onBackClick. unbind reverses all of this and may run only
 * once.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class InviteToPlayGameDialog_ViewBinding implements Unbinder {
  private InviteToPlayGameDialog target;

  private View backView;

  @UiThread
  public InviteToPlayGameDialog_ViewBinding(final InviteToPlayGameDialog target, View source) {
    this.target = target;

    View view;
    target.mTitileTv = Utils.findRequiredViewAsType(source, R.id.mTitileTv, "field 'mTitileTv'", TextView.class);
    target.mViewersRv = Utils.findRequiredViewAsType(source, R.id.mViewersRv, "field 'mViewersRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onBackClick'");
    // Kept so that unbind can remove the click listener from this view later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteToPlayGameDialog target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitileTv = null;
    target.mViewersRv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
