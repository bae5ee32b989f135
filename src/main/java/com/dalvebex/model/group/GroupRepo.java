package com.dalvebex.model.group;

import javax.inject.Inject;

public class GroupRepo {

    private final GroupApi mGroupApi;
    private final GroupInfoDbAccessor mGroupInfoDbAccessor;

    @Inject
    public GroupRepo(GroupApi groupApi, GroupInfoDbAccessor groupInfoDbAccessor) {
        mGroupApi = groupApi;
        mGroupInfoDbAccessor = groupInfoDbAccessor;
    }
}
