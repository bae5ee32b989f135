/*
 * Wires the flash-image preview screen's dependencies. Anonymous provider objects pull shared
 * services from an ApplicationComponent. Those providers feed the member injectors for the
 * activity and the fragment, and also build the presenter, which is exposed as the
 * PreviewFlashImageView. A Builder must receive the application component before build(); the
 * module falls back to a default instance. initialize() creates every provider once, in dependency
 * order. The presenter and view providers cache their first result, so repeated getView() calls on
 * one component return the same object.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageActivity;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageFragment;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImagePresenterImpl;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImagePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.mvp.PreviewFlashImageView;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerPreviewFlashImageComponent implements PreviewFlashImageComponent {
  /**
   * Fills the activity's injected fields from the user-data, Gson, notifier and EventBus
   * providers; it is set once in initialize().
   */
  private MembersInjector<PreviewFlashImageActivity> activityMembersInjector;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<PreviewFlashImageFragment> fragmentMembersInjector;

  private Provider<ImConversationApi> imConversationApiProvider;

  /**
   * Wrapped in DoubleCheck, so within one component instance every get() returns the first
   * presenter created.
   */
  private Provider<PreviewFlashImagePresenterImpl> presenterProvider;

  /**
   * Also cached by DoubleCheck; its first get() pulls the cached presenter, so view and presenter
   * are the same object.
   */
  private Provider<PreviewFlashImageView> viewProvider;

  private Provider<Resources> resourcesProvider;

  private DaggerPreviewFlashImageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds each provider before anything that consumes it. The injectors and the presenter factory
   * take provider references, so reordering these assignments would pass null providers into them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // Read from the builder once, when this factory object is created inside initialize();
          // build() has already rejected a missing application component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // Asks the application component afresh on every get(); nothing is cached here. A null
            // return throws NullPointerException carrying this message.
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

    // Created only after the four providers it reads have been assigned above.
    this.activityMembersInjector =
        PreviewFlashImageActivity_MembersInjector.create(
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

    // Needs eventBusProvider and resourcesProvider, both assigned earlier.
    this.fragmentMembersInjector =
        PreviewFlashImageFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means no field injection runs on the presenter after
    // construction. The presenter receives only the EventBus, Gson and conversation API through
    // the factory.
    this.presenterProvider =
        DoubleCheck.provider(
            PreviewFlashImagePresenter_Factory.create(
                MembersInjectors.<PreviewFlashImagePresenterImpl>noOp(),
                eventBusProvider,
                gsonProvider,
                imConversationApiProvider));

    // builder.module is non-null here because build() substitutes a new module when none was set.
    this.viewProvider = DoubleCheck.provider(PreviewPresenterFactory.create(builder.module, presenterProvider));
  }

  /**
   * Must be called before the activity reads its injected fields.
   */
  @Override
  public void injectActivity(PreviewFlashImageActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(PreviewFlashImageFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public PreviewFlashImageView getView() {
    return viewProvider.get();
  }

  /**
   * The only way to create the component, since the component's constructor is private.
   */
  public static final class Builder {
    private PreviewFlashImageModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a default one; a missing application component throws
     * IllegalStateException instead.
     */
    public PreviewFlashImageComponent build() {
      if (module == null) {
        this.module = new PreviewFlashImageModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreviewFlashImageComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than at build time.
     */
    public Builder module(PreviewFlashImageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
