/*
 * Builds PasswordLoginPresenter instances. get() pulls an EventBus, an AuthRepo and a Gson from
 * their providers, passes them to the constructor, and then runs the held members injector on the
 * new object before returning it. Each call to get() constructs a fresh presenter. The static
 * create only wraps the constructor, taking the same four arguments.
 */
package com.dalvebex.tongzhuogame.ui.login;

import com.google.gson.Gson;
import com.dalvebex.model.auth.AuthRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PasswordLoginPresenterFactory implements Factory<PasswordLoginPresenter> {
    private final MembersInjector<PasswordLoginPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<AuthRepo> authRepoProvider;

    private final Provider<Gson> gsonProvider;

    public PasswordLoginPresenterFactory(
            MembersInjector<PasswordLoginPresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<AuthRepo> authRepoProvider,
            Provider<Gson> gsonProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.authRepoProvider = authRepoProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public PasswordLoginPresenter get() {
        // Constructor arguments are resolved first, so the members injector only ever sees a fully
        // built presenter. Each provider is queried once per get().
        return MembersInjectors.injectMembers(
                membersInjector,
                new PasswordLoginPresenter(
                        eventBusProvider.get(),
                        authRepoProvider.get(),
                        gsonProvider.get()));
    }

    public static Factory<PasswordLoginPresenter> create(
            MembersInjector<PasswordLoginPresenter> membersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<AuthRepo> authRepoProvider,
            Provider<Gson> gsonProvider) {
        return new PasswordLoginPresenterFactory(membersInjector, eventBusProvider, authRepoProvider, gsonProvider);
    }
}
