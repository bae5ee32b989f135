/*
 * Builds PhoneLoginPresenter2 instances. get() pulls an EventBus, Gson, CommonApi, AuthRepo and
 * UserRepo from five providers and constructs the presenter with them in that order. It then lets
 * the held members injector fill any injectable members before returning the presenter. Every
 * get() call makes a new presenter, so sharing one per activity depends on how the factory is
 * used. The static create is a plain wrapper around the constructor.
 */
package com.dalvebex.tongzhuogame.ui.login;

import com.google.gson.Gson;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PhoneLoginPresenterFactory2 implements Factory<PhoneLoginPresenter2> {
    private final MembersInjector<PhoneLoginPresenter2> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<CommonApi> commonApiProvider;

    private final Provider<AuthRepo> authRepoProvider;

    private final Provider<UserRepo> userRepoProvider;

    public PhoneLoginPresenterFactory2(
            MembersInjector<PhoneLoginPresenter2> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Gson> gsonProvider,
            Provider<CommonApi> commonApiProvider,
            Provider<AuthRepo> authRepoProvider,
            Provider<UserRepo> userRepoProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.gsonProvider = gsonProvider;
        this.commonApiProvider = commonApiProvider;
        this.authRepoProvider = authRepoProvider;
        this.userRepoProvider = userRepoProvider;
    }

    @Override
    public PhoneLoginPresenter2 get() {
        // Provider values are resolved in constructor parameter order (EventBus, Gson, CommonApi,
        // AuthRepo, UserRepo) and before members injection. Each provider is queried once per
        // get().
        return MembersInjectors.injectMembers(
                membersInjector,
                new PhoneLoginPresenter2(
                        eventBusProvider.get(),
                        gsonProvider.get(),
                        commonApiProvider.get(),
                        authRepoProvider.get(),
                        userRepoProvider.get()));
    }

    public static Factory<PhoneLoginPresenter2> create(
            MembersInjector<PhoneLoginPresenter2> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<Gson> gsonProvider,
            Provider<CommonApi> commonApiProvider,
            Provider<AuthRepo> authRepoProvider,
            Provider<UserRepo> userRepoProvider) {
        return new PhoneLoginPresenterFactory2(membersInjector, eventBusProvider, gsonProvider, commonApiProvider, authRepoProvider, userRepoProvider);
    }
}
