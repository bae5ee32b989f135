/*
 * Binds the icon, title text, clickable container and action label of a shared web card holder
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

public class ShareWebDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private ShareWebDelegate.VH target;

  @UiThread
  public ShareWebDelegate$VH_ViewBinding(ShareWebDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Typed lookups throw if the id is missing or the view has another class, so the layout must
    // hold these ids with these widget types.
    target.mGroupIconOwner = Utils.findRequiredViewAsType(source, R.id.mGroupIconOwner, "field 'mGroupIconOwner'", SimpleDraweeView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    // mContainer is fetched untyped because its field is a plain View.
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mEnter = Utils.findRequiredViewAsType(source, R.id.mEnter, "field 'mEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareWebDelegate.VH target = this.target;
    // Target is cleared before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupIconOwner = null;
    target.mTvContent = null;
    target.mContainer = null;
    target.mEnter = null;

    super.unbind();
  }
}
