/*
 * Builds the dependency graph for the own-profile screen. initialize turns ApplicationComponent
 * accessors into providers, then stacks API providers from the builder's modules on the shared
 * Retrofit provider and database accessors on the BriteDatabase provider. It then builds UserRepo
 * and FriendRepo on both, and finally the presenter. The inject methods pass MyInfoActivity and
 * MyInfoFragment to MembersInjectors built from those providers, and getPresenter returns a
 * presenter cached by DoubleCheck. The anonymous factories call ApplicationComponent only inside
 * get(), so real work starts at the first injection or getPresenter call.
 */
package com.dalvebex.tongzhuogame.ui.my_info.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.achievement.AchievementApiModule;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.feed.FeedApiModule_ProvideFeedServiceFactory;
import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.home_meet.MeetApiModule;
import com.dalvebex.model.home_meet.MeetApiModule_ProvideKnockoutApiFactory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.FriendRepo_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.model.visitor.VisitorApi;
import com.dalvebex.model.visitor.VisitorModule;
import com.dalvebex.model.visitor.VisitorModule_ProvideVisitorApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionModule;
import com.dalvebex.tongzhuogame.ui.my_info.mvp.MyInfoPresenter;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoFragment;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoPresenterFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class MyInfoComponentImpl implements MyInfoComponent {
  private Provider<Resources> resourcesProvider;
  private Provider<IMNotifier> imNotifierProvider;
  private Provider<ImConversationApi> imConversationApiProvider;
  private Provider<Gson> gsonProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<UserDataManager> userDataManagerProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<MeetApi> meetApiProvider;
  private MembersInjector<MyInfoActivity> myInfoActivityMembersInjector;
  private MembersInjector<MyInfoFragment> myInfoFragmentMembersInjector;
  private Provider<SelfInfoApi> selfInfoApiProvider;
  private Provider<VipApi> vipApiProvider;
  /**
   * This is a raw Provider field, as are the accessor and selfApi providers below. Passing them
   * into typed create methods is an unchecked conversion, which the annotation on initialize
   * silences.
   */
  private Provider friendInfoApiProvider;
  private Provider<BriteDatabase> briteDatabaseProvider;
  private Provider friendDbAccessorProvider;
  private Provider userExtraDbAccessorProvider;
  private Provider userDbAccessorProvider;
  private Provider<UserInfoApi> userInfoApiProvider;
  private Provider selfApiProvider;
  private Provider<UserRepo> userRepoProvider;
  private Provider<FriendRepo> friendRepoProvider;
  private Provider<VisitorApi> visitorApiProvider;
  private Provider<FeedApi> feedApiProvider;
  private Provider<CommonApi> commonApiProvider;
  /**
   * Holds the provider of the concrete presenter class, written fully qualified because the
   * imported MyInfoPresenter in this file is the mvp interface. presenterProvider below holds that
   * interface type.
   */
  private Provider<com.dalvebex.tongzhuogame.ui.my_info.MyInfoPresenter> myInfoPresenterProvider;
  private Provider<MyInfoPresenter> presenterProvider;

  /**
   * Private constructor, reached only from Builder.build() after the ApplicationComponent has been
   * checked.
   */
  private MyInfoComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Like every anonymous Factory in initialize, this one copies builder.applicationComponent
    // when created, so later changes to the Builder have no effect. If the accessor returns null,
    // it throws NullPointerException with the given message. tokenUtils() is the accessor behind
    // UserDataManager.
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
    this.eventBusProvider = new Factory<EventBus>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public EventBus get() {
          return Preconditions.checkNotNull(
              applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // The activity injector takes the user data, Gson, notifier and EventBus providers, so those
    // four must be assigned above this line. create receives the fields' current values, not the
    // fields themselves, so a provider assigned later would arrive as null.
    this.myInfoActivityMembersInjector = MyInfoActivityMembersInjector.create(this.userDataManagerProvider, this.gsonProvider, this.imNotifierProvider, this.eventBusProvider);
    this.resourcesProvider = new Factory<Resources>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public Resources get() {
          return Preconditions.checkNotNull(
              applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.imConversationApiProvider = new Factory<ImConversationApi>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public ImConversationApi get() {
          return Preconditions.checkNotNull(
              applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // This provider is shared by every API factory below, from meetApi through commonApi, so it
    // must be assigned before any of them is created.
    this.retrofitProvider = new Factory<Retrofit>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public Retrofit get() {
          return Preconditions.checkNotNull(
              applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.meetApiProvider = MeetApiModule_ProvideKnockoutApiFactory.create(builder.meetApiModule, retrofitProvider);
    // The fragment injector is created at this point because meetApiProvider, its last input, has
    // just been assigned.
    this.myInfoFragmentMembersInjector = MyInfoFragmentMembersInjector.create(this.eventBusProvider, this.resourcesProvider, this.imConversationApiProvider, this.meetApiProvider);
    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
    this.friendInfoApiProvider = UserInfoModule_ProvideFriendInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    // The single database source for the three db accessors. It is not wrapped, so each get()
    // calls briteDatabase() again.
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
        private final ApplicationComponent applicationComponent = builder.applicationComponent;

        @Override
        public BriteDatabase get() {
          return Preconditions.checkNotNull(
              applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
    // userDbAccessor takes the friend and extra accessor providers, so those two are created
    // first. The same three accessor providers are then shared by UserRepo and FriendRepo, and
    // none of them is wrapped in DoubleCheck here.
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
    this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    // UserRepo combines the user-info and self APIs with the three db accessors. It must exist
    // before FriendRepo, which takes userRepoProvider as an input.
    this.userRepoProvider = UserRepo_Factory.create(userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider, userExtraDbAccessorProvider);
    // FriendRepo also takes vipApiProvider, so that provider is assigned earlier in this method.
    this.friendRepoProvider = FriendRepo_Factory.create(friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);
    this.visitorApiProvider = VisitorModule_ProvideVisitorApiFactory.create(builder.visitorModule, retrofitProvider);
    this.feedApiProvider = FeedApiModule_ProvideFeedServiceFactory.create(builder.feedApiModule, retrofitProvider);
    this.commonApiProvider = CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);
    // Within this component, the concrete presenter is built only here. The first get() runs
    // MyInfoPresenterFactory, and every later get() returns that same instance. The noOp injector
    // means no member injection follows construction.
    this.myInfoPresenterProvider = DoubleCheck.provider(MyInfoPresenterFactory.create(MembersInjectors.noOp(), eventBusProvider, selfInfoApiProvider, vipApiProvider, friendRepoProvider, userInfoApiProvider, visitorApiProvider, feedApiProvider, userRepoProvider, commonApiProvider));
    // The exposed presenter is what MyInfoModule_ProvidePresenterFactory builds from myInfoModule and the scoped
    // presenter provider, cached by its own DoubleCheck.
    this.presenterProvider = DoubleCheck.provider(MyInfoModule_ProvidePresenterFactory.create(builder.myInfoModule, myInfoPresenterProvider));
  }

  @Override
  public void inject(MyInfoActivity arg0) {
    myInfoActivityMembersInjector.injectMembers(arg0);
  }

  @Override
  public void inject(MyInfoFragment arg0) {
    myInfoFragmentMembersInjector.injectMembers(arg0);
  }

  /**
   * The first call runs the module factory, which receives the cached concrete presenter's
   * provider. Later calls return the value cached by DoubleCheck, so two calls in a row return the
   * same object.
   */
  @Override
  public MyInfoPresenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Collects the modules and the ApplicationComponent. Each setter rejects null through
   * Preconditions.checkNotNull and returns the Builder for chaining.
   */
  public static final class Builder {
    private MeetApiModule meetApiModule;
    private UserInfoModule userInfoModule;
    private VipApiModule vipApiModule;
    private VisitorModule visitorModule;
    private FeedApiModule feedApiModule;
    private CommonApiModule commonApiModule;
    private MyInfoModule myInfoModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Seven modules fall back to a default instance when unset, so the ApplicationComponent is the
     * only required input. If it is missing, build() fails with IllegalStateException naming its
     * class.
     */
    public MyInfoComponent build() {
      if (meetApiModule == null) {
        this.meetApiModule = new MeetApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (visitorModule == null) {
        this.visitorModule = new VisitorModule();
      }
      if (feedApiModule == null) {
        this.feedApiModule = new FeedApiModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (myInfoModule == null) {
        this.myInfoModule = new MyInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new MyInfoComponentImpl(this);
    }

    public Builder setMyInfoModule(MyInfoModule myInfoModule) {
      this.myInfoModule = Preconditions.checkNotNull(myInfoModule);
      return this;
    }

    @Deprecated
    public Builder setTokenApiModule(TokenApiModule tokenApiModule) {
      Preconditions.checkNotNull(tokenApiModule);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    @Deprecated
    public Builder setEditProfileModule(RegionModule regionModule) {
      Preconditions.checkNotNull(regionModule);
      return this;
    }

    public Builder setVipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder setVisitorModule(VisitorModule visitorModule) {
      this.visitorModule = Preconditions.checkNotNull(visitorModule);
      return this;
    }

    public Builder setFeedApiModule(FeedApiModule feedApiModule) {
      this.feedApiModule = Preconditions.checkNotNull(feedApiModule);
      return this;
    }

    @Deprecated
    public Builder setCountLimitModule(CountLimitModule countLimitModule) {
      Preconditions.checkNotNull(countLimitModule);
      return this;
    }

    @Deprecated
    public Builder setAchievementApiModule(AchievementApiModule achievementApiModule) {
      Preconditions.checkNotNull(achievementApiModule);
      return this;
    }

    public Builder setMeetApiModule(MeetApiModule meetApiModule) {
      this.meetApiModule = Preconditions.checkNotNull(meetApiModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
