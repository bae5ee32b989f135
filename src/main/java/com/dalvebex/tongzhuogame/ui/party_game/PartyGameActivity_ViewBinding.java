/*
 * ButterKnife binding that finds content_view, sets it as PartyGameActivity's mHolder, and clears
 * that field on unbind.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PartyGameActivity_ViewBinding implements Unbinder {
  private PartyGameActivity target;

  @UiThread
  public PartyGameActivity_ViewBinding(PartyGameActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyGameActivity_ViewBinding(PartyGameActivity target, View source) {
    this.target = target;

    // Fails with a message naming mHolder if the view is missing or is not a ViewGroup.
    target.mHolder = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mHolder'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyGameActivity target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHolder = null;
  }
}
