/*
 * Connects the nine mini-card views of a MiniCardDelegate.VH to an inflated item view and clears
 * them again on unbind. The base binding runs first in the constructor and last in unbind. Each
 * lookup in the constructor goes through ButterKnife's findRequiredViewAsType. That call throws if
 * the id is absent from the layout or the view has a different class, so the layout and these
 * fields must change together.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.tongzhuogame.R;

public class MiniCardDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private MiniCardDelegate.VH target;

  @UiThread
  public MiniCardDelegate$VH_ViewBinding(MiniCardDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // The third argument names the field in the exception message raised when the lookup fails.
    target.mMiniCardImage = Utils.findRequiredViewAsType(source, R.id.mMiniCardImage, "field 'mMiniCardImage'", SimpleDraweeView.class);
    target.mMiniCardName = Utils.findRequiredViewAsType(source, R.id.mMiniCardName, "field 'mMiniCardName'", TextView.class);
    target.mMiniCardAge = Utils.findRequiredViewAsType(source, R.id.mMiniCardAge, "field 'mMiniCardAge'", TextView.class);
    target.mMiniCardConstellation = Utils.findRequiredViewAsType(source, R.id.mMiniCardConstellation, "field 'mMiniCardConstellation'", TextView.class);
    target.mMiniCardCity = Utils.findRequiredViewAsType(source, R.id.mMiniCardCity, "field 'mMiniCardCity'", TextView.class);
    target.mTagsView = Utils.findRequiredViewAsType(source, R.id.mTagsView, "field 'mTagsView'", FlexboxLayout.class);
    target.mMiniCardGameContainer = Utils.findRequiredViewAsType(source, R.id.mMiniCardGameContainer, "field 'mMiniCardGameContainer'", LinearLayout.class);
    // Both dividers are TextViews here. Their class must match the layout or this lookup throws.
    target.mDivider1 = Utils.findRequiredViewAsType(source, R.id.mDivider1, "field 'mDivider1'", TextView.class);
    target.mDivider2 = Utils.findRequiredViewAsType(source, R.id.mDivider2, "field 'mDivider2'", TextView.class);
  }

  @Override
  public void unbind() {
    MiniCardDelegate.VH target = this.target;
    // A repeated unbind throws instead of clearing nothing, because target was set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared so the holder no longer references the released views.
    target.mMiniCardImage = null;
    target.mMiniCardName = null;
    target.mMiniCardAge = null;
    target.mMiniCardConstellation = null;
    target.mMiniCardCity = null;
    target.mTagsView = null;
    target.mMiniCardGameContainer = null;
    target.mDivider1 = null;
    target.mDivider2 = null;

    super.unbind();
  }
}
