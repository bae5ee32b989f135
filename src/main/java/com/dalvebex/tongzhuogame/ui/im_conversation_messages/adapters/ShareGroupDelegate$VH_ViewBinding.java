/*
 * Binds the icon, title text, clickable container and action label of a shared-group card holder
 * from its item layout, and nulls all four on unbind. The base binding runs first when binding and
 * last when unbinding.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class ShareGroupDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private ShareGroupDelegate.VH target;

  @UiThread
  public ShareGroupDelegate$VH_ViewBinding(ShareGroupDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is absent from the layout or, for the typed lookups, if the
    // view has another class.
    target.mGroupIconOwner = Utils.findRequiredViewAsType(source, R.id.mGroupIconOwner, "field 'mGroupIconOwner'", SimpleDraweeView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    // mContainer uses the untyped lookup since its field is a plain View; any view with this id is
    // accepted.
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mEnter = Utils.findRequiredViewAsType(source, R.id.mEnter, "field 'mEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareGroupDelegate.VH target = this.target;
    // Target is nulled before the fields, so a repeated unbind fails at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupIconOwner = null;
    target.mTvContent = null;
    target.mContainer = null;
    target.mEnter = null;

    super.unbind();
  }
}
