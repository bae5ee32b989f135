/*
 * Builds the red envelope object graph on top of an ApplicationComponent. Builder collects the
 * modules and the required ApplicationComponent, and the constructor runs initialize once to wire
 * every provider. Objects read from ApplicationComponent are fetched again on each get(). The
 * presenter providers are wrapped in DoubleCheck, so each component instance hands out one
 * presenter of each kind. The inject methods pass dependencies into the activity and the two
 * fragments, and the two getters return the cached presenters.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope.d0;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.IMRedEnvelopeActivity;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.IMRedEnvelopeActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailFragment;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.SendRedEnvelopeFragment;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.SendRedEnvelopeFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.SendRedEnvelopePresenter;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.SendRedEnvelopePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeSendPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DaggerRedEnvelopeComponent implements RedEnvelopeComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Built from the UserDataManager, Gson, IMNotifier and EventBus providers, passed in that order.
   */
  private MembersInjector<IMRedEnvelopeActivity> imRedEnvelopeActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<SendRedEnvelopeFragment> sendRedEnvelopeFragmentMembersInjector;

  private MembersInjector<RedEnvelopeDetailFragment> redEnvelopeDetailFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<CommonApi> commonApiProvider;

  /**
   * Caches one SendRedEnvelopePresenter. redEnvelopeSendPresenterProvider is built on it, and the
   * module returns its argument unchanged, so both providers hand out the same object.
   */
  private Provider<SendRedEnvelopePresenter> redEnvelopePresenterProvider;

  private Provider<RedEnvelopeSendPresenter> redEnvelopeSendPresenterProvider;

  /**
   * The fully qualified names tell apart two classes that are both named
   * RedEnvelopeDetailPresenter, one in ui.im_red_envelope and one in its presenter subpackage.
   */
  private Provider<com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter> redEnvelopeDetailPresenterProvider;

  private Provider<com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailPresenter> senderPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the
   * ApplicationComponent and filled in default modules.
   */
  private DaggerRedEnvelopeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later line passes it to a factory or
   * injector. Otherwise that factory would capture null and fail on its first get().
   */
  private void initialize(final Builder builder) {

    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // Copied from the builder when this factory is created, so changing the builder
          // afterwards does not reach this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // Nothing is cached here. Each get() calls tokenUtils() again, and a null result
            // throws a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern as the UserDataManager factory, reading gson() on every get().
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

    // The injector receives providers rather than values, so the four dependencies are fetched
    // when injectIMRedEnvelopeActivity runs.
    this.imRedEnvelopeActivityMembersInjector =
        IMRedEnvelopeActivity_MembersInjector.create(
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

    // Both fragment injectors draw on the same EventBus and Resources providers.
    this.sendRedEnvelopeFragmentMembersInjector =
        SendRedEnvelopeFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    this.redEnvelopeDetailFragmentMembersInjector =
        RedEnvelopeDetailFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

    // Same per-call pattern, reading retrofit(). The three API providers below all build on this
    // one.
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

    // Each API provider combines retrofitProvider with its own module instance taken from the
    // builder.
    this.selfInfoApiProvider =
        UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);

    this.redEnvelopesApiProvider =
        RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory.create(
            builder.redEnvelopesApiModule, retrofitProvider);

    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.commonApiProvider =
        CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);

    // DoubleCheck keeps the first presenter built, so every later get() on this component returns
    // that instance. The no-op members injector means nothing is injected into the presenter
    // beyond its constructor arguments.
    this.redEnvelopePresenterProvider =
        DoubleCheck.provider(
            SendRedEnvelopePresenter_Factory.create(
                MembersInjectors.<SendRedEnvelopePresenter>noOp(),
                eventBusProvider,
                selfInfoApiProvider,
                redEnvelopesApiProvider,
                imConversationApiProvider,
                commonApiProvider));

    // Passes the cached SendRedEnvelopePresenter through the module method. The outer DoubleCheck
    // keeps that result as well.
    this.redEnvelopeSendPresenterProvider =
        DoubleCheck.provider(
            ProvideReceivedPresenterFactory.create(
                builder.module, redEnvelopePresenterProvider));

    // Cached in the same way as redEnvelopePresenterProvider and built from the EventBus and
    // RedEnvelopesApi providers.
    this.redEnvelopeDetailPresenterProvider =
        DoubleCheck.provider(
            RedEnvelopeDetailPresenter_Factory.create(
                MembersInjectors.<com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter>noOp(),
                eventBusProvider,
                redEnvelopesApiProvider));

    // Exposes the cached ui.im_red_envelope detail presenter as the presenter-subpackage type.
    this.senderPresenterProvider =
        DoubleCheck.provider(ProvideSenderPresenterFactory.create(builder.module, redEnvelopeDetailPresenterProvider));
  }

  @Override
  public void injectIMRedEnvelopeActivity(IMRedEnvelopeActivity imRedEnvelopeActivity) {
    // The activity must exist before this call; the injector pulls each dependency from its
    // provider at this point.
    imRedEnvelopeActivityMembersInjector.injectMembers(imRedEnvelopeActivity);
  }

  @Override
  public void injectSendRedEnvelopeFragment(SendRedEnvelopeFragment sendRedEnvelopeFragment) {
    sendRedEnvelopeFragmentMembersInjector.injectMembers(sendRedEnvelopeFragment);
  }

  @Override
  public void injectRedEnvelopeDetailFragment(RedEnvelopeDetailFragment redEnvelopeDetailFragment) {
    redEnvelopeDetailFragmentMembersInjector.injectMembers(redEnvelopeDetailFragment);
  }

  @Override
  public RedEnvelopeSendPresenter getReceivedPresenter() {
    // Repeated calls on one component return the same presenter because of the DoubleCheck
    // wrapping in initialize.
    return redEnvelopeSendPresenterProvider.get();
  }

  /**
   * Returns the com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter, typed as the detail presenter.
   */
  @Override
  public com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailPresenter getSenderPresenter() {
    return senderPresenterProvider.get();
  }

  public static final class Builder {
    private RedEnvelopeModule module;

    private UserInfoModule userInfoModule;

    private RedEnvelopesApiModule redEnvelopesApiModule;

    private CommonApiModule commonApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Creates default instances for any of the four modules left unset. ApplicationComponent has
     * no default, so building without setApplicationComponent throws IllegalStateException.
     */
    public RedEnvelopeComponent build() {
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (redEnvelopesApiModule == null) {
        this.redEnvelopesApiModule = new RedEnvelopesApiModule();
      }
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (module == null) {
        this.module = new RedEnvelopeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRedEnvelopeComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException and returns this, so setter calls can be
     * chained before build.
     */
    public Builder setModule(RedEnvelopeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setUserInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder setRedEnvelopesApiModule(RedEnvelopesApiModule redEnvelopesApiModule) {
      this.redEnvelopesApiModule = Preconditions.checkNotNull(redEnvelopesApiModule);
      return this;
    }

    public Builder setCommonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
