/*
 * Builds LiveRoomPresenter objects for Dagger from fifteen collaborators. Among them are the event
 * bus, the live-room, IM, user, follow, gift, prop, red-envelope and multimedia APIs or repos, an
 * OkHttpClient and a Gson. The constructor and create() only store the providers. Each get()
 * resolves every provider at that moment, calls the presenter's constructor with the values, and
 * then passes the new object through the MembersInjector. Because providers are read per call,
 * each presenter sees whatever scope each binding has.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.prop.PropInfoRepo;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class LiveRoomControllerFactory implements Factory<LiveRoomPresenter> {
    private final MembersInjector<LiveRoomPresenter> membersInjector;
    /**
     * Each provider below matches one constructor parameter of LiveRoomPresenter. They are kept in
     * the order in which get() passes them.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ScreenLiveApi> screenLiveApiProvider;
    private final Provider<CommonApi> commonApiProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<FollowRepo> followRepoProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<MultiMediaApi> multiMediaApiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;
    private final Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider;
    private final Provider<PropInfoRepo> propInfoRepoProvider;
    private final Provider<BackPackGiftRepo> backPackGiftRepoProvider;
    /**
     * The HTTP client and Gson are passed straight through. Whether they are shared singletons
     * depends on how their bindings are scoped, not on this factory.
     */
    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Only stores its arguments and never calls get() on any of them. This keeps building the
     * object graph lazy, so expensive dependencies are not created until a presenter is actually
     * requested.
     */
    public LiveRoomControllerFactory(MembersInjector<LiveRoomPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<CommonApi> commonApiProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<FollowRepo> followRepoProvider, Provider<UserRepo> userRepoProvider, Provider<MultiMediaApi> multiMediaApiProvider, Provider<Context> contextProvider, Provider<RedEnvelopesApi> redEnvelopesApiProvider, Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider, Provider<PropInfoRepo> propInfoRepoProvider, Provider<BackPackGiftRepo> backPackGiftRepoProvider, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.screenLiveApiProvider = screenLiveApiProvider;
        this.commonApiProvider = commonApiProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.selfInfoApiProvider = selfInfoApiProvider;
        this.followRepoProvider = followRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.multiMediaApiProvider = multiMediaApiProvider;
        this.contextProvider = contextProvider;
        this.redEnvelopesApiProvider = redEnvelopesApiProvider;
        this.liveGiftInfoRepoProvider = liveGiftInfoRepoProvider;
        this.propInfoRepoProvider = propInfoRepoProvider;
        this.backPackGiftRepoProvider = backPackGiftRepoProvider;
        this.httpClientProvider = httpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public LiveRoomPresenter get() {
        // Builds a new LiveRoomPresenter on every call. The fifteen values are fetched in the
        // exact order the presenter's constructor declares them. Swapping two arguments of the
        // same type, such as two repos, would still compile but would wire the wrong
        // collaborators. After construction the membersInjector fills the remaining members, and
        // the same instance is returned.
        return MembersInjectors.injectMembers(membersInjector, new LiveRoomPresenter(eventBusProvider.get(), screenLiveApiProvider.get(), commonApiProvider.get(), imConversationApiProvider.get(), selfInfoApiProvider.get(), followRepoProvider.get(), userRepoProvider.get(), multiMediaApiProvider.get(), contextProvider.get(), redEnvelopesApiProvider.get(), liveGiftInfoRepoProvider.get(), propInfoRepoProvider.get(), backPackGiftRepoProvider.get(), httpClientProvider.get(), gsonProvider.get()));
    }

    /**
     * A static entry point that only wraps the constructor. It returns the Factory interface so
     * the caller only needs get() and does not depend on this concrete class.
     */
    public static Factory<LiveRoomPresenter> create(MembersInjector<LiveRoomPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<CommonApi> commonApiProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<FollowRepo> followRepoProvider, Provider<UserRepo> userRepoProvider, Provider<MultiMediaApi> multiMediaApiProvider, Provider<Context> contextProvider, Provider<RedEnvelopesApi> redEnvelopesApiProvider, Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider, Provider<PropInfoRepo> propInfoRepoProvider, Provider<BackPackGiftRepo> backPackGiftRepoProvider, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
        return new LiveRoomControllerFactory(membersInjector, eventBusProvider, screenLiveApiProvider, commonApiProvider, imConversationApiProvider, selfInfoApiProvider, followRepoProvider, userRepoProvider, multiMediaApiProvider, contextProvider, redEnvelopesApiProvider, liveGiftInfoRepoProvider, propInfoRepoProvider, backPackGiftRepoProvider, httpClientProvider, gsonProvider);
    }
}
