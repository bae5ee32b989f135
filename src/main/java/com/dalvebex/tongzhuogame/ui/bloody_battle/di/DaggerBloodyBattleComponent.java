/*
 * Builds and wires the dependency graph for the bloody-battle screens: one activity, six
 * fragments, two dialogs and six presenter-backed contract types. A caller gets a Builder,
 * supplies the required BloodyBattleModule and ApplicationComponent (the three API modules fall
 * back to defaults), and build() runs initialize once, which creates every provider and members
 * injector in dependency order. Application-wide objects such as Gson, the event bus, Retrofit,
 * resources and context are fetched from the ApplicationComponent on every request. The enabled
 * flag, presenters and contracts are cached for the component's lifetime through DoubleCheck. The
 * inject methods fill fields on UI objects, and the contract getters hand out the cached
 * instances.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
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
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleChatPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleChatPresenterFactory;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleRecordPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleRecordPresenterFactory;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleRewardPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleRewardPresenterFactory;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleEndFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleEndFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleEndPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleEndPresenterFactory;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleGameRuleFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleGameRuleFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleGameRulePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleGameRulePresenterFactory;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleNoticeFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleNoticeFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattlePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattlePresenterFactory;
import com.dalvebex.tongzhuogame.ui.bloody_battle.OnBattleFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.OnBattleFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle.PreheatBattleFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.PreheatBattleFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleBaseShareInviteDialog;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleInputInviteCodeDialog;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.InputInviteCodeDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.ShareInviteDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleChatContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRecordContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRewardContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleEndContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleGameRuleContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleTipsContract;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * All fields are assigned only inside initialize, which the constructor calls, so they are
 * non-null once build() returns; none are reassigned afterwards.
 */
