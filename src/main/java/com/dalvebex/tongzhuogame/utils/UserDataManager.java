/*
 * Wipes local user state and schedules token checks. clearUserData empties eight database tables,
 * clears the preference store and logs out of the EMClient chat service. The token methods write,
 * remove and compare one next-check timestamp kept in preferences.
 */
package com.dalvebex.tongzhuogame.utils;

import com.hyphenate.chat.EMClient;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.Constants;
import com.dalvebex.common.utils.prefs.PreferenceUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.threeten.bp.Instant;

@Singleton
public class UserDataManager {

    private final BriteDatabase database;

    @Inject
    UserDataManager(BriteDatabase database) {
        this.database = database;
    }

    public void clearUserData() {
        // The where clause "1" is true for every row, so each call empties its table.
        database.delete("UserInfo", "1");
        database.delete("FriendInfo", "1");
        database.delete("FightInfo", "1");
        database.delete("Emoticons", "1");
        database.delete("UserExtra", "1");
        database.delete("FollowingInfo", "1");
        database.delete("FeedNoticeInfo", "1");
        database.delete("IMExtra", "1");
        PreferenceUtils.clear();
        EMClient.getInstance().logout(true);  //登出环信
    }

    public void saveTokenCheckTime() {
        // Stores now plus TOKEN_CHECK_INTERVAL as epoch millis, which is the earliest time
        // isTokenCheckDue reports true.
        PreferenceUtils.putLong("pref_next_check_token_time_in_millis", Instant.now().plusMillis(Constants.TOKEN_CHECK_INTERVAL).toEpochMilli());
    }

    public void clearTokenCheckTime() {
        PreferenceUtils.removeKey("pref_next_check_token_time_in_millis");
    }

    public boolean isTokenCheckDue() {
        // With nothing stored, the default 0 is the epoch, so a check is due at once.
        long millis = PreferenceUtils.getLong("pref_next_check_token_time_in_millis", 0L);
        Instant nextCheckTime = Instant.ofEpochMilli(millis);
        return Instant.now().isAfter(nextCheckTime);
    }
}
