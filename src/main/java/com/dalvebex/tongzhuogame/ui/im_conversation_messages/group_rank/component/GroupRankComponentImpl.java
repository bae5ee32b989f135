/*
 * Dagger-style implementation of GroupRankComponent. Builder collects the optional modules and the
 * required ApplicationComponent, and its build method passes them to the private constructor,
 * which runs initialize once. initialize wires every provider in dependency order. Each app-wide
 * object is fetched from ApplicationComponent through a small Factory that null-checks on every
 * get. The presenter is wrapped in DoubleCheck, so one instance lives per component.
 * injectActivity and injectFragment apply member injectors built over those providers, and
 * getPresenter hands out the cached presenter.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.component;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.model.url.UrlShortenApiModule;
import com.dalvebex.model.url.UrlShortenApiModule_ProvideWeiboUrlApiFactory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.model.vip.VipRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.view.GroupRankPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import org.greenrobot.eventbus.EventBus;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupRankComponentImpl implements GroupRankComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<GroupRankActivity> activityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<GroupRankFragment> fragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GroupApi> provideGroupApiProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<VipApi> provideVipApiProvider;

  private Provider<VipRepo> vipRepoProvider;

  private Provider<ShortUrlApi> provideWeiboUrlApiProvider;

  private Provider<GroupRankPresenterImpl> presenterProvider;

  private Provider<GroupRankPresenter> groupRankPresenterProvider;

  /**
   * Private, so an instance can only come from Builder.build, which has already filled default
   * modules and checked for the ApplicationComponent.
   */
  private GroupRankComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          // No caching happens here. Every get calls tokenUtils again, and a null result throws
          // NullPointerException with the message below. The other app-level factories in this
          // method follow the same pattern.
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

    // The activity receives the user data manager, Gson, IM notifier and event bus from these four
    // providers whenever injectActivity runs.
    this.activityMembersInjector =
        GroupRankActivity_MembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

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

    // The fragment shares the same event bus provider as the activity, plus the app resources.
    this.fragmentMembersInjector =
        GroupRankFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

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

    // The group, user info, self, vip and short-url APIs are all built from the same Retrofit
    // provider, each through its own module instance from the builder.
    this.provideGroupApiProvider =
        GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Neither these database accessors nor the user and vip repos are wrapped in DoubleCheck, so
    // whether get returns a fresh instance is left to their own factories.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);

    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);

    this.userDbAccessorProvider =
        UserDbAccessor_Factory.create(
            briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);

    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.userRepoProvider =
        UserRepo_Factory.create(
            provideUserInfoApiProvider,
            userDbAccessorProvider,
            provideSelfApiProvider,
            friendDbAccessorProvider,
            userExtraDbAccessorProvider);

    this.provideVipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);

    this.vipRepoProvider = VipRepo_Factory.create(provideVipApiProvider);

    this.provideWeiboUrlApiProvider =
        UrlShortenApiModule_ProvideWeiboUrlApiFactory.create(builder.urlShortenApiModule, retrofitProvider);

    // DoubleCheck caches the first result, so GroupRankPresenterImpl is constructed at most once
    // per component. The noOp injector means no field injection runs on it after construction.
    this.presenterProvider =
        DoubleCheck.provider(
            GroupRankPresenterImpl_Factory.create(
                MembersInjectors.<GroupRankPresenterImpl>noOp(),
                eventBusProvider,
                provideGroupApiProvider,
                userRepoProvider,
                vipRepoProvider,
                provideWeiboUrlApiProvider));

    // This is wrapped again to match the PerActivity scope on providePresenter. Since
    // presenterProvider already caches, both layers yield the same impl object.
    this.groupRankPresenterProvider =
        DoubleCheck.provider(GroupRankPresenterFactory.create(builder.groupRankModule, presenterProvider));
  }

  @Override
  public void injectActivity(GroupRankActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(GroupRankFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public GroupRankPresenter getPresenter() {
    return groupRankPresenterProvider.get();
  }

  /**
   * Every module is optional and is default-constructed if not supplied, but applicationComponent
   * is mandatory.
   */
  public static final class Builder {
    private UserInfoModule userInfoModule;

    private GroupRankModule groupRankModule;

    private UrlShortenApiModule urlShortenApiModule;

    private VipApiModule vipApiModule;

    private GroupModule groupModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, builder().applicationComponent(app).build() creates all five modules with their
     * no-argument constructors. Leaving out applicationComponent throws IllegalStateException
     * instead.
     */
    public GroupRankComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (groupRankModule == null) {
        this.groupRankModule = new GroupRankModule();
      }
      if (urlShortenApiModule == null) {
        this.urlShortenApiModule = new UrlShortenApiModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new GroupRankComponentImpl(this);
    }

    /**
     * Each setter rejects null immediately and returns the builder, so calls can be chained before
     * build.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder groupRankModule(GroupRankModule groupRankModule) {
      this.groupRankModule = Preconditions.checkNotNull(groupRankModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      // The argument is still null-checked, but nothing is stored and the call has no other
      // effect.
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder urlShortenApiModule(UrlShortenApiModule urlShortenApiModule) {
      this.urlShortenApiModule = Preconditions.checkNotNull(urlShortenApiModule);
      return this;
    }

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
