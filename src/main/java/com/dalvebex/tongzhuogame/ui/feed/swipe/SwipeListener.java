/*
 * Listener notified when a swipe gesture starts and when it ends.
 */
package com.dalvebex.tongzhuogame.ui.feed.swipe;

public interface SwipeListener {

  void onSwipeStart();

  void onSwipeEnd();

}
