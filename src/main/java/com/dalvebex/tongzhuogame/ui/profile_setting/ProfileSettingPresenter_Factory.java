/*
 * Builds ProfileSettingPresenter instances from seven providers, one for each constructor
 * argument. It then passes each new object through a MembersInjector before returning it. Every
 * get() call asks all providers again and constructs a new presenter, so single-instance behaviour
 * has to come from wrapping this factory, as DaggerProfileSettingComponent does with DoubleCheck.
 * create is a static shortcut that takes the same arguments in the same order as the constructor.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.content.Context;

import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfileSettingPresenter_Factory implements Factory<ProfileSettingPresenter> {
    /**
     * Applied after construction. DaggerProfileSettingComponent passes MembersInjectors.noOp(), so
     * no fields are injected after the constructor runs there.
     */
    private final MembersInjector<ProfileSettingPresenter> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<SelfInfoApi> selfInfoApiProvider;

    private final Provider<FriendRepo> friendRepoProvider;

    private final Provider<BlacklistsApi> blacklistsApiProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<FollowRepo> followRepoProvider;

    public ProfileSettingPresenter_Factory(MembersInjector<ProfileSettingPresenter> membersInjector,
                                           Provider<Context> contextProvider,
                                           Provider<EventBus> eventBusProvider,
                                           Provider<SelfInfoApi> selfInfoApiProvider,
                                           Provider<FriendRepo> friendRepoProvider,
                                           Provider<BlacklistsApi> blacklistsApiProvider,
                                           Provider<ImConversationApi> imConversationApiProvider,
                                           Provider<FollowRepo> followRepoProvider
    ) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.selfInfoApiProvider = selfInfoApiProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.blacklistsApiProvider = blacklistsApiProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.followRepoProvider = followRepoProvider;
    }

    @Override
    public ProfileSettingPresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new instance and returns that
        // same instance. The arguments follow the presenter constructor's order: Context,
        // EventBus, SelfInfoApi, FriendRepo, BlacklistsApi, ImConversationApi, FollowRepo. Because
        // the seven types all differ, passing them in the wrong order would not compile.
        return MembersInjectors.injectMembers(membersInjector,
                new ProfileSettingPresenter(contextProvider.get(),
                        eventBusProvider.get(),
                        selfInfoApiProvider.get(),
                        friendRepoProvider.get(),
                        blacklistsApiProvider.get(),
                        imConversationApiProvider.get(),
                        followRepoProvider.get()));
    }

    /**
     * Returns a Factory and not this concrete class, so callers depend only on get().
     */
    public static Factory<ProfileSettingPresenter> create(MembersInjector<ProfileSettingPresenter> membersInjector,
                                                          Provider<Context> contextProvider,
                                                          Provider<EventBus> eventBusProvider,
                                                          Provider<SelfInfoApi> selfInfoApiProvider,
                                                          Provider<FriendRepo> friendRepoProvider,
                                                          Provider<BlacklistsApi> blacklistsApiProvider,
                                                          Provider<ImConversationApi> imConversationApiProvider,
                                                          Provider<FollowRepo> followRepoProvider) {
        return new ProfileSettingPresenter_Factory(membersInjector,
                contextProvider,
                eventBusProvider,
                selfInfoApiProvider,
                friendRepoProvider,
                blacklistsApiProvider,
                imConversationApiProvider,
                followRepoProvider
        );
    }
}
