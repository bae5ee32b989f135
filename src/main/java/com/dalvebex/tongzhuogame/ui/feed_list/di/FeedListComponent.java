/*
 * Declares the activity-scoped feed-list component: which screens and dialogs can be injected,
 * which presenters can be fetched, and which modules and parent component supply them. Depending
 * on ApplicationComponent means only objects that component exposes can be taken from the parent.
 * The @PerActivity scope ties each scoped binding to a single component instance, so callers build
 * one component, inject each view with its matching method, and get the same presenters from the
 * getters for that component's lifetime.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedDetailFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.MyFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.StarUserListFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.TagFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedDetailPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.StarUserListPresenterContract;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedGiftDialog;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedVoiceInputDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftTabFragment;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;

import dagger.Component;

import javax.inject.Named;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = {
    FeedListModule.class,
    FeedApiModule.class,
    UserInfoModule.class,
    CommonApiModule.class,
    BlacklistsApiModule.class,
    VipApiModule.class,
    GameModule.class,
    ThirdPartyGameModule.class,
    GroupModule.class,
    UserInfoModule.class,
    CountLimitModule.class,
    MultiMediaApiModule.class
  }
)
public interface FeedListComponent {
  // Each inject method fills the given object's injectable fields and returns nothing.
  void injectFeedListActivity(FeedListActivity in);

  // Returns the per-component FeedListPresenter typed as FeedDetailPresenter.
  FeedDetailPresenter getFeedListPresenter();

  void injectFeedDetailFragment(FeedDetailFragment in);

  void injectStarUserListFragment(StarUserListFragment in);

  StarUserListPresenterContract getTagPresenter();

  void injectFeedVoiceInputDialog(FeedVoiceInputDialog in);

  void injectAuthDialogFragment(AuthDialogFragment in);

  void injectMyFeedsFragment(MyFeedsFragment in);

  void injectTagFeedsFragment(TagFeedsFragment in);

  void injectFeedGiftDialog(FeedGiftDialog in);

  void injectFirstCoinDialog(FirstCoinDialog in);

  void injectGiftTabFragment(GiftTabFragment in);

  void injectSuperFeedsListFragment(SuperFeedsListFragment superFeedsListFragment);

  // Both getters return FeedAdapterHost; the qualifier strings must match the ones on
  // FeedListModule's provide methods, or the two bindings cannot be matched.
  @Named("default")
  FeedAdapterHost getDefaultPresenter();

  @Named("name")
  FeedAdapterHost getNamePresenter();
}
