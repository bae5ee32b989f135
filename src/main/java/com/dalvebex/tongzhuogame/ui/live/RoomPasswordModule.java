/*
 * Injects ScreenLiveApi into a RoomPasswordDialog through its package-visible field. It reads the
 * provider each time injectMembers runs, and it rejects a null instance with a
 * NullPointerException. create() builds it from the provider, and injectScreenLiveApi sets the
 * single field without the null check.
 */
package com.dalvebex.tongzhuogame.ui.live;

import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomPasswordModule implements MembersInjector<RoomPasswordDialog> {
    private final Provider<ScreenLiveApi> screenLiveApiProvider;

    public RoomPasswordModule(Provider<ScreenLiveApi> screenLiveApiProvider) {
        this.screenLiveApiProvider = screenLiveApiProvider;
    }

    @Override
    public void injectMembers(RoomPasswordDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.screenLiveApi = screenLiveApiProvider.get();
    }

    public static MembersInjector<RoomPasswordDialog> create(Provider<ScreenLiveApi> screenLiveApiProvider) {
        return new RoomPasswordModule(screenLiveApiProvider);
    }

    public static void injectScreenLiveApi(RoomPasswordDialog instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
        instance.screenLiveApi = screenLiveApiProvider.get();
    }
}
