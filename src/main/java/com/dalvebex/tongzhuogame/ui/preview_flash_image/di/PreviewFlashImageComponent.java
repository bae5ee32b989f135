/*
 * Declares the scoped component for the flash-image preview screen. It depends on
 * ApplicationComponent for shared services and on PreviewFlashImageModule for the view binding. It
 * can inject the activity and the fragment, and it returns the PreviewFlashImageView.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageActivity;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageFragment;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.mvp.PreviewFlashImageView;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {PreviewFlashImageModule.class})
public interface PreviewFlashImageComponent {
  void injectActivity(PreviewFlashImageActivity activity);

  void injectFragment(PreviewFlashImageFragment fragment);

  // Returns the same instance on every call to one component.
  PreviewFlashImageView getView();
}
