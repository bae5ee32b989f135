/*
 * A Dagger Factory that builds a new MyInfoPresenter on each get(). It asks every stored Provider
 * for one value, passes the values positionally into the presenter's constructor, then lets the
 * MembersInjector fill any injectable members of the new instance. It caches nothing itself; to
 * share one presenter, a caller wraps it, as MyInfoComponentImpl does with DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.my_info;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.visitor.VisitorApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyInfoPresenterFactory implements Factory<MyInfoPresenter> {
  /**
   * Runs after construction. MyInfoComponentImpl passes MembersInjectors.noOp() here, so in that
   * component it adds nothing.
   */
  private final MembersInjector<MyInfoPresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;
  private final Provider<VipApi> vipApiProvider;
  private final Provider<FriendRepo> friendRepoProvider;
  private final Provider<UserInfoApi> userInfoApiProvider;
  private final Provider<VisitorApi> visitorApiProvider;
  private final Provider<FeedApi> feedApiProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<CommonApi> commonApiProvider;
  
  public MyInfoPresenterFactory(MembersInjector<MyInfoPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<VipApi> vipApiProvider, Provider<FriendRepo> friendRepoProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<VisitorApi> visitorApiProvider, Provider<FeedApi> feedApiProvider, Provider<UserRepo> userRepoProvider, Provider<CommonApi> commonApiProvider) {  
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.vipApiProvider = vipApiProvider;
    this.friendRepoProvider = friendRepoProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.visitorApiProvider = visitorApiProvider;
    this.feedApiProvider = feedApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public MyInfoPresenter get() {  
    // Arguments follow the constructor's parameter list, with friendRepo fourth after vipApi. Each
    // call invokes every provider's get() again and builds a separate presenter.
    return MembersInjectors.injectMembers(membersInjector, new MyInfoPresenter(eventBusProvider.get(), selfInfoApiProvider.get(), vipApiProvider.get(), friendRepoProvider.get(), userInfoApiProvider.get(), visitorApiProvider.get(), feedApiProvider.get(), userRepoProvider.get(), commonApiProvider.get()));
  }

  /**
   * Static entry point used by the component wiring. It only stores the providers, so none of them
   * is queried until get().
   */
  public static Factory<MyInfoPresenter> create(MembersInjector<MyInfoPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<VipApi> vipApiProvider, Provider<FriendRepo> friendRepoProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<VisitorApi> visitorApiProvider, Provider<FeedApi> feedApiProvider, Provider<UserRepo> userRepoProvider, Provider<CommonApi> commonApiProvider) {  
    return new MyInfoPresenterFactory(membersInjector, eventBusProvider, selfInfoApiProvider, vipApiProvider, friendRepoProvider, userInfoApiProvider, visitorApiProvider, feedApiProvider, userRepoProvider, commonApiProvider);
  }
}
