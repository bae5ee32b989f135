/*
 * Dagger members injector for ChatGiftTabFragment: it keeps four providers and, on injectMembers,
 * copies one value from each into the fragment's event bus, live gift info repo, self-info API and
 * backpack gift repo fields. The create factory and the constructor take the providers in the same
 * order, and nothing is resolved until injection. The static setters fill a single field each.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatGiftTabModule implements MembersInjector<ChatGiftTabFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<BackPackGiftRepo> backPackGiftRepoProvider;

  /**
   * Only the provider references are stored here; no get() call happens until a field is injected.
   */
  public ChatGiftTabModule(
      Provider<EventBus> eventBusProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<BackPackGiftRepo> backPackGiftRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.liveGiftInfoRepoProvider = liveGiftInfoRepoProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.backPackGiftRepoProvider = backPackGiftRepoProvider;
  }

  public static MembersInjector<ChatGiftTabFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<BackPackGiftRepo> backPackGiftRepoProvider) {
    return new ChatGiftTabModule(eventBusProvider, liveGiftInfoRepoProvider, selfInfoApiProvider, backPackGiftRepoProvider);
  }

  @Override
  public void injectMembers(ChatGiftTabFragment instance) {
    // A null fragment fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one at a time, so if a later provider throws, the earlier fields stay
    // assigned on the fragment.
    instance.eventBus = eventBusProvider.get();
    instance.liveGiftInfoRepo = liveGiftInfoRepoProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.backPackGiftRepo = backPackGiftRepoProvider.get();
  }

  /**
   * Like the setters below, this fetches a fresh value from the provider and does no null check on
   * the instance.
   */
  public static void injectEventBus(ChatGiftTabFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectLiveGiftInfoRepo(ChatGiftTabFragment instance,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider) {
    instance.liveGiftInfoRepo = liveGiftInfoRepoProvider.get();
  }

  public static void injectSelfInfoApi(ChatGiftTabFragment instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectBackPackGiftRepo(ChatGiftTabFragment instance,
      Provider<BackPackGiftRepo> backPackGiftRepoProvider) {
    instance.backPackGiftRepo = backPackGiftRepoProvider.get();
  }
}
