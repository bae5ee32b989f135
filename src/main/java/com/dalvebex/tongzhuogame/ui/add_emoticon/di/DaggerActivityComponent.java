/*
 * Builds the provider graph behind ActivityComponent once, in initialize, and then uses it for
 * every injection. Objects owned by the application come through small factories that call the
 * ApplicationComponent and reject null. The multimedia API and self-info API come from module
 * factories fed by the Retrofit provider. The emoticon repository is layered over a database
 * accessor and the self-info API. The three per-screen injectors are created last from those
 * providers, and each inject method hands its activity to the matching injector. A Builder is the
 * only way in, and it requires the application component.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.model.emoticon.EmoticonDbAccessor_Factory;
import com.dalvebex.model.emoticon.EmoticonRepo;
import com.dalvebex.model.emoticon.EmoticonRepo_Factory;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.add_emoticon.AddEmoticonActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.AddEmoticonActivityInjector;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EditEmoticonActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EditEmoticonActivityInjector;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EmoticonBrowserActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EmoticonBrowserActivityInjector;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStoreFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<MultiMediaApi> multiMediaApiProvider;

  private Provider<BriteDatabase> briteDatabaseProvider;

  private Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;

  /**
   * Declared without a type argument; it holds the accessor factory that EmoticonRepo_Factory
   * consumes.
   */
  private Provider emoticonDbAccessor;

  private Provider<SelfInfoApi> selfInfoApiProvider;

  private Provider<EmoticonRepo> emoticonRepoProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Context> contextProvider;

  private Provider<CustomEmoticonStore> customEmoticonStoreProvider;

  private MembersInjector<AddEmoticonActivity> addEmoticonInjector;

  private MembersInjector<EditEmoticonActivity> editEmoticonInjector;

  private MembersInjector<EmoticonBrowserActivity> emoticonBrowserInjector;

  /**
   * Private, so Builder.build with its checks is the only way to create the component.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created after the providers it is given. For example,
   * retrofitProvider comes before the two module factories, the database and Gson providers come
   * before emoticonDbAccessor, and that accessor comes before emoticonRepoProvider. Reversing any
   * of these would pass a still-null field into a factory. None of these providers is wrapped in a
   * cache here, so each get() goes back to its factory.
   */
  private void initialize(final Builder builder) {
    this.userDataManagerProvider = new Factory<UserDataManager>() {
      // The application component is read from the builder once, when this factory is made, and
      // kept in its own field.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserDataManager get() {
        // Every get() calls tokenUtils() again and throws a NullPointerException with this message
        // if it returns null; the other application-backed factories below follow the same
        // pattern.
        return Preconditions.checkNotNull(applicationComponent.tokenUtils(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.gsonProvider = new Factory<Gson>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imNotifierProvider = new Factory<IMNotifier>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IMNotifier get() {
        return Preconditions.checkNotNull(applicationComponent.imNotificationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.retrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Built from the module chosen in the Builder and the Retrofit provider; selfInfoApiProvider
    // below is formed the same way from the same Retrofit provider.
    this.multiMediaApiProvider = MultiMediaApiModule_ProvideMultiMediaApiFactory.create(builder.multiMediaApiModule, retrofitProvider);
    this.briteDatabaseProvider = new Factory<BriteDatabase>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BriteDatabase get() {
        return Preconditions.checkNotNull(applicationComponent.briteDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.sqliteOpenHelperProvider = new Factory<SQLiteOpenHelper>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SQLiteOpenHelper get() {
        return Preconditions.checkNotNull(applicationComponent.sqliteOpenHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The accessor draws on the database wrapper, the SQLite helper and Gson; gsonProvider is the
    // same object the injectors and the emoticon store receive.
    this.emoticonDbAccessor = EmoticonDbAccessor_Factory.create(briteDatabaseProvider, sqliteOpenHelperProvider, gsonProvider);
    this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(builder.userInfoModule, retrofitProvider);
    // The repository is given the accessor and the self-info API.
    this.emoticonRepoProvider = EmoticonRepo_Factory.create(emoticonDbAccessor, selfInfoApiProvider);
    this.eventBusProvider = new Factory<EventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public EventBus get() {
        return Preconditions.checkNotNull(applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The emoticon store needs only the application context and Gson.
    this.customEmoticonStoreProvider = CustomEmoticonStoreFactory.create(contextProvider, gsonProvider);
    // The add and edit injectors receive the same provider objects in the same order, so both
    // screens resolve their dependencies the same way.
    this.addEmoticonInjector = AddEmoticonActivityInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, multiMediaApiProvider, emoticonRepoProvider, eventBusProvider, customEmoticonStoreProvider);
    this.editEmoticonInjector = EditEmoticonActivityInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider, multiMediaApiProvider, emoticonRepoProvider, eventBusProvider, customEmoticonStoreProvider);
    // The browser injector needs only the three base-activity providers.
    this.emoticonBrowserInjector = EmoticonBrowserActivityInjector.create(userDataManagerProvider, gsonProvider, imNotifierProvider);
  }

  @Override
  public void injectAddEmoticonActivity(AddEmoticonActivity addEmoticonActivity) {
    // Delegates to the injector built in initialize; a null activity is rejected there.
    addEmoticonInjector.injectMembers(addEmoticonActivity);
  }

  @Override
  public void injectEditEmoticonActivity(EditEmoticonActivity editEmoticonActivity) {
    editEmoticonInjector.injectMembers(editEmoticonActivity);
  }

  @Override
  public void injectEmoticonBrowserActivity(EmoticonBrowserActivity emoticonBrowserActivity) {
    emoticonBrowserInjector.injectMembers(emoticonBrowserActivity);
  }

  public static final class Builder {
    private MultiMediaApiModule multiMediaApiModule;

    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both modules default to new instances when not set. The application component has no
     * default, and its absence throws IllegalStateException naming that type.
     */
    public ActivityComponent build() {
      if (multiMediaApiModule == null) {
        this.multiMediaApiModule = new MultiMediaApiModule();
      }
      if (userInfoModule == null) {
        this.userInfoModule = new UserInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder multiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
      // Null is rejected at once with a NullPointerException. Each setter returns the builder so
      // calls can be chained, and a later call replaces an earlier value.
      this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
