/*
 * Generated view binding for the Doudizhu holder. Once the base binding has run, the constructor
 * looks up twelve required views in source and assigns them to the holder's fields. unbind nulls
 * the same twelve before calling the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class DoudizhuDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private DoudizhuDelegate.VH target;

  @UiThread
  public DoudizhuDelegate$VH_ViewBinding(DoudizhuDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type. The layout must
    // therefore contain all twelve views, each with the type given here.
    target.mDoudizhuCard = Utils.findRequiredViewAsType(source, R.id.mDoudizhuCard, "field 'mDoudizhuCard'", FrameLayout.class);
    target.mDoudizhuImage = Utils.findRequiredViewAsType(source, R.id.mDoudizhuImage, "field 'mDoudizhuImage'", SimpleDraweeView.class);
    target.mDoudizhuName = Utils.findRequiredViewAsType(source, R.id.mDoudizhuName, "field 'mDoudizhuName'", TextView.class);
    // These are the three player avatar slots, which the delegate fills in list order from the
    // room users.
    target.mFirstPlayer = Utils.findRequiredViewAsType(source, R.id.mFirstPlayer, "field 'mFirstPlayer'", SimpleDraweeView.class);
    target.mSecondPlayer = Utils.findRequiredViewAsType(source, R.id.mSecondPlayer, "field 'mSecondPlayer'", SimpleDraweeView.class);
    target.mThirdPlayer = Utils.findRequiredViewAsType(source, R.id.mThirdPlayer, "field 'mThirdPlayer'", SimpleDraweeView.class);
    target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.mFlBottom, "field 'mFlBottom'", FrameLayout.class);
    // The countdown label and the end label share the bottom area; the delegate shows one and
    // hides the other.
    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.mTvCountdown, "field 'mTvCountdown'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.mTvEnd, "field 'mTvEnd'", TextView.class);
    // The option row holds the action label and the arrow icon bound just below it.
    target.mDoudizhuOption = Utils.findRequiredViewAsType(source, R.id.mDoudizhuOption, "field 'mDoudizhuOption'", LinearLayout.class);
    target.mOpText = Utils.findRequiredViewAsType(source, R.id.mOpText, "field 'mOpText'", TextView.class);
    target.mOpRightImage = Utils.findRequiredViewAsType(source, R.id.mOpRightImage, "field 'mOpRightImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoudizhuDelegate.VH target = this.target;
    // A second unbind call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoudizhuCard = null;
    target.mDoudizhuImage = null;
    target.mDoudizhuName = null;
    target.mFirstPlayer = null;
    target.mSecondPlayer = null;
    target.mThirdPlayer = null;
    target.mFlBottom = null;
    target.mTvCountdown = null;
    target.mTvEnd = null;
    target.mDoudizhuOption = null;
    target.mOpText = null;
    target.mOpRightImage = null;

    super.unbind();
  }
}
