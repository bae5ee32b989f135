/*
 * Creates a new HomeBannerPresenter on each get() call, resolving its six constructor dependencies
 * from providers and then running the members injector on the result. The presenter's constructor
 * is package-private, so this factory must stay in the same package to call it.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.achievement.AchievementRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeMessageModule implements Factory<HomeBannerPresenter> {
  private final MembersInjector<HomeBannerPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<AchievementRepo> achievementRepoProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetUtils> netUtilsProvider;

  public HomeMessageModule(MembersInjector<HomeBannerPresenter> membersInjector,
      Provider<EventBus> eventBusProvider, Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<AchievementRepo> achievementRepoProvider, Provider<CommonApi> commonApiProvider,
      Provider<Context> contextProvider, Provider<NetUtils> netUtilsProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.achievementRepoProvider = achievementRepoProvider;
    this.commonApiProvider = commonApiProvider;
    this.contextProvider = contextProvider;
    this.netUtilsProvider = netUtilsProvider;
  }

  @Override
  public HomeBannerPresenter get() {
    // Resolves the providers in the constructor's order: event bus, self info API, achievement
    // repo, common API, context, net utils. This method builds a fresh presenter on every call and
    // caches nothing itself.
    return MembersInjectors.injectMembers(membersInjector, new HomeBannerPresenter(eventBusProvider.get(), selfInfoApiProvider.get(), achievementRepoProvider.get(), commonApiProvider.get(), contextProvider.get(), netUtilsProvider.get()));
  }

  /**
   * Static shortcut for the constructor, typed as the Factory interface.
   */
  public static Factory<HomeBannerPresenter> create(
      MembersInjector<HomeBannerPresenter> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<AchievementRepo> achievementRepoProvider,
      Provider<CommonApi> commonApiProvider, Provider<Context> contextProvider,
      Provider<NetUtils> netUtilsProvider) {
    return new HomeMessageModule(membersInjector, eventBusProvider, selfInfoApiProvider, achievementRepoProvider, commonApiProvider, contextProvider, netUtilsProvider);
  }
}
