package com.dalvebex.tongzhuogame.ui.add_friend.item;

import com.dalvebex.model.user_info.types.UserInfoModel;

/**
 * One row of the list: the UserInfoModel it shows and whether it is already followed (selected).
 */
public class SearchFriendItem {

    private final boolean selected;
    private final UserInfoModel userInfoModel;

    public SearchFriendItem(boolean selected, UserInfoModel userInfoModel) {
        this.selected = selected;
        this.userInfoModel = userInfoModel;
    }

    public boolean isSelected() {
        return selected;
    }

    public UserInfoModel getUserInfo() {
        return userInfoModel;
    }
}
