/*
 * Assigns eight dependencies of a SendDanmuDialog from one provider each: four API objects, the
 * event bus, an OkHttpClient, a Gson and NetUtils. The providers are fixed at construction.
 * injectMembers() calls every provider's get() once per call, in declaration order, and writes
 * each result straight into the dialog's field. The static injectX methods do the same for one
 * field with a provider the caller supplies, so a caller can refill a single field without
 * touching the others.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one provider per injected field; nothing is read from them until injectMembers() or a
 * static method runs.
 */
public final class SendDanmuDialogMembersInjector implements MembersInjector<SendDanmuDialog> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<PrivilegeApi> privilegeApiProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The provider type is OkHttpClient, and the field it fills is okHttpClient.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetUtils> netUtilsProvider;

  /**
   * Stores the providers as given; a null provider is only noticed when injection later calls
   * get() on it and throws a NullPointerException.
   */
  public SendDanmuDialogMembersInjector(
      Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<PrivilegeApi> privilegeApiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<NetUtils> netUtilsProvider) {
    this.commonApiProvider = commonApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.privilegeApiProvider = privilegeApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.netUtilsProvider = netUtilsProvider;
  }

  /**
   * Static entry point that forwards to the constructor and returns the result as the
   * MembersInjector interface.
   */
  public static MembersInjector<SendDanmuDialog> create(
      Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<PrivilegeApi> privilegeApiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<NetUtils> netUtilsProvider) {
    return new SendDanmuDialogMembersInjector(
        commonApiProvider,
        selfInfoApiProvider,
        multiMediaApiProvider,
        privilegeApiProvider,
        eventBusProvider,
        okHttpClientProvider,
        gsonProvider,
        netUtilsProvider);
  }

  @Override
  public void injectMembers(SendDanmuDialog instance) {
    // Rejects a null dialog before any provider is called, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() returns a new or a shared object depends on how that provider is built.
    // This class caches nothing, so calling injectMembers() twice asks every provider again.
    instance.commonApi = commonApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.multiMediaApi = multiMediaApiProvider.get();
    instance.privilegeApi = privilegeApiProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
    instance.gson = gsonProvider.get();
    instance.netUtils = netUtilsProvider.get();
  }

  /**
   * Sets only commonApi; unlike injectMembers() there is no null check on the dialog.
   */
  public static void injectCommonApi(
      SendDanmuDialog instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectSelfInfoApi(
      SendDanmuDialog instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectMultiMediaApi(
      SendDanmuDialog instance, Provider<MultiMediaApi> multiMediaApiProvider) {
    instance.multiMediaApi = multiMediaApiProvider.get();
  }

  public static void injectPrivilegeApi(
      SendDanmuDialog instance, Provider<PrivilegeApi> privilegeApiProvider) {
    instance.privilegeApi = privilegeApiProvider.get();
  }

  public static void injectEventBus(SendDanmuDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectOkHttpClient(
      SendDanmuDialog instance, Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }

  public static void injectGson(SendDanmuDialog instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * Last of the per-field setters. Each one mirrors a single line of injectMembers(), so a new
   * field needs both a line there and a setter here.
   */
  public static void injectNetUtils(SendDanmuDialog instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }
}
