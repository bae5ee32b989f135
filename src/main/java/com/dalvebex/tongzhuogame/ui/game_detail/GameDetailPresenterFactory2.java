/*
 * Builds GameDetailPresenterImpl2 instances for dependency injection in two stages. Ten providers
 * supply the constructor arguments, and then a MembersInjector fills the presenter's @Inject
 * fields. get() asks every provider again and constructs a new presenter each time, and the class
 * keeps no instance between calls. Sharing one presenter per activity therefore has to come from
 * whatever wraps this factory.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.collaboration.CollaborationApi;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameDetailPresenterFactory2 implements Factory<GameDetailPresenterImpl2> {
    /**
     * Applied after the constructor has run, for the presenter's field-injected dependencies that
     * the constructor does not take.
     */
    private final MembersInjector<GameDetailPresenterImpl2> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<FriendRepo> friendRepoProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<CollaborationApi> collaborationApiProvider;
    private final Provider<CountLimitApi> countLimitApiProvider;
    private final Provider<GameInfoRepo> gameInfoRepoProvider;
    private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;
    private final Provider<NetUtils> netUtilsProvider;

    /**
     * The constructor only stores its arguments. Dependencies are resolved lazily, once per get(),
     * so creating the factory does not build any of them.
     */
    public GameDetailPresenterFactory2(MembersInjector<GameDetailPresenterImpl2> membersInjector,
                                       Provider<EventBus> eventBusProvider, Provider<FriendRepo> friendRepoProvider,
                                       Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider,
                                       Provider<SelfInfoApi> selfInfoApiProvider, Provider<CollaborationApi> collaborationApiProvider,
                                       Provider<CountLimitApi> countLimitApiProvider, Provider<GameInfoRepo> gameInfoRepoProvider,
                                       Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<NetUtils> netUtilsProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.selfInfoApiProvider = selfInfoApiProvider;
        this.collaborationApiProvider = collaborationApiProvider;
        this.countLimitApiProvider = countLimitApiProvider;
        this.gameInfoRepoProvider = gameInfoRepoProvider;
        this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
        this.netUtilsProvider = netUtilsProvider;
    }

    @Override
    public GameDetailPresenterImpl2 get() {
        // Providers are read in constructor-parameter order to build the presenter, and only then
        // does injectMembers fill its @Inject fields. Those fields are therefore still null while
        // the presenter's constructor runs and can be used only afterwards.
        return MembersInjectors.injectMembers(membersInjector,
                new GameDetailPresenterImpl2(eventBusProvider.get(), friendRepoProvider.get(), userRepoProvider.get(),
                        imConversationApiProvider.get(), selfInfoApiProvider.get(), collaborationApiProvider.get(),
                        countLimitApiProvider.get(), gameInfoRepoProvider.get(), thirdPartyGameRepoProvider.get(),
                        netUtilsProvider.get()));
    }

    /**
     * Returns the factory through the Factory interface, so callers depend only on that type. The
     * arguments go to the constructor in the same order.
     */
    public static Factory<GameDetailPresenterImpl2> create(MembersInjector<GameDetailPresenterImpl2> membersInjector,
                                                           Provider<EventBus> eventBusProvider, Provider<FriendRepo> friendRepoProvider,
                                                           Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider,
                                                           Provider<SelfInfoApi> selfInfoApiProvider, Provider<CollaborationApi> collaborationApiProvider,
                                                           Provider<CountLimitApi> countLimitApiProvider, Provider<GameInfoRepo> gameInfoRepoProvider,
                                                           Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<NetUtils> netUtilsProvider) {
        return new GameDetailPresenterFactory2(membersInjector, eventBusProvider, friendRepoProvider, userRepoProvider,
                imConversationApiProvider, selfInfoApiProvider, collaborationApiProvider, countLimitApiProvider,
                gameInfoRepoProvider, thirdPartyGameRepoProvider, netUtilsProvider);
    }
}
