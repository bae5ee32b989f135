/*
 * Adapts the provider method of MarriageModule to the Factory interface: get pulls an
 * EditMarriagePresenter from the wrapped provider and passes it through the module.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage.di;

import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.EditMarriagePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.mvp.MarriagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarriagePresenterFactory implements Factory<MarriagePresenter> {
    private final MarriageModule module;

    private final Provider<EditMarriagePresenter> presenterProvider;

    public MarriagePresenterFactory(MarriageModule module, Provider<EditMarriagePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MarriagePresenter get() {
        // No caching here; any reuse comes from the wrapped provider, such as the DoubleCheck in
        // the component. A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideMarriagePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MarriagePresenter> create(
            MarriageModule module, Provider<EditMarriagePresenter> presenterProvider) {
        return new MarriagePresenterFactory(module, presenterProvider);
    }

    public static MarriagePresenter provideMarriagePresenter(
            MarriageModule instance, EditMarriagePresenter editMarriagePresenter) {
        // Static path that calls the module directly, skipping the null check done in get.
        return instance.provideMarriagePresenter(editMarriagePresenter);
    }
}
