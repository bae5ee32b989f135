/*
 * Butter Knife binding that wires clicks on the required mGiftIv view to
 * BasicViewerFragment.onGiftClick through a debouncing listener. findRequiredView throws if the
 * source lacks that view. unbind detaches the listener, clears both references, and throws if
 * called a second time.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BasicViewerFragment_ViewBinding implements Unbinder {
  private BasicViewerFragment target;

  /**
   * Holds the bound view so that unbind can remove its listener.
   */
  private View view2131362583;

  @UiThread
  public BasicViewerFragment_ViewBinding(final BasicViewerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGiftIv, "method 'onGiftClick'");
    view2131362583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362583.setOnClickListener(null);
    view2131362583 = null;
  }
}
