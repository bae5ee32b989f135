/*
 * Builds the send-danmu object graph on top of an ApplicationComponent. The Builder collects the
 * application component and modules, build() fills in defaults and hands itself to the private
 * constructor, and initialize() then wires every provider once, in dependency order. Objects owned
 * by the application component are reached through small Factory adapters that forward each get()
 * to the matching ApplicationComponent method. The interactor and presenter are wrapped in
 * DoubleCheck, so each is created once per component. The inject methods pass activities and
 * fragments to members injectors built from these shared providers, and the two provision methods
 * return the cached instances.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.send_danmu.AudioDanmuFragment;
import com.dalvebex.tongzhuogame.ui.send_danmu.AudioDanmuFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuImagePreviewFragment;
import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuImagePreviewFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuInteractorImpl;
import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuInteractorImpl_Factory;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuActivity;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuPresenterImpl;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.DanmuInteractor;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerGreetConversationComponent implements GreetConversationComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Members injectors are created once in initialize() and reused for every inject() call; they
   * hold the providers, not resolved values.
   */
  private MembersInjector<SendDanmuActivity> sendDanmuActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<AudioDanmuFragment> audioDanmuFragmentMembersInjector;

  private MembersInjector<DanmuImagePreviewFragment> danmuImagePreviewFragmentMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<MultiMediaApi> multiMediaApiProvider;

  private Provider<DanmuInteractorImpl> danmuInteractorImplProvider;

  private Provider<DanmuInteractor> danmuInteractorProvider;

  private Provider<SendDanmuPresenterImpl> sendDanmuPresenterImplProvider;

  private Provider<SendDanmuPresenter> sendDanmuPresenterProvider;

  /**
   * Only reachable through Builder.build(), which ensures applicationComponent is set before
   * initialize() reads it.
   */
  private DaggerGreetConversationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create() call receives the current value of a provider field, so a
   * provider must be assigned before any injector or factory that takes it. For example, moving
   * the eventBusProvider assignment below the SendDanmuActivity injector would hand that injector
   * null, and the first inject() would then fail.
   */
  private void initialize(final Builder builder) {

    // Each adapter copies builder.applicationComponent into its own field when it is created, so
    // later changes to the builder do not reach it. Every get() calls the application component
    // again and caches nothing.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // A null from the application component becomes a NullPointerException with this
            // message rather than a null field.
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

    // The activity injector and both fragment injectors share the same eventBusProvider, so they
    // all see whatever that application-level method returns.
    this.sendDanmuActivityMembersInjector =
        SendDanmuActivityMembersInjector.create(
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

    // Both fragment injectors take the same pair of providers, event bus then resources, matching
    // their create() parameter order.
    this.audioDanmuFragmentMembersInjector =
        AudioDanmuFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.danmuImagePreviewFragmentMembersInjector =
        DanmuImagePreviewFragmentMembersInjector.create(eventBusProvider, resourcesProvider);

    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.okHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public OkHttpClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.okHttpClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Retrofit is needed here only to build the MultiMediaApi provider below.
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

    // Not wrapped in DoubleCheck, so this graph adds no caching of the MultiMediaApi; any reuse
    // depends on the module factory.
    this.multiMediaApiProvider =
        MultiMediaApiModule_ProvideMultiMediaApiFactory.create(
            builder.multiMediaApiModule, retrofitProvider);

    // DoubleCheck memoizes: the first get() constructs DanmuInteractorImpl from the four
    // providers, and every later get() on this component returns that same object. noOp means
    // nothing is injected after construction.
    this.danmuInteractorImplProvider =
        DoubleCheck.provider(
            DanmuInteractorImpl_Factory.create(
                MembersInjectors.<DanmuInteractorImpl>noOp(),
                eventBusProvider,
                contextProvider,
                okHttpClientProvider,
                multiMediaApiProvider));

    // Also wrapped, and fed the cached implementation provider, so danmuInteractor() and the
    // implementation provider resolve to one shared instance.
    this.danmuInteractorProvider =
        DoubleCheck.provider(
            GreetConversationModule_ProvideDanmuInteractorFactory.create(
                builder.greetConversationModule, danmuInteractorImplProvider));

    // Same pattern for the presenter: one SendDanmuPresenterImpl per component, built on first
    // request with the application EventBus.
    this.sendDanmuPresenterImplProvider =
        DoubleCheck.provider(
            SendDanmuPresenterImpl_Factory.create(
                MembersInjectors.<SendDanmuPresenterImpl>noOp(), eventBusProvider));

    // The module only returns its argument, so sendDanmuPresenter() hands back the very instance
    // cached above.
    this.sendDanmuPresenterProvider =
        DoubleCheck.provider(
            GreetConversationModule_ProvideSendDanmuPresenterFactory.create(
                builder.greetConversationModule, sendDanmuPresenterImplProvider));
  }

  /**
   * Each inject call runs the whole members injector, so injecting the same activity twice asks
   * the providers again.
   */
  @Override
  public void inject(SendDanmuActivity sendDanmuActivity) {
    sendDanmuActivityMembersInjector.injectMembers(sendDanmuActivity);
  }

  @Override
  public void inject(AudioDanmuFragment audioDanmuFragment) {
    audioDanmuFragmentMembersInjector.injectMembers(audioDanmuFragment);
  }

  @Override
  public void inject(DanmuImagePreviewFragment danmuImagePreviewFragment) {
    danmuImagePreviewFragmentMembersInjector.injectMembers(danmuImagePreviewFragment);
  }

  /**
   * Returns the same object on every call for one component; a new component yields a new
   * interactor.
   */
  @Override
  public DanmuInteractor danmuInteractor() {
    return danmuInteractorProvider.get();
  }

  @Override
  public SendDanmuPresenter sendDanmuPresenter() {
    return sendDanmuPresenterProvider.get();
  }

  /**
   * Collects the inputs for build(); setters may be called in any order, and a later call replaces
   * an earlier value.
   */
  public static final class Builder {
    private MultiMediaApiModule multiMediaApiModule;

    private ApplicationComponent applicationComponent;

    private GreetConversationModule greetConversationModule;

    private Builder() {}

    /**
     * MultiMediaApiModule and GreetConversationModule default to fresh instances when unset, but
     * ApplicationComponent has no default. builder().build() without it throws an
     * IllegalStateException whose message is the interface's canonical name followed by "must be
     * set".
     */
    public GreetConversationComponent build() {
      if (multiMediaApiModule == null) {
        this.multiMediaApiModule = new MultiMediaApiModule();
      }
      if (greetConversationModule == null) {
        this.greetConversationModule = new GreetConversationModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGreetConversationComponent(this);
    }

    /**
     * Rejects null at once with checkNotNull instead of waiting for build().
     */
    public Builder greetConversationModule(GreetConversationModule greetConversationModule) {
      this.greetConversationModule = Preconditions.checkNotNull(greetConversationModule);
      return this;
    }

    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    @Deprecated
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    /**
     * Required before build(); every application-level adapter in initialize() reads this value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
