/*
 * Builds the discussion group dependency graph on top of an ApplicationComponent. initialize wires
 * every provider from the builder's modules and the parent component, and the public methods only
 * read those wired fields. Values the parent owns (user data, Gson, notifier, EventBus, Resources,
 * Context, Retrofit) are fetched from it again on every get. The four presenter bindings are
 * wrapped in DoubleCheck, so each is created once per component instance. The builder must receive
 * an ApplicationComponent before build; the two modules it actually uses fall back to new
 * instances when unset.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.di;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.discussion_group.DiscussionGroupApiModule;
import com.dalvebex.model.discussion_group.DiscussionGroupApiModule_ProvideDiscussionGroupServiceFactory;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group.MyCommentPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.MyCommentPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.discussion_group.MyPostPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.MyPostPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.PostPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordCommentPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.DiscussionGroupActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.DiscussionGroupActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.DiscussionGroupFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.DiscussionGroupFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.HotDiscussionGroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.HotDiscussionGroupPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionGroupRecordActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionGroupRecordActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionGroupRecordTabFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionGroupRecordTabFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionRecordCommentFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionRecordCommentFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionRecordPostFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionRecordPostFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerModule;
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
 * Implements every DiscussionGroupComponent method by delegating to a provider or members injector
 * field. All fields are set once in initialize and never reassigned, so a component is fixed after
 * construction.
 */
public final class DaggerDiscussionGroupComponent implements DiscussionGroupComponent {
  /**
   * Adapters over the parent component's methods; each get() calls into ApplicationComponent anew
   * rather than caching a value.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  /**
   * Members injectors for the screens; each holds the providers it needs and pulls values from
   * them on every inject call.
   */
  private MembersInjector<PostPublishActivity> postPublishActivityMembersInjector;

  private MembersInjector<DiscussionGroupRecordActivity> discussionGroupRecordActivityMembersInjector;

  private MembersInjector<DiscussionGroupActivity> discussionGroupActivityMembersInjector;

  private MembersInjector<PostPublishFragment> postPublishFragmentMembersInjector;

  private MembersInjector<DiscussionRecordCommentFragment> discussionRecordCommentFragmentMembersInjector;

  private MembersInjector<DiscussionGroupRecordTabFragment> discussionGroupRecordTabFragmentMembersInjector;

  private MembersInjector<DiscussionRecordPostFragment> discussionRecordPostFragmentMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<DiscussionGroupFragment> discussionGroupFragmentMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Not wrapped in DoubleCheck here, and it is shared as the API input of all four presenter
   * factories below.
   */
  private Provider<DiscussionGroupApi> provideDiscussionGroupServiceProvider;

  /**
   * DoubleCheck-wrapped: the first get() builds the presenter and later calls return that same
   * object for the life of this component.
   */
  private Provider<HotDiscussionGroupPresenter> hotDiscussionGroupPresenterProvider;

  private Provider<DiscussionGroupPresenter> provideDiscussionGroupPresenterProvider;

  /**
   * Unscoped factory whose only consumer is the scoped RecordCommentPresenter provider below,
   * which caches what it returns.
   */
  private Provider<PostPublishPresenter> postPublishPresenterProvider;

  private Provider<RecordCommentPresenter> recordCommentPresenterProvider;

  private Provider<MyPostPresenter> myPostPresenterProvider;

  private Provider<RecordPresenter> recordPresenterProvider;

  private Provider<MyCommentPresenter> myCommentPresenterProvider;

  private Provider<PostPresenter> provideSectionPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that an
   * ApplicationComponent is set.
   */
  private DaggerDiscussionGroupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the create methods take the provider fields' current values, so every provider
   * must be assigned before any injector or factory that uses it. Moving an assignment below its
   * consumer would pass null into that consumer.
   */
  private void initialize(final Builder builder) {

    this.userDataManagerProvider = new Factory<UserDataManager>() {
      // Captured when initialize runs; build has already rejected a missing applicationComponent,
      // so this is non-null.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        // Reads tokenUtils() from the parent for the UserDataManager binding; a null result throws
        // NullPointerException with this message instead of reaching an injected field.
        UserDataManager instance =
            Preconditions.checkNotNull(
                applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
        return instance;
      }
    };

    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        Gson instance =
            Preconditions.checkNotNull(
                applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
        return instance;
      }
    };

