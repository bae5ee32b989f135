/*
 * Builds CreateFamilyPresenter instances for injection: each get() takes one value from each of
 * five providers and passes them to the package-private constructor. It then runs the members
 * injector over the new object before returning it. The static create method is a shorthand for
 * the constructor.
 */
package com.dalvebex.tongzhuogame.ui.family;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.multimedia.MultiMediaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreateFamilyPresenterFactory implements Factory<CreateFamilyPresenter> {
    /**
     * Applied to each presenter after construction, so whatever it injects is filled in after the
     * constructor dependencies are set.
     */
    private final MembersInjector<CreateFamilyPresenter> createFamilyPresenterMembersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<GroupApi> groupApiProvider;

    private final Provider<MultiMediaApi> multiMediaApiProvider;

    private final Provider<CommonApi> commonApiProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get() runs.
     */
    public CreateFamilyPresenterFactory(
            MembersInjector<CreateFamilyPresenter> createFamilyPresenterMembersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<GroupApi> groupApiProvider,
            Provider<MultiMediaApi> multiMediaApiProvider,
            Provider<CommonApi> commonApiProvider,
            Provider<ImConversationApi> imConversationApiProvider) {
        this.createFamilyPresenterMembersInjector = createFamilyPresenterMembersInjector;
        this.eventBusProvider = eventBusProvider;
        this.groupApiProvider = groupApiProvider;
        this.multiMediaApiProvider = multiMediaApiProvider;
        this.commonApiProvider = commonApiProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    @Override
    public CreateFamilyPresenter get() {
        // Argument order must match the presenter constructor's parameter order (event bus, group,
        // multimedia, common, IM conversation); a new presenter is built on each call.
        return MembersInjectors.injectMembers(createFamilyPresenterMembersInjector, new CreateFamilyPresenter(eventBusProvider.get(), groupApiProvider.get(), multiMediaApiProvider.get(), commonApiProvider.get(), imConversationApiProvider.get()));
    }

    /**
     * Gives the same result as calling the constructor directly with these arguments.
     */
    public static Factory<CreateFamilyPresenter> create(
            MembersInjector<CreateFamilyPresenter> createFamilyPresenterMembersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<GroupApi> groupApiProvider,
            Provider<MultiMediaApi> multiMediaApiProvider,
            Provider<CommonApi> commonApiProvider,
            Provider<ImConversationApi> imConversationApiProvider) {
        return new CreateFamilyPresenterFactory(createFamilyPresenterMembersInjector, eventBusProvider, groupApiProvider, multiMediaApiProvider, commonApiProvider, imConversationApiProvider);
    }
}
