/*
 * Binds the reward icon field and the close view's click to the fragment, and undoes both in
 * unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LiveStartRewardFragment_ViewBinding implements Unbinder {
  private LiveStartRewardFragment target;

  private View viewCloseIv;

  @UiThread
  public LiveStartRewardFragment_ViewBinding(final LiveStartRewardFragment target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", SimpleDraweeView.class);
    // The close view calls onRightClick, which is the fragment's dismiss handler despite its name.
    view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onRightClick'");
    viewCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStartRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The icon field on the fragment is nulled as well, so the fragment keeps no view after
    // unbinding.
    target.mIcon = null;

    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
