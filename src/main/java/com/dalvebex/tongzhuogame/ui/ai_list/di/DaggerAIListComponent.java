/*
 * Builds the AI list object graph by wiring providers by hand. Shared objects come from
 * ApplicationComponent through small adapter factories, AiApi comes from AiApiModule on top of
 * Retrofit, and the presenter is built from EventBus and AiApi. Builder collects the modules and
 * the parent component, initialize connects every provider once at construction, and inject and
 * getPresenter only read the resulting fields. A provider must exist before anything that consumes
 * it, which fixes the order of the assignments in initialize.
 */
package com.dalvebex.tongzhuogame.ui.ai_list.di;

import com.google.gson.Gson;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.ai.AiApiModule_ProvideAiApiFactory;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.ai_list.AIListActivity;
import com.dalvebex.tongzhuogame.ui.ai_list.AIListActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.ai_list.AIListFragment;
import com.dalvebex.tongzhuogame.ui.ai_list.AIListFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.ai_list.AIListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.ai_list.AIListPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.ai_list.mvp.AIListPresenter;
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

public final class DaggerAIListComponent implements AIListComponent {
  /**
   * Fills AIListActivity's injected fields from the four app-level providers set up in initialize.
   */
  private MembersInjector<AIListActivity> activityInjector;

  /**
   * Fills AIListFragment's fields; it needs only the EventBus.
   */
  private MembersInjector<AIListFragment> fragmentInjector;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AiApi> aiApiProvider;

  /**
   * Memoized, so the graph holds at most one AIListPresenterImpl.
   */
  private Provider<AIListPresenterImpl> aiListPresenterImplProvider;

  /**
   * Also memoized and built on aiListPresenterImplProvider, so every call yields that same impl
   * instance.
   */
  private Provider<AIListPresenter> presenterProvider;

  private DaggerAIListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // UserDataManager is taken from ApplicationComponent.tokenUtils(); each get asks the parent
    // again and rejects null with a NullPointerException.
    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // The parent reference is captured when initialize runs, so it must already be set,
          // which Builder.build enforces.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // IMNotifier comes from the parent's imNotificationManager().
    this.imNotifierProvider =
        new Factory<IMNotifier>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotifier get() {
            return Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Created after the four app-level providers because it keeps references to them.
    this.activityInjector =
        AIListActivity_MembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.fragmentInjector = AIListFragment_MembersInjector.create(eventBusProvider);

    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Retrofit must be wired first because AiApiModule builds AiApi from it.
    this.aiApiProvider = AiApiModule_ProvideAiApiFactory.create(builder.aiApiModule, retrofitProvider);

    this.aiListPresenterImplProvider =
        DoubleCheck.provider(
            AIListPresenterImpl_Factory.create(MembersInjectors.<AIListPresenterImpl>noOp(), eventBusProvider, aiApiProvider));

    this.presenterProvider =
        DoubleCheck.provider(AiListModule_ProvidePresenterFactory.create(builder.aiListModule, aiListPresenterImplProvider));
  }

  @Override
  public void inject(AIListActivity speedTestActivity) {
    activityInjector.injectMembers(speedTestActivity);
  }

  @Override
  public void inject(AIListFragment speedTestFragment) {
    fragmentInjector.injectMembers(speedTestFragment);
  }

  @Override
  public AIListPresenter getPresenter() {
    // Repeated calls on one component return the same presenter instance.
    return presenterProvider.get();
  }

  public static final class Builder {
    private AiListModule aiListModule;

    private AiApiModule aiApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Missing modules are created with their no-argument constructors, but the parent component
     * has no default, and leaving it out fails with IllegalStateException.
     */
    public AIListComponent build() {
      if (aiApiModule == null) {
        this.aiApiModule = new AiApiModule();
      }
      if (aiListModule == null) {
        this.aiListModule = new AiListModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAIListComponent(this);
    }

    public Builder aiListModule(AiListModule aiListModule) {
      // Passing null throws a NullPointerException here, not later in build.
      this.aiListModule = Preconditions.checkNotNull(aiListModule);
      return this;
    }

    @Deprecated
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      // The module is null-checked but not stored; no provider in this graph uses it.
      Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder aiApiModule(AiApiModule aiApiModule) {
      this.aiApiModule = Preconditions.checkNotNull(aiApiModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
