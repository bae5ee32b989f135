/*
 * Receives ImageDragCallback events: removals, moves, drag start and end, and entering or leaving
 * the delete zone.
 */
package com.dalvebex.tongzhuogame.ui.feed.swipe;

public interface FeedImageCallback {

    void onItemSwiped(int position);

    boolean onItemMoved(int fromPosition, int toPosition);

    void onItemSelected();

    void clearView();

    void onReachDeleteZone();

    void onLeaveDeleteZone();
}
