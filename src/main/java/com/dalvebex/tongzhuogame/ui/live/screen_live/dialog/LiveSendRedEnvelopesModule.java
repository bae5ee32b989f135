/*
 * Supplies a LiveSendRedEnvelopesFragment with a red envelopes API, an event bus and a self info
 * API, each drawn from a provider kept since construction. After rejecting a null fragment,
 * injectMembers fills all three in a fixed order: redEnvelopesApi, eventBus, then selfInfoApi. The
 * three static methods each fill one field on its own and do no null check, so a caller can set a
 * single dependency without touching the others.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveSendRedEnvelopesModule implements MembersInjector<LiveSendRedEnvelopesFragment> {
  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  /**
   * The three provider types all differ, so passing the arguments in the wrong order fails to
   * compile rather than crossing fields.
   */
  public LiveSendRedEnvelopesModule(Provider<RedEnvelopesApi> redEnvelopesApiProvider,
      Provider<EventBus> eventBusProvider, Provider<SelfInfoApi> selfInfoApiProvider) {
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  public static MembersInjector<LiveSendRedEnvelopesFragment> create(
      Provider<RedEnvelopesApi> redEnvelopesApiProvider, Provider<EventBus> eventBusProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new LiveSendRedEnvelopesModule(redEnvelopesApiProvider, eventBusProvider, selfInfoApiProvider);
  }

  @Override
  public void injectMembers(LiveSendRedEnvelopesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields after it stay unset while the earlier ones keep their new
    // values.
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectRedEnvelopesApi(LiveSendRedEnvelopesFragment instance,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
  }

  public static void injectEventBus(LiveSendRedEnvelopesFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectSelfInfoApi(LiveSendRedEnvelopesFragment instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }
}
