package com.timehop.stickyheadersrecyclerview.i;

import android.support.v7.widget.RecyclerView;

/**
 * Reads the list's layout: orientation from getOrientation, reverse layout from isReverseLayout.
 */
public interface OrientationProvider {
  int getOrientation(RecyclerView recyclerView);
  boolean isReverseLayout(RecyclerView recyclerView);
}
