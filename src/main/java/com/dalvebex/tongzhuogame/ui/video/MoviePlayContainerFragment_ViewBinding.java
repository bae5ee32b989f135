/*
 * Binds the container fragment's content group and cover view by id and sets both to null on
 * unbind; the cover is looked up as a plain View, so a view of any type with that id is accepted.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class MoviePlayContainerFragment_ViewBinding implements Unbinder {
  private MoviePlayContainerFragment target;

  @UiThread
  public MoviePlayContainerFragment_ViewBinding(MoviePlayContainerFragment target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContentView'", ViewGroup.class);
    target.mCoverView = Utils.findRequiredView(source, R.id.mIvInnerCover, "field 'mCoverView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePlayContainerFragment target = this.target;
    // Throws on a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mCoverView = null;
  }
}
