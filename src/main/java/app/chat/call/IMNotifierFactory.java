/*
 * Builds IMNotifier instances for the injection graph from one Provider per constructor argument,
 * in the constructor's order. get() asks every provider again and returns a new IMNotifier on each
 * call, so this class keeps no instance of its own. create wraps a set of providers in a new
 * factory, and newIMNotifier builds one directly from ready values.
 */
package app.chat.call;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IMNotifierFactory  implements Factory<IMNotifier> {
  /**
   * Each provider field is read only in get(), once per call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  public IMNotifierFactory(Provider<Context> contextProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider, Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<GroupRepo> groupRepoProvider) {
    this.contextProvider = contextProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.groupRepoProvider = groupRepoProvider;
  }

  /**
   * Provider values are fetched at call time, so each call gets whatever the providers return at
   * that moment.
   */
  @Override
  public IMNotifier get() {
    return new IMNotifier(
        contextProvider.get(),
        imConversationApiProvider.get(),
        eventBusProvider.get(),
        userRepoProvider.get(),
        resourcesProvider.get(),
        gsonProvider.get(),
        selfInfoApiProvider.get(),
        groupRepoProvider.get());
  }

  /**
   * Returns the Factory interface type, so callers depend only on get().
   */
  public static Factory<IMNotifier> create(Provider<Context> contextProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider, Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider, Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<GroupRepo> groupRepoProvider) {
    return new IMNotifierFactory(contextProvider, imConversationApiProvider, eventBusProvider, userRepoProvider, resourcesProvider, gsonProvider, selfInfoApiProvider, groupRepoProvider);
  }

  /**
   * Bypasses the providers; the arguments go to the constructor unchanged.
   */
  public static IMNotifier newIMNotifier(Context context, ImConversationApi chatClient,
      EventBus eventBus, UserRepo userRepo, Resources resources, Gson gson,
      SelfInfoApi selfInfoApi, GroupRepo groupRepo) {
    return new IMNotifier(context, chatClient, eventBus, userRepo, resources, gson, selfInfoApi, groupRepo);
  }
}
