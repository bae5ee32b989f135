/*
 * Fills and clears the avatar, name, result and tips fields of a PlayerBattleResultView. The
 * constructor looks up each required id under the source view and casts it to the field's type,
 * failing at bind time if any id is missing. unbind nulls all four fields and throws if called a
 * second time, because the first call drops the target reference.
 */
package com.dalvebex.tongzhuogame.utils.widget.bloodybattle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class PlayerBattleResultView_ViewBinding implements Unbinder {
  private PlayerBattleResultView target;

  @UiThread
  public PlayerBattleResultView_ViewBinding(PlayerBattleResultView target) {
    // The view serves as its own search root.
    this(target, target);
  }

  @UiThread
  public PlayerBattleResultView_ViewBinding(PlayerBattleResultView target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.mResult, "field 'mResult'", TextView.class);
    target.mResultTips = Utils.findRequiredViewAsType(source, R.id.mResultTips, "field 'mResultTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerBattleResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mResult = null;
    target.mResultTips = null;
  }
}
