/*
 * Looks up each view of a collaboration message row by id and stores it in the matching field of
 * GroupCollaborationDelegate.VH, after the parent binding has bound the shared base fields. unbind
 * clears those same fields and then hands off to the parent.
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

public class GroupCollaborationDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  /**
   * Holds the bound view holder until unbind; it doubles as the flag that tells whether unbind has
   * already run.
   */
  private GroupCollaborationDelegate.VH holder;

  @UiThread
  public GroupCollaborationDelegate$VH_ViewBinding(GroupCollaborationDelegate.VH target, View source) {
    super(target, source);
    this.holder = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type;
    // the quoted field name goes into that error message.
    target.mCollaborationCard = Utils.findRequiredViewAsType(source, R.id.mCollaborationCard, "field 'mCollaborationCard'", FrameLayout.class);
    target.mCollaborationImage = Utils.findRequiredViewAsType(source, R.id.mCollaborationImage, "field 'mCollaborationImage'", SimpleDraweeView.class);
    target.mCollaborationName = Utils.findRequiredViewAsType(source, R.id.mCollaborationName, "field 'mCollaborationName'", TextView.class);
    target.mCollaborationChallengeImage = Utils.findRequiredViewAsType(source, R.id.mCollaborationChallengeImage, "field 'mCollaborationChallengeImage'", ImageView.class);
    target.mCollaborationCountdown = Utils.findRequiredViewAsType(source, R.id.mCollaborationCountdown, "field 'mCollaborationCountdown'", TextView.class);
    target.mCollaborationOption = Utils.findRequiredViewAsType(source, R.id.mCollaborationOption, "field 'mCollaborationOption'", LinearLayout.class);
    target.mCollaborationTickBg = Utils.findRequiredViewAsType(source, R.id.mCollaborationTickBg, "field 'mCollaborationTickBg'", LinearLayout.class);
    // mEndView is held as a plain View, so only its presence is checked, not its type.
    target.mEndView = Utils.findRequiredView(source, R.id.mEndView, "field 'mEndView'");
    target.mOpText = Utils.findRequiredViewAsType(source, R.id.mOpText, "field 'mOpText'", TextView.class);
    target.mOpRightImage = Utils.findRequiredViewAsType(source, R.id.mOpRightImage, "field 'mOpRightImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    GroupCollaborationDelegate.VH target = this.holder;
    // A second unbind finds holder already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.mCollaborationCard = null;
    target.mCollaborationImage = null;
    target.mCollaborationName = null;
    target.mCollaborationChallengeImage = null;
    target.mCollaborationCountdown = null;
    target.mCollaborationOption = null;
    target.mCollaborationTickBg = null;
    target.mEndView = null;
    target.mOpText = null;
    target.mOpRightImage = null;

    // The parent clears its own fields last, the reverse of the constructor, which bound them
    // first.
    super.unbind();
  }
}
