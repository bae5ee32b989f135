/*
 * Turns chat-SDK group objects into GroupData by pairing each with GroupInfo from the group
 * repository. Every repository read waits on the calling thread through toBlocking().first(). The
 * remote flag picks between refreshing info and reading it with the flag false. As an Rx Func1,
 * call() takes the non-remote list path, so the fetcher can sit directly in a map step.
 */
package game.dalvebex.im.provider.group;

import android.text.TextUtils;

import com.hyphenate.chat.EMGroup;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.types.GroupData;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Func1;

public class GroupDataFetcher implements Func1<List<EMGroup>, List<GroupData>> {

    private final GroupRepo groupRepo;
    private final ImConversationApi client;

    @Inject
    GroupDataFetcher(GroupRepo groupRepo, ImConversationApi client) {
        this.groupRepo = groupRepo;
        this.client = client;
    }

    /**
     * Ids come out in the same order as the input groups, and an empty list gives an empty array.
     */
    private String[] groupIds(List<EMGroup> groups) {
        String[] groupIds = new String[groups.size()];
        for (int i = 0, groupsBindCount = groups.size(); i < groupsBindCount; i++) {
            EMGroup group = groups.get(i);
            groupIds[i] = group.getGroupId();
        }
        return groupIds;
    }

    /**
     * Returns null for a null group, an empty group id, or when the repository gives no info.
     */
    public GroupData loadGroupData(EMGroup group, boolean loadRemote) {
        if (group == null || TextUtils.isEmpty(group.getGroupId())) {
            return null;
        }
        GroupInfo groupInfo = null;
        if (loadRemote) {
            // .toBlocking().first() waits for the result on the calling thread, so do not call this on the main
            // thread.
            groupInfo = groupRepo.refreshGroupInfo(new String[]{group.getGroupId()}).toBlocking().first();
        } else {
            groupInfo = groupRepo.groupInfo(group.getGroupId(), false).toBlocking().first();
        }
        // The member count and member ids come from the SDK group, not from GroupInfo.
        return groupInfo != null ? GroupData.create(group.getMemberCount(), group.getMembers(), groupInfo) : null;
    }

    public List<GroupData> loadGroupDataList(List<EMGroup> groups, boolean loadRemote) {
        // A null or empty input returns an empty list without touching the repository.
        if (groups == null || groups.isEmpty()) {
            return Collections.emptyList();
        }
        List<GroupInfo> groupInfoList = null;
        if (loadRemote) {
            // toList() gathers everything the refresh emits into one list. The local path's
            // multiGroupInfo already yields a list.
            groupInfoList = groupRepo.refreshGroupInfo(groupIds(groups)).toList()
                    .toBlocking().first();
        } else {
            groupInfoList = groupRepo.multiGroupInfo(groupIds(groups))
                    .toBlocking().first();
        }
        // Keyed by group id so each info can find its SDK group; for duplicate ids the later group
        // wins.
        Map<String, EMGroup> emGroupMap = new HashMap<>();
        for (EMGroup group : groups) {
            emGroupMap.put(group.getGroupId(), group);
        }
        List<GroupData> groupDataList = new ArrayList<>(groupInfoList.size());
        // Remote results use the server's user_count and no member ids, so every returned info is
        // kept even when no input group matches it.
        if (loadRemote) {
            for (GroupInfo groupInfo : groupInfoList) {
                groupDataList.add(GroupData.create(groupInfo.user_count(), null, groupInfo));
            }
        } else {
            for (GroupInfo groupInfo : groupInfoList) {
                List<String> memberIdList = new ArrayList<>();
                // Infos whose im_group_id matches no input group are dropped. For example, with
                // groups A and B and infos for A and C, only A's GroupData is returned.
                EMGroup emGroup = emGroupMap.get(groupInfo.im_group_id());
                if (emGroup != null) {
                    // Members are copied into a new list before being handed to GroupData.
                    memberIdList.addAll(emGroup.getMembers());
                    groupDataList.add(GroupData.create(emGroup.getMemberCount(), memberIdList, groupInfo));
                }
            }
        }
        return groupDataList;
    }

    @Override
    public List<GroupData> call(List<EMGroup> emGroups) {
        return loadGroupDataList(emGroups, false);
    }
}
