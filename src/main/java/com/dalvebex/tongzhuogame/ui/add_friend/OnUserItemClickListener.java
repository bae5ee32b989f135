/*
 * Callback reporting a tapped user row's list position and its UserInfoModel.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import com.dalvebex.model.user_info.types.UserInfoModel;

public interface OnUserItemClickListener {
    void onUserItemClick(int position, UserInfoModel uid);
}
