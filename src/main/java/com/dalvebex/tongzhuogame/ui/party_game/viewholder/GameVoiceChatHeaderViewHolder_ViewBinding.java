/*
 * Looks up the header's user list, count text, "more" text and badge by id, casting each to its
 * field type. The lookups throw if a view is missing. unbind() clears the four fields once and
 * throws on a second call.
 */
package com.dalvebex.tongzhuogame.ui.party_game.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GameVoiceChatHeaderViewHolder_ViewBinding implements Unbinder {
  private GameVoiceChatHeaderViewHolder target;

  @UiThread
  public GameVoiceChatHeaderViewHolder_ViewBinding(GameVoiceChatHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has a different type, so a layout
    // change that drops or retypes one of these ids breaks here.
    target.mOnlineRv = Utils.findRequiredViewAsType(source, R.id.mOnlineRv, "field 'mOnlineRv'", RecyclerView.class);
    target.mOnlineCountTv = Utils.findRequiredViewAsType(source, R.id.mOnlineCountTv, "field 'mOnlineCountTv'", TextView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.mMoreTv, "field 'mMoreTv'", TextView.class);
    target.mMoreBadge = Utils.findRequiredView(source, R.id.mMoreBadge, "field 'mMoreBadge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameVoiceChatHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call throw.
    this.target = null;

    target.mOnlineRv = null;
    target.mOnlineCountTv = null;
    target.mMoreTv = null;
    target.mMoreBadge = null;
  }
}
