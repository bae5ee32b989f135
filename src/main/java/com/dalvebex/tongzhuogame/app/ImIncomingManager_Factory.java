/*
 * Builds ImIncomingManager instances from four providers of its constructor arguments.
 */
package com.dalvebex.tongzhuogame.app;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import d.a.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ImIncomingManager_Factory implements Factory<ImIncomingManager> {
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<EventBus> busProvider;
    private final Provider<Gson> gsonProvider;

    public ImIncomingManager_Factory(Provider<UserRepo> userRepoProvider,
            Provider<SelfInfoApi> selfInfoApiProvider,
            Provider<EventBus> busProvider,
            Provider<Gson> gsonProvider) {  
	// These null checks apply only when assertions are enabled.
	assert userRepoProvider != null;
	this.userRepoProvider = userRepoProvider;
	assert selfInfoApiProvider != null;
	this.selfInfoApiProvider = selfInfoApiProvider;
	assert busProvider != null;
	this.busProvider = busProvider;
	assert gsonProvider != null;
	this.gsonProvider = gsonProvider;
  }

  /**
   * Each call creates a new ImIncomingManager and reads all four providers at that moment; the
   * factory caches nothing, so whether one instance is shared depends on how the caller wraps it.
   */
  @Override
  public ImIncomingManager get() {
    return new ImIncomingManager(userRepoProvider.get(), selfInfoApiProvider.get(), busProvider.get(), gsonProvider.get());
  }

  /**
   * Same as the constructor, but typed as Factory so callers can wrap it.
   */
  public static Factory<ImIncomingManager> create(Provider<UserRepo> userRepoProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<EventBus> busProvider,
      Provider<Gson> gsonProvider) {
    return new ImIncomingManager_Factory(userRepoProvider, selfInfoApiProvider, busProvider, gsonProvider);
  }
}
