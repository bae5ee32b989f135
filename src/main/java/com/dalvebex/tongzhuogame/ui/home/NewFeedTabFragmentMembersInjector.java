/*
 * Dagger members injector that fills six fields of a NewFeedTabFragment, each from its own
 * provider. injectMembers sets all six in one pass and throws NullPointerException for a null
 * fragment. Each static inject method sets just one field and has no null check. Two field names
 * differ from their types: mTokenStore receives the ImConversationApi, and mUtilsHelper receives
 * the DeepLinkRouter.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NewFeedTabFragmentMembersInjector implements MembersInjector<NewFeedTabFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<UserInfoApi> userInfoApiProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<CommonApi> commonApiProvider;

    private final Provider<NetUtils> netUtilsProvider;

    private final Provider<DeepLinkRouter> deepLinkRouterProvider;

    public NewFeedTabFragmentMembersInjector(
            Provider<EventBus> eventBusProvider,
            Provider<UserInfoApi> userInfoApiProvider,
            Provider<ImConversationApi> imConversationApiProvider,
            Provider<CommonApi> commonApiProvider,
            Provider<NetUtils> netUtilsProvider,
            Provider<DeepLinkRouter> deepLinkRouterProvider) {
        this.eventBusProvider = eventBusProvider;
        this.userInfoApiProvider = userInfoApiProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.commonApiProvider = commonApiProvider;
        this.netUtilsProvider = netUtilsProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
    }

    /**
     * Static wrapper around the constructor, taking the providers in the same order.
     */
    public static MembersInjector<NewFeedTabFragment> create(
            Provider<EventBus> eventBusProvider,
            Provider<UserInfoApi> userInfoApiProvider,
            Provider<ImConversationApi> imConversationApiProvider,
            Provider<CommonApi> commonApiProvider,
            Provider<NetUtils> netUtilsProvider,
            Provider<DeepLinkRouter> deepLinkRouterProvider) {
        return new NewFeedTabFragmentMembersInjector(
                eventBusProvider,
                userInfoApiProvider,
                imConversationApiProvider,
                commonApiProvider,
                netUtilsProvider,
                deepLinkRouterProvider);
    }

    /**
     * Each provider is queried once per call. A provider that returns new objects therefore gives
     * every injected fragment its own instances.
     */
    @Override
    public void injectMembers(NewFeedTabFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mEventBus = eventBusProvider.get();
        instance.mUserInfoApi = userInfoApiProvider.get();
        instance.mTokenStore = imConversationApiProvider.get();
        instance.mCommonApi = commonApiProvider.get();
        instance.mNetUtils = netUtilsProvider.get();
        instance.mUtilsHelper = deepLinkRouterProvider.get();
    }

    /**
     * Reads the provider when called. A null instance fails with the NullPointerException from the
     * field write, not with a custom message.
     */
    public static void injectEventBus(NewFeedTabFragment instance, Provider<EventBus> eventBusProvider) {
        instance.mEventBus = eventBusProvider.get();
    }

    public static void injectUserInfoApi(NewFeedTabFragment instance, Provider<UserInfoApi> userInfoApiProvider) {
        instance.mUserInfoApi = userInfoApiProvider.get();
    }

    public static void injectTokenStore(NewFeedTabFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
        instance.mTokenStore = imConversationApiProvider.get();
    }

    public static void injectCommonApi(NewFeedTabFragment instance, Provider<CommonApi> commonApiProvider) {
        instance.mCommonApi = commonApiProvider.get();
    }

    public static void injectNetUtils(NewFeedTabFragment instance, Provider<NetUtils> netUtilsProvider) {
        instance.mNetUtils = netUtilsProvider.get();
    }

    public static void injectUtilsHelper(NewFeedTabFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        instance.mUtilsHelper = deepLinkRouterProvider.get();
    }
}
