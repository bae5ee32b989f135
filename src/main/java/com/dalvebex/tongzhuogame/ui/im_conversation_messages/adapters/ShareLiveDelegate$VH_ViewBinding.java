/*
 * Binds the icon, title text, clickable container and action label of a shared live-room card
 * holder from its item layout, and nulls all four on unbind. The base binding runs first when
 * binding and last when unbinding.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class ShareLiveDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private ShareLiveDelegate.VH target;

  @UiThread
  public ShareLiveDelegate$VH_ViewBinding(ShareLiveDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Typed lookups throw when the id is missing or the view is of another class, so the layout
    // must match these widget types.
    target.mGroupIconOwner = Utils.findRequiredViewAsType(source, R.id.mGroupIconOwner, "field 'mGroupIconOwner'", SimpleDraweeView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    // mContainer is fetched as a plain View, so any view type with this id is accepted.
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mEnter = Utils.findRequiredViewAsType(source, R.id.mEnter, "field 'mEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareLiveDelegate.VH target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupIconOwner = null;
    target.mTvContent = null;
    target.mContainer = null;
    target.mEnter = null;

    super.unbind();
  }
}
