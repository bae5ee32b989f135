/*
 * Looks up the five views of an opponent row by id, casts each one to its declared type and stores
 * it in the matching field of the given holder. unbind later nulls the same fields so the holder
 * stops referencing the row's views.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class OpponentAdapter$OpponentVh_ViewBinding implements Unbinder {
  private OpponentAdapter.OpponentVh target;

  @UiThread
  public OpponentAdapter$OpponentVh_ViewBinding(OpponentAdapter.OpponentVh target, View source) {
    this.target = target;

    // Each required lookup throws during construction if the layout lacks the id or the view has a
    // different type.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.mNoticeTv, "field 'mNoticeTv'", TextView.class);
    target.mFriendTv = Utils.findRequiredViewAsType(source, R.id.mFriendTv, "field 'mFriendTv'", TextView.class);
    target.mPlayTv = Utils.findRequiredViewAsType(source, R.id.mPlayTv, "field 'mPlayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpponentAdapter.OpponentVh target = this.target;
    // The first call nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mNameTv = null;
    target.mNoticeTv = null;
    target.mFriendTv = null;
    target.mPlayTv = null;
  }
}
