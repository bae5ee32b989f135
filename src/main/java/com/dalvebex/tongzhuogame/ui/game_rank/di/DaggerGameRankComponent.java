/*
 * Implements GameRankComponent by wiring a provider for every binding when the component is built.
 * Bindings from the ApplicationComponent are read through small anonymous factories, and module
 * bindings through module factories. Presenters are built through factories wrapped in
 * DoubleCheck, so each is created once per component. The Builder collects the modules and the
 * required ApplicationComponent and fills in defaults, then the constructor runs initialize once.
 * After that, the inject methods and presenter accessors only read the finished providers.
 * Providers are passed by reference when each create call runs, so initialize must assign every
 * provider before any later one that takes it.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import android.content.Context;
import android.content.res.Resources;

import app.chat.call.IMNotifier;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameDbAccessor_Factory;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInfoRepo_Factory;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.challenge.GameChallengeApiModule;
import com.dalvebex.model.game.challenge.GameChallengeApiModule_ProvideGameChallengeApiFactory;
import com.dalvebex.model.game.doll.DollApi;
import com.dalvebex.model.game.doll.DollModule;
import com.dalvebex.model.game.doll.DollModule_ProvideDollApiFactory;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.game.doudizhu.DouDiZhuModule;
import com.dalvebex.model.game.doudizhu.DouDiZhuModule_ProvideDouDiZhuApiFactory;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.model.url.UrlShortenApiModule;
import com.dalvebex.model.url.UrlShortenApiModule_ProvideWeiboUrlApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionModule;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositoryFactory;
import com.dalvebex.tongzhuogame.ui.game_rank.ContributionRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.CurrentRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.CurrentRankFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_rank.CurrentRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.CurrentRankPresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_rank.DayRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.DayRankFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_rank.DayRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.DayRankPresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_rank.LastRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.LastRankModule;
import com.dalvebex.tongzhuogame.ui.game_rank.NewGameRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.NewRankModule;
import com.dalvebex.tongzhuogame.ui.game_rank.RankApiFactory;
import com.dalvebex.tongzhuogame.ui.game_rank.RankDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.RankItemListFactory;
import com.dalvebex.tongzhuogame.ui.game_rank.TotalRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.TotalRankModule;
import com.dalvebex.tongzhuogame.ui.game_rank.TotalRankPresenterFactory;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CPGameRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CPRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CPRankPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CollaborationRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CurrentCPRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CpRankModule;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CpRankRepo;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CpRankRepoFactory;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CurrentCpRankModule;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.MyCPRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.MyCPRankFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.MyCpRankModule;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.ContributionRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.CollaborationRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.PersonalRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.RankDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TotalRankPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Every field is assigned only in initialize and never reassigned, so one component instance keeps
 * one set of cached presenters and repositories for its whole life.
 */
public final class DaggerGameRankComponent implements GameRankComponent {
  /**
   * These providers for application-level bindings are unscoped: each get() asks the
   * ApplicationComponent again.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<GameRankActivity> gameRankActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<GameRankFragment> gameRankFragmentMembersInjector;

  private Provider<Context> contextProvider;

  /**
   * Cached with DoubleCheck, so every fragment injector that takes this provider receives the same
   * region repository.
   */
  private Provider<RegionRepository> regionRepositoryProvider;

  private MembersInjector<CurrentRankFragmentFragment> currentRankFragmentFragmentMembersInjector;

  private MembersInjector<LastRankFragmentFragment> lastRankFragmentFragmentMembersInjector;

  private MembersInjector<TotalRankFragmentFragment> totalRankFragmentFragmentMembersInjector;

  private MembersInjector<CPGameRankFragment> cpGameRankFragmentMembersInjector;

  private MembersInjector<CurrentCPRankFragment> currentCPRankFragmentMembersInjector;

  private MembersInjector<MyCPRankFragment> myCPRankFragmentMembersInjector;

  private MembersInjector<DayRankFragmentFragment> dayRankFragmentFragmentMembersInjector;

  private MembersInjector<NewGameRankFragment> newGameRankFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ShortUrlApi> provideWeiboUrlApiProvider;

