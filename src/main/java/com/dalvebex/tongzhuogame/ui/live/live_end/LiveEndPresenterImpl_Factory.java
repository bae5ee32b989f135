/*
 * Builds LiveEndPresenterImpl instances. Each get() takes one value from each of ten providers,
 * passes them to the presenter's constructor in order, then runs the members injector on the new
 * object and returns it. Providers are stored rather than values, so each get() builds a new
 * presenter with fresh calls to the providers. The static create method takes the same arguments
 * in the same order as the constructor.
 */
package com.dalvebex.tongzhuogame.ui.live.live_end;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveEndPresenterImpl_Factory implements Factory<LiveEndPresenterImpl> {
    /**
     * Applied to each presenter after its constructor returns, so anything it injects comes after
     * the constructor-set fields.
     */
    private final MembersInjector<LiveEndPresenterImpl> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<FollowRepo> followRepoProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<ScreenLiveApi> screenLiveApiProvider;
    /**
     * The FriendRepo and RegionRepository providers are needed because the presenter's constructor
     * takes these types.
     */
    private final Provider<FriendRepo> friendRepoProvider;
    private final Provider<UserInfoApi> userInfoApiProvider;
    private final Provider<RegionRepository> regionRepositoryProvider;
    private final Provider<GameInfoRepo> gameInfoRepoProvider;
    private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;

    /**
     * Parameter order here, in create, and in get() follows the presenter constructor's parameter
     * order.
     */
    public LiveEndPresenterImpl_Factory(MembersInjector<LiveEndPresenterImpl> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<FollowRepo> followRepoProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<ScreenLiveApi> screenLiveApiProvider,
            Provider<FriendRepo> friendRepoProvider,
            Provider<UserInfoApi> userInfoApiProvider,
            Provider<RegionRepository> regionRepositoryProvider,
            Provider<GameInfoRepo> gameInfoRepoProvider,
            Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
            Provider<ImConversationApi> imConversationApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.followRepoProvider = followRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.screenLiveApiProvider = screenLiveApiProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.userInfoApiProvider = userInfoApiProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.gameInfoRepoProvider = gameInfoRepoProvider;
        this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    @Override
    public LiveEndPresenterImpl get() {
        // Java evaluates the arguments left to right, so providers are called in constructor order
        // and a throwing provider stops the later ones from running.
        // MembersInjectors.injectMembers returns the same instance it was given, after injection.
        return MembersInjectors.injectMembers(membersInjector, new LiveEndPresenterImpl(eventBusProvider.get(), followRepoProvider.get(), userRepoProvider.get(), screenLiveApiProvider.get(), friendRepoProvider.get(), userInfoApiProvider.get(), regionRepositoryProvider.get(), gameInfoRepoProvider.get(), thirdPartyGameRepoProvider.get(), imConversationApiProvider.get()));
    }

    /**
     * Equivalent to the constructor; the static form gives callers one entry point with the same
     * argument order.
     */
    public static Factory<LiveEndPresenterImpl> create(MembersInjector<LiveEndPresenterImpl> membersInjector,
                                                       Provider<EventBus> eventBusProvider,
                                                       Provider<FollowRepo> followRepoProvider,
                                                       Provider<UserRepo> userRepoProvider,
                                                       Provider<ScreenLiveApi> screenLiveApiProvider,
                                                       Provider<FriendRepo> friendRepoProvider,
                                                       Provider<UserInfoApi> userInfoApiProvider,
                                                       Provider<RegionRepository> regionRepositoryProvider,
                                                       Provider<GameInfoRepo> gameInfoRepoProvider,
                                                       Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
                                                       Provider<ImConversationApi> imConversationApiProvider) {
        return new LiveEndPresenterImpl_Factory(membersInjector, eventBusProvider, followRepoProvider, userRepoProvider, screenLiveApiProvider, friendRepoProvider, userInfoApiProvider, regionRepositoryProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider, imConversationApiProvider);
    }

}
