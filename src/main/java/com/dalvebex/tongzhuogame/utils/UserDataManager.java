package com.dalvebex.tongzhuogame.utils;

import com.hyphenate.chat.EMClient;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.Constants;
import com.dalvebex.common.utils.prefs.PreferenceUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import n.e.a.f_2;

@Singleton
public class UserDataManager {

    private final BriteDatabase database;

    @Inject
    UserDataManager(BriteDatabase database) {
        this.database = database;
    }

    /**
     * Deletes all rows of each user table (the "1" where clause matches every row), clears
     * preferences, then logs out of the Hyphenate client.
     */
    public void clearUserData() {
        database.b("UserInfo", "1");
        database.b("FriendInfo", "1");
        database.b("FightInfo", "1");
        database.b("Emoticons", "1");
        database.b("UserExtra", "1");
        database.b("FollowingInfo", "1");
        database.b("FeedNoticeInfo", "1");
        database.b("IMExtra", "1");
        PreferenceUtils.clear();
        EMClient.getInstance().logout(true);  //登出环信
    }

    public void saveTokenCheckTime() {
        // Stores the next due time as now plus TOKEN_CHECK_INTERVAL in epoch millis.
        PreferenceUtils.putLong("pref_next_check_token_time_in_millis", f_2.d().b(Constants.TOKEN_CHECK_INTERVAL).c());
    }

    public void clearTokenCheckTime() {
        PreferenceUtils.remove("pref_next_check_token_time_in_millis");
    }

    public boolean isTokenCheckDue() {
        // A missing preference reads as 0, which makes a check due immediately.
        long millis = PreferenceUtils.getLong("pref_next_check_token_time_in_millis", 0L);
        f_2 nextCheckTime = f_2.g((Long) millis);
        return f_2.d().b(nextCheckTime);
    }
}
