/*
 * Binds the collaboration card's views from an inflated item view onto the fields of
 * CollaborationDelegate.VH, after the base binding has filled the shared message fields. The
 * constructor must run on the UI thread. unbind clears this class's fields and then hands off to
 * the base unbind, and a second unbind throws.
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

public class CollaborationDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  /**
   * Holds the bound view holder until unbind and is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private CollaborationDelegate.VH target;

  @UiThread
  public CollaborationDelegate$VH_ViewBinding(CollaborationDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup finds the view by its ID under source and casts it to the field's type. A
    // missing view or a wrong type fails here with a message naming the field, so the layout must
    // define all eleven IDs.
    target.mCollaborationCard = Utils.findRequiredViewAsType(source, R.id.mCollaborationCard, "field 'mCollaborationCard'", FrameLayout.class);
    target.mCollaborationImage = Utils.findRequiredViewAsType(source, R.id.mCollaborationImage, "field 'mCollaborationImage'", SimpleDraweeView.class);
    target.mCollaborationName = Utils.findRequiredViewAsType(source, R.id.mCollaborationName, "field 'mCollaborationName'", TextView.class);
    target.mCollaborationChallengeImage = Utils.findRequiredViewAsType(source, R.id.mCollaborationChallengeImage, "field 'mCollaborationChallengeImage'", ImageView.class);
    target.mCollaborationCountdown = Utils.findRequiredViewAsType(source, R.id.mCollaborationCountdown, "field 'mCollaborationCountdown'", TextView.class);
    target.mCollaborationOption = Utils.findRequiredViewAsType(source, R.id.mCollaborationOption, "field 'mCollaborationOption'", LinearLayout.class);
    target.mAgainGame = Utils.findRequiredViewAsType(source, R.id.mAgainGame, "field 'mAgainGame'", TextView.class);
    target.mCollaborationTickBg = Utils.findRequiredViewAsType(source, R.id.mCollaborationTickBg, "field 'mCollaborationTickBg'", LinearLayout.class);
    // mEndView is only needed as a plain View, so it is looked up without a cast.
    target.mEndView = Utils.findRequiredView(source, R.id.mEndView, "field 'mEndView'");
    target.mOpText = Utils.findRequiredViewAsType(source, R.id.mOpText, "field 'mOpText'", TextView.class);
    target.mOpRightImage = Utils.findRequiredViewAsType(source, R.id.mOpRightImage, "field 'mOpRightImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollaborationDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before super.unbind, so the base class clears its own fields last, the
    // reverse of the constructor's order.
    target.mCollaborationCard = null;
    target.mCollaborationImage = null;
    target.mCollaborationName = null;
    target.mCollaborationChallengeImage = null;
    target.mCollaborationCountdown = null;
    target.mCollaborationOption = null;
    target.mAgainGame = null;
    target.mCollaborationTickBg = null;
    target.mEndView = null;
    target.mOpText = null;
    target.mOpRightImage = null;

    super.unbind();
  }
}
