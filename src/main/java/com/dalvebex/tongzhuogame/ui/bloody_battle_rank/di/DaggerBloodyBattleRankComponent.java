/*
 * Builds the object graph for the rank screens. The Builder collects the modules and the parent
 * ApplicationComponent, and the constructor wires every Provider and MembersInjector once in
 * initialize. Objects from the parent are fetched lazily through small anonymous Factory wrappers
 * that null-check each result. The presenter providers and the region repository are wrapped in
 * DoubleCheck, so the first get() creates the object and later calls return that same instance,
 * whether they come from the accessors or from injection. Field injection runs only when an inject
 * overload is called.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.TotalPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.WeekPrizePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.RankPresenter;
import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.invite.InviteApiModule;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.model.knockout.KnockoutApiModule;
import com.dalvebex.model.knockout.KnockoutApiModule_ProvideKnockoutApiFactory;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.model.url.UrlShortenApiModule;
import com.dalvebex.model.url.UrlShortenApiModule_ProvideWeiboUrlApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutTotalRankFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutWeeklyRankFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.SharePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.SharePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutTotalRankFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankPresenterFactory;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutWeeklyRankFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutTotalRankPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.KnockoutTotalRankPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionModule;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositoryFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Each provider is held as a field, so scoped instances live exactly as long as this component
 * object and are released with it.
 */
public final class DaggerBloodyBattleRankComponent implements BloodyBattleRankComponent {
   /**
    * These parent-backed providers hold no cache, so each get() calls the ApplicationComponent
    * method again.
    */
   private Provider<UserDataManager> userDataManagerProvider;
   private Provider<Gson> gsonProvider;
   private Provider<IMNotifier> imNotifierProvider;
   private Provider<EventBus> eventBusProvider;
   private MembersInjector<BloodyBattleRankActivity> bloodyBattleRankActivityMembersInjector;
   private Provider<Resources> resourcesProvider;
   /**
    * Cached flag from BloodyBattleRankModule, shared by the fragment injectors and the presenter
    * factories.
    */
   private Provider<Boolean> isCoin;
   private MembersInjector<BloodyBattleRankFragment> bloodyBattleRankFragmentMembersInjector;
   private Provider<Context> contextProvider;
   private Provider<RegionRepository> regionRepositoryProvider;
   private MembersInjector<KnockoutTotalRankFragment> knockoutTotalRankFragmentMembersInjector;
   private MembersInjector<KnockoutWeeklyRankFragment> knockoutWeeklyRankFragmentMembersInjector;
   private Provider<Retrofit> retrofitProvider;
   private Provider<ShortUrlApi> shortUrlApiProvider;
   /**
    * The concrete-type and interface-type presenter providers yield the same object, because each
    * interface binding returns its argument unchanged.
    */
   private Provider<SharePresenter> sharePresenterProvider;
   private Provider<RankPresenter> rankPresenterProvider;
   private Provider<KnockoutApi> knockoutApiProvider;
   private Provider<BloodyBattleRankPresenter> bloodyBattleRankPresenterProvider;
   private Provider<WeekPrizePresenter> weekPrizePresenterProvider;
   private Provider<KnockoutTotalRankPresenter> knockoutTotalRankPresenterProvider;
   private Provider<TotalPrizePresenter> totalPrizePresenterProvider;

   /**
    * Private, so instances come only from Builder.build(), which has already checked the required
    * inputs and filled in default modules.
    */
   private DaggerBloodyBattleRankComponent(DaggerBloodyBattleRankComponent.Builder builder) {
      this.initialize(builder);
   }

   public static DaggerBloodyBattleRankComponent.Builder builder() {
      return new DaggerBloodyBattleRankComponent.Builder();
   }

