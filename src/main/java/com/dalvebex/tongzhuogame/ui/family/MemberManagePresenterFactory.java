/*
 * Builds MemberManagePresenter instances: get() resolves the event bus, group API and IM
 * conversation API providers, passes them to the package-private constructor, and runs the members
 * injector over the new presenter before returning it. The static create method only forwards to
 * the constructor.
 */
package com.dalvebex.tongzhuogame.ui.family;

import com.dalvebex.model.group.GroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MemberManagePresenterFactory implements Factory<MemberManagePresenter> {
    /**
     * Applied after construction, so it can fill only members, not constructor arguments.
     */
    private final MembersInjector<MemberManagePresenter> memberManagePresenterMembersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<GroupApi> groupApiProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    /**
     * Only stores the providers; none is resolved until get() is called.
     */
    public MemberManagePresenterFactory(
            MembersInjector<MemberManagePresenter> memberManagePresenterMembersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<GroupApi> groupApiProvider,
            Provider<ImConversationApi> imConversationApiProvider) {
        this.memberManagePresenterMembersInjector = memberManagePresenterMembersInjector;
        this.eventBusProvider = eventBusProvider;
        this.groupApiProvider = groupApiProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    @Override
    public MemberManagePresenter get() {
        // Provider order must match the constructor's parameters (event bus, group API, IM
        // conversation API), and each call builds a new presenter.
        return MembersInjectors.injectMembers(memberManagePresenterMembersInjector, new MemberManagePresenter(eventBusProvider.get(), groupApiProvider.get(), imConversationApiProvider.get()));
    }

    public static Factory<MemberManagePresenter> create(
            MembersInjector<MemberManagePresenter> memberManagePresenterMembersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<GroupApi> groupApiProvider,
            Provider<ImConversationApi> imConversationApiProvider) {
        return new MemberManagePresenterFactory(memberManagePresenterMembersInjector, eventBusProvider, groupApiProvider, imConversationApiProvider);
    }
}
