package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank;

import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds GroupRankPresenterImpl for the dependency graph. get takes a fresh value from each of the
 * five providers and passes them to the constructor in declaration order. It then runs the members
 * injector on the new object and returns that same instance. Constructor arguments are therefore
 * set before any member injection happens. create is a static shortcut to the constructor.
 */
public final class GroupRankPresenterImpl_Factory implements Factory<GroupRankPresenterImpl> {
  private final MembersInjector<GroupRankPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<VipRepo> vipRepoProvider;

  private final Provider<ShortUrlApi> shortUrlApiProvider;

  public GroupRankPresenterImpl_Factory(
      MembersInjector<GroupRankPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<ShortUrlApi> shortUrlApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.groupApiProvider = groupApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.shortUrlApiProvider = shortUrlApiProvider;
  }

  @Override
  public GroupRankPresenterImpl get() {
    // MembersInjectors.injectMembers injects the given object and returns it, so get hands out the
    // injected presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupRankPresenterImpl(
            eventBusProvider.get(),
            groupApiProvider.get(),
            userRepoProvider.get(),
            vipRepoProvider.get(),
            shortUrlApiProvider.get()));
  }

  public static Factory<GroupRankPresenterImpl> create(
      MembersInjector<GroupRankPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<ShortUrlApi> shortUrlApiProvider) {
    return new GroupRankPresenterImpl_Factory(
        membersInjector,
        eventBusProvider,
        groupApiProvider,
        userRepoProvider,
        vipRepoProvider,
        shortUrlApiProvider);
  }
}
