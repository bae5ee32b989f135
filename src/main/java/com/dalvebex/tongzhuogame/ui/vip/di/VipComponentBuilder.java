package com.dalvebex.tongzhuogame.ui.vip.di;

import android.content.res.Resources;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.vip.VipFragment;
import com.dalvebex.tongzhuogame.ui.vip.VipFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.vip.VipPresenterImpl;
import com.dalvebex.tongzhuogame.ui.vip.VipPresenterImpl_Factory;
import com.dalvebex.tongzhuogame.ui.vip.mvp.VipPresenter;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Dagger implementation of VipComponent, built only through Builder, which requires an
 * ApplicationComponent.
 */
public final class VipComponentBuilder implements VipComponent {
  private Provider<Gson> gsonProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<NetUtils> netUtilsProvider;

  private MembersInjector<VipFragment> vipFragmentMembersInjector;

  private Provider<Retrofit> retrofitProvider;

  private Provider<VipApi> provideVipApiProvider;

  private Provider<VipPresenterImpl> vipPresenterImplProvider;

  private Provider<VipPresenter> providePresenterProvider;

  private VipComponentBuilder(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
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
    this.netUtilsProvider =
        new Factory<NetUtils>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public NetUtils get() {
            return Preconditions.checkNotNull(
                applicationComponent.netUtils(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.vipFragmentMembersInjector =
        VipFragment_MembersInjector.create(
            gsonProvider, eventBusProvider, resourcesProvider, netUtilsProvider);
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
    this.provideVipApiProvider =
        VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
    this.vipPresenterImplProvider =
        DoubleCheck.provider(
            VipPresenterImpl_Factory.create(
                MembersInjectors.<VipPresenterImpl>noOp(), eventBusProvider, provideVipApiProvider));
    this.providePresenterProvider =
        DoubleCheck.provider(
            VipModule_ProvidePresenterFactory.create(builder.vipModule, vipPresenterImplProvider));
  }

  @Override
  public void inject(VipFragment vipFragment) {
    vipFragmentMembersInjector.injectMembers(vipFragment);
  }

  @Override
  public VipPresenter presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private VipModule vipModule;

    private VipApiModule vipApiModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public VipComponent build() {
      if (vipModule == null) {
        this.vipModule = new VipModule();
      }
      if (vipApiModule == null) {
        this.vipApiModule = new VipApiModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new VipComponentBuilder(this);
    }

    public Builder vipModule(VipModule vipModule) {
      this.vipModule = Preconditions.checkNotNull(vipModule);
      return this;
    }

    public Builder vipApiModule(VipApiModule vipApiModule) {
      this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
