/*
 * Wires the recommend-live screen's object graph. The Builder collects module instances and a
 * required ApplicationComponent, and the constructor runs initialize once to chain providers
 * together. App-wide objects such as Gson, EventBus, Retrofit and the BriteDatabase are fetched
 * from the ApplicationComponent on every get. Module factories build the APIs, repositories and
 * presenter on top of those objects. The presenter, and the RecommendLiveView bound to it, are
 * cached with DoubleCheck, so one component hands out a single instance of each. Callers build the
 * component, then call inject on the activity or fragment, or call getRecommendLiveView.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.feed.FeedApiModule_ProvideFeedServiceFactory;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameDbAccessor_Factory;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInfoRepo_Factory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.GameModule_ProvideGameApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule_ProvideThirdPartyApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo_Factory;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.game_live.ScreenLiveModule_ProvideGameApiFactory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLiveActivity;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLiveActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLiveFragment;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLiveFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLivePresenterImpl;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLivePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.recommend_live.view.RecommendLiveView;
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

/**
 * Provider fields are assigned only in initialize and never reassigned afterwards. The unchecked
 * suppression covers the raw Provider fields below, which are passed into typed factory methods.
 */
@SuppressWarnings("unchecked")
public final class DaggerRecommendLiveComponent implements RecommendLiveComponent {
    private Provider<UserDataManager> userDataManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<IMNotifier> imNotifierProvider;

    private Provider<EventBus> eventBusProvider;

    private MembersInjector<RecommendLiveActivity> recommendLiveActivityMembersInjector;

    private Provider<Resources> resourcesProvider;

    private MembersInjector<RecommendLiveFragment> recommendLiveFragmentMembersInjector;

    private Provider<Retrofit> retrofitProvider;

    private Provider<FeedApi> provideFeedServiceProvider;

    private Provider<UserInfoApi> provideUserInfoApiProvider;

    private Provider<BriteDatabase> briteDatabaseProvider;

    private Provider friendDbAccessorProvider;

    private Provider userExtraDbAccessorProvider;

    private Provider userDbAccessorProvider;

    private Provider provideSelfApiProvider;

    private Provider<UserRepo> userRepoProvider;

    private Provider gameDbAccessorProvider;

    private Provider<GameApi> provideGameApiProvider;

    private Provider<GameInfoRepo> gameInfoRepoProvider;

    private Provider<ThirdPartyGameApi> provideThirdPartyApiProvider;

    private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

    private Provider<ScreenLiveApi> provideScreenLiveApiProvider;

    /**
     * Wrapped in DoubleCheck, so the presenter is built on the first get and then reused for as
     * long as this component lives.
     */
    private Provider<RecommendLivePresenterImpl> recommendLivePresenterProvider;

    /**
     * Holds the same cached object as the presenter provider, exposed under the RecommendLiveView
     * type through RecommendLiveModule.
     */
    private Provider<RecommendLiveView> recommendLiveViewProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that
     * applicationComponent is set.
     */
    private DaggerRecommendLiveComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call captures the provider fields it is given at that
     * moment, so a provider must be assigned before any later line passes it on. Moving
     * retrofitProvider below provideFeedServiceProvider, for example, would hand a null into that
     * factory.
     */
    private void initialize(final Builder builder) {

        // Each adapter like this one copies builder.applicationComponent when initialize runs and
        // asks it again on every get, adding no caching. A null return throws NullPointerException
        // with the message below.
        this.userDataManagerProvider =
                new Factory<UserDataManager>() {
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
        // Activity injection needs only app-wide objects, so this injector can be created before
        // any API or repository provider exists.
        this.recommendLiveActivityMembersInjector =
                RecommendLiveActivity_MembersInjector.create(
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
        // The fragment gets the EventBus, Resources and Gson providers. eventBusProvider and
        // gsonProvider are the same provider objects the activity injector uses.
        this.recommendLiveFragmentMembersInjector =
                RecommendLiveFragment_MembersInjector.create(
                        eventBusProvider, resourcesProvider, gsonProvider);
        // Retrofit feeds six API factories below: feed, user info, self, game, third-party game
        // and screen live.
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
        this.provideFeedServiceProvider =
                FeedApiModule_ProvideFeedServiceFactory.create(builder.feedApiModule, retrofitProvider);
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
        // The friend and user-extra accessors sit on the same BriteDatabase provider and are
        // passed to both the user accessor and UserRepo. They are not wrapped in DoubleCheck here,
        // so this component adds no sharing between those two uses.
        this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
        this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
        this.userDbAccessorProvider =
                UserDbAccessor_Factory.create(
                        briteDatabaseProvider,
                        friendDbAccessorProvider,
                        userExtraDbAccessorProvider,
                        gsonProvider);
        // The self API comes from the same UserInfoModule instance as the user info API.
        this.provideSelfApiProvider =
                UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
        this.userRepoProvider =
                UserRepo_Factory.create(
                        provideUserInfoApiProvider,
                        userDbAccessorProvider,
                        provideSelfApiProvider,
                        friendDbAccessorProvider,
                        userExtraDbAccessorProvider);
        this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);
        this.provideGameApiProvider =
                GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
        this.gameInfoRepoProvider =
                GameInfoRepo_Factory.create(gameDbAccessorProvider, provideGameApiProvider);
        this.provideThirdPartyApiProvider =
                ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
                        builder.thirdPartyGameModule, retrofitProvider);
        this.thirdPartyGameRepoProvider =
                ThirdPartyGameRepo_Factory.create(provideThirdPartyApiProvider, gsonProvider);
        // The screen-live API is produced by ScreenLiveModule_ProvideGameApiFactory using the
        // screenLiveModule instance.
        this.provideScreenLiveApiProvider =
                ScreenLiveModule_ProvideGameApiFactory.create(builder.screenLiveModule, retrofitProvider);
        // MembersInjectors.noOp means no field injection runs after construction; every dependency
        // arrives through the factory arguments. With DoubleCheck, the first get builds the whole
        // chain of API and repository objects, and later gets return that same instance.
        this.recommendLivePresenterProvider =
                DoubleCheck.provider(
                        RecommendLivePresenter_Factory.create(
                                MembersInjectors.<RecommendLivePresenterImpl>noOp(),
                                eventBusProvider,
                                provideFeedServiceProvider,
                                userRepoProvider,
                                gameInfoRepoProvider,
                                thirdPartyGameRepoProvider,
                                provideScreenLiveApiProvider));
        // Depends on the presenter provider, so it must stay after it. Because both are cached,
        // every view returned is the one presenter object.
        this.recommendLiveViewProvider =
                DoubleCheck.provider(
                        RecommendLiveModule_ProvideViewFactory.create(
                                builder.recommendLiveModule, recommendLivePresenterProvider));
    }

