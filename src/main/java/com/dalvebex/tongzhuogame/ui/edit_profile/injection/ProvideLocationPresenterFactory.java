/*
 * Adapts EditProfileModule.provideLocationPresenter to the Factory interface. Each get() pulls an
 * EditWorthPresenter from the supplied provider and returns it as the VoiceChatPriceView binding.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.injection;

import com.dalvebex.tongzhuogame.ui.edit_profile.EditWorthPresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.VoiceChatPriceView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no cache of its own. The component wraps it in DoubleCheck, and the single instance comes
 * from that wrapper.
 */
public final class ProvideLocationPresenterFactory implements Factory<VoiceChatPriceView> {

    private final EditProfileModule module;

    private final Provider<EditWorthPresenter> editWorthPresenterProvider;

    public ProvideLocationPresenterFactory(EditProfileModule module,
                                           Provider<EditWorthPresenter> editWorthPresenterProvider) {
        this.module = module;
        this.editWorthPresenterProvider = editWorthPresenterProvider;
    }

    /**
     * Same as calling the constructor; it lets the component build the factory from its provider
     * fields.
     */
    public static Factory<VoiceChatPriceView> create(
            EditProfileModule module,
            Provider<EditWorthPresenter> editWorthPresenterProvider) {
        return new ProvideLocationPresenterFactory(module, editWorthPresenterProvider);
    }

    /**
     * Fetches the presenter first, then passes it through the module. A null result throws
     * NullPointerException with the message below.
     */
    @Override
    public VoiceChatPriceView get() {
        return Preconditions.checkNotNull(
                module.provideLocationPresenter(editWorthPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Calls the module method directly with a presenter already in hand, with no provider and no
     * null check.
     */
    public static VoiceChatPriceView proxyProvideLocationPresenter(
            EditProfileModule instance, EditWorthPresenter locationEditor) {
        return instance.provideLocationPresenter(locationEditor);
    }
}
