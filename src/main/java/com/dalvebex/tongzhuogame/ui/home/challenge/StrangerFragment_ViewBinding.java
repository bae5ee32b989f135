/*
 * Butterknife view binding for StrangerFragment. The constructor finds the recommended list, the
 * danmu layout and the send-danmu button in the source view, failing if any of them is missing,
 * and wires the button to onSendDanMuClick. unbind clears those fields and the click listener. It
 * can run only once; a second call throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.danmu.DanmuLayout;

public class StrangerFragment_ViewBinding implements Unbinder {
  private StrangerFragment target;

  private View sendDanMuView;

  @UiThread
  public StrangerFragment_ViewBinding(final StrangerFragment target, View source) {
    this.target = target;

    View view;
    target.mRecommendedRv = Utils.findRequiredViewAsType(source, R.id.mRecommendedRv, "field 'mRecommendedRv'", RecyclerView.class);
    target.mDanmuLayout = Utils.findRequiredViewAsType(source, R.id.mDanmuLayout, "field 'mDanmuLayout'", DanmuLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvSendDanMu, "method 'onSendDanMuClick'");
    sendDanMuView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendDanMuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrangerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendedRv = null;
    target.mDanmuLayout = null;

    // Clearing the listener removes the button's reference to this binding and, through it, to the
    // fragment.
    sendDanMuView.setOnClickListener(null);
    sendDanMuView = null;
  }
}
