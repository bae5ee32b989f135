/*
 * Process-wide static cache of AI user profiles and AI friends. Each set is held twice: as an
 * ordered list and as a concurrent map keyed by uid for lookups. setUsers and setFriends replace
 * the contents wholesale and rebuild the map, while addFriend and removeFriend update the list and
 * map together. The uid lookups return null until setUsers has stored a non-empty list. setFriends
 * also tells AppLike that AI friends are loaded.
 */
package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.app.AppLike;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AiUserCache {

    /**
     * Rebuilt from aiUsers by setUsers; because it is keyed by uid, a later entry with a duplicate
     * uid replaces the earlier one.
     */
    private static Map<Long, AiUserInfo> aiUsersById = new ConcurrentHashMap<>();
    private static Map<Long, AiUserInfo> aiFriendsById = new ConcurrentHashMap<>();

    /**
     * Null until the first setUsers call. After that the same list instance is cleared and
     * refilled, so a reference obtained from getUsers sees later replacements.
     */
    private static List<AiUserInfo> aiUsers;
    private static List<AiUserInfo> aiFriends;

    public static AiUserInfo getUserByUidString(String uidString) {
        if (aiUsers == null) {
            return null;
        }
        if (aiUsers.isEmpty()) {
            return null;
        }
        // Long.parseLong throws NumberFormatException for a non-numeric string such as "abc", but
        // it is only reached once the user list is non-empty.
        long uid = Long.parseLong(uidString);
        return aiUsersById.get(uid);
    }

    public static AiUserInfo getUserByUid(long uid) {
        if (aiUsers == null) {
            return null;
        }
        if (aiUsers.isEmpty()) {
            return null;
        }
        return aiUsersById.get(uid);
    }

    public static AiUserInfo getUserByAiId(String aiId) {
        if (aiUsers == null) {
            return null;
        }
        if (aiUsers.isEmpty()) {
            return null;
        }
        // Linear scan by ai_id that returns the first match, unlike the uid lookups, which go
        // through the map.
        for (AiUserInfo user : aiUsers) {
            if (user.ai_id().equals(aiId)) {
                return user;
            }
        }
        return null;
    }

    public static boolean containsUser(long uid) {
        // Reads the map directly without the null or empty-list checks, so it returns false before
        // setUsers has run.
        return aiUsersById.keySet().contains(uid);
    }

    public static boolean isFriend(long uid) {
        if (aiFriendsById.isEmpty()) {
            return false;
        }
        return aiFriendsById.keySet().contains(uid);
    }

    public static List<AiUserInfo> getUsers() {
        return aiUsers;
    }

    public static List<AiUserInfo> getFriends() {
        return aiFriends;
    }

    public static void setUsers(List<AiUserInfo> users) {
        if (aiUsers == null) {
            aiUsers = new ArrayList<>();
        }
        // Clearing and refilling keeps the existing list instance rather than assigning a new one.
        aiUsers.clear();
        aiUsers.addAll(users);
        aiUsersById.clear();
        for (AiUserInfo userInfo : aiUsers) {
            aiUsersById.put(userInfo.uid(), userInfo);
        }
    }

    public static void setFriends(List<AiUserInfo> friends) {
        if (aiFriends == null) {
            aiFriends = new ArrayList<>();
        }
        aiFriends.clear();
        aiFriends.addAll(friends);
        aiFriendsById.clear();
        for (AiUserInfo userInfo : aiFriends) {
            aiFriendsById.put(userInfo.uid(), userInfo);
        }
        // Only this method sets the loaded flag; addFriend and removeFriend leave it alone.
        AppLike.getInstance().setAiFriendLoaded(true);
    }

    public static void addFriend(AiUserInfo friend) {
        if (aiFriends == null) {
            aiFriends = new ArrayList<>();
        }
        // The duplicate check uses AiUserInfo equality, so a friend already present is ignored and
        // the map is not touched.
        if (!aiFriends.contains(friend)) {
            aiFriends.add(friend);
            aiFriendsById.put(friend.uid(), friend);
        }
    }


    public static void removeFriend(AiUserInfo friend) {
        if (aiFriends != null) {
            aiFriends.remove(friend);
            // A null friend is still passed to the list's remove, but it is skipped for the map
            // because uid() cannot be called on it.
            if (friend != null) {
                aiFriendsById.remove(friend.uid());
            }
        }
    }
}
