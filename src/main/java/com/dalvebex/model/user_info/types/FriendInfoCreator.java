package com.dalvebex.model.user_info.types;

/**
 * Builds FriendInfo rows read from the FriendInfo table.
 */
public final class FriendInfoCreator {

    public static final FriendInfoModel.Creator<FriendInfo> CREATOR = uid -> FriendInfo.builder().uid(uid).build();

    private FriendInfoCreator() {
    }
}
