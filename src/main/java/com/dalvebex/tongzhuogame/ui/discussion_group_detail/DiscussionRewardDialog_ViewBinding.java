/*
 * Wires the reward dialog's views and its two click handlers from the dialog's root view, and
 * undoes both on unbind. The send and bean views get debounced listeners that ignore rapid repeat
 * taps and forward to onSendClick and onTzBeanClick. Each lookup throws when the view is absent or
 * of the wrong type.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class DiscussionRewardDialog_ViewBinding implements Unbinder {
  private DiscussionRewardDialog target;

  /**
   * Both views are kept only so unbind can detach their listeners.
   */
  private View sendView;

  private View tzBeanView;

  @UiThread
  public DiscussionRewardDialog_ViewBinding(final DiscussionRewardDialog target, View source) {
    this.target = target;

    View view;
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTzBeanCount = Utils.findRequiredViewAsType(source, R.id.mTzBeanCount, "field 'mTzBeanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mSend, "field 'mSend' and method 'onSendClick'");
    target.mSend = view;
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // The bean view has a click binding but no field on the dialog.
    view = Utils.findRequiredView(source, R.id.mTzBean, "method 'onTzBeanClick'");
    tzBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTzBeanClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionRewardDialog target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mUserName = null;
    target.mRecyclerView = null;
    target.mTzBeanCount = null;
    target.mSend = null;

    // Detaching the listeners stops taps on these views from reaching the dialog after unbind.
    sendView.setOnClickListener(null);
    sendView = null;
    tzBeanView.setOnClickListener(null);
    tzBeanView = null;
  }
}
