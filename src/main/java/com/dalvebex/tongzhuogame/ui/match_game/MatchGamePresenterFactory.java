/*
 * Builds MatchGamePresenter instances for Dagger. It holds a provider for each of the seven
 * constructor dependencies plus a MembersInjector. get() pulls one value from every provider and
 * calls the constructor with them. It then runs the members injector on the new object before
 * returning it. create is a static shortcut to the constructor with the same arguments.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.content.res.Resources;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MatchGamePresenterFactory implements Factory<MatchGamePresenter> {
    /**
     * Applied after construction, so any field injection on the presenter sees a fully built
     * object.
     */
    private final MembersInjector<MatchGamePresenter> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<GameInfoRepo> gameInfoRepoProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<PrivilegeApi> privilegeApiProvider;

    public MatchGamePresenterFactory(MembersInjector<MatchGamePresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Resources> resourcesProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<UserRepo> userRepoProvider, Provider<PrivilegeApi> privilegeApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.resourcesProvider = resourcesProvider;
        this.selfInfoApiProvider = selfInfoApiProvider;
        this.gameInfoRepoProvider = gameInfoRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.privilegeApiProvider = privilegeApiProvider;
    }

    /**
     * Each call constructs a new presenter and calls get() on all seven providers.
     */
    @Override
    public MatchGamePresenter get() {
        // Values are taken in constructor parameter order; all seven types differ, so a swapped
        // argument fails to compile instead of miswiring.
        MatchGamePresenter instance = new MatchGamePresenter(this.eventBusProvider.get(), this.imConversationApiProvider.get(), this.resourcesProvider.get(), this.selfInfoApiProvider.get(), this.gameInfoRepoProvider.get(), this.userRepoProvider.get(), this.privilegeApiProvider.get());
        // Returns the instance from MembersInjectors.injectMembers, which receives this factory's
        // members injector and the new presenter.
        return MembersInjectors.injectMembers(this.membersInjector, instance);
    }

    /**
     * Takes the same eight arguments in the same order as the constructor.
     */
    public static Factory<MatchGamePresenter> create(MembersInjector<MatchGamePresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<Resources> resourcesProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<UserRepo> userRepoProvider, Provider<PrivilegeApi> privilegeApiProvider) {
        return new MatchGamePresenterFactory(membersInjector, eventBusProvider, imConversationApiProvider, resourcesProvider, selfInfoApiProvider, gameInfoRepoProvider, userRepoProvider, privilegeApiProvider);
    }
}
