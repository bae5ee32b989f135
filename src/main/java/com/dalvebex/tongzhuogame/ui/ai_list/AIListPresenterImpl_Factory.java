/*
 * Dagger factory that constructs AIListPresenterImpl from an EventBus provider and an AiApi
 * provider and then runs the members injector on it.
 */
package com.dalvebex.tongzhuogame.ui.ai_list;

import com.dalvebex.model.ai.AiApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AIListPresenterImpl_Factory implements Factory<AIListPresenterImpl> {
    /**
     * Runs after construction, so any injected fields are set only once the constructor has
     * finished.
     */
    private final MembersInjector<AIListPresenterImpl> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<AiApi> aiApiProvider;

    public AIListPresenterImpl_Factory(MembersInjector<AIListPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<AiApi> aiApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.aiApiProvider = aiApiProvider;
    }

    /**
     * Each call builds a new presenter with fresh provider values; this class keeps no instance,
     * so any reuse within an activity has to come from whatever wraps this factory.
     */
    @Override
    public AIListPresenterImpl get() {
        return MembersInjectors.injectMembers(membersInjector, new AIListPresenterImpl(eventBusProvider.get(), aiApiProvider.get()));
    }

    public static Factory<AIListPresenterImpl> create(MembersInjector<AIListPresenterImpl> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<AiApi> aiApiProvider) {
        return new AIListPresenterImpl_Factory(membersInjector, eventBusProvider, aiApiProvider);
    }
}
