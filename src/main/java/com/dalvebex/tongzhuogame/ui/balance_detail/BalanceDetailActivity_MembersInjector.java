package com.dalvebex.tongzhuogame.ui.balance_detail;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the base-class fields through BaseActivityInjector, then the activity's own eventBus.
 */
public final class BalanceDetailActivity_MembersInjector implements MembersInjector<BalanceDetailActivity> {
  private final Provider<UserDataManager> utilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> statsProvider;

  private final Provider<EventBus> eventBus11Provider;

  public BalanceDetailActivity_MembersInjector(Provider<UserDataManager> utilsProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> statsProvider,
      Provider<EventBus> eventBus11Provider) {
    this.utilsProvider = utilsProvider;
    this.gsonProvider = gsonProvider;
    this.statsProvider = statsProvider;
    this.eventBus11Provider = eventBus11Provider;
  }

  public static MembersInjector<BalanceDetailActivity> create(
      Provider<UserDataManager> utilsProvider, Provider<Gson> gsonProvider,
      Provider<IMNotifier> statsProvider, Provider<EventBus> eventBus11Provider) {
    return new BalanceDetailActivity_MembersInjector(utilsProvider, gsonProvider, statsProvider, eventBus11Provider);
  }

  @Override
  public void injectMembers(BalanceDetailActivity instance) {
    // A null target fails fast with a message instead of failing later at a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, in the same order as the constructor's providers.
    BaseActivityInjector.injectUserDataManager(instance, utilsProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, statsProvider);
    // Each provider is queried at injection time, so whether a fresh or shared instance arrives
    // depends on how that provider was built.
    instance.eventBus = eventBus11Provider.get();
  }

  /**
   * Sets only eventBus and leaves the base-class fields untouched.
   */
  public static void injectEventBus11(BalanceDetailActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
