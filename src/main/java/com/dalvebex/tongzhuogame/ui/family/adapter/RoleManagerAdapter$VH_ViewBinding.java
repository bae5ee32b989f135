/*
 * Links the four views of a RoleManagerAdapter row holder to their layout IDs through ButterKnife,
 * and clears them again on unbind. The constructor fills every field at once, and unbind empties
 * them and refuses a second call.
 */
package com.dalvebex.tongzhuogame.ui.family.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class RoleManagerAdapter$VH_ViewBinding implements Unbinder {
  private RoleManagerAdapter.VH target;

  @UiThread
  public RoleManagerAdapter$VH_ViewBinding(RoleManagerAdapter.VH target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these IDs, or with a view of another
    // type, throws when the row is bound.
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.mSelected, "field 'mSelected'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mSdvAvatar = Utils.findRequiredViewAsType(source, R.id.mSdvAvatar, "field 'mSdvAvatar'", SimpleDraweeView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleManagerAdapter.VH target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a later call detect that the bindings are gone.
    this.target = null;

    target.mSelected = null;
    target.mTvName = null;
    target.mSdvAvatar = null;
    target.mLevelTv = null;
  }
}
