/*
 * ButterKnife binding for the group notice holder. The base binding first fills the shared header
 * views, then this one looks up the card and content views; both are required, so lookup throws if
 * either is missing. Unbinding clears these two fields before handing off to the base, and a
 * second unbind throws.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GroupNoticeDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private GroupNoticeDelegate.VH target;

  @UiThread
  public GroupNoticeDelegate$VH_ViewBinding(GroupNoticeDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mCardLl = Utils.findRequiredViewAsType(source, R.id.mCardLl, "field 'mCardLl'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupNoticeDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardLl = null;
    target.mTvContent = null;

    super.unbind();
  }
}
