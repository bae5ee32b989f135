/*
 * A Dagger members injector that fills the event bus, user repository, screen live API and OkHttp
 * client fields of a LiveHolderFragment. Each field is read from its own Provider, stored at
 * construction and queried again on every injection, so whether objects are reused depends on each
 * provider. injectMembers sets all four fields, while the static helpers each set a single field
 * from a given provider.
 */
package com.dalvebex.tongzhuogame.ui.live;

import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class LiveHolderFragmentMembersInjector implements MembersInjector<LiveHolderFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<ScreenLiveApi> screenLiveApiProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public LiveHolderFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.eventBusProvider = eventBusProvider;
        this.userRepoProvider = userRepoProvider;
        this.screenLiveApiProvider = screenLiveApiProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public void injectMembers(LiveHolderFragment instance) {
        // A null fragment fails at once with an NPE before any provider is queried. Otherwise the
        // four fields are set in a fixed order, with one provider call each.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.userRepo = userRepoProvider.get();
        instance.screenLiveApi = screenLiveApiProvider.get();
        instance.okHttpClient = okHttpClientProvider.get();
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<LiveHolderFragment> create(Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new LiveHolderFragmentMembersInjector(eventBusProvider, userRepoProvider, screenLiveApiProvider, okHttpClientProvider);
    }

    /**
     * Sets only the event bus field and leaves the other three as they are. The sibling static
     * inject methods work the same way for their own field.
     */
    public static void injectEventBus(LiveHolderFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectUserRepo(LiveHolderFragment instance, Provider<UserRepo> userRepoProvider) {
        instance.userRepo = userRepoProvider.get();
    }

    public static void injectScreenLiveApi(LiveHolderFragment instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
        instance.screenLiveApi = screenLiveApiProvider.get();
    }

    public static void injectOkHttpClient(LiveHolderFragment instance, Provider<OkHttpClient> okHttpClientProvider) {
        instance.okHttpClient = okHttpClientProvider.get();
    }
}
