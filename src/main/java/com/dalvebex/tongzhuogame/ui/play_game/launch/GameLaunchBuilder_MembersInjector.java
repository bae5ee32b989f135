/*
 * Fills the Gson and EventBus fields of a GameLauncher.GameLaunchBuilder from two providers fixed
 * at construction. injectMembers rejects a null builder with NullPointerException and otherwise
 * asks each provider once. The static inject methods set a single field from a provider given as
 * an argument. The builder's constructors call PlayGameComponent's inject, which fills these same
 * fields before any launch.
 */
package com.dalvebex.tongzhuogame.ui.play_game.launch;

import com.google.gson.Gson;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class GameLaunchBuilder_MembersInjector
        implements MembersInjector<GameLauncher.GameLaunchBuilder> {
    private final Provider<Gson> gsonProvider;

    private final Provider<EventBus> eventBusProvider;

    public GameLaunchBuilder_MembersInjector(Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider) {
        this.gsonProvider = gsonProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GameLauncher.GameLaunchBuilder> create(Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider) {
        return new GameLaunchBuilder_MembersInjector(gsonProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(GameLauncher.GameLaunchBuilder instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.gson = gsonProvider.get();
            instance.eventBus = eventBusProvider.get();
        }
    }

    public static void injectGson(GameLauncher.GameLaunchBuilder instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectEventBus(GameLauncher.GameLaunchBuilder instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
