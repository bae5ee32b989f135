/*
 * List entry for a sectioned adapter: the (boolean, String) constructor makes a header row with a
 * title, and the other wraps one UserInfoModel as an item row.
 */
package com.dalvebex.model.game_live;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dalvebex.model.user_info.types.UserInfoModel;

public class ViewersSection extends SectionEntity<UserInfoModel> {

    public ViewersSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ViewersSection(UserInfoModel userInfoModel) {
        super(userInfoModel);
    }
}
