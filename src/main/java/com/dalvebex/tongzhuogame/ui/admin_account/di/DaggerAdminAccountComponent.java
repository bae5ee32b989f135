/*
 * Implements AdminAccountComponent by wiring every provider once in initialize and reusing them
 * for each injection and lookup. Objects owned by the application (user data, Gson, notifier,
 * event bus, IM API, Retrofit, database, HTTP client, context) are pulled from
 * ApplicationComponent through small anonymous factories at each request. The database accessors,
 * user repository, APIs and message mapper come from module and class factories that are not
 * cached here. The account name, presenter implementation and presenter interface are wrapped in
 * DoubleCheck, so each is created at most once per component. Instances come only from Builder,
 * which enforces the required inputs.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.di;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountFragment;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountPresenterImpl;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.admin_account.mvp.AdminAccountPresenter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ChatMessageRepoFactory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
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

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerAdminAccountComponent implements AdminAccountComponent {
  private Provider<UserDataManager> userDataManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<IMNotifier> imNotifierProvider;
  private Provider<EventBus> eventBusProvider;
  private MembersInjector<AdminAccountActivity> adminAccountActivityMembersInjector;
  private MembersInjector<AdminAccountFragment> adminAccountFragmentMembersInjector;
  private Provider<ImConversationApi> imConversationApiProvider;
  private Provider<String> provideAccountNameProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<UserInfoApi> provideUserInfoApiProvider;
  private Provider<BriteDatabase> briteDatabaseProvider;
  /**
   * These four are raw Provider fields; the unchecked suppression on initialize covers handing
   * them to the typed factories below.
   */
  private Provider friendDbAccessorProvider;
  private Provider userExtraDbAccessorProvider;
  private Provider userDbAccessorProvider;
  private Provider provideSelfApiProvider;
  private Provider<UserRepo> userRepoProvider;
  private Provider<VipApi> provideVipApiProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<MessageMapper> messageMapperProvider;
  private Provider<Context> contextProvider;
  private Provider<AdminAccountPresenterImpl> adminAccountPresenterImplProvider;
  private Provider<AdminAccountPresenter> provideAdminAccountPresenterProvider;

  /**
   * Private, so construction always goes through Builder.build, which has already checked that the
   * required inputs are present.
   */
  private DaggerAdminAccountComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Each anonymous factory copies applicationComponent from the builder when it is created, then
    // forwards every get to one ApplicationComponent method (here tokenUtils). A null result
    // throws instead of reaching the injected class, and nothing is cached at this level.
    this.userDataManagerProvider = new Factory<UserDataManager>(){
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {  
            return Preconditions.checkNotNull(
            applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gsonProvider = new Factory<Gson>(){
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {  
            return Preconditions.checkNotNull(
            applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.imNotifierProvider = new Factory<IMNotifier>(){
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IMNotifier get() {  
            return Preconditions.checkNotNull(
            applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.eventBusProvider = new Factory<EventBus>(){
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {  
            return Preconditions.checkNotNull(
            applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The activity injector takes four providers, so all of them must be assigned above this line;
    // the fragment injector needs only the event bus.
    this.adminAccountActivityMembersInjector = AdminAccountActivity_MembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    this.adminAccountFragmentMembersInjector = AdminAccountFragment_MembersInjector.create(eventBusProvider);
    this.imConversationApiProvider = new Factory<ImConversationApi>(){
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ImConversationApi get() {  
            return Preconditions.checkNotNull(
            applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck makes the module's name be read at most once per component and then reused.
    this.provideAccountNameProvider = DoubleCheck.provider(AdminAccountModule_ProvideAccountNameFactory.create(builder.adminAccountModule));
    this.retrofitProvider = new Factory<Retrofit>(){
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {  
            return Preconditions.checkNotNull(
            applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // UserInfoApi and the self API both come from UserInfoModule over the shared Retrofit
    // provider. Neither is cached here, so each get goes back to the module factory.
    this.provideUserInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.briteDatabaseProvider = new Factory<BriteDatabase>(){
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public BriteDatabase get() {  
            return Preconditions.checkNotNull(
            applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The friend and extra accessors are created before userDbAccessorProvider because it takes
    // both; UserRepo then receives those same two providers again.
    this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
    this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
    this.userDbAccessorProvider = UserDbAccessor_Factory.create(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
    this.provideSelfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
    this.userRepoProvider = UserRepo_Factory.create(provideUserInfoApiProvider, userDbAccessorProvider, provideSelfApiProvider, friendDbAccessorProvider, userExtraDbAccessorProvider);
    this.provideVipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
    this.okHttpClientProvider = new Factory<OkHttpClient>(){
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public OkHttpClient get() {  
            return Preconditions.checkNotNull(
            applicationComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The message mapper combines the user repository, Gson, the VIP API and the HTTP client. It
    // is the deepest chain in this graph, reaching back to both Retrofit and the database.
    this.messageMapperProvider = ChatMessageRepoFactory.create(userRepoProvider, gsonProvider, provideVipApiProvider, okHttpClientProvider);
    this.contextProvider = new Factory<Context>(){
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {  
            return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Because of MembersInjectors.noOp, the presenter impl gets only its constructor arguments and
    // no field injection. DoubleCheck caches it, so every consumer of this provider shares one
    // instance.
    this.adminAccountPresenterImplProvider = DoubleCheck.provider(AdminAccountPresenterImpl_Factory.create(MembersInjectors.<AdminAccountPresenterImpl>noOp(), eventBusProvider, imConversationApiProvider, provideAccountNameProvider, messageMapperProvider, contextProvider));
    // This comes last because it needs adminAccountPresenterImplProvider. Its DoubleCheck wrapper
    // matches the @PerActivity scope on the module method.
    this.provideAdminAccountPresenterProvider = DoubleCheck.provider(AdminAccountModule_ProvidePresenterFactory.create(builder.adminAccountModule, adminAccountPresenterImplProvider));
  }

  @Override
  public void inject(AdminAccountActivity activity) {  
    // Fills the activity's four dependencies from their providers at injection time, reading each
    // one from ApplicationComponent then.
    adminAccountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AdminAccountFragment fragment) {  
    // The fragment receives only the event bus.
    adminAccountFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public AdminAccountPresenter adminAccountPresenter() {  
    // The first call builds the whole chain behind the presenter, including the message mapper and
    // the account name; later calls return the cached instance.
    return provideAdminAccountPresenterProvider.get();
  }

  /**
   * Collects the modules and the parent component. Setters reject null at once through
   * checkNotNull, and build checks for anything never set.
   */
  public static final class Builder {
    private AdminAccountModule adminAccountModule;
    private UserInfoModule userInfoModule;
    private VipApiModule vipApiModule;
    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException when adminAccountModule or applicationComponent is missing,
     * since neither has a fallback; UserInfoModule and VipApiModule fall back to their no-argument
     * constructors. Example: builder().applicationComponent(app).build() throws with a message
     * naming AdminAccountModule, because that check runs first.
     */
    public AdminAccountComponent build() {  
      if (adminAccountModule == null) {
        throw new IllegalStateException(AdminAccountModule.class.getCanonicalName() + " must be set");
      }
      if (userInfoModule == null) {
          this.userInfoModule = new UserInfoModule();
      }
      if (vipApiModule == null) {
          this.vipApiModule = new VipApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdminAccountComponent(this);
    }

    /**
     * Required: without it, build throws, and the name and presenter bindings would have no module
     * to call.
     */
    public Builder adminAccountModule(AdminAccountModule adminAccountModule) {  
      this.adminAccountModule = Preconditions.checkNotNull(adminAccountModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {  
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder commonApiModule(CommonApiModule commonApiModule) {  
      // A null argument still throws here, even though the module itself is not kept.
      Preconditions.checkNotNull(commonApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder gameModule(GameModule gameModule) {  
      Preconditions.checkNotNull(gameModule);
      return this;
    }

    public Builder vipApiModule(VipApiModule vipApiModule) {  
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    /**
     * Required: build throws without it, and every anonymous factory reads it from the builder
     * while initialize runs.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
