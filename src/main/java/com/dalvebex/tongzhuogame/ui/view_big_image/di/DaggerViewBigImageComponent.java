package com.dalvebex.tongzhuogame.ui.view_big_image.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageFragment;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageFragment;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageWithDeleteFragment;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageWithDeleteFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageWithDeletePresenter;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageWithDeletePresenter_Factory;
import com.dalvebex.tongzhuogame.ui.view_big_image.mvp.ViewBigImagePresenter;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerViewBigImageComponent implements ViewBigImageComponent {
  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<IMNotifier> imNotifierProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<ViewBigImageActivity> viewBigImageActivityMembersInjector;

  private Provider<Resources> resourcesProvider;

  private Provider<ImConversationApi> imConversationApiProvider;

  private MembersInjector<ViewBigImageFragment> viewBigImageFragmentMembersInjector;

  private MembersInjector<ViewMultiImageFragment> viewMultiImageFragmentMembersInjector;

  private MembersInjector<ViewMultiImageWithDeleteFragment>
      viewMultiImageWithDeleteFragmentMembersInjector;

  private Provider<ViewMultiImageWithDeletePresenter> viewMultiImageWithDeletePresenterProvider;

  private Provider<ViewBigImagePresenter> providePresenterProvider;

  private DaggerViewBigImageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.userDataManagerProvider =
        new Factory<UserDataManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserDataManager get() {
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

    this.viewBigImageActivityMembersInjector =
        ViewBigImageActivity_MembersInjector.create(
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

    this.viewBigImageFragmentMembersInjector =
        ViewBigImageFragment_MembersInjector.create(
            eventBusProvider, resourcesProvider, imConversationApiProvider);

    this.viewMultiImageFragmentMembersInjector =
        ViewMultiImageFragment_MembersInjector.create(eventBusProvider);

    this.viewMultiImageWithDeleteFragmentMembersInjector =
        ViewMultiImageWithDeleteFragment_MembersInjector.create(eventBusProvider);

    this.viewMultiImageWithDeletePresenterProvider =
        DoubleCheck.provider(
            ViewMultiImageWithDeletePresenter_Factory.create(
                MembersInjectors.<ViewMultiImageWithDeletePresenter>noOp(), eventBusProvider));

    this.providePresenterProvider =
        DoubleCheck.provider(
            ViewBigImageModule_ProvidePresenterFactory.create(
                builder.viewBigImageModule, viewMultiImageWithDeletePresenterProvider));
  }

  @Override
  public void injectActivity(ViewBigImageActivity activity) {
    viewBigImageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(ViewBigImageFragment fragment) {
    viewBigImageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectMultiImageFragment(ViewMultiImageFragment fragment) {
    viewMultiImageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectFragment(ViewMultiImageWithDeleteFragment fragment) {
    viewMultiImageWithDeleteFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ViewBigImagePresenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private ViewBigImageModule viewBigImageModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ViewBigImageComponent build() {
      if (viewBigImageModule == null) {
        this.viewBigImageModule = new ViewBigImageModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewBigImageComponent(this);
    }

    public Builder viewBigImageModule(ViewBigImageModule viewBigImageModule) {
      this.viewBigImageModule = Preconditions.checkNotNull(viewBigImageModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
