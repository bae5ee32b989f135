/*
 * Wires click handling for a SuperFeedsFragment on top of the bindings its parent class already
 * sets up. The constructor finds the back and publish views in the source view and attaches
 * debouncing listeners that call the target's onBackClick and onPublishClick. unbind undoes this
 * and may run only once.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class SuperFeedsFragment_ViewBinding extends CircleOfFriendsFragment_ViewBinding {
  private SuperFeedsFragment target;

  private View backView;

  private View publishView;

  @UiThread
  public SuperFeedsFragment_ViewBinding(final SuperFeedsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mPublisTv, "method 'onPublishClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because the first one cleared target; both listeners are detached
    // before super.unbind clears the parent's bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;

    super.unbind();
  }
}