  private Provider<RankDetailPresenterImpl> rankDetailPresenterImplProvider;

  private Provider<RankDetailPresenter> rankDetailPresenterProvider;

  private Provider<DollApi> provideDollApiProvider;

  private Provider<CurrentRankPresenter> currentRankPresenterProvider;

  private Provider<PersonalRankPresenter> personalRankPresenterProvider;

  private Provider<ContributionRankPresenterImpl> contributionRankPresenterImplProvider;

  private Provider<ContributionRankPresenter> contributionRankPresenterProvider;

  /**
   * Not wrapped in DoubleCheck here, so whether the API object is reused depends on the module
   * method. The presenters that take it are cached.
   */
  private Provider<GameApi> provideGameApiProvider;

  private Provider<DouDiZhuApi> provideDouDiZhuApiProvider;

  private Provider<GameChallengeApi> provideGameChallengeApiProvider;

  /**
   * Holds the concrete total rank presenter from the ui.game_rank package. It is distinct from the
   * mvp TotalRankPresenter interface held in totalRankPresenterProvider.
   */
  private Provider<com.dalvebex.tongzhuogame.ui.game_rank.TotalRankPresenter> presenterProvider;

  private Provider<TotalRankPresenter> totalRankPresenterProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider gameDbAccessorProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private Provider<CpRankRepo> cpRankRepoProvider;

  private Provider<GameRankPresenter> gameRankPresenterProvider;

  private Provider<CollaborationRankPresenterImpl> collaborationRankPresenterImplProvider;

  private Provider<CollaborationRankPresenter> collaborationRankPresenterProvider;

  /**
   * Holds the single CPRankPresenter for this component. talentRankDetailPresenterProvider is
   * built from it through rankModule.
   */
  private Provider<CPRankPresenter> cpRankPresenterProvider;

  private Provider<TalentRankDetailPresenter> talentRankDetailPresenterProvider;

  private Provider<DayRankPresenter> dayRankPresenterProvider;

  private Provider<TalentRankPresenter> talentRankPresenterProvider;

