package com.timehop.stickyheadersrecyclerview.f;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface a_2 {
  View a(RecyclerView parent, int position);
  /**
   * Drops every header kept from earlier calls to a.
   */
  void invalidate();
}
