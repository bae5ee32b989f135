/*
 * Pairs a user with an optional last-known location. create returns the package-private
 * RelationshipModelValue, which rejects a null user but accepts a null location.
 */
package com.dalvebex.tongzhuogame.ui.relationship.model;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;

public abstract class FriendLocationItem {

    @Nullable
    public abstract ResultLocation getLocation();

    public abstract UserInfoModel getUser();

    public static FriendLocationItem create(UserInfoModel model, ResultLocation location) {
        return new RelationshipModelValue(model, location);
    }
}
