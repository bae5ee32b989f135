/*
 * Finds the avatar, pendant, name and win-count views of a GroupIntroductionUserAdapter.VH by id
 * and writes them into the holder; unbind sets all four back to null.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class GroupIntroductionUserAdapter$VH_ViewBinding implements Unbinder {
  private GroupIntroductionUserAdapter.VH target;

  @UiThread
  public GroupIntroductionUserAdapter$VH_ViewBinding(GroupIntroductionUserAdapter.VH target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or holds a view of another type, so a
    // layout mismatch shows up as soon as the holder is built.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mWinCount = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupIntroductionUserAdapter.VH target = this.target;
    // Unbinding twice throws IllegalStateException, since the first call cleared target before
    // resetting the four fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mPendantView = null;
    target.mNameTV = null;
    target.mWinCount = null;
  }
}
