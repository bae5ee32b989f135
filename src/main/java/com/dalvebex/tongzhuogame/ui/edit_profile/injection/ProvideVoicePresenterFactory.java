/*
 * Adapts EditProfileModule.provideVoicePresenter to the Factory interface. Each get() pulls an
 * EditSignaturePresenter from the supplied provider and returns it as the BioView binding.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.injection;

import com.dalvebex.tongzhuogame.ui.edit_profile.EditSignaturePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.BioView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state beyond its two constructor arguments. Caching comes from the DoubleCheck wrapper
 * the component puts around it.
 */
public final class ProvideVoicePresenterFactory implements Factory<BioView> {

    private final EditProfileModule module;

    private final Provider<EditSignaturePresenter> editSignaturePresenterProvider;

    public ProvideVoicePresenterFactory(EditProfileModule module,
                                        Provider<EditSignaturePresenter> editSignaturePresenterProvider) {
        this.module = module;
        this.editSignaturePresenterProvider = editSignaturePresenterProvider;
    }

    /**
     * Same as calling the constructor; the component uses it once in initialize.
     */
    public static Factory<BioView> create(
            EditProfileModule module,
            Provider<EditSignaturePresenter> editSignaturePresenterProvider) {
        return new ProvideVoicePresenterFactory(module, editSignaturePresenterProvider);
    }

    /**
     * Gets the EditSignaturePresenter from its provider, maps it through the module, and throws
     * NullPointerException with the message below if the module returns null.
     */
    @Override
    public BioView get() {
        return Preconditions.checkNotNull(
                module.provideVoicePresenter(editSignaturePresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Runs the module method on a given presenter, skipping the provider and the null check.
     */
    public static BioView proxyProvideVoicePresenter(
            EditProfileModule instance, EditSignaturePresenter voiceEditor) {
        return instance.provideVoicePresenter(voiceEditor);
    }
}