  /**
   * Runs once, from the constructor. Each create call captures the provider fields as they are at
   * that moment. Moving an assignment below a line that reads it would pass null into the factory
   * that reads it.
   */
  private void initialize(final Builder builder) {
    // Bindings exposed by the application component are wrapped as factories
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // Captures the ApplicationComponent when initialize runs, so a later change to the
          // builder does not reach this factory.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // checkNotNull turns a null from the application component into a NullPointerException
            // with this message. The error appears when the binding is used, not when the
            // component is built.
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
    // The activity injector needs the four application-level providers defined above, which is why
    // it comes after them.
    this.gameRankActivityMembersInjector =
        GameRankActivityMembersInjector.create(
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
    // Shares eventBusProvider and resourcesProvider with the fragment injectors below. Both
    // providers ask the application component on every injection.
    this.gameRankFragmentMembersInjector =
        GameRankFragmentMembersInjector.create(eventBusProvider, resourcesProvider);
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck makes the first get() build the repository from the region module, the context
    // and Gson. Later calls, including calls from other threads, return that same object.
    this.regionRepositoryProvider =
        DoubleCheck.provider(
            RegionRepositoryFactory.create(
                builder.regionModule, contextProvider, gsonProvider));
    // Built after regionRepositoryProvider so it receives the cached region repository
    // and not null.
    this.currentRankFragmentFragmentMembersInjector =
        CurrentRankFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, regionRepositoryProvider);
    this.lastRankFragmentFragmentMembersInjector =
        LastRankModule.create(eventBusProvider, resourcesProvider, regionRepositoryProvider);
    this.totalRankFragmentFragmentMembersInjector =
        TotalRankModule.create(eventBusProvider, resourcesProvider, regionRepositoryProvider);
    // The CP game fragment, the current CP fragment and the new game rank fragment take no region
    // repository, unlike the rank fragment injectors built just above.
    this.cpGameRankFragmentMembersInjector =
        CpRankModule.create(eventBusProvider, resourcesProvider);
    this.currentCPRankFragmentMembersInjector =
        CurrentCpRankModule.create(eventBusProvider, resourcesProvider);
    // This injector throws on a null fragment and then sets three fields. Its region repository
    // comes from the cached provider, so it matches the one the other rank fragments get.
    this.myCPRankFragmentMembersInjector =
        MyCPRankFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, regionRepositoryProvider);
    this.dayRankFragmentFragmentMembersInjector =
        DayRankFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, regionRepositoryProvider);
    this.newGameRankFragmentMembersInjector =
        NewRankModule.create(eventBusProvider, resourcesProvider);
    // Every Retrofit-based API factory below reads this provider, so it has to be assigned before
    // them.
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
    // The short URL API goes to the rank detail presenter and to the CP rank repository.
    this.provideWeiboUrlApiProvider =
        UrlShortenApiModule_ProvideWeiboUrlApiFactory.create(
            builder.urlShortenApiModule, retrofitProvider);
    // The presenter implementation is cached here and then handed to rankModule to produce the
    // interface binding. MembersInjectors.noOp() means nothing is injected after construction.
    this.rankDetailPresenterImplProvider =
        DoubleCheck.provider(
            RankApiFactory.create(
                MembersInjectors.noOp(), eventBusProvider, provideWeiboUrlApiProvider));
    // Wrapping this in DoubleCheck as well means rankFeedView returns one object per component,
    // even if the module method would build a new one on each call.
    this.rankDetailPresenterProvider =
        DoubleCheck.provider(
            RankDetailFactory.create(
                builder.rankModule, rankDetailPresenterImplProvider));
    // The doll API comes from the doll module with the shared Retrofit provider. The current rank,
    // contribution and total rank presenters all take it.
    this.provideDollApiProvider =
        DollModule_ProvideDollApiFactory.create(builder.dollModule, retrofitProvider);
    // Shares the unscoped doll API provider with contributionRankPresenterImplProvider and presenterProvider.
    this.currentRankPresenterProvider =
        DoubleCheck.provider(
            CurrentRankPresenterFactory.create(
                MembersInjectors.noOp(), eventBusProvider, provideDollApiProvider));
    // Receives the cached current rank presenter as its input, so the personal rank accessor is
    // built from that one instance.
    this.personalRankPresenterProvider =
        DoubleCheck.provider(
            ExtraRankFactory.create(
                builder.rankModule, currentRankPresenterProvider));
    this.contributionRankPresenterImplProvider =
        DoubleCheck.provider(
            RankItemListFactory.create(
                MembersInjectors.noOp(), eventBusProvider, provideDollApiProvider));
    this.contributionRankPresenterProvider =
        DoubleCheck.provider(
            ContributionRankFactory.create(
                builder.rankModule, contributionRankPresenterImplProvider));
    // The game API is read by the total rank presenter, the game info repository, the
    // collaboration presenter, the CP presenter and the day rank presenter, so it is defined
    // before all of them.
    this.provideGameApiProvider =
        GameApiFactory.create(builder.rankModule, retrofitProvider);
    this.provideDouDiZhuApiProvider =
        DouDiZhuModule_ProvideDouDiZhuApiFactory.create(builder.douDiZhuModule, retrofitProvider);
    this.provideGameChallengeApiProvider =
        GameChallengeApiModule_ProvideGameChallengeApiFactory.create(
            builder.gameChallengeApiModule, retrofitProvider);
    // Assigned after all four API providers it receives. Because DoubleCheck is lazy, the
    // presenter is not built until the first request that needs it.
    this.presenterProvider =
        DoubleCheck.provider(
            TotalRankPresenterFactory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                provideGameApiProvider,
                provideDouDiZhuApiProvider,
                provideDollApiProvider,
                provideGameChallengeApiProvider));
    // As with the other interface bindings, rankModule receives the cached implementation and
    // yields the TotalRankPresenter exposed by provideTotalRankGateway.
    this.totalRankPresenterProvider =
        DoubleCheck.provider(
            TotalRankFactory.create(
                builder.rankModule, presenterProvider));
    // Only the game database accessor below uses this provider.
    this.briteDatabaseProvider =
        new Factory<BriteDatabase>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {
            return Preconditions.checkNotNull(
                applicationComponent.briteDatabase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Unlike the presenters, the database accessor and the game info repository are not wrapped in
    // DoubleCheck. The accessor depends on the database provider assigned just above.
    this.gameDbAccessorProvider = GameDbAccessor_Factory.create(this.briteDatabaseProvider);
    this.gameInfoRepoProvider =
        GameInfoRepo_Factory.create(this.gameDbAccessorProvider, this.provideGameApiProvider);
    // Combines the game info repository with the short URL API. The result is cached, then given
    // to rankModule for the rankCpView binding.
    this.cpRankRepoProvider =
        DoubleCheck.provider(
            CpRankRepoFactory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                gameInfoRepoProvider,
                provideWeiboUrlApiProvider));
    // Exposed through rankCpView. It is built from the cached CP rank repository rather than from
    // a presenter implementation.
    this.gameRankPresenterProvider =
        DoubleCheck.provider(
            RankPresenterFactory.create(
                builder.rankModule, cpRankRepoProvider));
    // MyCpRankModule.create is used as a factory here. It receives a no-op injector, the event bus
    // and the game API, and its cached result backs the collaboration rank binding.
    this.collaborationRankPresenterImplProvider =
        DoubleCheck.provider(
            MyCpRankModule.create(
                MembersInjectors.noOp(), eventBusProvider, provideGameApiProvider));
    this.collaborationRankPresenterProvider =
        DoubleCheck.provider(
            CollaborationRankFactory.create(
                builder.rankModule, collaborationRankPresenterImplProvider));
    // CPRankPresenter_Factory builds a new presenter on every get(), so this DoubleCheck is what
    // keeps one CPRankPresenter per component.
    this.cpRankPresenterProvider =
        DoubleCheck.provider(
            CPRankPresenter_Factory.create(
                MembersInjectors.noOp(), eventBusProvider, provideGameApiProvider));
    this.talentRankDetailPresenterProvider =
        DoubleCheck.provider(
            TalentRankDetailFactory.create(
                builder.rankModule, cpRankPresenterProvider));
    // The day rank presenter takes the game, DouDiZhu and challenge APIs but, unlike the total
    // rank presenter, not the doll API.
    this.dayRankPresenterProvider =
        DoubleCheck.provider(
            DayRankPresenterFactory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                provideGameApiProvider,
                provideDouDiZhuApiProvider,
                provideGameChallengeApiProvider));
    // Last binding in initialize because it depends on the day rank presenter, which in turn needs
    // the game, DouDiZhu and challenge providers.
    this.talentRankPresenterProvider =
        DoubleCheck.provider(
            TalentRankFactory.create(
                builder.rankModule, dayRankPresenterProvider));
  }

  /**
   * Each inject method delegates to the matching injector from initialize. Every injected object
   * therefore gets the same cached region repository and new application lookups.
   */
  @Override
  public void inject(GameRankActivity activity) {
    gameRankActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameRankFragment fragment) {
    gameRankFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CurrentRankFragmentFragment fragmentFragment) {
    currentRankFragmentFragmentMembersInjector.injectMembers(fragmentFragment);
  }

  @Override
  public void inject(LastRankFragmentFragment fragmentFragment) {
    lastRankFragmentFragmentMembersInjector.injectMembers(fragmentFragment);
  }

  @Override
  public void inject(TotalRankFragmentFragment fragmentFragment) {
    totalRankFragmentFragmentMembersInjector.injectMembers(fragmentFragment);
  }

  @Override
  public void inject(CPGameRankFragment fragment) {
    cpGameRankFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CurrentCPRankFragment fragment) {
    currentCPRankFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyCPRankFragment fragment) {
    // Rejects a null fragment, then sets the event bus, resources and region repository fields in
    // that order.
    myCPRankFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DayRankFragmentFragment fragmentFragment) {
    dayRankFragmentFragmentMembersInjector.injectMembers(fragmentFragment);
  }

  @Override
  public void inject(NewGameRankFragment fragment) {
    newGameRankFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The presenter accessors return the DoubleCheck-cached object, so repeated calls on the same
   * component yield the same presenter.
   */
  @Override
  public RankDetailPresenter rankFeedView() {
    return rankDetailPresenterProvider.get();
  }

  @Override
  public PersonalRankPresenter rankDollView() {
    return personalRankPresenterProvider.get();
  }

  @Override
  public ContributionRankPresenter rankChallengeView() {
    return contributionRankPresenterProvider.get();
  }

  @Override
  public TotalRankPresenter provideTotalRankGateway() {
    return totalRankPresenterProvider.get();
  }

  @Override
  public GameRankPresenter rankCpView() {
    return gameRankPresenterProvider.get();
  }

  @Override
  public CollaborationRankPresenter rankChallengeHusbandView() {
    return collaborationRankPresenterProvider.get();
  }

  @Override
  public TalentRankDetailPresenter rankCpHusbandView() {
    // Returns the binding that rankModule derives from the cached CPRankPresenter.
    return talentRankDetailPresenterProvider.get();
  }

  @Override
  public TalentRankPresenter rankTalentView() {
    return talentRankPresenterProvider.get();
  }

  /**
   * Private, so components are only created through Builder.build, which has already supplied
   * defaults and checked the ApplicationComponent.
   */
  private DaggerGameRankComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating a component. No inputs are set yet, so build fails unless
   * applicationComponent is called first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds configuration until build. The setters reject null with a NullPointerException and
   * return the builder for chaining; calling a setter again replaces the earlier module.
   */
  public static final class Builder {
    private RegionModule regionModule;

    private UrlShortenApiModule urlShortenApiModule;

    private GameRankModule rankModule;

    private DollModule dollModule;

    private DouDiZhuModule douDiZhuModule;

    private GameChallengeApiModule gameChallengeApiModule;

    /**
     * The only required input: build throws without it.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder rankModule(GameRankModule rankModule) {
      this.rankModule = Preconditions.checkNotNull(rankModule);
      return this;
    }

    public Builder douDiZhuModule(DouDiZhuModule douDiZhuModule) {
      this.douDiZhuModule = Preconditions.checkNotNull(douDiZhuModule);
      return this;
    }

    public Builder regionModule(RegionModule regionModule) {
      this.regionModule = Preconditions.checkNotNull(regionModule);
      return this;
    }

    public Builder gameChallengeApiModule(GameChallengeApiModule gameChallengeApiModule) {
      this.gameChallengeApiModule = Preconditions.checkNotNull(gameChallengeApiModule);
      return this;
    }

    public Builder urlShortenApiModule(UrlShortenApiModule urlShortenApiModule) {
      this.urlShortenApiModule = Preconditions.checkNotNull(urlShortenApiModule);
      return this;
    }

    public Builder dollModule(DollModule dollModule) {
      this.dollModule = Preconditions.checkNotNull(dollModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Missing modules are replaced by instances made with their no-argument constructors, before
     * the ApplicationComponent check. These defaults are written into the builder's fields, so a
     * second build call reuses the same module objects.
     */
    public GameRankComponent build() {
      if (regionModule == null) {
        this.regionModule = new RegionModule();
      }
      if (urlShortenApiModule == null) {
        this.urlShortenApiModule = new UrlShortenApiModule();
      }
      if (rankModule == null) {
        this.rankModule = new GameRankModule();
      }
      if (dollModule == null) {
        this.dollModule = new DollModule();
      }
      if (douDiZhuModule == null) {
        this.douDiZhuModule = new DouDiZhuModule();
      }
      if (gameChallengeApiModule == null) {
        this.gameChallengeApiModule = new GameChallengeApiModule();
      }
      // Throws IllegalStateException naming the ApplicationComponent class, since every
      // application-level factory in initialize would otherwise hold null.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize reads its module fields directly.
      return new DaggerGameRankComponent(this);
    }
  }
}
