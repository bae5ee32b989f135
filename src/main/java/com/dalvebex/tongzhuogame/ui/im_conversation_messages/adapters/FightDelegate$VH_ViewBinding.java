/*
 * Binds each fight-card field of FightDelegate.VH to its child view in the item layout using
 * ButterKnife's Utils lookups, after the base binding has bound the shared fields. unbind clears
 * the fields again. The constructor must run before the holder's fields are read, and unbind may
 * run only once per binding.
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

public class FightDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  /**
   * Holds the bound holder until unbind; a null value marks the binding as already cleared.
   */
  private FightDelegate.VH target;

  @UiThread
  public FightDelegate$VH_ViewBinding(FightDelegate.VH target, View source) {
    // The superclass binds the fields BaseImVH declares before this class binds the fight-card
    // fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from source or the view has another type. A layout that drops any of these ids therefore
    // fails at bind time instead of leaving a null field.
    target.mFightCard = Utils.findRequiredViewAsType(source, R.id.mFightCard, "field 'mFightCard'", FrameLayout.class);
    target.mFightImage = Utils.findRequiredViewAsType(source, R.id.mFightImage, "field 'mFightImage'", SimpleDraweeView.class);
    target.mFightName = Utils.findRequiredViewAsType(source, R.id.mFightName, "field 'mFightName'", TextView.class);
    target.mFightWin = Utils.findRequiredViewAsType(source, R.id.mFightWin, "field 'mFightWin'", FrameLayout.class);
    target.mFightResultHead = Utils.findRequiredViewAsType(source, R.id.mFightResultHead, "field 'mFightResultHead'", SimpleDraweeView.class);
    target.mFightWinImage = Utils.findRequiredViewAsType(source, R.id.mFightWinImage, "field 'mFightWinImage'", ImageView.class);
    target.mFightChallenge = Utils.findRequiredViewAsType(source, R.id.mFightChallenge, "field 'mFightChallenge'", FrameLayout.class);
    target.mFightChallengeImage = Utils.findRequiredViewAsType(source, R.id.mFightChallengeImage, "field 'mFightChallengeImage'", ImageView.class);
    target.mFightCountdown = Utils.findRequiredViewAsType(source, R.id.mFightCountdown, "field 'mFightCountdown'", TextView.class);
    target.mFightOption = Utils.findRequiredViewAsType(source, R.id.mFightOption, "field 'mFightOption'", LinearLayout.class);
    target.mAgainGame = Utils.findRequiredViewAsType(source, R.id.mAgainGame, "field 'mAgainGame'", TextView.class);
    target.mFightTickBg = Utils.findRequiredViewAsType(source, R.id.mFightTickBg, "field 'mFightTickBg'", LinearLayout.class);
    // mEndView is declared as a plain View, so this lookup needs no type check.
    target.mEndView = Utils.findRequiredView(source, R.id.mEndView, "field 'mEndView'");
    target.mOpText = Utils.findRequiredViewAsType(source, R.id.mOpText, "field 'mOpText'", TextView.class);
    target.mOpRightImage = Utils.findRequiredViewAsType(source, R.id.mOpRightImage, "field 'mOpRightImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FightDelegate.VH target = this.target;
    // A second unbind call fails here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views once the binding is released.
    target.mFightCard = null;
    target.mFightImage = null;
    target.mFightName = null;
    target.mFightWin = null;
    target.mFightResultHead = null;
    target.mFightWinImage = null;
    target.mFightChallenge = null;
    target.mFightChallengeImage = null;
    target.mFightCountdown = null;
    target.mFightOption = null;
    target.mAgainGame = null;
    target.mFightTickBg = null;
    target.mEndView = null;
    target.mOpText = null;
    target.mOpRightImage = null;

    // Base fields are cleared last, after this class has released its own.
    super.unbind();
  }
}
