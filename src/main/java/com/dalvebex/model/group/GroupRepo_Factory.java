package com.dalvebex.model.group;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRepo_Factory implements Factory<GroupRepo> {
  private final Provider<GroupApi> groupApiProvider;
  private final Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  public GroupRepo_Factory(Provider<GroupApi> groupApiProvider, Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider) {
    this.groupApiProvider = groupApiProvider;
    this.groupInfoDbAccessorProvider = groupInfoDbAccessorProvider;
  }

  @Override
  public GroupRepo get() {
    return new GroupRepo(groupApiProvider.get(), groupInfoDbAccessorProvider.get());
  }

  public static Factory<GroupRepo> create(Provider<GroupApi> groupApiProvider, Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider) {
    return new GroupRepo_Factory(groupApiProvider, groupInfoDbAccessorProvider);
  }

  public static GroupRepo newGroupRepo(GroupApi groupApi, GroupInfoDbAccessor groupInfoDbAccessor) {
    return new GroupRepo(groupApi, groupInfoDbAccessor);
  }
}
