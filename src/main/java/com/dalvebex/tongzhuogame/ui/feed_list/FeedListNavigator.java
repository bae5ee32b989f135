/*
 * Two navigation actions for the feed list: open the star users list, or pop back.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

public interface FeedListNavigator {

  void showStarUsersList();

  void popBackStack();

}
