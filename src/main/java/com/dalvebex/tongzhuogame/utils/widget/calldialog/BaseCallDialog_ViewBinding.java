/*
 * Binds BaseCallDialog's six annotated view fields to views in the inflated layout and clears them
 * again. Each lookup goes through findRequiredViewAsType, which fails at bind time with the field
 * name in the message when an id is missing or the view has another type.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseCallDialog_ViewBinding implements Unbinder {
  private BaseCallDialog target;

  @UiThread
  public BaseCallDialog_ViewBinding(BaseCallDialog target, View source) {
    this.target = target;

    target.mHideView = Utils.findRequiredViewAsType(source, R.id.mHideView, "field 'mHideView'", ImageView.class);
    target.mBgImage = Utils.findRequiredViewAsType(source, R.id.mBgImage, "field 'mBgImage'", SimpleDraweeView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.mHeadImage, "field 'mHeadImage'", CircleImageView.class);
    target.mToName = Utils.findRequiredViewAsType(source, R.id.mToName, "field 'mToName'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    target.mOpHolder = Utils.findRequiredViewAsType(source, R.id.mOpHolder, "field 'mOpHolder'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCallDialog target = this.target;
    // Works once per binding: target is nulled before the fields, so a second call throws.
    // Afterwards the dialog's view fields are null, which is why setTipsText checks mTips.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHideView = null;
    target.mBgImage = null;
    target.mHeadImage = null;
    target.mToName = null;
    target.mTips = null;
    target.mOpHolder = null;
  }
}
