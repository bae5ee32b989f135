/*
 * Binds the single content TextView of GroupInivteNoticeDelegate.VH by id after the base IM holder
 * bindings, and releases it in unbind before the parent does. The lookup throws if the layout
 * lacks a TextView with that id, and a second unbind throws because target is already null.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GroupInivteNoticeDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private GroupInivteNoticeDelegate.VH target;

  @UiThread
  public GroupInivteNoticeDelegate$VH_ViewBinding(GroupInivteNoticeDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupInivteNoticeDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    super.unbind();
  }
}
