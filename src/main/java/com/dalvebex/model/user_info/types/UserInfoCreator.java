package com.dalvebex.model.user_info.types;

/**
 * Builds the users read from the UserInfo table as BasicUser; fields the table does not hold take
 * their empty values.
 */
public final class UserInfoCreator {

    public static final UserInfoModel.Creator<BasicUser> CREATOR =
            (uid, id, username, gender, country, province, city, avatar_url, signature, birthday,
                    latest_location, voice_url, achievement_level, is_follower, level,
                    pendant_decoration_url, background_decoration_url,
                    pendant_static_decoration_url, pendant_decoration_small_url) ->
                    new AutoValue_BasicUser(uid, id, username, gender, country, province, city,
                            avatar_url, signature, birthday, latest_location, voice_url,
                            achievement_level, is_follower, level, pendant_decoration_url,
                            background_decoration_url, pendant_static_decoration_url,
                            pendant_decoration_small_url, null, null, 0, 0f, null, null, 0L, null,
                            false, false, false, null, 0L, null, null, null, false, false, null,
                            null, false, null);

    private UserInfoCreator() {
    }
}
