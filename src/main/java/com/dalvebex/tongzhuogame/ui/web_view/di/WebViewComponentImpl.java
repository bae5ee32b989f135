/*
 * Builds the web-view component's object graph. Builder collects a required ApplicationComponent
 * and a WebViewModule that defaults when unset. initialize wires providers that forward to
 * ApplicationComponent into member injectors for the activity and the fragment, and into a cached
 * presenter chain. The inject methods fill the target's fields from those providers, and
 * getPresenter returns the one WebViewPresenter held for this component instance.
 */
package com.dalvebex.tongzhuogame.ui.web_view.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.web_view.WebViewActivity;
import com.dalvebex.tongzhuogame.ui.web_view.WebViewActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.web_view.WebViewFragment;
import com.dalvebex.tongzhuogame.ui.web_view.WebViewFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.web_view.WebViewPresenterImpl;
import com.dalvebex.tongzhuogame.ui.web_view.WebViewPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.web_view.presenter.WebViewPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewComponentImpl implements WebViewComponent {

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;

  private Provider<WebViewPresenterImpl> presenterImplProvider;

  private Provider<WebViewPresenter> presenterProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private WebViewComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: each create call receives the provider fields as they stand at that
  // moment, so a provider must be assigned before any injector or factory that takes it, or that
  // consumer would hold null.
  private void initialize(final Builder builder) {
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // Read once when this provider is built, so later changes to the builder do not reach
          // it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // Delegates on every get() with no caching; a null from ApplicationComponent becomes a
            // NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotifier get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The activity receives the user data manager, Gson, IM notifier and event bus, in the
    // parameter order create expects.
    this.webViewActivityMembersInjector =
        WebViewActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The fragment needs only the event bus and resources.
    this.webViewFragmentMembersInjector =
        WebViewFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    // noOp means the presenter gets no field injection after it is built from the event bus;
    // DoubleCheck creates it lazily and keeps one instance per component.
    this.presenterImplProvider =
        DoubleCheck.provider(WebViewPresenterImpl_Factory.create(MembersInjectors.noOp(), eventBusProvider));

    // Also wrapped in DoubleCheck, so getPresenter returns the same object on every call, namely
    // the cached WebViewPresenterImpl passed through the module.
    this.presenterProvider =
        DoubleCheck.provider(ProvidePresenterFactory.create(builder.module, presenterImplProvider));
  }

  @Override
  public void injectActivity(WebViewActivity webViewActivity) {
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  @Override
  public void injectFragment(WebViewFragment webViewFragment) {
    webViewFragmentMembersInjector.injectMembers(webViewFragment);
  }

  @Override
  public WebViewPresenter getPresenter() {
    return presenterProvider.get();
  }

  // Collects the inputs for build; each setter rejects null, so a value can be missing only if its
  // setter was never called.
  public static final class Builder {
    private WebViewModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public WebViewComponent build() {
      // WebViewModule has no fields to configure, so a fresh instance serves when none was set.
      if (module == null) {
        this.module = new WebViewModule();
      }
      // ApplicationComponent has no default; build fails with IllegalStateException naming that
      // type if setApplicationComponent was not called.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new WebViewComponentImpl(this);
    }

    public Builder setModule(WebViewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
