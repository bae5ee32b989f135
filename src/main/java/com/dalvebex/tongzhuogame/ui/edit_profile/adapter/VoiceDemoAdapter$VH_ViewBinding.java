/*
 * Binds the avatar and play-button views of a VoiceDemoAdapter.VH from its row view, and releases
 * them on unbind. The constructor looks up both ids and checks their types. unbind nulls the
 * target and both fields.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class VoiceDemoAdapter$VH_ViewBinding
        implements Unbinder {
  private VoiceDemoAdapter.VH target;

  @UiThread
  public VoiceDemoAdapter$VH_ViewBinding(VoiceDemoAdapter.VH target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // name labels the field in that error.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.mIvPlay, "field 'mIvPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceDemoAdapter.VH target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mAvatar = null;
    target.mIvPlay = null;
  }
}
