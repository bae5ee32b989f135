package com.dalvebex.model.group;

import android.text.TextUtils;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.group.types.PatchGroupInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

/**
 * Group info from the local GroupInfo table, fetched from the server when missing or when a
 * refresh is asked for; every server answer is written back to the table.
 */
public class GroupRepo {

    private final GroupApi mGroupApi;
    private final GroupInfoDbAccessor mGroupInfoDbAccessor;

    @Inject
    public GroupRepo(GroupApi groupApi, GroupInfoDbAccessor groupInfoDbAccessor) {
        mGroupApi = groupApi;
        mGroupInfoDbAccessor = groupInfoDbAccessor;
    }

    /**
     * The stored group, or the server's when there is none stored or refresh is true.
     */
    public Observable<GroupInfo> groupInfo(String imGroupId, boolean refresh) {
        if (refresh) {
            return refreshGroupInfo(imGroupId);
        }
        return Observable.fromCallable(() -> mGroupInfoDbAccessor.getGroupInfoByImGroupId(imGroupId))
                .flatMap(local -> local != null ? Observable.just(local) : refreshGroupInfo(imGroupId));
    }

    public Observable<GroupInfo> groupInfo(long groupId, boolean refresh) {
        if (refresh) {
            return refreshGroupInfo(groupId);
        }
        return Observable.fromCallable(() -> mGroupInfoDbAccessor.getGroupInfoById(groupId))
                .flatMap(local -> local != null ? Observable.just(local) : refreshGroupInfo(groupId));
    }

    /**
     * The stored groups, plus those fetched from the server for the ids not stored yet.
     */
    public Observable<List<GroupInfo>> multiGroupInfo(String[] imGroupIds) {
        return Observable.fromCallable(() -> mGroupInfoDbAccessor.getGroupInfo(imGroupIds))
                .flatMap(local -> {
                    Set<String> stored = new HashSet<>();
                    for (GroupInfo info : local) {
                        stored.add(info.im_group_id());
                    }
                    List<String> missing = new ArrayList<>();
                    for (String id : imGroupIds) {
                        if (!stored.contains(id)) {
                            missing.add(id);
                        }
                    }
                    if (missing.isEmpty()) {
                        return Observable.just(local);
                    }
                    return mGroupApi.batchGroupInfo(missing.toArray(new String[missing.size()]))
                            .doOnNext(mGroupInfoDbAccessor::putAll)
                            .map(remote -> {
                                List<GroupInfo> all = new ArrayList<>(local);
                                all.addAll(remote);
                                return all;
                            });
                });
    }

    /**
     * The server's group, or null when the server has no such group.
     */
    public Observable<GroupInfo> refreshGroupInfo(String imGroupId) {
        return mGroupApi.batchGroupInfo(new String[]{imGroupId})
                .doOnNext(mGroupInfoDbAccessor::putAll)
                .map(list -> list.isEmpty() ? null : list.get(0));
    }

    /**
     * Emits each group the server returns.
     */
    public Observable<GroupInfo> refreshGroupInfo(String[] imGroupIds) {
        return mGroupApi.batchGroupInfo(imGroupIds)
                .doOnNext(mGroupInfoDbAccessor::putAll)
                .flatMap(Observable::from);
    }

    public Observable<GroupInfo> refreshGroupInfo(long groupId) {
        return mGroupApi.groupInfo(groupId)
                .doOnNext(mGroupInfoDbAccessor::put);
    }

    public Observable<GroupMembersInfo> getGroupMembers(long groupId) {
        return mGroupApi.getGroupMembers(groupId);
    }

    public Observable<GroupInfo> createGroup(String name) {
        return mGroupApi.createGroup(name)
                .doOnNext(mGroupInfoDbAccessor::put);
    }

    public Observable<BooleanResult> addGroupMembers(long groupId, String channel, long... uids) {
        return mGroupApi.addGroupMembers(groupId, channel, uids);
    }

    /**
     * The uids go into the path, joined by commas.
     */
    public Observable<BooleanResult> leaveGroup(long groupId, long[] uids) {
        List<String> ids = new ArrayList<>(uids.length);
        for (long uid : uids) {
            ids.add(String.valueOf(uid));
        }
        return mGroupApi.leaveGroup(groupId, TextUtils.join(",", ids));
    }

    public Observable<Object> dissolveGroup(long groupId) {
        return mGroupApi.dissolveGroup(groupId);
    }

    public Observable<GroupInfo> patchGroupInfo(long groupId, PatchGroupInfo patchGroupInfo) {
        return mGroupApi.patchGroupInfo(groupId, patchGroupInfo)
                .doOnNext(mGroupInfoDbAccessor::put);
    }

    public Observable<GroupInfo> patchFamilyInfo(long groupId, PatchGroupInfo patchGroupInfo) {
        return mGroupApi.patchFamilyInfo(groupId, patchGroupInfo)
                .doOnNext(mGroupInfoDbAccessor::put);
    }

    /**
     * Renames the stored group (fetching it first when it is not stored) and emits the renamed
     * group.
     */
    public Observable<GroupInfo> refreshLocalGroupName(String imGroupId, String name) {
        return groupInfo(imGroupId, false)
                .filter(info -> info != null)
                .map(info -> GroupInfo.create(info.id(), info.group_id(), info.im_group_id(), name, info.icon_url(),
                        info.owner_uid(), info.creator_uid(), info.upper_limit(), info.notice(), info.describe(),
                        info.updated_at(), info.user_count(), info.type(), info.member_count(), info.weekly_score(),
                        info.total_score(), info.title_icon_url()))
                .doOnNext(mGroupInfoDbAccessor::put);
    }
}
