/*
 * Fills the three view fields of a GroupListAdapter.VH from its item view on construction and
 * nulls them again in unbind, keeping the holder as target until then; a second unbind throws
 * because target is already null.
 */
package com.dalvebex.tongzhuogame.ui.group_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class GroupListAdapter$VH_ViewBinding implements Unbinder {
  private GroupListAdapter.VH target;

  @UiThread
  public GroupListAdapter$VH_ViewBinding(GroupListAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class,
    // so the row layout must contain all three views.
    target.mSdvIcon = Utils.findRequiredViewAsType(source, R.id.mSdvIcon, "field 'mSdvIcon'", SimpleDraweeView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.mTvGroupName, "field 'mTvGroupName'", TextView.class);
    target.mGroupLable = Utils.findRequiredViewAsType(source, R.id.mGroupLable, "field 'mGroupLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvIcon = null;
    target.mTvGroupName = null;
    target.mGroupLable = null;
  }
}
