/*
 * Navigation callbacks for picking a friend, picking a group, or going back.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

public interface ShareInnerNavigator {

    void selectFriend();

    void selectGroup();

    void popBack();

}
