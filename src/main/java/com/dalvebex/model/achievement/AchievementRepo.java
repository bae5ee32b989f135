package com.dalvebex.model.achievement;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Finds the achievements a user gained since the last check: the user is read again and the ids
 * of their achievements are compared with those kept in the preferences at the last check.
 */
public class AchievementRepo {

    private static final String KEY_ACHIEVEMENT_IDS = "achievement_ids_";

    private final UserRepo mUserRepo;
    private final Gson mGson;

    @Inject
    AchievementRepo(UserRepo userRepo, Gson gson) {
        mUserRepo = userRepo;
        mGson = gson;
    }

    public Observable<List<AchievementInfo>> checkAchievement(long uid) {
        return mUserRepo.refreshUserInfo(uid).map(userInfo -> {
            List<AchievementInfo> achievements = userInfo instanceof ExtraVariable
                    ? ((ExtraVariable) userInfo).achievements() : null;
            if (achievements == null) {
                achievements = Collections.emptyList();
            }
            String key = KEY_ACHIEVEMENT_IDS + uid;
            String saved = PreferenceUtils.getString(key, null);
            List<String> knownIds = saved == null ? null
                    : mGson.<List<String>>fromJson(saved, new TypeToken<List<String>>() {}.getType());
            List<String> ids = new ArrayList<>(achievements.size());
            List<AchievementInfo> updates = new ArrayList<>();
            for (AchievementInfo achievement : achievements) {
                ids.add(achievement.id());
                // On the first check every achievement is already known.
                if (knownIds != null && !knownIds.contains(achievement.id())) {
                    updates.add(achievement);
                }
            }
            PreferenceUtils.putString(key, mGson.toJson(ids));
            return updates;
        });
    }
}
