/*
 * Builds the object graph for the start-battle screens. Builder collects the modules, creating
 * defaults where none were supplied, and demands an ApplicationComponent. The private constructor
 * then runs initialize, which wires every Provider and MembersInjector in dependency order. The
 * interface methods inject the activity, the two fragments and the dialog, or return presenters.
 * App-wide objects such as Retrofit, Gson, EventBus and BriteDatabase are read from the
 * ApplicationComponent on each get, while both presenters are wrapped in DoubleCheck so that one
 * component instance hands out one instance of each.
 */
package com.dalvebex.tongzhuogame.ui.start_battle.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApiModule;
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
import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.model.invite.InviteApiModule;
import com.dalvebex.model.invite.InviteApiModule_ProvideInviteApiFactory;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.model.knockout.KnockoutApiModule;
import com.dalvebex.model.knockout.KnockoutApiModule_ProvideKnockoutApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleLotteryDialog;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleLotteryPresenterImpl;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleLotteryPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleLotteryDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleResultFragment;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleResultFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattleActivity;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattleActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattleFragment;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattleFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattlePresenterImpl;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattlePresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattlePresenterImpl_MembersInjector;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.BattleLotteryPresenter;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.StartBattlePresenter;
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
 * Each field holds the provider or injector for one binding, assigned once in initialize and never
 * replaced.
 */
