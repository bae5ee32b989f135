package com.dalvebex.tongzhuogame.ui.profile;

/**
 * Navigation callbacks for the profile screen.
 */
public interface ProfileNavigator {
    void popBackStack();

    void hadFollowing();

    void setting(String name, long id, boolean isMyUid,
                 boolean isFollowing, String avatarUrl);
}
