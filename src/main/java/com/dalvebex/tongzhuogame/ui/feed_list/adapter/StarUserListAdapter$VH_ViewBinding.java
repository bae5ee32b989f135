/*
 * Looks up the avatar, name and state views of a StarUserListAdapter.VH in its item layout and
 * stores them in the holder's fields. unbind nulls all three and drops the holder reference. A
 * missing or mistyped view makes the lookup fail when the holder is built, not later inside
 * convert.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class StarUserListAdapter$VH_ViewBinding implements Unbinder {
  private StarUserListAdapter.VH target;

  @UiThread
  public StarUserListAdapter$VH_ViewBinding(StarUserListAdapter.VH target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.mStateTv, "field 'mStateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarUserListAdapter.VH target = this.target;
    // The target is nulled right after this check, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mStateTv = null;
  }
}
