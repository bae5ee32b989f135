/*
 * Supplies a sticky header view per header id by creating and binding it through the adapter,
 * measuring it against the parent and laying it out on first request, then caching it. Later
 * positions with the same id get the cached view without rebinding, and invalidate empties the
 * cache so the next request rebuilds it. The orientation decides which axis is measured exactly.
 */
package com.timehop.stickyheadersrecyclerview.f;

import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class HeaderViewCache implements HeaderProvider {
  private final StickyRecyclerHeadersAdapter mAdapter;
  private final com.timehop.stickyheadersrecyclerview.i.OrientationProvider mOrientationProvider;
  // Measured header views, keyed by header id
  private final LongSparseArray<View> mHeaderViews = new LongSparseArray<>();
  public HeaderViewCache(StickyRecyclerHeadersAdapter adapter, com.timehop.stickyheadersrecyclerview.i.OrientationProvider orientationHelper) {
    this.mAdapter = adapter;
    this.mOrientationProvider = orientationHelper;
  }

  @Override
  public View getHeader(RecyclerView parent, int position) {
    long headerId = mAdapter.getHeaderId(position);
    // The lookup is by header id, not position, so positions 3 and 4 sharing an id reuse one view
    // bound with the data of whichever position asked first.
    View header = mHeaderViews.get(headerId);

    if (header == null) {
      RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);

      //noinspection unchecked
      mAdapter.onBindHeaderViewHolder(holder, position);
      header = holder.itemView;

      // getChildMeasureSpec below reads the width and height of the layout params, so a header
      // inflated without params gets WRAP_CONTENT in both directions.
      if (header.getLayoutParams() == null) {
        header.setLayoutParams(
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
      }

      int widthSpec;
      int heightSpec;

      // Vertical lists fix the header's width to the parent and leave its height free, and
      // horizontal lists do the reverse.
      if (mOrientationProvider.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
        widthSpec =
            View.MeasureSpec.makeMeasureSpec(
                parent.getWidth(), View.MeasureSpec.EXACTLY);
        heightSpec =
            View.MeasureSpec.makeMeasureSpec(
                parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
      } else {
        widthSpec =
            View.MeasureSpec.makeMeasureSpec(
                parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
        heightSpec =
            View.MeasureSpec.makeMeasureSpec(
                parent.getHeight(), View.MeasureSpec.EXACTLY);
      }

      // Padding is subtracted first: with a parent width of 1080 and padding of 16 and 16,
      // MATCH_PARENT yields EXACTLY 1048 and WRAP_CONTENT yields AT_MOST 1048.
      int childWidth =
          ViewGroup.getChildMeasureSpec(
              widthSpec,
              parent.getPaddingLeft() + parent.getPaddingRight(),
              header.getLayoutParams().width);
      int childHeight =
          ViewGroup.getChildMeasureSpec(
              heightSpec,
              parent.getPaddingTop() + parent.getPaddingBottom(),
              header.getLayoutParams().height);

      header.measure(childWidth, childHeight);

      // Laid out at the origin; the drawing code places it by translating the canvas.
      header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

      // The cached size reflects the parent's size at this moment, and it is not remeasured until
      // invalidate is called.
      mHeaderViews.put(headerId, header);
    }

    return header;
  }

  @Override
  public void invalidate() {
    mHeaderViews.clear();
  }
}