public final class DaggerBloodyBattleComponent implements BloodyBattleComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<KnockoutApi> knockoutApiProvider;

  private MembersInjector<BloodyBattleActivity> activityMembersInjector;

  private Provider<Resources> resourcesProvider;

  /**
   * Cached through DoubleCheck, so the Boolean computed from the BloodyBattleModule is produced
   * once and every injector and presenter sees the same value.
   */
  private Provider<Boolean> enabledFlagProvider;

  private MembersInjector<BloodyBattleNoticeFragment> noticeFragmentMembersInjector;

  private MembersInjector<BloodyBattleFragment> battleFragmentMembersInjector;

  private MembersInjector<PreheatBattleFragment> preheatFragmentMembersInjector;

  private MembersInjector<OnBattleFragment> onBattleFragmentMembersInjector;

  private MembersInjector<BloodyBattleEndFragment> endFragmentMembersInjector;

  private Provider<InviteApi> inviteApiProvider;

  private MembersInjector<BloodyBattleInputInviteCodeDialog> inputInviteCodeDialogMembersInjector;

  private MembersInjector<BloodyBattleBaseShareInviteDialog> shareInviteDialogMembersInjector;

  private MembersInjector<BloodyBattleGameRuleFragment> ruleFragmentMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;

  private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  /**
   * Holds the cached chat presenter; battleChatContractProvider is built on top of it, so the
   * contract and the presenter it wraps share one instance.
   */
  private Provider<BattleChatPresenter> battleChatPresenterProvider;

  private Provider<BattleChatContract> battleChatContractProvider;

  private Provider<BattleRewardPresenter> battleRewardPresenterProvider;

  private Provider<BattleRewardContract> battleRewardContractProvider;

  private Provider<BloodyBattlePresenter> bloodyBattlePresenterProvider;

  private Provider<BloodyBattleTipsContract> bloodyBattleTipsContractProvider;

  private Provider<BattleRecordPresenter> battleRecordPresenterProvider;

  private Provider<BattleRecordContract> battleRecordContractProvider;

  private Provider<BloodyBattleEndPresenter> bloodyBattleEndPresenterProvider;

  private Provider<BloodyBattleEndContract> bloodyBattleEndContractProvider;

  private Provider<BloodyBattleGameRulePresenter> bloodyBattleGameRulePresenterProvider;

  private Provider<BloodyBattleGameRuleContract> bloodyBattleGameRuleContractProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked the
   * required inputs before initialize reads them.
   */
  private DaggerBloodyBattleComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the provider fields as they are at that moment, so a
   * provider must be assigned before any later statement passes it on. Moving, for example,
   * retrofitProvider below knockoutApiProvider would hand a null provider to the knockout factory
   * and fail on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory below follows one pattern: it copies builder.applicationComponent
    // into its own field and, on every get(), calls the matching component method again with no
    // caching of its own.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // The reference is copied when initialize runs, so changing the Builder after build()
          // does not affect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // A null result from the application component makes checkNotNull throw a
            // NullPointerException carrying this message instead of passing null into an injected
            // field.
            return checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return checkNotNull(
                applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotifier get() {
            return checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return checkNotNull(
                applicationComponent.eventBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return checkNotNull(
                applicationComponent.retrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Depends on retrofitProvider, assigned just above; the knockout API is created from whatever
    // Retrofit the application component returns at request time.
    this.knockoutApiProvider =
        KnockoutApiModule_ProvideKnockoutApiFactory.create(
            builder.knockoutApiModule, retrofitProvider);

    // The activity receives five dependencies; four come straight from the application component
    // and the knockout API is built from its Retrofit.
    this.activityMembersInjector =
        BloodyBattleActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, knockoutApiProvider);

    this.resourcesProvider =
        new Factory<Resources>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Resources get() {
            return checkNotNull(
                applicationComponent.resources(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The flag provider is built from bloodyBattleModule, which build() guarantees is non-null.
    this.enabledFlagProvider =
        DoubleCheck.provider(BloodyBattleFlagModule.create(builder.bloodyBattleModule));

    // The notice, preheat, on-battle, end and rule fragment injectors all take the same three
    // providers: event bus, resources and the cached enabled flag.
    this.noticeFragmentMembersInjector =
        BloodyBattleNoticeFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, enabledFlagProvider);

    // Unlike the other fragment injectors, this one receives no resources provider, only the event
    // bus and the flag.
    this.battleFragmentMembersInjector =
        BloodyBattleFragmentMembersInjector.create(
                   eventBusProvider, enabledFlagProvider);

    this.preheatFragmentMembersInjector =
        PreheatBattleFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, enabledFlagProvider);

    this.onBattleFragmentMembersInjector =
        OnBattleFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, enabledFlagProvider);

    this.endFragmentMembersInjector =
        BloodyBattleEndFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, enabledFlagProvider);

    // Shared by both dialog injectors and by the reward and main battle presenters; it is unscoped
    // here, so each get() goes through the module factory again.
    this.inviteApiProvider =
        InviteApiModule_ProvideInviteApiFactory.create(builder.inviteApiModule, retrofitProvider);

    // Both invite dialogs depend only on the invite API and nothing else from this graph.
    this.inputInviteCodeDialogMembersInjector =
        InputInviteCodeDialogMembersInjector.create(inviteApiProvider);

    this.shareInviteDialogMembersInjector =
        ShareInviteDialogMembersInjector.create(inviteApiProvider);

    this.ruleFragmentMembersInjector =
        BloodyBattleGameRuleFragmentMembersInjector.create(
            eventBusProvider, resourcesProvider, enabledFlagProvider);

    // Only the chat, main battle and end presenters use this context provider.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.thirdPartyGameApiProvider =
        ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
            builder.thirdPartyGameModule, retrofitProvider);

    // The repository combines the third-party game API with the shared Gson; it is unscoped here,
    // and it is read by the chat presenter, which is cached.
    this.thirdPartyGameRepoProvider =
        ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);

    // The noOp injector means no field injection runs after construction; every dependency arrives
    // through the factory's constructor arguments. DoubleCheck makes the first get() build the
    // presenter and every later get() return that same object.
    this.battleChatPresenterProvider =
        DoubleCheck.provider(
            BattleChatPresenterFactory.create(
                MembersInjectors.<BattleChatPresenter>noOp(),
                eventBusProvider,
                knockoutApiProvider,
                contextProvider,
                gsonProvider,
                thirdPartyGameRepoProvider,
                enabledFlagProvider));

    // Wraps the cached chat presenter as a BattleChatContract via BloodyBattleGamePresenterModule;
    // the wrapper itself is also cached, so battleChatContract() and battleRoomManager() yield one
    // object.
    this.battleChatContractProvider =
        DoubleCheck.provider(
            BloodyBattleGamePresenterModule.create(
                builder.bloodyBattleModule, battleChatPresenterProvider));

    this.battleRewardPresenterProvider =
        DoubleCheck.provider(
            BattleRewardPresenterFactory.create(
                MembersInjectors.<BattleRewardPresenter>noOp(),
                eventBusProvider,
                knockoutApiProvider,
                inviteApiProvider,
                enabledFlagProvider));

    // The reward contract is produced by BloodyBattleRulePresenterModule from the reward
    // presenter; the module name does not match the type it serves, so follow this wiring rather
    // than the name when tracing it.
    this.battleRewardContractProvider =
        DoubleCheck.provider(
            BloodyBattleRulePresenterModule.create(
                builder.bloodyBattleModule, battleRewardPresenterProvider));

    // The main battle presenter takes the widest set of inputs: event bus, context, both APIs,
    // Gson and the flag.
    this.bloodyBattlePresenterProvider =
        DoubleCheck.provider(
            BloodyBattlePresenterFactory.create(
                MembersInjectors.<BloodyBattlePresenter>noOp(),
                eventBusProvider,
                contextProvider,
                knockoutApiProvider,
                gsonProvider,
                inviteApiProvider,
                enabledFlagProvider));

    // The tips contract returned by battleInviteHelper() comes from the main battle presenter
    // through BloodyBattleNoticePresenterModule.
    this.bloodyBattleTipsContractProvider =
        DoubleCheck.provider(
            BloodyBattleNoticePresenterModule.create(
                builder.bloodyBattleModule, bloodyBattlePresenterProvider));

    // The record presenter needs only the event bus and the knockout API.
    this.battleRecordPresenterProvider =
        DoubleCheck.provider(
            BattleRecordPresenterFactory.create(
                MembersInjectors.<BattleRecordPresenter>noOp(), eventBusProvider, knockoutApiProvider));

    this.battleRecordContractProvider =
        DoubleCheck.provider(
            BloodyBattleInviteCodePresenterModule.create(
                builder.bloodyBattleModule, battleRecordPresenterProvider));

    // The end presenter and the contract built from it below are each created once and reused.
    this.bloodyBattleEndPresenterProvider =
        DoubleCheck.provider(
            BloodyBattleEndPresenterFactory.create(
                MembersInjectors.<BloodyBattleEndPresenter>noOp(),
                eventBusProvider,
                contextProvider,
                knockoutApiProvider,
                enabledFlagProvider));

    this.bloodyBattleEndContractProvider =
        DoubleCheck.provider(
            BloodyBattleOnBattlePresenterModule.create(
                builder.bloodyBattleModule, bloodyBattleEndPresenterProvider));

    // The game-rule presenter takes only the event bus, so it can be built even when the API
    // modules are defaults.
    this.bloodyBattleGameRulePresenterProvider =
        DoubleCheck.provider(
            BloodyBattleGameRulePresenterFactory.create(
                MembersInjectors.<BloodyBattleGameRulePresenter>noOp(), eventBusProvider));

    // The game-rule contract comes from BloodyBattleEndPresenterModule wrapping the game-rule
    // presenter; here too the module name differs from the type it serves.
    this.bloodyBattleGameRuleContractProvider =
        DoubleCheck.provider(
            BloodyBattleEndPresenterModule.create(
                builder.bloodyBattleModule, bloodyBattleGameRulePresenterProvider));
  }

  /**
   * Each inject method delegates to its prepared members injector; calling it twice on one object
   * simply assigns the fields again from the same providers.
   */
  @Override
  public void inject(BloodyBattleActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BloodyBattleNoticeFragment fragment) {
    noticeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BloodyBattleFragment fragment) {
    battleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PreheatBattleFragment fragment) {
    preheatFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OnBattleFragment fragment) {
    onBattleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BloodyBattleEndFragment fragment) {
    endFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BloodyBattleInputInviteCodeDialog dialog) {
    inputInviteCodeDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(BloodyBattleBaseShareInviteDialog dialog) {
    shareInviteDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(BloodyBattleGameRuleFragment fragment) {
    ruleFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Backed by a DoubleCheck provider, so repeated calls return the same instance for as long as
   * this component lives.
   */
  @Override
  public BloodyBattleTipsContract battleInviteHelper() {
    return bloodyBattleTipsContractProvider.get();
  }

  /**
   * Also cached: the reward contract is created on the first call and reused afterwards.
   */
  @Override
  public BattleRewardContract battleScoreboard() {
    return battleRewardContractProvider.get();
  }

  /**
   * Returns the cached contract built from the end presenter.
   */
  @Override
  public BloodyBattleEndContract battleController() {
    return bloodyBattleEndContractProvider.get();
  }

  @Override
  public BloodyBattleGameRuleContract battleTimer() {
    // Served by the provider that wraps the game-rule presenter.
    return bloodyBattleGameRuleContractProvider.get();
  }

  @Override
  public BattleChatContract battleChatContract() {
    return battleChatContractProvider.get();
  }

  /**
   * The record contract, built from the record presenter, is served here; it is distinct from the
   * chat contract returned by the two chat getters.
   */
  @Override
  public BattleRecordContract battleChatHandler() {
    return battleRecordContractProvider.get();
  }

  @Override
  public BattleChatContract battleRoomManager() {
    // Returns the same scoped instance as getGamePresenter(), not the one held in
    // battleRecordPresenterProvider; both getters share a single BattleChatContract for the
    // component's lifetime.
    return battleChatContractProvider.get();
  }

  /**
   * Collects module and component instances before build(); set the two required values, while the
   * others can be left unset to get default instances.
   */
  public static final class Builder {
    private BloodyBattleModule bloodyBattleModule;

    private InviteApiModule inviteApiModule;

    private KnockoutApiModule knockoutApiModule;

    private ThirdPartyGameModule thirdPartyGameModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Defaults are filled in before the checks, so a Builder with only the two required values set
     * is enough for a successful build.
     */
    public BloodyBattleComponent build() {
      // A missing knockout module is replaced with a default instance; the invite and third-party
      // modules are handled the same way below.
      if (knockoutApiModule == null) {
        this.knockoutApiModule = new KnockoutApiModule();
      }
      // There is no default for this module because the enabled flag and every contract wrapper
      // are derived from it.
      if (bloodyBattleModule == null) {
        throw new IllegalStateException(BloodyBattleModule.class.getCanonicalName() + " must be set");
      }
      if (inviteApiModule == null) {
        this.inviteApiModule = new InviteApiModule();
      }
      if (thirdPartyGameModule == null) {
        this.thirdPartyGameModule = new ThirdPartyGameModule();
      }
      // Every anonymous Factory in initialize reads this component, so building without it is
      // rejected up front.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The Builder is passed as is; initialize copies what it needs, so the same Builder could
      // build a second, independent component.
      return new DaggerBloodyBattleComponent(this);
    }

    /**
     * A null argument throws at once from checkNotNull, so build() only ever sees a missing value
     * when the setter was never called.
     */
    public Builder bloodyBattleModule(BloodyBattleModule bloodyBattleModule) {
      this.bloodyBattleModule = checkNotNull(bloodyBattleModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      checkNotNull(userInfoModule);
      return this;
    }

    /**
     * The setters return the same Builder, so calls can be chained in any order before build().
     */
    public Builder inviteApiModule(InviteApiModule inviteApiModule) {
      this.inviteApiModule = checkNotNull(inviteApiModule);
      return this;
    }

    public Builder knockoutApiModule(KnockoutApiModule knockoutApiModule) {
      this.knockoutApiModule = checkNotNull(knockoutApiModule);
      return this;
    }

    public Builder thirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
      this.thirdPartyGameModule = checkNotNull(thirdPartyGameModule);
      return this;
    }

    /**
     * Supplies the source for every application-wide provider; it is required, and build() throws
     * an IllegalStateException if it is never set.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }
}
