package com.timehop.stickyheadersrecyclerview.f;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface HeaderProvider {
  View getHeader(RecyclerView parent, int position);
  /**
   * Drops every header kept from earlier calls to getHeader.
   */
  void invalidate();
}
