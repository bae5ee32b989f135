/*
 * Dagger factory that builds an IncomingCallManager from four providers. get() asks each provider
 * for a value on every call and passes them to the constructor in its parameter order. Each call
 * therefore makes a new manager, and no single instance is kept here.
 */
package app.chat.call;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IncomingCallManagerFactory implements Factory<IncomingCallManager> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  public IncomingCallManagerFactory(
      Provider<UserRepo> userRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider) {
    this.userRepoProvider = userRepoProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IncomingCallManager get() {
    return new IncomingCallManager(
        userRepoProvider.get(), selfInfoApiProvider.get(), eventBusProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as the
   * Factory interface.
   */
  public static Factory<IncomingCallManager> create(
      Provider<UserRepo> userRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider) {
    return new IncomingCallManagerFactory(
        userRepoProvider, selfInfoApiProvider, eventBusProvider, gsonProvider);
  }
}
