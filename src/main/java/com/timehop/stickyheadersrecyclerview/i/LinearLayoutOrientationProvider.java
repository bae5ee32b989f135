/*
 * Reads the orientation and the reverse-layout flag from a RecyclerView's LinearLayoutManager, and
 * rejects any other layout manager.
 */
package com.timehop.stickyheadersrecyclerview.i;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LinearLayoutOrientationProvider implements OrientationProvider {
  @Override
  public int getOrientation(RecyclerView recyclerView) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

    throwIfNotLinearLayoutManager(layoutManager);

    return ((LinearLayoutManager) layoutManager).getOrientation();
  }

  @Override
  public boolean isReverseLayout(RecyclerView recyclerView) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

    throwIfNotLinearLayoutManager(layoutManager);

    return ((LinearLayoutManager) layoutManager).getReverseLayout();
  }

  /**
   * A null layout manager also fails the instanceof check, so a RecyclerView with no layout
   * manager throws IllegalStateException; subclasses of LinearLayoutManager pass.
   */
  private void throwIfNotLinearLayoutManager(RecyclerView.LayoutManager layoutManager) {
    if (!(layoutManager instanceof LinearLayoutManager)) {
      throw new IllegalStateException(
          "StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
    }
  }
}
