package com.dalvebex.model.user_info.types;

/**
 * Builds FollowingInfo rows read from the FollowingInfo table.
 */
public final class FollowingInfoCreator {

    public static final FollowingInfoModel.Creator<FollowingInfo> CREATOR = uid -> FollowingInfo.builder().uid(uid).build();

    private FollowingInfoCreator() {
    }
}
