/*
 * Builds the application-wide object graph. Builder collects module instances, build() supplies
 * defaults and checks the two required modules, and the private constructor runs initialize, which
 * wires each Provider field from module factories and from earlier provider fields. Providers
 * wrapped in DoubleCheck create their object lazily on the first get() and return that same object
 * afterwards; the others go back to their factory on every get(). Dependencies run from config
 * (date formatter, Gson, bus, OkHttp, REST) through Retrofit and the BriteDatabase to the APIs,
 * database accessors and repositories, and then to the chat, call, notification and statistics
 * managers. The accessor methods and inject(AppLike) only read these providers, so nothing is
 * built until a caller asks.
 */
package com.dalvebex.tongzhuogame.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.config.BusConfig;
import com.dalvebex.common.config.BriteDatabaseModule_ProvideBriteDatabaseFactory;
import com.dalvebex.common.config.EventBusModule_ProvideEventBusFactory;
import com.dalvebex.common.config.GsonConfig;
import com.dalvebex.common.config.GsonModule_ProvideGsonFactory;
import com.dalvebex.common.config.ModelBaseModule;
import com.dalvebex.common.config.OkHttpClientModule_ProvideOkHttpClientFactory;
import com.dalvebex.common.config.OkHttpConfig;
import com.dalvebex.common.config.RestApiConfig;
import com.dalvebex.common.config.RetrofitModule_ProvideRetrofitFactory;
import com.dalvebex.common.config.SqlBriteConfig;
import com.dalvebex.common.config.TZAuthInterceptorModule_ProvideTZAuthInterceptorFactory;
import com.dalvebex.common.di.AppModule;
import com.dalvebex.common.di.ApplicationModule_ProvideApplicationFactory;
import com.dalvebex.common.di.ContextModule_ProvideContextFactory;
import com.dalvebex.common.di.ResourcesModule_ProvideResourcesFactory;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.NetUtils_Factory;
import com.dalvebex.common.utils.net.TZAuthInterceptor;
import com.dalvebex.model.DbOpenHelper_Factory;
import com.dalvebex.model.ModelConfigModule;
import com.dalvebex.model.ModelConfigModule_ProvideDateTimeFormatterFactory;
import com.dalvebex.model.ModelConfigModule_ProvideSQLiteOpenHelperFactory;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.feed_notice.FeedNoticeInfoDbAccessor;
import com.dalvebex.model.feed_notice.FeedNoticeInfoDbAccessor_Factory;
import com.dalvebex.model.feed_notice.FeedNoticeRepo;
import com.dalvebex.model.feed_notice.FeedNoticeRepo_Factory;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameDbAccessor_Factory;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInfoRepo_Factory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.GameModule_ProvideGameApiFactory;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.game_live.ScreenLiveModule_ProvideGameApiFactory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.statistic.StatisticApi;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.statistic.StatisticApiModule_ProvideStatisticApiFactory;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.StatisticRepo_Factory;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FollowRepo_Factory;
import com.dalvebex.model.user_info.FollowingDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.FriendRepo_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFollowingApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFriendInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.AppLike_MembersInjector;
import com.dalvebex.tongzhuogame.statistic.EventTracker;
import com.dalvebex.tongzhuogame.statistic.StatisticRepoFactory;
import com.dalvebex.tongzhuogame.logic.vip.VipManager;
import com.dalvebex.tongzhuogame.logic.vip.VipManagerFactory;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManagerFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.DatabaseRepoFactory;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.IMNotifierFactory;
import app.chat.call.ImConversationApi;
import app.chat.call.IncomingCallManager;
import app.chat.call.IncomingCallManagerFactory;
import app.chat.ext.ChatManagerFactory;
import app.chat.ext.ChatModule;
import app.chat.ext.ChatModuleProvideFactory;
import app.chat.ext.ImMessageManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Declaration order has no effect; only the order of assignment in initialize matters, because
   * each factory reads the provider fields it is given at the moment it is created.
   */
  private Provider<NetUtils> netUtilsProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<DateTimeFormatter> provideDateTimeFormatterProvider;

  private Provider<GsonConfig> provideGsonConfigProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<BusConfig> provideBusConfigProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<OkHttpConfig> provideOkHttpConfigProvider;

  private Provider<TZAuthInterceptor> provideTZAuthInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<RestApiConfig> provideRestApiConfigProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<UserInfoApi> provideUserInfoApiProvider;

  /**
   * Holds the DbOpenHelper singleton. Only provideSQLiteOpenHelperProvider reads it, so the rest
   * of the graph sees the helper through the SQLiteOpenHelper type.
   */
  private Provider dbOpenHelperProvider;

  private Provider<SQLiteOpenHelper> provideSQLiteOpenHelperProvider;

  private Provider<SqlBriteConfig> provideSqlBriteConfigProvider;

  private Provider<BriteDatabase> provideBriteDatabaseProvider;

  private Provider friendDbAccessorProvider;

  private Provider userExtraDbAccessorProvider;

  private Provider userDbAccessorProvider;

  private Provider provideSelfApiProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<VipApi> provideVipApiProvider;

  private Provider<VipManager> vipManagerProvider;

  private Provider<GameApi> provideGameApiProvider;

  private Provider gameDbAccessorProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private Provider<SelfInfoApi> provideSelfInfoApiProvider;

  private Provider<IncomingCallManager> incomingCallManagerProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<CommonApi> provideCommonServiceProvider;

  private Provider provideFriendInfoApiProvider;

  private Provider<FriendRepo> friendRepoProvider;

  private Provider provideFollowingApiProvider;

  private Provider followingDbAccessorProvider;

  private Provider<FollowRepo> followRepoProvider;

  private Provider<GroupApi> provideGroupApiProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<FeedNoticeInfoDbAccessor> feedNoticeInfoDbAccessorProvider;

  private Provider<FeedNoticeRepo> feedNoticeRepoProvider;

  private Provider<ImMessageManager> imMessageManagerProvider;

  private Provider<ImConversationApi> provideIMProvider;

  /**
   * Holds the ScreenLiveApi binding. The 2 suffix keeps it apart from provideGameApiProvider, the
   * GameApi binding, because both module methods share the same name.
   */
  private Provider<ScreenLiveApi> provideGameApiProvider2;

  private Provider<CallIncomingManager> callIncomingManagerProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<StatisticApi> provideStatisticApiProvider;

  private Provider<StatisticRepo> statisticRepoProvider;

  private Provider<EventTracker> eventTrackerProvider;

  /**
   * Fills the injectable fields of an AppLike from twelve of the providers above, in the argument
   * order given at its creation.
   */
  private MembersInjector<AppLike> appLikeMembersInjector;

  private Provider<Application> provideApplicationProvider;

  private Provider<LocationProvider> locationProviderProvider;

  /**
   * Entry point for building the component. Two modules must be set before build():
   * appConfigModule and appModule.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment must come after every provider it passes along. Passing a field that is not
   * yet assigned hands the factory a null, which fails only later, when get() is called. Any new
   * binding must therefore go below all of its dependencies.
   */
  private void initialize(final Builder builder) {

    // Not wrapped in DoubleCheck, so each get() calls the module factory again. The singleton
    // GsonConfig below still keeps whichever formatter it received the first time it was built.
    this.provideDateTimeFormatterProvider = ModelConfigModule_ProvideDateTimeFormatterFactory.create(
        builder.modelConfigModule);

    // Matches AppModelConfigModule.provideGsonConfig. The adapter factories and the formatter are
    // bound into one cached config here.
    this.provideGsonConfigProvider =
        DoubleCheck.provider(AppModelConfigModule_ProvideGsonConfigFactory.create(
            builder.appModelConfigModule, this.provideDateTimeFormatterProvider));

    // The single Gson instance. Database accessors, the chat and call managers and the Retrofit
    // converter all share it, so adapters registered through GsonConfig apply to each of them.
    this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(
        builder.modelBaseModule, this.provideGsonConfigProvider));

    this.provideBusConfigProvider =
        DoubleCheck.provider(AppConfigModule_ProvideBusConfigFactory.create(builder.appConfigModule));

    // The bus is built once from BusConfig. Every consumer below, from the call managers to the
    // notifier and the location provider, posts to and subscribes on this one instance.
    this.provideEventBusProvider =
        DoubleCheck.provider(EventBusModule_ProvideEventBusFactory.create(builder.modelBaseModule, this
            .provideBusConfigProvider));

    this.provideAppContextProvider =
        DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.appModule));

    // Needs the application Context, which is why the context provider is assigned just above. The
    // same config feeds both the auth interceptor and Retrofit.
    this.provideOkHttpConfigProvider = DoubleCheck.provider(
        AppConfigModule_ProvideOkHttpConfigFactory.create(builder.appConfigModule, this
            .provideAppContextProvider));

    // The interceptor is a singleton, so the instance that inject(AppLike) gives to AppLike is the
    // same one Retrofit receives.
    this.provideTZAuthInterceptorProvider =
        DoubleCheck.provider(TZAuthInterceptorModule_ProvideTZAuthInterceptorFactory.create(builder
            .modelBaseModule, this.provideOkHttpConfigProvider));

    // The client depends only on the base module. The interceptor and the OkHttp config reach
    // Retrofit as separate arguments instead of through the client provider.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(OkHttpClientModule_ProvideOkHttpClientFactory.create(builder.modelBaseModule));

    this.provideRestApiConfigProvider =
        DoubleCheck.provider(AppConfigModule_ProvideRestApiConfigFactory.create(builder.appConfigModule));

    // Joins five providers: client, interceptor, Gson, REST config and OkHttp config. Every API
    // interface below is created from this one cached Retrofit, so they all share its base
    // settings and converter.
    this.provideRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(
        builder.modelBaseModule,
        this.provideOkHttpClientProvider,
        this.provideTZAuthInterceptorProvider,
        this.provideGsonProvider,
        this.provideRestApiConfigProvider,
        this.provideOkHttpConfigProvider));

    // API providers such as this one are unscoped. Each get() asks the module again, though always
    // from the same cached Retrofit.
    this.provideUserInfoApiProvider =
        UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, this
            .provideRetrofitProvider);

    // MembersInjectors.noOp() means no field injection runs on the helper after it is built. Only
    // the application Context is passed in.
    this.dbOpenHelperProvider = DoubleCheck.provider(DbOpenHelper_Factory.create(
        MembersInjectors.noOp(), this.provideAppContextProvider));

    // The chain from helper to SqlBrite config to BriteDatabase is all cached, so one database
    // handle backs every database accessor.
    this.provideSQLiteOpenHelperProvider =
        DoubleCheck.provider(ModelConfigModule_ProvideSQLiteOpenHelperFactory.create(builder.modelConfigModule,
            this.dbOpenHelperProvider));

    this.provideSqlBriteConfigProvider =
        DoubleCheck.provider(AppConfigModule_ProvideSqlBriteConfigFactory.create(builder.appConfigModule,
            this.provideSQLiteOpenHelperProvider));

    this.provideBriteDatabaseProvider =
        DoubleCheck.provider(BriteDatabaseModule_ProvideBriteDatabaseFactory.create(builder
            .modelBaseModule, this.provideSqlBriteConfigProvider));

    // The friend and user-extra accessors are assigned before userDbAccessor because it takes both
    // of them, together with the database and Gson.
    this.friendDbAccessorProvider =
        FriendDbAccessor_Factory.create(this.provideBriteDatabaseProvider);

    this.userExtraDbAccessorProvider =
        UserExtraDbAccessor_Factory.create(this.provideBriteDatabaseProvider);

    this.userDbAccessorProvider = UserDbAccessor_Factory.create(this.provideBriteDatabaseProvider,
        this.friendDbAccessorProvider, this.userExtraDbAccessorProvider, this.provideGsonProvider);

    this.provideSelfApiProvider =
        UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, this
            .provideRetrofitProvider);

    // UserRepo is unscoped, so each dependent gets the repo from a fresh factory call. It combines
    // the user info and self APIs with three database accessors.
    this.userRepoProvider = UserRepo_Factory.create(this.provideUserInfoApiProvider,
        this.userDbAccessorProvider, this.provideSelfApiProvider, this.friendDbAccessorProvider,
        this.userExtraDbAccessorProvider);

    this.provideVipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, this.provideRetrofitProvider);

    // The VIP manager is a singleton. It keeps the userRepo provider and the VIP API provider, not
    // fixed instances.
    this.vipManagerProvider = DoubleCheck.provider(VipManagerFactory.create(this.provideVipApiProvider,
        this.userRepoProvider));

    this.provideSelfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, this
            .provideRetrofitProvider);

    // The incoming call manager is cached. It depends on the user repo, the self info API, the
    // shared bus and Gson, so all four must be assigned above.
    this.incomingCallManagerProvider =
        DoubleCheck.provider(IncomingCallManagerFactory.create(this.userRepoProvider, this
                .provideSelfInfoApiProvider, this.provideEventBusProvider,
            this.provideGsonProvider));

    // Resources come from the same appModule that supplies the Context and Application. A missing
    // appModule therefore stops build() before any of these are created.
    this.provideResourcesProvider = DoubleCheck.provider(ResourcesModule_ProvideResourcesFactory.create(builder
        .appModule));

    // Assigned here, well below its field declaration. The chat manager and the netUtils()
    // accessor both read this one cached instance.
    this.netUtilsProvider =
        DoubleCheck.provider(NetUtils_Factory.create(this.provideAppContextProvider));

    this.provideCommonServiceProvider = CommonApiModule_ProvideCommonServiceFactory.create(builder
        .commonApiModule, this.provideRetrofitProvider);

    this.gameDbAccessorProvider =
        GameDbAccessor_Factory.create(this.provideBriteDatabaseProvider);

    this.provideGameApiProvider =
        GameModule_ProvideGameApiFactory.create(builder.gameModule, this.provideRetrofitProvider);

    // The game repo pairs the game database accessor with the GameApi, not with the ScreenLive API
    // of the same method name.
    this.gameInfoRepoProvider = GameInfoRepo_Factory.create(this.gameDbAccessorProvider, this
        .provideGameApiProvider);

    this.provideFriendInfoApiProvider = UserInfoModule_ProvideFriendInfoApiFactory.create(builder
        .userInfoModule, this.provideRetrofitProvider);

    // The friend repo takes six providers: the friend info API, three user-related accessors, the
    // user repo and the VIP API. Each must be assigned above this line.
    this.friendRepoProvider = FriendRepo_Factory.create(this.provideFriendInfoApiProvider,
        this.friendDbAccessorProvider, this.userDbAccessorProvider,
        this.userExtraDbAccessorProvider, this.userRepoProvider, this.provideVipApiProvider);

    this.provideFollowingApiProvider =
        UserInfoModule_ProvideFollowingApiFactory.create(builder.userInfoModule, this
            .provideRetrofitProvider);

    this.followingDbAccessorProvider =
        FollowingDbAccessor_Factory.create(this.provideBriteDatabaseProvider);

    // Same shape as the friend repo, with the following API and following accessor in place of the
    // friend ones.
    this.followRepoProvider = FollowRepo_Factory.create(this.provideFollowingApiProvider,
        this.followingDbAccessorProvider, this.userDbAccessorProvider,
        this.userExtraDbAccessorProvider, this.userRepoProvider, this.provideVipApiProvider);

    this.provideGroupApiProvider =
        GroupModule_ProvideGroupApiFactory.create(builder.groupModule, this.provideRetrofitProvider);

    this.groupInfoDbAccessorProvider =
        GroupInfoDbAccessor_Factory.create(this.provideBriteDatabaseProvider);

    // The group repo needs only its API and its accessor. The chat manager and the IM notifier
    // both depend on it.
    this.groupRepoProvider = GroupRepo_Factory.create(this.provideGroupApiProvider,
        this.groupInfoDbAccessorProvider);

    this.feedNoticeInfoDbAccessorProvider =
        FeedNoticeInfoDbAccessor_Factory.create(this.provideBriteDatabaseProvider);

    // The feed notice repo is built only from its database accessor; no API is involved.
    this.feedNoticeRepoProvider =
        FeedNoticeRepo_Factory.create(this.feedNoticeInfoDbAccessorProvider);

    // The chat message manager is a cached singleton built from thirteen providers, including
    // every repository above. This is why it sits after all of them; moving it higher would pass
    // null providers.
    this.imMessageManagerProvider = DoubleCheck.provider(ChatManagerFactory.create(this.provideResourcesProvider,
        this.netUtilsProvider, this.provideEventBusProvider, this.provideGsonProvider,
        this.provideAppContextProvider, this.provideCommonServiceProvider,
        this.provideSelfInfoApiProvider, this.userRepoProvider, this.gameInfoRepoProvider,
        this.friendRepoProvider, this.followRepoProvider, this.groupRepoProvider,
        this.feedNoticeRepoProvider));

    // The module method is called through the factory inside a DoubleCheck. It wraps the singleton
    // imMessageManagerProvider, so imProvider() returns the same object on every call.
    this.provideIMProvider = DoubleCheck.provider(ChatModuleProvideFactory.create(builder
        .chatModule, this.imMessageManagerProvider));

    // The ScreenLive API comes from the same Retrofit. AppLike and the call incoming manager both
    // receive it.
    this.provideGameApiProvider2 =
        ScreenLiveModule_ProvideGameApiFactory.create(builder.screenLiveModule, this
            .provideRetrofitProvider);

    // This must follow provideIMProvider, since the manager receives the conversation API that
    // wraps the chat manager.
    this.callIncomingManagerProvider = DoubleCheck.provider(CallIncomingManagerFactory.create(this
            .provideIMProvider, this.provideEventBusProvider,
        this.provideGameApiProvider2));

    // The notifier is cached and takes eight providers, among them the conversation API, the bus,
    // the user and group repos and Gson.
    this.imNotifierProvider = DoubleCheck.provider(IMNotifierFactory.create(this
            .provideAppContextProvider, this.provideIMProvider, this.provideEventBusProvider,
        this.userRepoProvider, this.provideResourcesProvider, this.provideGsonProvider,
        this.provideSelfInfoApiProvider, this.groupRepoProvider));

    this.provideStatisticApiProvider = StatisticApiModule_ProvideStatisticApiFactory.create(builder
        .statisticApiModule, this.provideRetrofitProvider);

    // The statistics repo is cached here, unlike the other repositories. As a result,
    // statisticRepo() and the event tracker share one instance.
    this.statisticRepoProvider = DoubleCheck.provider(StatisticRepo_Factory.create(this
        .provideStatisticApiProvider));

    // The event tracker is built from the cached statistics repo and then handed to AppLike
    // through the members injector.
    this.eventTrackerProvider = DoubleCheck.provider(StatisticRepoFactory.create(this.statisticRepoProvider));

    // Created after every provider it reads. Any new injectable field in AppLike needs its
    // provider assigned above this line and added here in matching order.
    this.appLikeMembersInjector = AppLike_MembersInjector.create(this.provideGsonProvider,
        this.provideEventBusProvider, this.provideTZAuthInterceptorProvider, this.userRepoProvider,
        this.vipManagerProvider, this.incomingCallManagerProvider, this.callIncomingManagerProvider,
        this.provideCommonServiceProvider, this.imNotifierProvider,
        this.provideOkHttpClientProvider, this.eventTrackerProvider, this.provideGameApiProvider2);

    // The Application is resolved lazily and cached, and nothing else in initialize depends on it.
    // Only the application() accessor reads it.
    this.provideApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.appModule));

    // The UserDataManager is built from the shared BriteDatabase and exposed through tokenUtils().
    this.userDataManagerProvider = DoubleCheck.provider(DatabaseRepoFactory.create(this
        .provideBriteDatabaseProvider));

    // The location provider is cached and built from the Context, the self info API and the shared
    // bus.
    this.locationProviderProvider =
        DoubleCheck.provider(LocationProvider2.create(this.provideAppContextProvider, this
            .provideSelfInfoApiProvider, this.provideEventBusProvider));
  }

  /**
   * Sets the AppLike's fields from the current providers. Any cached objects they reference are
   * created at this point if this is the first request for them.
   */
  @Override
  public void inject(AppLike appLike) {
    this.appLikeMembersInjector.injectMembers(appLike);
  }

  /**
   * Each accessor just calls get() on its provider. For cached providers, as here, repeated calls
   * return the same object.
   */
  @Override
  public IMNotifier imNotificationManager() {
    return this.imNotifierProvider.get();
  }

  @Override
  public EventBus eventBus() {
    return this.provideEventBusProvider.get();
  }

  @Override
  public Gson gson() {
    return this.provideGsonProvider.get();
  }

  @Override
  public TZAuthInterceptor authInterceptor() {
    return this.provideTZAuthInterceptorProvider.get();
  }

  @Override
  public Context context() {
    return this.provideAppContextProvider.get();
  }

  @Override
  public NetUtils netUtils() {
    return this.netUtilsProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    return this.provideOkHttpClientProvider.get();
  }

  @Override
  public StatisticRepo statisticRepo() {
    return this.statisticRepoProvider.get();
  }

  /**
   * The name differs from the type: this returns the cached UserDataManager built on the
   * BriteDatabase.
   */
  @Override
  public UserDataManager tokenUtils() {
    return this.userDataManagerProvider.get();
  }

  @Override
  public Application application() {
    return this.provideApplicationProvider.get();
  }

  @Override
  public ImConversationApi imProvider() {
    return this.provideIMProvider.get();
  }

  @Override
  public SQLiteOpenHelper sqliteOpenHelper() {
    return this.provideSQLiteOpenHelperProvider.get();
  }

  @Override
  public Resources resources() {
    return this.provideResourcesProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return this.provideRetrofitProvider.get();
  }

  @Override
  public BriteDatabase briteDatabase() {
    return this.provideBriteDatabaseProvider.get();
  }

  /**
   * This provider is not cached, so each call asks ModelConfigModule again.
   */
  @Override
  public DateTimeFormatter dateTimeFormatter() {
    return this.provideDateTimeFormatterProvider.get();
  }

  @Override
  public LocationProvider locationProvider() {
    return this.locationProviderProvider.get();
  }

  /**
   * Private, so a component can be created only through Builder.build(), which makes sure every
   * module field is set before initialize reads it.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Holds one slot per module that initialize reads. Setters replace a slot, and build() fills any
   * optional slots that are still empty.
   */
  public static final class Builder {
    private AppModelConfigModule appModelConfigModule;
    private ModelBaseModule modelBaseModule;
    private AppConfigModule appConfigModule;
    private AppModule appModule;
    private UserInfoModule userInfoModule;
    private VipApiModule vipApiModule;
    private CommonApiModule commonApiModule;
    private GameModule gameModule;
    private GroupModule groupModule;
    private ChatModule chatModule;
    private StatisticApiModule statisticApiModule;
    private ScreenLiveModule screenLiveModule;
    private ModelConfigModule modelConfigModule;

    private Builder() {
    }

    /**
     * Optional modules default to new instances. AppConfigModule and AppModule have no default, so
     * leaving either unset throws IllegalStateException. Defaults assigned before that check stay
     * on the builder.
     */
    public ApplicationComponent build() {
      if (modelConfigModule == null) {
        this.modelConfigModule = new ModelConfigModule();
      }
      if (appModelConfigModule == null) {
        this.appModelConfigModule = new AppModelConfigModule();
      }
      if (modelBaseModule == null) {
        this.modelBaseModule = new ModelBaseModule();
      }
      // This module has no default because its bus, OkHttp, REST and SqlBrite configs, as well as
      // the OkHttp config's Context, come from the caller.
      if (appConfigModule == null) {
        throw new IllegalStateException(AppConfigModule.class.getCanonicalName()
            + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (chatModule == null) {
        this.chatModule = new ChatModule();
      }
      if (screenLiveModule == null) {
        this.screenLiveModule = new ScreenLiveModule();
      }
      if (statisticApiModule == null) {
        this.statisticApiModule = new StatisticApiModule();
      }
      return new DaggerApplicationComponent(this);
    }

    @Deprecated
    public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      Preconditions.checkNotNull(blacklistsApiModule);
      return this;
    }

    /**
     * Every setter rejects null through Preconditions.checkNotNull, which throws
     * NullPointerException. A later call replaces the earlier module, and each setter returns the
     * builder so calls can be chained.
     */
    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder gameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder appModelConfigModule(AppModelConfigModule appModelConfigModule) {
      this.appModelConfigModule = Preconditions.checkNotNull(appModelConfigModule);
      return this;
    }

    public Builder modelBaseModule(ModelBaseModule modelBaseModule) {
      this.modelBaseModule = Preconditions.checkNotNull(modelBaseModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder statisticApiModule(StatisticApiModule statisticApiModule) {
      this.statisticApiModule = Preconditions.checkNotNull(statisticApiModule);
      return this;
    }

    public Builder appConfigModule(AppConfigModule appConfigModule) {
      this.appConfigModule = Preconditions.checkNotNull(appConfigModule);
      return this;
    }

    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder modelConfigModule(ModelConfigModule modelConfigModule) {
      this.modelConfigModule = Preconditions.checkNotNull(modelConfigModule);
      return this;
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder screenLiveModule(ScreenLiveModule screenLiveModule) {
      this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
      return this;
    }
  }
}
