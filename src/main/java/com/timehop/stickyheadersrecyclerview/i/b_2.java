package com.timehop.stickyheadersrecyclerview.i;

import android.support.v7.widget.RecyclerView;

/**
 * Reads the list's layout: orientation from a, reverse layout from b.
 */
public interface b_2 {
  int a(RecyclerView recyclerView);
  boolean b(RecyclerView recyclerView);
}
