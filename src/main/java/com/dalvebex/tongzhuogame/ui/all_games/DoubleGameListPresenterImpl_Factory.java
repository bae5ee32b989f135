/*
 * Supplies DoubleGameListPresenterImpl instances to the dependency graph as a Dagger Factory. The
 * constructor, or create(), stores one members injector and five providers. Each get() pulls one
 * value from each provider, passes them in constructor-parameter order, then hands the new
 * presenter to the injector and returns it. No instance is cached here, and no state is shared
 * between calls apart from these final references.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.content.Context;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a DoubleGameListPresenterImpl from providers and then runs the members injector on it.
 */
public final class DoubleGameListPresenterImpl_Factory implements Factory<DoubleGameListPresenterImpl> {
    /**
     * Applied to every presenter that get() builds; MembersInjectors.injectMembers returns the
     * same instance it injected.
     */
    private final MembersInjector<DoubleGameListPresenterImpl> membersInjector;

    /**
     * The five providers below line up with the presenter's constructor parameters in declaration
     * order: Context, EventBus, GameInfoRepo, ThirdPartyGameRepo, NetUtils.
     */
    private final Provider<Context> contextProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<GameInfoRepo> gameInfoRepoProvider;

    private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

    private final Provider<NetUtils> netUtilsProvider;

    /**
     * Keeps the providers and resolves them only in get(), so each get() makes a new presenter
     * with fresh provider values.
     */
    public DoubleGameListPresenterImpl_Factory(MembersInjector<DoubleGameListPresenterImpl> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<NetUtils> netUtilsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.gameInfoRepoProvider = gameInfoRepoProvider;
        this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
        this.netUtilsProvider = netUtilsProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same arguments in the same
     * order.
     */
    public static Factory<DoubleGameListPresenterImpl> create(MembersInjector<DoubleGameListPresenterImpl> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<NetUtils> netUtilsProvider) {
        return new DoubleGameListPresenterImpl_Factory(membersInjector, contextProvider, eventBusProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider, netUtilsProvider);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are called context first and
     * netUtils last; if one throws, no presenter is built and the injector does not run.
     */
    @Override
    public DoubleGameListPresenterImpl get() {
        // The constructor takes all dependencies first; member injection runs only after
        // construction, on the finished instance.
        return MembersInjectors.injectMembers(this.membersInjector, new DoubleGameListPresenterImpl(this.contextProvider.get(), this.eventBusProvider.get(), this.gameInfoRepoProvider.get(), this.thirdPartyGameRepoProvider.get(), this.netUtilsProvider.get()));
    }
}
