// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMGroupManager (not served): the groups
// the logged-in user is a member of and their members, as EMStore keeps them.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {

    private final EMClient client;
    final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public EMGroup getGroup(String groupId) {
        EMGroup group = EMStore.INSTANCE.group(groupId);
        return group != null && group.getMembers().contains(client.getCurrentUser()) ? group : null;
    }

    public List<EMGroup> getAllGroups() {
        return EMStore.INSTANCE.groupsOf(client.getCurrentUser());
    }

    /** Everything is kept in memory, so there is nothing to load. */
    public void loadAllGroups() {
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        return getAllGroups();
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup group = EMStore.INSTANCE.group(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + groupId + " not found");
        }
        if (!group.getMembers().contains(client.getCurrentUser())) {
            // the app's groups are private: the server shows their data to members only
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "not a member of group " + groupId);
        }
        return group;
    }

    public EMGroup getGroupFromServer(String groupId, boolean fetchMembers) throws HyphenateException {
        return getGroupFromServer(groupId);
    }

    /** One page of members; the cursor is the index of the next page's first member. */
    public EMCursorResult<String> fetchGroupMembers(String groupId, String cursor, int pageSize)
            throws HyphenateException {
        List<String> members = getGroupFromServer(groupId).getMembers();
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int to = Math.min(members.size(), from + pageSize);
        return new EMCursorResult<>(new ArrayList<>(members.subList(Math.min(from, to), to)),
                to < members.size() ? String.valueOf(to) : "");
    }

    /** No call here puts a user on a group's blacklist, so it is empty for every known group. */
    public List<String> fetchGroupBlackList(String groupId, int pageNum, int pageSize) throws HyphenateException {
        getGroupFromServer(groupId);
        return new ArrayList<>();
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        listeners.add(listener);
    }
}
