/*
 * Assigns the five view fields of WholeNetGiftAnimManager from views found by id in a source view,
 * and unbind nulls them so the manager's null checks stop later updates.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class WholeNetGiftAnimManager_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks these bindings as cleared.
   */
  private WholeNetGiftAnimManager target;

  @UiThread
  public WholeNetGiftAnimManager_ViewBinding(WholeNetGiftAnimManager target, View source) {
    this.target = target;

    target.mWholeNetGiftLl = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftLl, "field 'mWholeNetGiftLl'", LinearLayout.class);
    // The background container is looked up as a LinearLayout and is required like the others, so
    // a layout without it fails here.
    target.mWholeNetGiftBg = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftBg, "field 'mWholeNetGiftBg'", LinearLayout.class);
    target.mWholeNetGiftAvatar = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftAvatar, "field 'mWholeNetGiftAvatar'", SimpleDraweeView.class);
    target.mWholeNetGiftContent = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftContent, "field 'mWholeNetGiftContent'", TextView.class);
    target.mWholeNetGiftThumb = Utils.findRequiredViewAsType(source, R.id.mWholeNetGiftThumb, "field 'mWholeNetGiftThumb'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeNetGiftAnimManager target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is detected.
    this.target = null;

    target.mWholeNetGiftLl = null;
    target.mWholeNetGiftBg = null;
    target.mWholeNetGiftAvatar = null;
    target.mWholeNetGiftContent = null;
    target.mWholeNetGiftThumb = null;
  }
}
