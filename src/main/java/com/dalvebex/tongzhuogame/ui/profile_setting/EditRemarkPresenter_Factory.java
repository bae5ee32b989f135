/*
 * Creates EditRemarkPresenter by passing an EventBus and a UserRepo taken from its providers to
 * the constructor, then runs the members injector on the new instance. Each get call builds a new
 * presenter.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditRemarkPresenter_Factory implements Factory<EditRemarkPresenter> {

    private final MembersInjector<EditRemarkPresenter> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<UserRepo> userRepoProvider;

    public EditRemarkPresenter_Factory(MembersInjector<EditRemarkPresenter> membersInjector,
                                       Provider<EventBus> eventBusProvider,
                                       Provider<UserRepo> userRepoProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.userRepoProvider = userRepoProvider;
    }

    @Override
    public EditRemarkPresenter get() {
        // Constructor arguments are resolved first, and field injection runs on the finished
        // instance before it is returned.
        return MembersInjectors.injectMembers(membersInjector,
                new EditRemarkPresenter(eventBusProvider.get(), userRepoProvider.get()));
    }

    public static Factory<EditRemarkPresenter> create(MembersInjector<EditRemarkPresenter> membersInjector,
                                                      Provider<EventBus> eventBusProvider,
                                                      Provider<UserRepo> userRepoProvider) {
        return new EditRemarkPresenter_Factory(membersInjector, eventBusProvider, userRepoProvider);
    }
}
