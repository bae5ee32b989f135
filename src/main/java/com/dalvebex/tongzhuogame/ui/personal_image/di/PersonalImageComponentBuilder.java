package com.dalvebex.tongzhuogame.ui.personal_image.di;

import android.content.res.Resources;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.personal_image.PersonalImageActivity;
import com.dalvebex.tongzhuogame.ui.personal_image.PersonalImageActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.personal_image.PersonalImageFragment;
import com.dalvebex.tongzhuogame.ui.personal_image.PersonalImageFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.personal_image.PersonalImagePresenterImpl;
import com.dalvebex.tongzhuogame.ui.personal_image.PersonalImagePresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.personal_image.mvp.PersonalImagePresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.google.gson.Gson;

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
 * Dagger implementation of PersonalImageComponent, built only through Builder, which requires an
 * ApplicationComponent.
 */
public final class PersonalImageComponentBuilder implements PersonalImageComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<PersonalImageActivity> personalImageActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<PersonalImageFragment> personalImageFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<CommonApi> provideCommonServiceProvider;

  private Provider<SelfInfoApi> provideSelfInfoApiProvider;

  private Provider<PersonalImagePresenterImpl> personalImagePresenterImplProvider;

  private Provider<PersonalImagePresenter> providePresenterProvider;

  private PersonalImageComponentBuilder(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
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
    this.personalImageActivityMembersInjector =
        PersonalImageActivity_MembersInjector.create(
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
    this.personalImageFragmentMembersInjector =
        PersonalImageFragment_MembersInjector.create(eventBusProvider, resourcesProvider, gsonProvider);
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideCommonServiceProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);
    this.provideSelfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.personalImagePresenterImplProvider =
        DoubleCheck.provider(
            PersonalImagePresenterImpl_Factory.create(
                MembersInjectors.<PersonalImagePresenterImpl>noOp(),
                eventBusProvider,
                provideCommonServiceProvider,
                provideSelfInfoApiProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            PersonalImageModule_ProvidePresenterFactory.create(
                builder.personalImageModule, personalImagePresenterImplProvider));
  }

  @Override
  public void inject(PersonalImageActivity personalImageActivity) {
    personalImageActivityMembersInjector.injectMembers(personalImageActivity);
  }

  @Override
  public void inject(PersonalImageFragment personalImageFragment) {
    personalImageFragmentMembersInjector.injectMembers(personalImageFragment);
  }

  @Override
  public PersonalImagePresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private PersonalImageModule personalImageModule;

    private CommonApiModule commonApiModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public PersonalImageComponent build() {
      if (personalImageModule == null) {
        this.personalImageModule = new PersonalImageModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new PersonalImageComponentBuilder(this);
    }

    public Builder personalImageModule(PersonalImageModule personalImageModule) {
      this.personalImageModule = Preconditions.checkNotNull(personalImageModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
