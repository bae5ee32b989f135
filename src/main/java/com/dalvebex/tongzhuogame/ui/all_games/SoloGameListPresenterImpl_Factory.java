/*
 * Uses the same construct-then-inject pattern as the two-player factory, but with three providers.
 * get() reads contextProvider, eventBusProvider and gameInfoRepoProvider once each, in that order,
 * builds the presenter with them, then passes it through the members injector and returns it. The
 * stored references are final and set once, so the factory can be called repeatedly.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.content.Context;

import com.dalvebex.model.game.GameInfoRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a SoloGameListPresenterImpl by constructor and then applies member injection.
 */
public final class SoloGameListPresenterImpl_Factory implements Factory<SoloGameListPresenterImpl> {
    /**
     * Runs on each new presenter after construction, so it never sees a partly built one.
     */
    private final MembersInjector<SoloGameListPresenterImpl> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<GameInfoRepo> gameInfoRepoProvider;

    /**
     * Only stores the arguments; nothing is resolved until get().
     */
    public SoloGameListPresenterImpl_Factory(MembersInjector<SoloGameListPresenterImpl> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<GameInfoRepo> gameInfoRepoProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.gameInfoRepoProvider = gameInfoRepoProvider;
    }

    public static Factory<SoloGameListPresenterImpl> create(MembersInjector<SoloGameListPresenterImpl> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<GameInfoRepo> gameInfoRepoProvider) {
        return new SoloGameListPresenterImpl_Factory(membersInjector, contextProvider, eventBusProvider, gameInfoRepoProvider);
    }

    /**
     * A provider that throws leaves no presenter and skips member injection.
     */
    @Override
    public SoloGameListPresenterImpl get() {
        // Each get() makes a new instance; any reuse depends on the scoping around this factory.
        return MembersInjectors.injectMembers(this.membersInjector, new SoloGameListPresenterImpl(this.contextProvider.get(), this.eventBusProvider.get(), this.gameInfoRepoProvider.get()));
    }
}
