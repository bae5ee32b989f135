package com.dalvebex.tongzhuogame.ui.view_big_image.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageFragment;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageFragment;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageWithDeleteFragment;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImagePresenter;

import dagger.Component;

@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {ViewBigImageModule.class})
public interface ViewBigImageComponent {
  void injectActivity(ViewBigImageActivity activity);

  void injectFragment(ViewBigImageFragment fragment);

  void injectMultiImageFragment(ViewMultiImageFragment fragment);

  void injectFragment(ViewMultiImageWithDeleteFragment fragment);

  ViewBigImagePresenter getPresenter();
}
