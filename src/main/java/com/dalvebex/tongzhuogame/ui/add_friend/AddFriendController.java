/*
 * Calls a fragment makes on its host: go back, open contacts, or open a user or group search.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

public interface AddFriendController {
    void popBack();

    void contactsFriends();

    void searchFriend(boolean isSearchGroup);
}
