package com.dalvebex.tongzhuogame.ui.edit_profile.injection;

import com.dalvebex.tongzhuogame.ui.edit_profile.EditLocationPresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.LocationPickerView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts EditLocationPresenter to LocationPickerView through provideSignaturePresenter. It does not
 * cache.
 */
public final class ProvideSignaturePresenterFactory implements Factory<LocationPickerView> {

    private final EditProfileModule module;

    private final Provider<EditLocationPresenter> presenterProvider;

    public ProvideSignaturePresenterFactory(EditProfileModule module,
                                            Provider<EditLocationPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<LocationPickerView> create(
            EditProfileModule module,
            Provider<EditLocationPresenter> presenterProvider) {
        return new ProvideSignaturePresenterFactory(module, presenterProvider);
    }

    @Override
    public LocationPickerView get() {
        return Preconditions.checkNotNull(
                module.provideSignaturePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationPickerView proxyProvideSignaturePresenter(
            EditProfileModule instance, EditLocationPresenter presenter) {
        return instance.provideSignaturePresenter(presenter);
    }
}
