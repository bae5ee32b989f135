package com.dalvebex.tongzhuogame.ui.add_friend.item;

import com.dalvebex.model.user_info.types.Following;

/**
 * One row of the list: the Following it shows and whether it is already followed (selected).
 */
public class AddFriendItem {

    private boolean selected;
    private final Following following;

    public AddFriendItem(boolean selected, Following following) {
        this.selected = selected;
        this.following = following;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Following getFollowing() {
        return following;
    }
}
