/*
 * Connects GameCardView's five view fields to views found by id under a root, and clears them on
 * unbind.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class GameCardView_ViewBinding implements Unbinder {
  private GameCardView target;

  /**
   * For a card that is its own root, as in GameCardView's bind(this, this) call.
   */
  @UiThread
  public GameCardView_ViewBinding(GameCardView target) {
    this(target, target);
  }

  @UiThread
  public GameCardView_ViewBinding(GameCardView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and names
    // the field in the message.
    target.mBgStub = Utils.findRequiredViewAsType(source, R.id.mBgStub, "field 'mBgStub'", ViewStub.class);
    target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.mGameIcon, "field 'mGameIcon'", SimpleDraweeView.class);
    target.mGameName = Utils.findRequiredViewAsType(source, R.id.mGameName, "field 'mGameName'", TextView.class);
    target.mGameHint = Utils.findRequiredViewAsType(source, R.id.mGameHint, "field 'mGameHint'", TextView.class);
    target.mIvFrequently = Utils.findRequiredViewAsType(source, R.id.mIvFrequently, "field 'mIvFrequently'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCardView target = this.target;
    // Clearing target in the first unbind makes any repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgStub = null;
    target.mGameIcon = null;
    target.mGameName = null;
    target.mGameHint = null;
    target.mIvFrequently = null;
  }
}
