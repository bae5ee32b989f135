/*
 * Navigation callbacks for the game detail screen: popBack and selectFriend.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

public interface GameDetailRouter {

    void popBack();

    void selectFriend();
}