public final class DaggerStartBattleComponent implements StartBattleComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<InviteApi> inviteApiProvider;

  private MembersInjector<BattleLotteryDialog> battleLotteryDialogMembersInjector;

  private MembersInjector<StartBattleActivity> startBattleActivityMembersInjector;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<StartBattleFragment> startBattleFragmentMembersInjector;

  private MembersInjector<BattleResultFragment> battleResultFragmentMembersInjector;

  private Provider<BriteDatabase> briteDatabaseProvider;

  /**
   * Raw Provider type; it is only passed on to GameInfoRepo_Factory.create.
   */
  private Provider gameDbAccessorProvider;

  private Provider<GameApi> gameApiProvider;

  private Provider<GameInfoRepo> gameInfoRepoProvider;

  private MembersInjector<StartBattlePresenterImpl> startBattlePresenterImplMembersInjector;

  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private Provider<StartBattlePresenterImpl> startBattlePresenterImplProvider;

  private Provider<StartBattlePresenter> provideStartBattlePresenterProvider;

  private Provider<KnockoutApi> knockoutApiProvider;

  private Provider<BattleLotteryPresenterImpl> battleLotteryPresenterImplProvider;

  private Provider<BattleLotteryPresenter> provideBattleLotteryPresenterProvider;

  /**
   * Statement order matters, because each create call captures the current value of the provider
   * fields it is given. A field used before its own assignment would be captured as null and fail
   * only at injection time. For example, retrofitProvider is assigned before inviteApiProvider and
   * every other API provider that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.applicationComponent once and asks it for the object
    // on every get. A null result raises an exception with the given message instead of injecting
    // null. This one binds UserDataManager to applicationComponent.tokenUtils().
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
    // The activity receives UserDataManager, Gson, IMNotifier and EventBus, so all four providers
    // must be assigned before this line.
    this.startBattleActivityMembersInjector =
        StartBattleActivity_MembersInjector.create(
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
    // The start-battle fragment receives EventBus and Resources.
    this.startBattleFragmentMembersInjector =
        StartBattleFragment_MembersInjector.create(eventBusProvider, resourcesProvider);
    // The result fragment receives only EventBus.
    this.battleResultFragmentMembersInjector =
        BattleResultFragment_MembersInjector.create(eventBusProvider);
    // Retrofit from the application graph feeds the invite, game, third-party game and knockout
    // API providers below.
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
    // The invite API is built by the module instance held in the Builder, which may be the default
    // one.
    this.inviteApiProvider =
        InviteApiModule_ProvideInviteApiFactory.create(
            builder.inviteApiModule, retrofitProvider);
    this.battleLotteryDialogMembersInjector =
        BattleLotteryDialog_MembersInjector.create(inviteApiProvider);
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
    // Database access wraps the BriteDatabase supplied by the application.
    this.gameDbAccessorProvider =
        GameDbAccessor_Factory.create(briteDatabaseProvider);
    this.gameApiProvider =
        GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
    // GameInfoRepo combines database access and the game API. It is not wrapped in DoubleCheck
    // here, so each get may build a new repo.
    this.gameInfoRepoProvider =
        GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);
    // Writes gameInfoRepo into the presenter after construction.
    this.startBattlePresenterImplMembersInjector =
        StartBattlePresenterImpl_MembersInjector.create(gameInfoRepoProvider);
    this.thirdPartyGameApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
            builder.thirdPartyGameModule, retrofitProvider);
    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);
    // DoubleCheck makes the first get build the presenter, running constructor and field
    // injection, and return that same object on every later get of this component.
    this.startBattlePresenterImplProvider =
        DoubleCheck.provider(
            StartBattlePresenterImpl_Factory.create(
                startBattlePresenterImplMembersInjector,
                eventBusProvider,
                thirdPartyGameRepoProvider));
    // The interface binding is cached as well and wraps the cached implementation, so every call
    // to getStartBattlePresenter returns the same object.
    this.provideStartBattlePresenterProvider =
        DoubleCheck.provider(
            StartBattleModule_ProvideStartBattlePresenterFactory.create(
                builder.startBattleModule, startBattlePresenterImplProvider));
    this.knockoutApiProvider =
        KnockoutApiModule_ProvideKnockoutApiFactory.create(
            builder.knockoutApiModule, retrofitProvider);
    // The lottery presenter injects no fields after construction, so a no-op members injector is
    // passed. It is built from EventBus and the knockout API.
    this.battleLotteryPresenterImplProvider =
        DoubleCheck.provider(
            BattleLotteryPresenterImpl_Factory.create(
                MembersInjectors.<BattleLotteryPresenterImpl>noOp(),
                eventBusProvider,
                knockoutApiProvider));
    // Binds the lottery presenter interface to its cached implementation.
    this.provideBattleLotteryPresenterProvider =
        DoubleCheck.provider(
            StartBattleModule_ProvideBattleLotteryPresenterFactory.create(
                builder.startBattleModule, battleLotteryPresenterImplProvider));
  }

  /**
   * Fills the activity's injected fields from the providers wired in initialize.
   */
  @Override
  public void injectStartBattleActivity(StartBattleActivity startBattleActivity) {
    startBattleActivityMembersInjector.injectMembers(startBattleActivity);
  }

  @Override
  public void injectStartBattleFragment(StartBattleFragment startBattleFragment) {
    startBattleFragmentMembersInjector.injectMembers(startBattleFragment);
  }

  @Override
  public void injectBattleResultFragment(BattleResultFragment battleResultFragment) {
    battleResultFragmentMembersInjector.injectMembers(battleResultFragment);
  }

  @Override
  public void injectBattleLotteryDialog(BattleLotteryDialog battleLotteryDialog) {
    battleLotteryDialogMembersInjector.injectMembers(battleLotteryDialog);
  }

  /**
   * Returns the single per-component StartBattlePresenter, creating it on the first call.
   */
  @Override
  public StartBattlePresenter getStartBattlePresenter() {
    return provideStartBattlePresenterProvider.get();
  }

  @Override
  public BattleLotteryPresenter getBattleLotteryPresenter() {
    // Returns the single per-component BattleLotteryPresenter, creating it on the first call.
    return provideBattleLotteryPresenterProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private StartBattleModule startBattleModule;

    private KnockoutApiModule knockoutApiModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private InviteApiModule inviteApiModule;

    private GameModule gameModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules left unset are replaced with fresh default instances. ApplicationComponent has no
     * default and must be set, otherwise build throws IllegalStateException.
     */
    public StartBattleComponent build() {
      if (startBattleModule == null) {
        this.startBattleModule = new StartBattleModule();
      }
      if (knockoutApiModule == null) {
        this.knockoutApiModule = new KnockoutApiModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      if (inviteApiModule == null) {
        this.inviteApiModule = new InviteApiModule();
      }
      if (gameModule == null) {
        this.gameModule = new GameModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartBattleComponent(this);
    }

    /**
     * Each setter rejects null and returns the Builder so calls can be chained.
     */
    public Builder startBattleModule(StartBattleModule startBattleModule) {
      this.startBattleModule = Preconditions.checkNotNull(startBattleModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but no instance of it is used by this component.
     */
    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder knockoutApiModule(KnockoutApiModule knockoutApiModule) {
      this.knockoutApiModule = Preconditions.checkNotNull(knockoutApiModule);
      return this;
    }

    public Builder thirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
      return this;
    }

    public Builder inviteApiModule(InviteApiModule inviteApiModule) {
      this.inviteApiModule = Preconditions.checkNotNull(inviteApiModule);
      return this;
    }

    public Builder gameModule(GameModule gameModule) {
      this.gameModule = Preconditions.checkNotNull(gameModule);
      return this;
    }

    /**
     * Required before build, because every app-wide provider reads from this component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Reachable only through Builder.build, which guarantees that all modules are set.
   */
  private DaggerStartBattleComponent(Builder builder) {
    initialize(builder);
  }
}
