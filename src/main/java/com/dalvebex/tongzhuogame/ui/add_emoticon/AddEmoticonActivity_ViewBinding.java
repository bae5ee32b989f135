/*
 * Binds AddEmoticonActivity's three views by id and clears them in unbind;
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class AddEmoticonActivity_ViewBinding implements Unbinder {
  private AddEmoticonActivity target;

  @UiThread
  public AddEmoticonActivity_ViewBinding(AddEmoticonActivity target) {
    // Searches the window's decor view, so setContentView must run first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEmoticonActivity_ViewBinding(AddEmoticonActivity target, View source) {
    this.target = target;

    target.mAddEmoticon = Utils.findRequiredViewAsType(source, R.id.mAddEmoticon, "field 'mAddEmoticon'", Button.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEmoticonActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddEmoticon = null;
    target.mBack = null;
    target.mPhotoView = null;
  }
}