    this.imNotifierProvider = new Factory<IMNotifier>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotifier get() {
        IMNotifier instance =
            Preconditions.checkNotNull(
                applicationComponent.imNotificationManager(),
                "Cannot return null from a non-@Nullable component method");
        return instance;
      }
    };

    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        EventBus instance =
            Preconditions.checkNotNull(
                applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
        return instance;
      }
    };

    // The three activities take the same four providers, passed in the order their injectors'
    // create methods declare.
    this.postPublishActivityMembersInjector =
        PostPublishActivity_MembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.discussionGroupRecordActivityMembersInjector =
        DiscussionGroupRecordActivity_MembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    this.discussionGroupActivityMembersInjector =
        DiscussionGroupActivityMembersInjector.create(
            userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);

    // Fragments get narrower sets: PostPublishFragment takes Gson and EventBus, and the three
    // record fragments take only EventBus.
    this.postPublishFragmentMembersInjector =
        PostPublishFragment_MembersInjector.create(gsonProvider, eventBusProvider);

    this.discussionRecordCommentFragmentMembersInjector =
        DiscussionRecordCommentFragment_MembersInjector.create(eventBusProvider);

    this.discussionGroupRecordTabFragmentMembersInjector =
        DiscussionGroupRecordTabFragment_MembersInjector.create(eventBusProvider);

    this.discussionRecordPostFragmentMembersInjector =
        DiscussionRecordPostFragment_MembersInjector.create(eventBusProvider);

    // Assigned here, still before DiscussionGroupFragment's injector, which is the only consumer
    // of Resources in this graph.
    this.resourcesProvider = new Factory<Resources>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
        Resources instance =
            Preconditions.checkNotNull(
                applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
        return instance;
      }
    };

    this.discussionGroupFragmentMembersInjector =
        DiscussionGroupFragmentMembersInjector.create(eventBusProvider, resourcesProvider, gsonProvider);

    // Context and Retrofit adapters are used only by the API service and the presenter factories
    // that follow.
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        Context instance =
            Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
        return instance;
      }
    };

    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        Retrofit instance =
            Preconditions.checkNotNull(
                applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        return instance;
      }
    };

    // Builds the DiscussionGroupApi from the builder's DiscussionGroupApiModule, which build
    // guarantees is non-null, and the Retrofit adapter.
    this.provideDiscussionGroupServiceProvider =
        DiscussionGroupApiModule_ProvideDiscussionGroupServiceFactory.create(
            builder.discussionGroupApiModule, retrofitProvider);

    // MembersInjectors.noOp() is passed because the presenter gets everything through its
    // constructor.
    this.hotDiscussionGroupPresenterProvider =
        DoubleCheck.provider(
            HotDiscussionGroupPresenter_Factory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                contextProvider,
                provideDiscussionGroupServiceProvider));

    // Exposes the hot presenter as DiscussionGroupPresenter through the module. Both layers are
    // DoubleCheck-wrapped, so discussionGroupPresenter() returns one instance per component.
    this.provideDiscussionGroupPresenterProvider =
        DoubleCheck.provider(
            DiscussionGroupModule_ProvideDiscussionGroupPresenterFactory.create(
                builder.discussionGroupModule, hotDiscussionGroupPresenterProvider));

    // Not wrapped in DoubleCheck; a PostPublishPresenter is shared only through the scoped
    // provider below.
    this.postPublishPresenterProvider =
        PostPublishPresenter_Factory.create(
            MembersInjectors.noOp(),
            eventBusProvider,
            contextProvider,
            provideDiscussionGroupServiceProvider);

    // Backs recordCommentPresenter(), pairing the module with the PostPublishPresenter factory and
    // caching the result.
    this.recordCommentPresenterProvider =
        DoubleCheck.provider(
            DiscussionPublishPresenterFactory.create(
                builder.discussionGroupModule, postPublishPresenterProvider));

    // Unscoped like the PostPublishPresenter factory; it is shared only through the scoped
    // RecordPresenter provider.
    this.myPostPresenterProvider =
        MyPostPresenter_Factory.create(
            MembersInjectors.noOp(),
            eventBusProvider,
            contextProvider,
            provideDiscussionGroupServiceProvider);

    // Backs recordPresenter(), pairing the module with the MyPostPresenter factory.
    this.recordPresenterProvider =
        DoubleCheck.provider(
            DiscussionRecordPostPresenterFactory.create(
                builder.discussionGroupModule, myPostPresenterProvider));

    // Unscoped; only the scoped PostPresenter provider below consumes it.
    this.myCommentPresenterProvider =
        MyCommentPresenter_Factory.create(
            MembersInjectors.noOp(),
            eventBusProvider,
            contextProvider,
            provideDiscussionGroupServiceProvider);

    // Backs postPresenter(): the module hands back the MyCommentPresenter as a PostPresenter,
    // cached by DoubleCheck.
    this.provideSectionPresenterProvider =
        DoubleCheck.provider(
            DiscussionGroupModule_ProvideSectionPresenterFactory.create(
                builder.discussionGroupModule, myCommentPresenterProvider));
  }

  /**
   * Repeated calls on the same component return the same object; a second component instance
   * builds its own.
   */
  @Override
  public PostPresenter postPresenter() {
    return provideSectionPresenterProvider.get();
  }

  @Override
  public RecordPresenter recordPresenter() {
    return recordPresenterProvider.get();
  }

  @Override
  public DiscussionGroupPresenter discussionGroupPresenter() {
    return provideDiscussionGroupPresenterProvider.get();
  }

  /**
   * Injection writes the target's fields with values currently returned by the providers captured
   * in initialize.
   */
  @Override
  public void inject(PostPublishActivity activity) {
    postPublishActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DiscussionGroupRecordActivity activity) {
    discussionGroupRecordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DiscussionGroupActivity activity) {
    discussionGroupActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PostPublishFragment fragment) {
    postPublishFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DiscussionRecordCommentFragment fragment) {
    discussionRecordCommentFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DiscussionGroupRecordTabFragment fragment) {
    discussionGroupRecordTabFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DiscussionRecordPostFragment fragment) {
    discussionRecordPostFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The injector rejects a null fragment with NullPointerException before writing any field.
   */
  @Override
  public void inject(DiscussionGroupFragment fragment) {
    discussionGroupFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public RecordCommentPresenter recordCommentPresenter() {
    return recordCommentPresenterProvider.get();
  }

  /**
   * Collects the modules and the parent component; setters return this for chaining and reject
   * null arguments.
   */
  public static final class Builder {
    private DiscussionGroupApiModule discussionGroupApiModule;

    private ApplicationComponent applicationComponent;

    private DiscussionGroupModule discussionGroupModule;

    private Builder() {
    }

    /**
     * Modules with no-arg defaults are created when unset. The parent component has no default, so
     * a missing one fails here with IllegalStateException rather than later at first use.
     */
    public DiscussionGroupComponent build() {
      if (discussionGroupApiModule == null) {
        this.discussionGroupApiModule = new DiscussionGroupApiModule();
      }
      if (discussionGroupModule == null) {
        this.discussionGroupModule = new DiscussionGroupModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiscussionGroupComponent(this);
    }

    /**
     * The module is null-checked and then discarded: no field stores it and initialize never reads
     * it, so passing it changes nothing. The other deprecated setters below behave the same way.
     */
    @Deprecated
    public Builder shareInnerModule(ShareInnerModule shareInnerModule) {
      Preconditions.checkNotNull(shareInnerModule);
      return this;
    }

    /**
     * Replaces the default module that build would otherwise create; it has effect only if called
     * before build.
     */
    public Builder discussionGroupModule(DiscussionGroupModule discussionGroupModule) {
      this.discussionGroupModule = Preconditions.checkNotNull(discussionGroupModule);
      return this;
    }

    @Deprecated
    public Builder feedApiModule(FeedApiModule feedApiModule) {
      Preconditions.checkNotNull(feedApiModule);
      return this;
    }

    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    @Deprecated
    public Builder statisticApiModule(StatisticApiModule statisticApiModule) {
      Preconditions.checkNotNull(statisticApiModule);
      return this;
    }

    @Deprecated
    public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    @Deprecated
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    @Deprecated
    public Builder vipApiModule(VipApiModule vipApiModule) {
      Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    @Deprecated
    public Builder groupModule(GroupModule groupModule) {
      Preconditions.checkNotNull(groupModule);
      return this;
    }

    @Deprecated
    public Builder challengeApiModule(ChallengeApiModule challengeApiModule) {
      Preconditions.checkNotNull(challengeApiModule);
      return this;
    }

    public Builder discussionGroupApiModule(DiscussionGroupApiModule discussionGroupApiModule) {
      this.discussionGroupApiModule = Preconditions.checkNotNull(discussionGroupApiModule);
      return this;
    }

    /**
     * Required: build throws if this was never called, and passing null throws at once.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
