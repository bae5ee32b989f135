/*
 * Extends the play-game binding for DoubleGameFragment: the parent constructor binds the shared
 * views first, and then mGiftAniContainer is looked up. On unbind, this class clears its own field
 * and nulls its own target before delegating to the parent. A repeated call therefore throws from
 * this class's check before the parent's unbind runs again.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class DoubleGameFragment_ViewBinding extends PlayGameFragment_ViewBinding {
  private DoubleGameFragment target;

  @UiThread
  public DoubleGameFragment_ViewBinding(DoubleGameFragment target, View source) {
    // The parent binds the shared views before this class adds mGiftAniContainer.
    super(target, source);
    this.target = target;

    target.mGiftAniContainer = Utils.findRequiredViewAsType(source, R.id.mGiftAniContainer, "field 'mGiftAniContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoubleGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftAniContainer = null;

    super.unbind();
  }
}
