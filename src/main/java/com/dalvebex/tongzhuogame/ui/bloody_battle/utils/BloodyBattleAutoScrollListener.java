/*
 * RecyclerView scroll listener that jumps the list to its last item one second after scrolling
 * stops. It drops that pending jump as soon as scrolling starts again.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.utils;

import android.support.v7.widget.RecyclerView;

public class BloodyBattleAutoScrollListener extends RecyclerView.OnScrollListener {

  /**
   * Set from the latest scroll-state callback before the task is posted, so the task reads a
   * non-null list when it runs.
   */
  private RecyclerView recyclerView;

  private Runnable scrollToBottomTask = () ->
      recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);

    this.recyclerView = recyclerView;
    // Any state other than idle (dragging or settling) removes the pending task; only a return to
    // idle schedules it.
    if (newState == RecyclerView.SCROLL_STATE_IDLE)
      recyclerView.postDelayed(scrollToBottomTask, 1000);
    else
      recyclerView.removeCallbacks(scrollToBottomTask);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
  }
}
