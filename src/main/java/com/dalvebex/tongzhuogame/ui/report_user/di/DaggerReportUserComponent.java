/*
 * Wires the report screen's object graph at runtime from an ApplicationComponent and three
 * modules. Builder collects the modules and the required application component, build fills in
 * defaults, and the constructor runs initialize once to set every provider field. After that,
 * inject sets fields on the activity or fragment through their members injectors, and getPresenter
 * hands out the presenter as a ReportUserView. Application-level objects are fetched from the
 * application component on each request, while the presenter and its view binding are cached once
 * per component.
 */
package com.dalvebex.tongzhuogame.ui.report_user.di;

import android.content.Context;
import android.content.res.Resources;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import com.google.gson.Gson;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule_ProvideBlacklistsApiFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserFragment;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserPresenter;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.report_user.contract.ReportUserView;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerReportUserComponent implements ReportUserComponent {
  /**
   * Set once in initialize and never reassigned. The presenter and view providers cache their
   * result, while the application-level ones fetch again on each get.
   */
  private Provider<ReportUserPresenter> presenterProvider;
  private Provider<ReportUserView> reportUserViewProvider;
  private Provider<UserDataManager> userDataManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<IMNotifier> imNotifierProvider;
  private Provider<EventBus> eventBusProvider;
  private MembersInjector<ReportUserActivity> reportUserActivityMembersInjector;
  private Provider<Resources> resourcesProvider;
  private MembersInjector<ReportUserFragment> reportUserFragmentMembersInjector;
  private Provider<Retrofit> retrofitProvider;
  private Provider<CommonApi> commonApiProvider;
  private Provider<BlacklistsApi> blacklistsApiProvider;
  private Provider<ImConversationApi> imConversationApiProvider;
  private Provider<Context> contextProvider;
  
  /**
   * Private, so a component can only come from Builder.build, which has already checked for the
   * application component.
   */
  private DaggerReportUserComponent(Builder builder) {  
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * The order matters, because each provider must be assigned before anything that takes it.
   * eventBusProvider comes before both members injectors, retrofitProvider before both APIs, and
   * presenterProvider before reportUserViewProvider. Moving a line up would hand a null
   * provider to its consumer.
   */
  private void initialize(final Builder builder) {
    // Each anonymous factory copies builder.applicationComponent into its own field when it is
    // created. On every get it calls the matching component method, and a null result throws a
    // NullPointerException with the given message instead of being injected.
    this.userDataManagerProvider = new Factory<UserDataManager>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
      return Preconditions.checkNotNull(applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<Gson>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
      return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imNotifierProvider = new Factory<IMNotifier>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotifier get() {
      return Preconditions.checkNotNull(applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.eventBusProvider = new Factory<EventBus>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
      return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The activity injector takes four providers in this order: user data, Gson, the IM notifier
    // and the event bus.
    this.reportUserActivityMembersInjector = ReportUserActivity_MembersInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
    this.resourcesProvider = new Factory<Resources>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Resources get() {
      return Preconditions.checkNotNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.reportUserFragmentMembersInjector = ReportUserFragment_MembersInjector.create(eventBusProvider, resourcesProvider);
    this.retrofitProvider = new Factory<Retrofit>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
      return Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Both APIs are made by their module's factory from the same Retrofit provider, using the
    // module instances that build chose.
    this.commonApiProvider = CommonApiModule_ProvideCommonServiceFactory.create(builder.commonApiModule, retrofitProvider);
    this.blacklistsApiProvider = BlacklistsApiModule_ProvideBlacklistsApiFactory.create(builder.blacklistsApiModule, retrofitProvider);
    this.imConversationApiProvider = new Factory<ImConversationApi>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public ImConversationApi get() {
      return Preconditions.checkNotNull(applicationComponent.imProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contextProvider = new Factory<Context>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck makes the first get build the presenter and every later get return that same
    // object, which matches the @PerActivity scope. noOp means nothing more is injected after the
    // constructor.
    this.presenterProvider = DoubleCheck.provider(ReportUserPresenter_Factory.create(MembersInjectors.noOp(), eventBusProvider, commonApiProvider, blacklistsApiProvider, imConversationApiProvider, contextProvider));
    // Also cached, and it draws from the cached presenter provider, so getPresenter always yields
    // this component's one presenter instance.
    this.reportUserViewProvider = DoubleCheck.provider(ReportUserModule_ProvidePresenterFactory.create(builder.reportUserModule, presenterProvider));
  }
  
  /**
   * Each inject call reads every provider again, so an activity injected twice gets fresh values
   * from the application component.
   */
  @Override
  public void inject(ReportUserActivity activity) {
    reportUserActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportUserFragment fragment) {
    reportUserFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The first call here creates the presenter; building the component does not create it.
   */
  @Override
  public ReportUserView getPresenter() {
    return reportUserViewProvider.get();
  }
  
  
  /**
   * Collects the inputs for build. Each setter rejects null at once and returns the builder so
   * calls can be chained.
   */
  public static final class Builder {
    private ReportUserModule reportUserModule;
    
    private CommonApiModule commonApiModule;
    
    private BlacklistsApiModule blacklistsApiModule;
    
    private ApplicationComponent applicationComponent;
    
    private Builder() {  
    }
    
    /**
     * The three modules fall back to new instances when not set, but the application component has
     * no default, so leaving it out makes build throw IllegalStateException. Example:
     * builder().applicationComponent(app).build() uses a new CommonApiModule, BlacklistsApiModule
     * and ReportUserModule.
     */
    public ReportUserComponent build() {  
      if (commonApiModule == null) {
        this.commonApiModule = new CommonApiModule();
      }
      if (blacklistsApiModule == null) {
        this.blacklistsApiModule = new BlacklistsApiModule();
      }
      if (reportUserModule == null) {
        this.reportUserModule = new ReportUserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportUserComponent(this);
    }
    
    public Builder reportUserModule(ReportUserModule reportUserModule) {
      this.reportUserModule = Preconditions.checkNotNull(reportUserModule);
      return this;
    }
    
    public Builder commonApiModule(CommonApiModule commonApiModule) {
      this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
      return this;
    }
    
    public Builder blacklistsApiModule(BlacklistsApiModule blacklistsApiModule) {
      this.blacklistsApiModule = Preconditions.checkNotNull(blacklistsApiModule);
      return this;
    }
    
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
