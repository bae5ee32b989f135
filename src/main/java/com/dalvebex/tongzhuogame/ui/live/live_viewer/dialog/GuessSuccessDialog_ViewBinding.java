/*
 * Binds the guess-success dialog's avatar, name text, word text and ribbon ViewStub to the
 * target's fields. The fields are cleared again in unbind. No click listeners are set here.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class GuessSuccessDialog_ViewBinding implements Unbinder {
  private GuessSuccessDialog target;

  @UiThread
  public GuessSuccessDialog_ViewBinding(GuessSuccessDialog target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.mTvWord, "field 'mTvWord'", TextView.class);
    // This stores the stub itself, not the view it later inflates into, so the field still points
    // at the stub after inflation.
    target.mFvRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mFvRibbon'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessSuccessDialog target = this.target;
    // Only the first unbind succeeds, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mTvName = null;
    target.mTvWord = null;
    target.mFvRibbon = null;
  }
}
