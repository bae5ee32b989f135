/*
 * Builds the object graph for the group list screen from one ApplicationComponent plus a
 * GroupListModule and GroupModule. initialize wraps each needed application-level object in a
 * Factory that asks the ApplicationComponent anew on every get and throws if it returns null, then
 * chains them: Retrofit feeds the GroupApi, BriteDatabase feeds GroupInfoDbAccessor, both feed
 * GroupRepo, which with ImConversationApi feeds GroupDataFetcher and then GroupListPresenterImpl.
 * The activity and fragment receive members through their injectors, and presenter() returns the
 * single presenter this component instance caches.
 */
package com.dalvebex.tongzhuogame.ui.group_list.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListActivity;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListFragment;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListPresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import game.dalvebex.im.provider.group.GroupDataFetcher;
import game.dalvebex.im.provider.group.GroupDataFetcher_Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerGroupListComponent implements GroupListComponent {

  /**
   * Provider fields stay unset until initialize runs in the constructor, and are then fixed for
   * the component's life.
   */
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<GroupListActivity> groupListActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private MembersInjector<GroupListFragment> groupListFragmentMembersInjector;

  private Provider<ImConversationApi> imConversationApiProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<GroupApi> groupApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;

  private Provider<GroupRepo> groupRepoProvider;

  private Provider<GroupDataFetcher> groupDataFetcherProvider;

  private Provider<GroupListPresenterImpl> groupListPresenterProvider;

  private Provider<GroupListPresenter> presenterProvider;

  /**
   * Only reachable through Builder.build, which has already filled in both modules and checked the
   * ApplicationComponent.
   */
  private DaggerGroupListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create call receives the current value of the provider
   * fields it is passed, so a provider must be assigned before any line that hands it on, or a
   * null would be captured.
   */
  private void initialize(final Builder builder) {

    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          // The ApplicationComponent is read from the builder once, when this factory is made, so
          // later changes to the builder do not reach it; the same holds for the other anonymous
          // factories below.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
            // Nothing is cached here: each get calls tokenUtils() again, so whether the returned
            // object is shared depends on the ApplicationComponent.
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

    // The four providers are passed in this order and are read when inject(GroupListActivity)
    // runs, not at this point.
    this.groupListActivityMembersInjector =
        GroupListActivity_MembersInjector.create(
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

    // The fragment needs only the event bus and resources, using the same event bus provider as
    // the activity injector.
    this.groupListFragmentMembersInjector =
        GroupListFragment_MembersInjector.create(eventBusProvider, resourcesProvider);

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

    // The GroupApi comes from the builder's GroupModule given the Retrofit provider; it is not
    // wrapped in DoubleCheck here, unlike the presenter providers below.
    this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);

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

    this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);

    // GroupRepo combines the network API and the database accessor; neither it nor the accessor is
    // wrapped in DoubleCheck here.
    this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);

    this.groupDataFetcherProvider = GroupDataFetcher_Factory.create(groupRepoProvider, imConversationApiProvider);

    // DoubleCheck caches the first GroupListPresenterImpl and returns it on later calls, making
    // the presenter one per component; noOp means the impl has no fields to inject after
    // construction.
    this.groupListPresenterProvider =
        DoubleCheck.provider(
            GroupListPresenterImpl_Factory.create(
                MembersInjectors.noOp(),
                eventBusProvider,
                imConversationApiProvider,
                groupDataFetcherProvider));

    // Wrapping again in DoubleCheck keeps the GroupListPresenter returned by the module stable
    // too; since the inner provider already caches, both layers yield the same object.
    this.presenterProvider =
        DoubleCheck.provider(
            GroupListModule_ProvideGroupListPresenterFactory.create(
                builder.groupListModule, groupListPresenterProvider));
  }

  @Override
  public void inject(GroupListActivity activity) {
    groupListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GroupListFragment fragment) {
    groupListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public GroupListPresenter presenter() {
    // The first call builds the whole chain down to GroupApi and GroupRepo; later calls return the
    // cached presenter.
    return presenterProvider.get();
  }

  /**
   * Collects the modules and the ApplicationComponent; setters reject null with
   * NullPointerException and return this for chaining.
   */
  public static final class Builder {
    private GroupListModule groupListModule;

    private GroupModule groupModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are replaced by new default instances, but the ApplicationComponent has no
     * default, so build throws IllegalStateException naming that class if it was never set.
     */
    public GroupListComponent build() {
      if (groupListModule == null) {
        this.groupListModule = new GroupListModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupListComponent(this);
    }

    public Builder groupListModule(GroupListModule groupListModule) {
      this.groupListModule = Preconditions.checkNotNull(groupListModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    @Deprecated
    public Builder gameModule(GameModule gameModule) {
      Preconditions.checkNotNull(gameModule);
      return this;
    }

    @Deprecated
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
