/*
 * Implements FeedNoticeActivityComponent by wiring every provider once in initialize. Objects from
 * the ApplicationComponent are wrapped in Factory adapters that fetch them on each get and reject
 * null. These adapters are chained into the repository, group API and presenter factories. The
 * presenter sits behind DoubleCheck, so each component instance hands out one presenter for its
 * lifetime, while the activity and fragment injectors pull shared values on every injection.
 * Instances come only from the nested Builder, which requires an ApplicationComponent before build
 * and defaults the two modules.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice.di;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.feed_notice.FeedNoticeInfoDbAccessor;
import com.dalvebex.model.feed_notice.FeedNoticeInfoDbAccessor_Factory;
import com.dalvebex.model.feed_notice.FeedNoticeRepo;
import com.dalvebex.model.feed_notice.FeedNoticeRepo_Factory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeFragment;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.feed_notice.mvp.FeedNoticePresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;

public final class FeedNoticeComponentBuilder implements FeedNoticeActivityComponent {
  /**
   * Every provider field is assigned only in initialize and never reassigned; nothing is fetched
   * from the ApplicationComponent until something calls get.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<FeedNoticeActivity> activityMembersInjector;

  private MembersInjector<FeedNoticeFragment> fragmentMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider<FeedNoticeInfoDbAccessor> feedNoticeInfoDbAccessorProvider;

  private Provider<FeedNoticeRepo> feedNoticeRepoProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticePresenter>
      presenterImplProvider;

  private Provider<FeedNoticePresenter> presenterProvider;

  /**
   * Private so that instances come only through Builder.build, after its checks have run.
   */
  private FeedNoticeComponentBuilder(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the current value of each field is what gets passed to a later factory, so
   * a field not yet assigned would pass null. For example, briteDatabaseProvider is set before
   * feedNoticeInfoDbAccessorProvider, and eventBusProvider is set before both injectors.
   */
  private void initialize(final Builder builder) {

    // Each Factory copies builder.applicationComponent into its own field and calls the component
    // method on every get without caching. A null return throws NullPointerException with the
    // message shown.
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

    // The activity receives four values and the fragment only the event bus; the values are pulled
    // again each time injectActivity or injectFragment runs.
    this.activityMembersInjector =
        FeedNoticeActivity_MembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.fragmentMembersInjector =
        FeedNoticeFragment_MembersInjector.create(eventBusProvider);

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

    // Database chain: the application's BriteDatabase feeds the accessor factory, which feeds the
    // repository factory. Neither is cached here, so each get builds a new one; they are only
    // asked for when the presenter is first built.
    this.feedNoticeInfoDbAccessorProvider =
        FeedNoticeInfoDbAccessor_Factory.create(briteDatabaseProvider);

    this.feedNoticeRepoProvider = FeedNoticeRepo_Factory.create(feedNoticeInfoDbAccessorProvider);

    this.imConversationApiProvider =
        new Factory<ImConversationApi>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ImConversationApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.imProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // GroupApi is made from the Builder's GroupModule and the application's Retrofit; build has
    // already made sure groupModule is non-null.
    this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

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

    // DoubleCheck keeps the first concrete presenter it builds, and the noOp members injector adds
    // no field injection beyond these constructor arguments. Example: two getPresenter calls on
    // one component return the same object, while a second component builds its own.
    this.presenterImplProvider =
        DoubleCheck.provider(
            FeedNoticePresenter_Factory.create(
                MembersInjectors.<com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticePresenter>
                    noOp(),
                eventBusProvider,
                contextProvider,
                feedNoticeRepoProvider,
                imConversationApiProvider,
                groupApiProvider,
                okHttpClientProvider));

    // A second cache over the module method; providePresenter returns its argument unchanged, so
    // this holds the same object as presenterImplProvider.
    this.presenterProvider =
        DoubleCheck.provider(
            FeedNoticePresenterProviderFactory.create(
                builder.activityModule, presenterImplProvider));
  }

  @Override
  public void injectActivity(FeedNoticeActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(FeedNoticeFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public FeedNoticePresenter getPresenter() {
    return presenterProvider.get();
  }

  /**
   * Collects the two modules and the parent component; each setter rejects null, so a default can
   * only come from build.
   */
  public static final class Builder {
    private GroupModule groupModule;

    private FeedNoticeActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * GroupModule and FeedNoticeActivityModule default to new instances when not set, but
     * ApplicationComponent has no default, so build throws IllegalStateException without it.
     * Calling build twice makes two separate components, each with its own presenter.
     */
    public FeedNoticeActivityComponent build() {
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (activityModule == null) {
        this.activityModule = new FeedNoticeActivityModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new FeedNoticeComponentBuilder(this);
    }

    /**
     * Returns this for chaining; a null argument throws NullPointerException here rather than at
     * build.
     */
    public Builder feedNoticeActivityModule(FeedNoticeActivityModule feedNoticeActivityModule) {
      this.activityModule = Preconditions.checkNotNull(feedNoticeActivityModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
