/*
 * Assigns the six view fields of StreetWholeNetGiftAnimManager from views found by id in a source
 * view, and unbind sets them back to null. Once they are null, the manager's areViewsMissing and
 * per-frame checks stop a still-running animation from moving the banner.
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

public class StreetWholeNetGiftAnimManager_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it is also used to detect a repeated unbind.
   */
  private StreetWholeNetGiftAnimManager target;

  @UiThread
  public StreetWholeNetGiftAnimManager_ViewBinding(StreetWholeNetGiftAnimManager target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here; the quoted text
    // names the field for that error.
    target.mStreetWholeNetGiftLl = Utils.findRequiredViewAsType(source, R.id.mStreetWholeNetGiftLl, "field 'mStreetWholeNetGiftLl'", LinearLayout.class);
    target.mStreetWholeNetGiftAvatar = Utils.findRequiredViewAsType(source, R.id.mStreetWholeNetGiftAvatar, "field 'mStreetWholeNetGiftAvatar'", SimpleDraweeView.class);
    target.mStreetWholeNetGiftContent = Utils.findRequiredViewAsType(source, R.id.mStreetWholeNetGiftContent, "field 'mStreetWholeNetGiftContent'", TextView.class);
    target.mStreetWholeNetGiftThumb = Utils.findRequiredViewAsType(source, R.id.mStreetWholeNetGiftThumb, "field 'mStreetWholeNetGiftThumb'", SimpleDraweeView.class);
    // mContainer is only used for its background, so a plain View lookup without a type cast is
    // enough.
    target.mContainer = Utils.findRequiredView(source, R.id.mStreetWholeNetContainer, "field 'mContainer'");
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.mHeader, "field 'mHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetWholeNetGiftAnimManager target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.mStreetWholeNetGiftLl = null;
    target.mStreetWholeNetGiftAvatar = null;
    target.mStreetWholeNetGiftContent = null;
    target.mStreetWholeNetGiftThumb = null;
    target.mContainer = null;
    target.mHeader = null;
  }
}