    /**
     * Sets the activity's injected members each time it is called. The values come from the
     * ApplicationComponent, not from this component's cache.
     */
    @Override
    public void inject(RecommendLiveActivity recommendLiveActivity) {
        recommendLiveActivityMembersInjector.injectMembers(recommendLiveActivity);
    }

    /**
     * Sets the fragment's injected members each time it is called. Calling it again does the same
     * work with the same providers.
     */
    @Override
    public void inject(RecommendLiveFragment recommendLiveFragment) {
        recommendLiveFragmentMembersInjector.injectMembers(recommendLiveFragment);
    }

    /**
     * The first call constructs the presenter and everything it depends on. A failure there, such
     * as a null from the ApplicationComponent, propagates out of this call.
     */
    @Override
    public RecommendLiveView getRecommendLiveView() {
        return recommendLiveViewProvider.get();
    }

    /**
     * Setters may be called in any order, and a later call replaces an earlier value. Only
     * applicationComponent has no default.
     */
    public static final class Builder {
        private FeedApiModule feedApiModule;

        private UserInfoModule userInfoModule;

        private GameModule gameModule;

        private ThirdPartyGameModule thirdPartyGameModule;

        private ScreenLiveModule screenLiveModule;

        private RecommendLiveModule recommendLiveModule;

        private ApplicationComponent applicationComponent;

        private Builder() {}

        /**
         * Fills each missing module with a fresh default instance, mutating this builder. A second
         * build therefore reuses those same module objects for a second, independent component.
         * With only applicationComponent set, all six modules are created here. With nothing set,
         * the modules are still created before the IllegalStateException is thrown.
         */
        public RecommendLiveComponent build() {
            if (feedApiModule == null) {
                this.feedApiModule = new FeedApiModule();
            }
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (gameModule == null) {
                this.gameModule = new GameModule();
            }
            if (thirdPartyGameModule == null) {
                this.thirdPartyGameModule = new ThirdPartyGameModule();
            }
            if (screenLiveModule == null) {
                this.screenLiveModule = new ScreenLiveModule();
            }
            if (recommendLiveModule == null) {
                this.recommendLiveModule = new RecommendLiveModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(
                        ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRecommendLiveComponent(this);
        }

        /**
         * Rejects null immediately with NullPointerException instead of leaving build to supply a
         * default. The module setters below do the same.
         */
        public Builder recommendLiveModule(RecommendLiveModule recommendLiveModule) {
            this.recommendLiveModule = Preconditions.checkNotNull(recommendLiveModule);
            return this;
        }

        public Builder feedApiModule(FeedApiModule feedApiModule) {
            this.feedApiModule = Preconditions.checkNotNull(feedApiModule);
            return this;
        }

        public Builder userInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder thirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
            this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
            return this;
        }

        public Builder gameModule(GameModule gameModule) {
            this.gameModule = Preconditions.checkNotNull(gameModule);
            return this;
        }

        public Builder screenLiveModule(ScreenLiveModule screenLiveModule) {
            this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
            return this;
        }

        /**
         * The only required dependency. The provider adapters copy it during initialize, so it
         * must be set before build.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
