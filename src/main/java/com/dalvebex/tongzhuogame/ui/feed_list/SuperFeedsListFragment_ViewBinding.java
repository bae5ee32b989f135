/*
 * Adds a debounced click handler on the back icon that calls onBackClick, on top of the bindings
 * CircleOfFriendsFragment_ViewBinding sets up, and removes it on unbind.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class SuperFeedsListFragment_ViewBinding extends CircleOfFriendsFragment_ViewBinding {
  private SuperFeedsListFragment target;

  private View backView;

  @UiThread
  public SuperFeedsListFragment_ViewBinding(final SuperFeedsListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if the layout has no mBackIv view.
    view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onBackClick'");
    backView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target has already been cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // fragment. The parent bindings are cleared last by super.unbind().
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
