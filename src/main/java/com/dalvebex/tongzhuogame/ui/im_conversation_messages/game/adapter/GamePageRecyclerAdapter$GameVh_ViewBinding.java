/*
 * Connects a GameVh holder's four view fields to the matching views in its item layout, and
 * releases them again. The constructor looks up each view by id under the given root view, and
 * unbind clears every field; unbind may run only once per binding.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.views.RevealProgressView;
import com.dalvebex.tongzhuogame.R;

public class GamePageRecyclerAdapter$GameVh_ViewBinding implements Unbinder {
  private GamePageRecyclerAdapter.GameVh target;

  @UiThread
  public GamePageRecyclerAdapter$GameVh_ViewBinding(GamePageRecyclerAdapter.GameVh target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the named type. The quoted string names
    // the field in the error raised when it doesn't.
    target.mGameImage = Utils.findRequiredViewAsType(source, R.id.mGameImage, "field 'mGameImage'", SimpleDraweeView.class);
    target.mGameName = Utils.findRequiredViewAsType(source, R.id.mGameName, "field 'mGameName'", TextView.class);
    target.mRevealView = Utils.findRequiredViewAsType(source, R.id.mRevealView, "field 'mRevealView'", RevealProgressView.class);
    target.mIvFrequently = Utils.findRequiredViewAsType(source, R.id.mIvFrequently, "field 'mIvFrequently'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePageRecyclerAdapter.GameVh target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameImage = null;
    target.mGameName = null;
    target.mRevealView = null;
    target.mIvFrequently = null;
  }
}
