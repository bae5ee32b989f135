/*
 * Declares the three navigation calls profile screens make, including opening profile settings for
 * a user.
 */
package com.dalvebex.tongzhuogame.ui.profile;

public interface ProfileNavigator {
    void popBackStack();

    void hadFollowing();

    void openProfileSetting(String userName, long userId, boolean isFollowed,
                            boolean isFollowings, String channel);
}