   /**
    * Order matters: each create call stores a provider field's value at that moment. A provider
    * must therefore be assigned before any later provider that captures it, or null would be
    * passed into a factory.
    */
   private void initialize(DaggerBloodyBattleRankComponent.Builder builder) {
      this.userDataManagerProvider = new Factory<UserDataManager>() {
         private final ApplicationComponent applicationComponent = builder.applicationComponent;

         @Override
         public UserDataManager get() {
            // The parent is not called until get(). If tokenUtils() returns null, the check throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(this.applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
         }
      };
      this.gsonProvider = new Factory<Gson>() {
         private final ApplicationComponent applicationComponent = builder.applicationComponent;

         @Override
         public Gson get() {
            return Preconditions.checkNotNull(this.applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
         }
      };
      this.imNotifierProvider = new Factory<IMNotifier>() {
         private final ApplicationComponent applicationComponent = builder.applicationComponent;

         @Override
         public IMNotifier get() {
            return Preconditions.checkNotNull(this.applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
         }
      };
      this.eventBusProvider = new Factory<EventBus>() {
         private final ApplicationComponent applicationComponent = builder.applicationComponent;

         @Override
         public EventBus get() {
            return Preconditions.checkNotNull(this.applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
         }
      };
      // The activity receives four parent-backed providers. None is cached here, so each injection
      // takes whatever the parent returns at that time.
      this.bloodyBattleRankActivityMembersInjector = BloodyBattleRankActivity_MembersInjector.create(this.userDataManagerProvider, this.gsonProvider, this.imNotifierProvider, this.eventBusProvider);
      this.resourcesProvider = new Factory<Resources>() {
         private final ApplicationComponent applicationComponent = builder.applicationComponent;

         @Override
         public Resources get() {
            return Preconditions.checkNotNull(this.applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
         }
      };

      // builder.module is never null here, because build() rejects a missing
      // BloodyBattleRankModule. DoubleCheck keeps the first Boolean read.
      this.isCoin = DoubleCheck.provider(ProvideIsCoinFactory.create(builder.module));
      this.bloodyBattleRankFragmentMembersInjector = BloodyBattleRankFragment_MembersInjector.create(this.eventBusProvider, this.resourcesProvider, this.isCoin);
      this.contextProvider = new Factory<Context>() {
         private final ApplicationComponent applicationComponent = builder.applicationComponent;

         @Override
         public Context get() {
            return Preconditions.checkNotNull(this.applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
         }
      };
      // The region repository is cached per component, so both knockout fragments injected by the
      // same component share one RegionRepository.
      this.regionRepositoryProvider = DoubleCheck.provider(RegionRepositoryFactory.create(builder.regionModule, this.contextProvider, this.gsonProvider));
      // The total and weekly fragment injectors receive the same four providers and differ only in
      // the fragment type they fill.
      this.knockoutTotalRankFragmentMembersInjector = KnockoutTotalRankFragment_MembersInjector.create(this.eventBusProvider, this.resourcesProvider, this.regionRepositoryProvider, this.isCoin);
      this.knockoutWeeklyRankFragmentMembersInjector = KnockoutWeeklyRankFragmentMembersInjector.create(this.eventBusProvider, this.resourcesProvider, this.regionRepositoryProvider, this.isCoin);
      this.retrofitProvider = new Factory<Retrofit>() {
         private final ApplicationComponent applicationComponent = builder.applicationComponent;

         @Override
         public Retrofit get() {
            return Preconditions.checkNotNull(this.applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
         }
      };
      // Not wrapped in DoubleCheck, so each get() asks the module again. ShortUrlApi is cached
      // only indirectly, because sharePresenterProvider is created once.
      this.shortUrlApiProvider = UrlShortenApiModule_ProvideWeiboUrlApiFactory.create(builder.urlShortenApiModule, this.retrofitProvider);
      // noOp gives SharePresenter no field injection after construction, so its dependencies
      // arrive only through the factory's constructor arguments.
      this.sharePresenterProvider = DoubleCheck.provider(SharePresenter_Factory.create(MembersInjectors.noOp(), this.eventBusProvider, this.shortUrlApiProvider));
      // Example: the first rankPresenter() call triggers sharePresenterProvider.get(), which
      // builds SharePresenter from the event bus and the short-URL API. A second call returns the
      // cached RankPresenter without touching either provider.
      this.rankPresenterProvider = DoubleCheck.provider(ProvideRankDataFactory.create(builder.module, this.sharePresenterProvider));
      // KnockoutApi is not scoped here, so the weekly and total presenters each make their own
      // get() call on this provider when they are built.
      this.knockoutApiProvider = KnockoutApiModule_ProvideKnockoutApiFactory.create(builder.knockoutApiModule, this.retrofitProvider);
      // Both knockout presenters take the same cached isCoin value as the fragments, so presenters
      // and views agree on the flag.
      this.bloodyBattleRankPresenterProvider = DoubleCheck.provider(BloodyBattleRankPresenterFactory.create(MembersInjectors.noOp(), this.eventBusProvider, this.knockoutApiProvider, this.isCoin));
      this.weekPrizePresenterProvider = DoubleCheck.provider(ProvideRankPresenterFactory.create(builder.module, this.bloodyBattleRankPresenterProvider));
      this.knockoutTotalRankPresenterProvider = DoubleCheck.provider(KnockoutTotalRankPresenter_Factory.create(MembersInjectors.noOp(), this.eventBusProvider, this.knockoutApiProvider, this.isCoin));
      this.totalPrizePresenterProvider = DoubleCheck.provider(ProvideRankItemFactory.create(builder.module, this.knockoutTotalRankPresenterProvider));
   }

   /**
    * The first call builds the presenter. Later calls from any thread return the same object,
    * since DoubleCheck locks while creating it.
    */
   @Override
   public TotalPrizePresenter totalPrizePresenter() {
      return this.totalPrizePresenterProvider.get();
   }

   @Override
   public WeekPrizePresenter weekPrizePresenter() {
      return this.weekPrizePresenterProvider.get();
   }

   /**
    * Injection may be repeated; each call assigns the fields again from the current providers.
    */
   @Override
   public void inject(BloodyBattleRankActivity activity) {
      this.bloodyBattleRankActivityMembersInjector.injectMembers(activity);
   }

   @Override
   public void inject(BloodyBattleRankFragment fragment) {
      this.bloodyBattleRankFragmentMembersInjector.injectMembers(fragment);
   }

   @Override
   public void inject(KnockoutTotalRankFragment fragment) {
      this.knockoutTotalRankFragmentMembersInjector.injectMembers(fragment);
   }

   @Override
   public void inject(KnockoutWeeklyRankFragment fragment) {
      this.knockoutWeeklyRankFragmentMembersInjector.injectMembers(fragment);
   }

   @Override
   public RankPresenter rankPresenter() {
      return this.rankPresenterProvider.get();
   }

   /**
    * Collects module instances before build(). Setters reject null at once, and a setter called
    * twice keeps the last value.
    */
   public static final class Builder {
      private BloodyBattleRankModule module;
      private UrlShortenApiModule urlShortenApiModule;
      private RegionModule regionModule;
      private KnockoutApiModule knockoutApiModule;
      private ApplicationComponent applicationComponent;

      private Builder() {
      }

      /**
       * Required, because this module carries the isCoin flag and has no default; build() fails
       * without it.
       */
      public DaggerBloodyBattleRankComponent.Builder bloodyBattleRankModule(BloodyBattleRankModule module) {
         this.module = Preconditions.checkNotNull(module);
         return this;
      }

      @Deprecated
      public DaggerBloodyBattleRankComponent.Builder inviteApiModule(InviteApiModule inviteApiModule) {
         Preconditions.checkNotNull(inviteApiModule);
         return this;
      }

      public DaggerBloodyBattleRankComponent.Builder knockoutApiModule(KnockoutApiModule knockoutApiModule) {
         this.knockoutApiModule = Preconditions.checkNotNull(knockoutApiModule);
         return this;
      }

      public DaggerBloodyBattleRankComponent.Builder urlShortenApiModule(UrlShortenApiModule urlShortenApiModule) {
         this.urlShortenApiModule = Preconditions.checkNotNull(urlShortenApiModule);
         return this;
      }

      public DaggerBloodyBattleRankComponent.Builder regionModule(RegionModule regionModule) {
         this.regionModule = Preconditions.checkNotNull(regionModule);
         return this;
      }

      public DaggerBloodyBattleRankComponent.Builder applicationComponent(ApplicationComponent applicationComponent) {
         this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
         return this;
      }

      /**
       * A missing BloodyBattleRankModule is reported before a missing ApplicationComponent, even
       * when both are absent.
       */
      public BloodyBattleRankComponent build() {
         if (this.module == null) {
            throw new IllegalStateException(BloodyBattleRankModule.class.getCanonicalName() + " must be set");
         } else {
            // Modules that are not supplied are created with their no-argument constructors.
            if (this.regionModule == null) {
               this.regionModule = new RegionModule();
            }

            if (this.urlShortenApiModule == null) {
               this.urlShortenApiModule = new UrlShortenApiModule();
            }

            if (this.knockoutApiModule == null) {
               this.knockoutApiModule = new KnockoutApiModule();
            }

            if (this.applicationComponent == null) {
               throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            } else {
               return new DaggerBloodyBattleRankComponent(this);
            }
         }
      }
   }
}
