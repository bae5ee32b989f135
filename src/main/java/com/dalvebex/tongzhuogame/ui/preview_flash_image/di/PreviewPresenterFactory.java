/*
 * Supplies a PreviewFlashImageView by asking the presenter provider for a presenter and passing it
 * through the module's provideView.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image.di;

import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImagePresenterImpl;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.mvp.PreviewFlashImageView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreviewPresenterFactory implements Factory<PreviewFlashImageView> {
    private final PreviewFlashImageModule module;
    private final Provider<PreviewFlashImagePresenterImpl> presenterProvider;

    public PreviewPresenterFactory(PreviewFlashImageModule module, Provider<PreviewFlashImagePresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<PreviewFlashImageView> create(PreviewFlashImageModule module, Provider<PreviewFlashImagePresenterImpl> presenterProvider) {
        return new PreviewPresenterFactory(module, presenterProvider);
    }

    /**
     * Delegates directly, without the null check that get() performs.
     */
    public static PreviewFlashImageView provideView(PreviewFlashImageModule module, PreviewFlashImagePresenterImpl presenter) {
        return module.provideView(presenter);
    }

    /**
     * Calls presenterProvider.get() on each invocation. When that provider is the DoubleCheck one
     * from the component, the same presenter comes back each time. A null result from the module
     * throws NullPointerException.
     */
    @Override
    public PreviewFlashImageView get() {
        return Preconditions.checkNotNull(module.provideView(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
