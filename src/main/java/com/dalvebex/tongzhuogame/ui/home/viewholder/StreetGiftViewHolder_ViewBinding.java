/*
 * Butter Knife binding for StreetGiftViewHolder. The constructor assigns the four required banner
 * views to the holder and throws if any is missing or has the wrong type. unbind nulls them again,
 * and playNext and the slide's update listener check for that before touching them.
 */
package com.dalvebex.tongzhuogame.ui.home.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class StreetGiftViewHolder_ViewBinding implements Unbinder {
  private StreetGiftViewHolder target;

  @UiThread
  public StreetGiftViewHolder_ViewBinding(StreetGiftViewHolder target, View source) {
    this.target = target;

    target.mWholeNetGiftLl = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftLl, "field 'mWholeNetGiftLl'", FrameLayout.class);
    target.mWholeNetGiftAvatar = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftAvatar, "field 'mWholeNetGiftAvatar'", SimpleDraweeView.class);
    target.mWholeNetGiftContent = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftContent, "field 'mWholeNetGiftContent'", TextView.class);
    target.mWholeNetGiftThumb = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftThumb, "field 'mWholeNetGiftThumb'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetGiftViewHolder target = this.target;
    // Unbinding works once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were installed, so nulling the fields is all unbind has to undo.
    target.mWholeNetGiftLl = null;
    target.mWholeNetGiftAvatar = null;
    target.mWholeNetGiftContent = null;
    target.mWholeNetGiftThumb = null;
  }
}
