/*
 * Mutable holder for one UserInfoModel reference. The setter can replace that reference after
 * construction, so everyone sharing the holder sees the new value.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.model;

import com.dalvebex.model.user_info.types.UserInfoModel;

public class UserInfoHolder {

    private UserInfoModel userInfo;

    public UserInfoHolder(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }
}
