/*
 * Binds the twenty views of a group fight message holder to fields of GroupFightDelegate.VH by
 * resource id, on top of what the base IM holder binding does. The constructor lets the parent
 * bind first, keeps the holder, then looks up each view in source. unbind releases the same fields
 * and then hands off to the parent. A binding instance is single-use: after unbind its target is
 * null, and a second call throws.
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

public class GroupFightDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  /**
   * Holds the bound holder until unbind and is null afterwards; that null is how a repeated unbind
   * is detected.
   */
  private GroupFightDelegate.VH target;

  @UiThread
  public GroupFightDelegate$VH_ViewBinding(GroupFightDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given class,
    // so the layout must contain all twenty ids; the quoted field name only feeds that error
    // message.
    target.mFightCard = Utils.findRequiredViewAsType(source, R.id.mFightCard, "field 'mFightCard'", FrameLayout.class);
    target.mFightImage = Utils.findRequiredViewAsType(source, R.id.mFightImage, "field 'mFightImage'", SimpleDraweeView.class);
    target.mFightName = Utils.findRequiredViewAsType(source, R.id.mFightName, "field 'mFightName'", TextView.class);
    target.mFightWin = Utils.findRequiredViewAsType(source, R.id.mFightWin, "field 'mFightWin'", FrameLayout.class);
    target.mFightResultHead = Utils.findRequiredViewAsType(source, R.id.mFightResultHead, "field 'mFightResultHead'", SimpleDraweeView.class);
    target.mFightWinImage = Utils.findRequiredViewAsType(source, R.id.mFightWinImage, "field 'mFightWinImage'", ImageView.class);
    target.mFightChallenge = Utils.findRequiredViewAsType(source, R.id.mFightChallenge, "field 'mFightChallenge'", FrameLayout.class);
    target.mFightChallengeImage = Utils.findRequiredViewAsType(source, R.id.mFightChallengeImage, "field 'mFightChallengeImage'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mFightCountdown = Utils.findRequiredViewAsType(source, R.id.mFightCountdown, "field 'mFightCountdown'", TextView.class);
    target.mFightOption = Utils.findRequiredViewAsType(source, R.id.mFightOption, "field 'mFightOption'", LinearLayout.class);
    target.mFightTickBg = Utils.findRequiredViewAsType(source, R.id.mFightTickBg, "field 'mFightTickBg'", LinearLayout.class);
    // mEndView is declared as a plain View, so the untyped lookup is enough and no cast is needed.
    target.mEndView = Utils.findRequiredView(source, R.id.mEndView, "field 'mEndView'");
    target.mOpText = Utils.findRequiredViewAsType(source, R.id.mOpText, "field 'mOpText'", TextView.class);
    target.mOpRightImage = Utils.findRequiredViewAsType(source, R.id.mOpRightImage, "field 'mOpRightImage'", ImageView.class);
    target.mPlayingCard = Utils.findRequiredViewAsType(source, R.id.mPlayingCard, "field 'mPlayingCard'", FrameLayout.class);
    target.mPlayingBg = Utils.findRequiredViewAsType(source, R.id.mPlayingBg, "field 'mPlayingBg'", SimpleDraweeView.class);
    target.mPlayingName = Utils.findRequiredViewAsType(source, R.id.mPlayingName, "field 'mPlayingName'", TextView.class);
    target.mPlayingLeft = Utils.findRequiredViewAsType(source, R.id.mPlayingLeft, "field 'mPlayingLeft'", SimpleDraweeView.class);
    target.mPlayingRight = Utils.findRequiredViewAsType(source, R.id.mPlayingRight, "field 'mPlayingRight'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    GroupFightDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the holder drops its view references; the
    // parent's own fields are cleared afterwards by super.unbind.
    target.mFightCard = null;
    target.mFightImage = null;
    target.mFightName = null;
    target.mFightWin = null;
    target.mFightResultHead = null;
    target.mFightWinImage = null;
    target.mFightChallenge = null;
    target.mFightChallengeImage = null;
    target.mStatus = null;
    target.mFightCountdown = null;
    target.mFightOption = null;
    target.mFightTickBg = null;
    target.mEndView = null;
    target.mOpText = null;
    target.mOpRightImage = null;
    target.mPlayingCard = null;
    target.mPlayingBg = null;
    target.mPlayingName = null;
    target.mPlayingLeft = null;
    target.mPlayingRight = null;

    super.unbind();
  }
}
