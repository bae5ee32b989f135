/*
 * Fills the fragment's resources field from a Provider, either through this MembersInjector or
 * through the static injectResources helper, which takes its own provider.
 */
package com.dalvebex.tongzhuogame.ui.live.live_end;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveEndFragment_MembersInjector implements MembersInjector<LiveEndFragment> {
    private final Provider<Resources> resourcesProvider;

    public LiveEndFragment_MembersInjector(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<LiveEndFragment> create(Provider<Resources> resourcesProvider) {
        return new LiveEndFragment_MembersInjector(resourcesProvider);
    }

    @Override
    public void injectMembers(LiveEndFragment instance) {
        // A null target fails here with a NullPointerException instead of at the field write
        // below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether fragments share one Resources
        // depends on the provider.
        instance.resources = resourcesProvider.get();
    }

    public static void injectResources(LiveEndFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
