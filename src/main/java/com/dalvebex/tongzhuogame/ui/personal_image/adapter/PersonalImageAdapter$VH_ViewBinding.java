/*
 * Finds the thumbnail, VIP badge and selection mark views inside a row view and stores them in the
 * row holder's fields, then nulls them again on unbind. Each lookup fails at once if the row
 * layout lacks the id or the view has another type. unbind works only once, because it clears
 * target first and a second call finds it null and throws.
 */
package com.dalvebex.tongzhuogame.ui.personal_image.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class PersonalImageAdapter$VH_ViewBinding<T extends PersonalImageAdapter.VH> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalImageAdapter$VH_ViewBinding(T target, View source) {
    this.target = target;

    target.mSdvThumbnail = Utils.findRequiredViewAsType(source, R.id.mSdvThumbnail, "field 'mSdvThumbnail'", SimpleDraweeView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.mIvVip, "field 'mIvVip'", ImageView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.mIvSelected, "field 'mIvSelected'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvThumbnail = null;
    target.mIvVip = null;
    target.mIvSelected = null;
  }
}
