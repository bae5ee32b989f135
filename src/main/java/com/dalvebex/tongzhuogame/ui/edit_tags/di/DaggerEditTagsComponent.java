package com.dalvebex.tongzhuogame.ui.edit_tags.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsActivity;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsFragment;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsPresenterImpl;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.edit_tags.mvp.EditTagsPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Component built only through Builder, which requires an ApplicationComponent.
 */
public final class DaggerEditTagsComponent implements EditTagsComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<EditTagsActivity> editTagsActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<EditTagsFragment> editTagsFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UserInfoApi> userInfoApiProvider;

  private Provider<EditTagsPresenterImpl> presenterImplProvider;

  private Provider<EditTagsPresenter> providePresenterProvider;

  private DaggerEditTagsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create(...) call takes the provider as it stands at that moment.
   * eventBusProvider, for example, must be set before both members injectors and the presenter
   * factory that use it; otherwise they would hold null.
   */
  private void initialize(final Builder builder) {
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // Copied from the builder when the factory is made, so the builder can be changed later
          // without effect. Each get() asks the application component again and throws if it
          // returns null.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserDataManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IMNotifier get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The activity receives token, Gson, IM notifier and event bus; none of them comes from this
    // component's own modules.
    this.editTagsActivityMembersInjector =
        EditTagsActivity_MembersInjector.create(
            userDataManagerProvider,
            gsonProvider,
            imNotifierProvider,
            eventBusProvider);
    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Resources get() {
            return Preconditions.checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The fragment receives only the event bus and resources; the presenter is fetched through
    // getPresenter(), not injected.
    this.editTagsFragmentMembersInjector =
        EditTagsFragment_MembersInjector.create(eventBusProvider, resourcesProvider);
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not wrapped in DoubleCheck, but it is only read when the scoped presenter is first built.
    this.userInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(
            builder.userInfoModule, retrofitProvider);
    // DoubleCheck keeps one EditTagsPresenterImpl per component. Its members injector is a
    // no-op, so only constructor arguments are set.
    this.presenterImplProvider =
        DoubleCheck.provider(
            EditTagsPresenterImpl_Factory.create(
                MembersInjectors.<EditTagsPresenterImpl>noOp(),
                eventBusProvider,
                userInfoApiProvider));
    // Scoped again on top of the scoped implementation; both layers yield the same object.
    this.providePresenterProvider =
        DoubleCheck.provider(
            EditTagsModule_ProvidePresenterFactory.create(
                builder.editTagsModule, presenterImplProvider));
  }

  @Override
  public void inject(EditTagsActivity editTagsActivity) {
    editTagsActivityMembersInjector.injectMembers(editTagsActivity);
  }

  @Override
  public void inject(EditTagsFragment editTagsFragment) {
    editTagsFragmentMembersInjector.injectMembers(editTagsFragment);
  }

  /**
   * Same instance on every call for the life of this component.
   */
  @Override
  public EditTagsPresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private EditTagsModule editTagsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules with no-arg constructors are made on demand; the application component has no
     * default.
     */
    public EditTagsComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (editTagsModule == null) {
        this.editTagsModule = new EditTagsModule();
      }
      // Checked after defaulting the modules, so a missing dependency fails before any provider
      // exists.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditTagsComponent(this);
    }

    /**
     * A null module here throws at once instead of being replaced by a default.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder editTagsModule(EditTagsModule editTagsModule) {
      this.editTagsModule = Preconditions.checkNotNull(editTagsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
