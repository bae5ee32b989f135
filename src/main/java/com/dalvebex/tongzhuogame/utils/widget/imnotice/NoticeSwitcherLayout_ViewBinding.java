/*
 * Binds and clears the mContentTv field of a NoticeSwitcherLayout: the constructors look the view
 * up under a root view, which defaults to the target itself, and unbind sets the field to null.
 */
package com.dalvebex.tongzhuogame.utils.widget.imnotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.MarqueeTextView;

public class NoticeSwitcherLayout_ViewBinding implements Unbinder {
  private NoticeSwitcherLayout target;

  @UiThread
  public NoticeSwitcherLayout_ViewBinding(NoticeSwitcherLayout target) {
    this(target, target);
  }

  @UiThread
  public NoticeSwitcherLayout_ViewBinding(NoticeSwitcherLayout target, View source) {
    this.target = target;

    // Throws if source has no view with this id or if that view is not a MarqueeTextView.
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", MarqueeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSwitcherLayout target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
  }
}
