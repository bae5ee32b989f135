/*
 * Creates GroupIntroductionPresenter instances for dependency injection. Each get() call asks all
 * ten providers for a value and passes them positionally to the constructor in its parameter
 * order. It then runs the members injector on the new instance before returning it. The static
 * create method is a plain wrapper around the constructor that keeps the providers as given.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.content.Context;
import android.content.res.Resources;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupIntroductionPresenter_Factory implements Factory<GroupIntroductionPresenter> {
    /**
     * Runs on each new presenter after construction, so it can set injectable fields but never
     * constructor arguments.
     */
    private final MembersInjector<GroupIntroductionPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<GroupRepo> groupRepoProvider;

    private final Provider<Context> contextProvider;

    private final Provider<VipRepo> vipRepoProvider;

    private final Provider<GroupApi> groupApiProvider;

    private final Provider<GameInfoRepo> gameInfoRepoProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Providers are stored without being queried, so no repo, API or context is obtained until
     * get() is called.
     */
    public GroupIntroductionPresenter_Factory(
            MembersInjector<GroupIntroductionPresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<GroupRepo> groupRepoProvider,
            Provider<Context> contextProvider,
            Provider<VipRepo> vipRepoProvider,
            Provider<GroupApi> groupApiProvider,
            Provider<GameInfoRepo> gameInfoRepoProvider,
            Provider<ImConversationApi> imConversationApiProvider,
            Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
            Provider<Resources> resourcesProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.userRepoProvider = userRepoProvider;
        this.groupRepoProvider = groupRepoProvider;
        this.contextProvider = contextProvider;
        this.vipRepoProvider = vipRepoProvider;
        this.groupApiProvider = groupApiProvider;
        this.gameInfoRepoProvider = gameInfoRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public GroupIntroductionPresenter get() {
        // Every constructor parameter has a distinct type, so reordering the presenter's
        // constructor would fail to compile here rather than silently swap dependencies. Nothing
        // is cached: each call builds a fresh presenter and asks every provider again.
        return MembersInjectors.injectMembers(
                membersInjector,
                new GroupIntroductionPresenter(
                        eventBusProvider.get(),
                        userRepoProvider.get(),
                        groupRepoProvider.get(),
                        contextProvider.get(),
                        vipRepoProvider.get(),
                        groupApiProvider.get(),
                        gameInfoRepoProvider.get(),
                        imConversationApiProvider.get(),
                        thirdPartyGameRepoProvider.get(),
                        resourcesProvider.get()));
    }

    /**
     * Returns a new factory on each call. Any sharing of presenter instances has to come from
     * whatever holds the factory, because get() itself never reuses one.
     */
    public static Factory<GroupIntroductionPresenter> create(
            MembersInjector<GroupIntroductionPresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<GroupRepo> groupRepoProvider,
            Provider<Context> contextProvider,
            Provider<VipRepo> vipRepoProvider,
            Provider<GroupApi> groupApiProvider,
            Provider<GameInfoRepo> gameInfoRepoProvider,
            Provider<ImConversationApi> imConversationApiProvider,
            Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
            Provider<Resources> resourcesProvider) {
        return new GroupIntroductionPresenter_Factory(
                membersInjector,
                eventBusProvider,
                userRepoProvider,
                groupRepoProvider,
                contextProvider,
                vipRepoProvider,
                groupApiProvider,
                gameInfoRepoProvider,
                imConversationApiProvider,
                thirdPartyGameRepoProvider,
                resourcesProvider);
    }
}
