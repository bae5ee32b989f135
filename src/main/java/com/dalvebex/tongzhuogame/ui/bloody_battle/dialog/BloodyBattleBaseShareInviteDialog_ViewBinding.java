/*
 * Wires the base share dialog's views to their fields by id and routes the back button to
 * onBackClick; unbind undoes both. Each lookup throws if the layout lacks the id or the view has
 * another type, so every layout used with this binding must contain all eleven field views plus
 * mIvBack. The award binding calls this constructor before binding its own views and calls this
 * unbind after clearing them.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class BloodyBattleBaseShareInviteDialog_ViewBinding implements Unbinder {
  private BloodyBattleBaseShareInviteDialog target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View backButton;

  @UiThread
  public BloodyBattleBaseShareInviteDialog_ViewBinding(final BloodyBattleBaseShareInviteDialog target, View source) {
    this.target = target;

    target.mShareWeChatFriend = Utils.findRequiredViewAsType(source, R.id.mShareWeChatFriend, "field 'mShareWeChatFriend'", ImageView.class);
    target.mShareWeChat = Utils.findRequiredViewAsType(source, R.id.mShareWeChat, "field 'mShareWeChat'", ImageView.class);
    target.mShareQQZone = Utils.findRequiredViewAsType(source, R.id.mShareQQZone, "field 'mShareQQZone'", ImageView.class);
    target.mShareQQ = Utils.findRequiredViewAsType(source, R.id.mShareQQ, "field 'mShareQQ'", ImageView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.mShareLayout, "field 'mShareLayout'", RelativeLayout.class);
    target.mInviteCode = Utils.findRequiredViewAsType(source, R.id.mInviteCode, "field 'mInviteCode'", TextView.class);
    target.mGameImage = Utils.findRequiredViewAsType(source, R.id.mGameImage, "field 'mGameImage'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mBonus = Utils.findRequiredViewAsType(source, R.id.mBonus, "field 'mBonus'", TextView.class);
    target.mBonusLayout = Utils.findRequiredViewAsType(source, R.id.mBonusLayout, "field 'mBonusLayout'", LinearLayout.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.mBackground, "field 'mBackground'", SimpleDraweeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    backButton = view;
    // The debouncing listener ignores clicks that come in quick succession after one is handled,
    // so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodyBattleBaseShareInviteDialog target = this.target;
    // A second call throws. Afterwards all eleven fields are null and the back button has no
    // listener, so the target keeps no view references from this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareWeChatFriend = null;
    target.mShareWeChat = null;
    target.mShareQQZone = null;
    target.mShareQQ = null;
    target.mShareLayout = null;
    target.mInviteCode = null;
    target.mGameImage = null;
    target.mName = null;
    target.mBonus = null;
    target.mBonusLayout = null;
    target.mBackground = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
