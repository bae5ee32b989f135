/*
 * ButterKnife-style binding for UserImpressionDelegate.VH. The constructor first lets the base
 * binding attach the shared fields, then looks up the owner icon, content text, container and
 * enter label by id and stores them on the holder. unbind() clears these fields and then hands off
 * to the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class UserImpressionDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private UserImpressionDelegate.VH target;

  @UiThread
  public UserImpressionDelegate$VH_ViewBinding(UserImpressionDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails immediately when the id is missing from the inflated layout,
    // rather than leaving a null field.
    target.mGroupIconOwner = Utils.findRequiredViewAsType(source, R.id.mGroupIconOwner, "field 'mGroupIconOwner'", SimpleDraweeView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mEnter = Utils.findRequiredViewAsType(source, R.id.mEnter, "field 'mEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    UserImpressionDelegate.VH target = this.target;
    // A second unbind() on the same binding throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupIconOwner = null;
    target.mTvContent = null;
    target.mContainer = null;
    target.mEnter = null;

    // The base fields are cleared last, after this subclass's own fields.
    super.unbind();
  }
}
