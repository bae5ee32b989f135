/*
 * Finds the two views of a GroupIntroductionGameAdapter.VH by id in a source view and writes them
 * into the holder, then clears them again on unbind.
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

public class GroupIntroductionGameAdapter$VH_ViewBinding implements Unbinder {
  private GroupIntroductionGameAdapter.VH target;

  @UiThread
  public GroupIntroductionGameAdapter$VH_ViewBinding(GroupIntroductionGameAdapter.VH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a mismatch fails while the holder is built rather than later.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupIntroductionGameAdapter.VH target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mNameTV = null;
  }
}
