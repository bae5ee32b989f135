/*
 * Dagger component for the web-view screen at activity scope: it takes shared objects from
 * ApplicationComponent, adds WebViewModule's presenter binding, and injects WebViewActivity and
 * WebViewFragment.
 */
package com.dalvebex.tongzhuogame.ui.web_view.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.web_view.WebViewActivity;
import com.dalvebex.tongzhuogame.ui.web_view.WebViewFragment;
import com.dalvebex.tongzhuogame.ui.web_view.presenter.WebViewPresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = WebViewModule.class)
public interface WebViewComponent {

  void injectActivity(WebViewActivity v);

  void injectFragment(WebViewFragment v);

  /**
   * Repeated calls on one component return the same presenter, because the binding is cached per
   * component.
   */
  WebViewPresenter getPresenter();
}
