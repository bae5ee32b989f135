/*
 * Binds WebViewPresenter to WebViewPresenterImpl by returning the given implementation unchanged;
 * @PerActivity makes that binding one instance per activity-scoped component.
 */
package com.dalvebex.tongzhuogame.ui.web_view.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.web_view.WebViewPresenterImpl;
import com.dalvebex.tongzhuogame.ui.web_view.presenter.WebViewPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class WebViewModule {

  @PerActivity
  @Provides
  WebViewPresenter providePresenter(WebViewPresenterImpl presenter) {
    return presenter;
  }
}
