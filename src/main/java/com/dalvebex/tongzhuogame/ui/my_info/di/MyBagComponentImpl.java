/*
 * Implements MyBagComponent by building, once at construction, a MembersInjector for
 * MyBagActivity. Four providers adapt ApplicationComponent accessors. The Retrofit one feeds the
 * user-info and self-info API factories from UserInfoModule, and those two APIs plus the other
 * three adapters go into the injector. builder() returns the Builder, which must receive an
 * ApplicationComponent before build(). injectMembers then only delegates to the injector.
 */
package com.dalvebex.tongzhuogame.ui.my_info.di;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.my_info.MyBagActivity;
import com.dalvebex.tongzhuogame.ui.my_info.MyBagActivityMembersInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MyBagComponentImpl implements MyBagComponent {
  private Provider<IMNotifier> imNotifierProvider;
  private Provider<Gson> gsonProvider;
  private Provider<UserDataManager> userDataManagerProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<UserInfoApi> userInfoApiProvider;
  private Provider<SelfInfoApi> selfInfoApiProvider;
  private MembersInjector<MyBagActivity> membersInjector;

  /**
   * Private constructor, reached only from Builder.build() after the ApplicationComponent has been
   * checked.
   */
  private MyBagComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.applicationComponent into its own field when created
    // and calls the accessor only inside get(). If that accessor returns null, it throws
    // NullPointerException with the given message. Nothing is cached, so each get() calls the
    // accessor again.
    this.userDataManagerProvider = new Factory<UserDataManager>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public UserDataManager get() {
          return Preconditions.checkNotNull(
              applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.gsonProvider = new Factory<Gson>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public Gson get() {
          return Preconditions.checkNotNull(
              applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.imNotifierProvider = new Factory<IMNotifier>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public IMNotifier get() {
          return Preconditions.checkNotNull(
              applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.retrofitProvider = new Factory<Retrofit>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public Retrofit get() {
          return Preconditions.checkNotNull(
              applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // retrofitProvider must already be assigned here, because create receives the field's current
    // value; if it were built later, both API factories would hold null.
    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    // The argument order must match MyBagActivityMembersInjector.create, which takes them by
    // position.
    this.membersInjector = MyBagActivityMembersInjector.create(this.userDataManagerProvider, this.gsonProvider, this.imNotifierProvider, this.userInfoApiProvider, this.selfInfoApiProvider);
  }

  /**
   * No provider in this component is wrapped in DoubleCheck, so each injection asks every provider
   * again.
   */
  @Override
  public void injectMembers(MyBagActivity arg0) {
    membersInjector.injectMembers(arg0);
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A missing UserInfoModule is replaced by a default instance. A missing ApplicationComponent
     * aborts with IllegalStateException, since every adapter provider reads from it.
     */
    public MyBagComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new MyBagComponentImpl(this);
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    @Deprecated
    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
