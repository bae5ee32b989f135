/*
 * Builds GroupSettingPresenterImpl instances for Dagger. Each get call pulls one value from each
 * of the twelve providers and passes them to the presenter's constructor in a fixed order. It then
 * runs the members injector on the new object. The factory keeps no instance, so whether repeated
 * get calls share dependencies depends only on how the providers themselves are scoped. create
 * forwards its arguments to the constructor and returns the result typed as Factory.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.Context;
import android.content.res.Resources;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupSettingPresenterFactory2 implements Factory<GroupSettingPresenterImpl> {
  private final MembersInjector<GroupSettingPresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<VipRepo> vipRepoProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ColorfulNameRepo> colorfulNameRepoProvider;

  /**
   * Only stores the providers. None of them is called until get, so creating the factory does not
   * create any dependency.
   */
  public GroupSettingPresenterFactory2(
      MembersInjector<GroupSettingPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<Context> contextProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.contextProvider = contextProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.commonApiProvider = commonApiProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.groupApiProvider = groupApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.colorfulNameRepoProvider = colorfulNameRepoProvider;
  }

  /**
   * Constructs a new presenter on every call. The twelve provider get calls run left to right in
   * argument order before the constructor runs. The injector runs only on the finished object, so
   * injected members are still unset while the constructor executes.
   * MembersInjectors.injectMembers returns the same instance it was given.
   */
  @Override
  public GroupSettingPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GroupSettingPresenterImpl(
            eventBusProvider.get(),
            imConversationApiProvider.get(),
            userRepoProvider.get(),
            groupRepoProvider.get(),
            multiMediaApiProvider.get(),
            contextProvider.get(),
            imNotifierProvider.get(),
            commonApiProvider.get(),
            vipRepoProvider.get(),
            groupApiProvider.get(),
            resourcesProvider.get(),
            colorfulNameRepoProvider.get()));
  }

  /**
   * Static way to obtain the factory under the Factory interface. It adds nothing beyond the
   * constructor.
   */
  public static Factory<GroupSettingPresenterImpl> create(
      MembersInjector<GroupSettingPresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<Context> contextProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider) {
    return new GroupSettingPresenterFactory2(
        membersInjector,
        eventBusProvider,
        imConversationApiProvider,
        userRepoProvider,
        groupRepoProvider,
        multiMediaApiProvider,
        contextProvider,
        imNotifierProvider,
        commonApiProvider,
        vipRepoProvider,
        groupApiProvider,
        resourcesProvider,
        colorfulNameRepoProvider);
  }
}
