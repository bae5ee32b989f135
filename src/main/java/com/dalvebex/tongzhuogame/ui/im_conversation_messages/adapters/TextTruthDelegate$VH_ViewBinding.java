/*
 * Binds TextTruthDelegate's holder views (the message text and the icon image) after the base
 * binding, and sets them to null on unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class TextTruthDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private TextTruthDelegate.VH target;

  @UiThread
  public TextTruthDelegate$VH_ViewBinding(TextTruthDelegate.VH target, View source) {
    super(target, source);
    this.target = target;

    // Both views are required: binding throws if the layout lacks either id or either view has the
    // wrong type.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TextTruthDelegate.VH target = this.target;
    // A second unbind is rejected because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mImage = null;

    super.unbind();
  }
}
