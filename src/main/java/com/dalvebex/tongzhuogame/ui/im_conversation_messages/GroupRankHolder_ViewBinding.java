/*
 * Binds the holder's two fields to views found by id in the item view, and throws if either id is
 * missing. unbind nulls them and can run only once: a second call finds the target already cleared
 * and throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GroupRankHolder_ViewBinding implements Unbinder {
  private GroupRankHolder target;

  @UiThread
  public GroupRankHolder_ViewBinding(GroupRankHolder target, View source) {
    this.target = target;

    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", FrameLayout.class);
    target.mGroupRank = Utils.findRequiredView(source, R.id.mGroupRank, "field 'mGroupRank'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarContainer = null;
    target.mGroupRank = null;
  }
}
