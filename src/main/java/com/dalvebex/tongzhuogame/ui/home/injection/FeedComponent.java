/*
 * Declares the activity-scoped dependency graph for the home screen and its tabs, feeds, game
 * lists, live tabs and dialogs. It takes app-wide bindings from ApplicationComponent and the rest
 * from the listed API and feature modules. Because it extends DynamicActComponent, one instance
 * can also be handed wherever that component type is expected. Callers either pull presenters
 * through the getter methods or pass a fragment, activity or dialog to an inject method so that
 * its injectable members are filled. Every type requested here must be bound somewhere in that
 * graph, or the component does not build.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.contact.ContactApiModule;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.discussion_group.DiscussionGroupApiModule;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.fights.FightModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.home_meet.MeetApiModule;
import com.dalvebex.model.invite.InviteApiModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.privilege.PrivilegeApiModule;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.video.MovieModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.all_games.AllGamesTabFragment;
import com.dalvebex.tongzhuogame.ui.all_games.BattleGameFragment;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameFragment;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesPresenter;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActComponent;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActModule;
import com.dalvebex.tongzhuogame.ui.feed_list.FollowingFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.NearbyFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.home.AllGameVersion8Activity;
import com.dalvebex.tongzhuogame.ui.home.DiscoverFragment;
import com.dalvebex.tongzhuogame.ui.home.FeedTabFragment;
import com.dalvebex.tongzhuogame.ui.home.GameTabForNewFragment;
import com.dalvebex.tongzhuogame.ui.home.GameTabFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeFightGamesActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeFightGamesFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeGameFragment;
import com.dalvebex.tongzhuogame.ui.home.LiveFollowFragment;
import com.dalvebex.tongzhuogame.ui.home.LiveFragment;
import com.dalvebex.tongzhuogame.ui.home.LiveTabFragment;
import com.dalvebex.tongzhuogame.ui.home.NewHomeCenterFragment;
import com.dalvebex.tongzhuogame.ui.home.PartGameVersion8Fragment;
import com.dalvebex.tongzhuogame.ui.home.UserInviteTipsDialog;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeContainerFragment;
import com.dalvebex.tongzhuogame.ui.home.challenge.ChallengeFragment;
import com.dalvebex.tongzhuogame.ui.home.challenge.StrangerFragment;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeContract;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.ChallengeListContractPresenter;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementRuleDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.BubbleDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.DressGuidWindowDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.DressScoreTipsDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendMessageDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendVoiceDialog;
import com.dalvebex.tongzhuogame.ui.home.gift.StreetGiftDialog;
import com.dalvebex.tongzhuogame.ui.home.views.HomeBannerPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFightPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFlagPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeGamePresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeLiveCardPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeMainPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeRoomPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeTabPresenter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationModule;
import com.dalvebex.tongzhuogame.ui.live.RoomPasswordDialog;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerBindingModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuTabFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialog;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialog;

import dagger.Component;

import javax.inject.Named;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                HomeModule.class,
                UserInfoModule.class,
                CommonApiModule.class,
                MultiMediaApiModule.class,
                ChallengeApiModule.class,
                PrivilegeApiModule.class,
                VipApiModule.class,
                ThirdPartyGameModule.class,
                InviteApiModule.class,
                ContactApiModule.class,
                ConversationModule.class,
                ScreenLiveModule.class,
                GameModule.class,
                StatisticApiModule.class,
                GroupModule.class,
                CountLimitModule.class,
                FeedApiModule.class,
                RedEnvelopesApiModule.class,
                DynamicActModule.class,
                DiscussionGroupApiModule.class,
                MeetApiModule.class,
                LiveViewerBindingModule.class,
                BlacklistsApiModule.class,
                MovieModule.class,
                FightModule.class,
                AiApiModule.class,
        }
)
// Also the DynamicActComponent of the game tab's last page (GameTabAdapter's DynamicGameFragment).
public interface FeedComponent extends DynamicActComponent {

    // Dagger resolves each getter by its return type and qualifier only, never by the method name,
    // so getHomeTabs yields whatever HomeGamePresenter binding the modules supply.
    HomeGamePresenter getHomeTabs();

    ChallengeListContractPresenter getChallengePresenter();

    AllGamesPresenter getAllGamesListPresenter();

    HomeMainPresenter getHomeLivePresenter();

    HomeFlagPresenter getHomeFeedPresenter();

    // The three FeedAdapterHost getters share one type and differ only in @Named. Each name must
    // match a @Named binding in a module, and dropping the qualifier would request an unqualified
    // FeedAdapterHost instead.
    @Named("super")
    FeedAdapterHost getSuperFeedPresenter();

    @Named("nearby")
    FeedAdapterHost getNearbyFeedPresenter();

    @Named("following")
    FeedAdapterHost getFollowingFeedPresenter();

    AllGamesHeaderHost getAllGamesTabs();

    AllGamesFooterHost getAllGamesBattle();

    ChallengeContract.ChallengeFilterEntry getChallengeMatchPresenter();

    HomeBannerPresenter getHomeNavPresenter();

    // As above, these getters are matched by type alone; for example, getHomeMessagePresenter
    // returns the HomeLiveCardPresenter binding.
    HomeTabPresenter getHomeLiveTabPresenter();

    HomeLiveCardPresenter getHomeMessagePresenter();

    HomeRoomPresenter getHomeMeetPresenter();

    HomeFightPresenter getHomeGamePresenter();

    // GamePresenterContract and GameCardsPresenter live in this package, so they need no import;
    // the first is the MvpPresenter for a DoubleGameListView.
    GamePresenterContract getGameListView();

    GameCardsPresenter getUserInfoRouter();

    // Each inject method fills the injectable members declared on the exact parameter type and its
    // superclasses. Passing a subclass instance injects none of the subclass's own fields, so
    // every new screen needs its own method here.
    void inject(SuperFeedsFragment fragment);

    void inject(PartGameVersion8Fragment fragment);

    void inject(HomeFightGamesActivity activity);

    void inject(HomeFightGamesFragment fragment);

    void inject(AllGameVersion8Activity activity);

    void inject(HomeFragment fragment);

    void inject(LiveFollowFragment fragment);

    void inject(LiveFragment fragment);

    // HomeActivity is injected from the same component type as the fragments it hosts. When a
    // fragment is given that same instance, the @PerActivity bindings are shared between them.
    void inject(HomeActivity activity);

    void inject(NearbyFeedsFragment fragment);

    void inject(FollowingFeedsFragment fragment);

    void inject(StrangerFragment fragment);

    void inject(ChallengeFragment fragment);

    void inject(PartyDanmuTabFragment fragment);

    void inject(SoloGameFragment fragment);

    void inject(AuthDialogFragment fragment);

    void inject(UserInviteTipsDialog fragment);

    // The members StreetGiftModule assigns to a StreetGiftDialog are a SelfInfoApi, a UserRepo and
    // an ImConversationApi, so those three types need bindings in this graph for this method to
    // build.
    void inject(StreetGiftDialog fragment);

    void inject(ChallengeContainerFragment fragment);

    void inject(HomeGameFragment fragment);

    void inject(AllGamesTabFragment fragment);

    void inject(BattleGameFragment fragment);

    void inject(DressGuidWindowDialog fragment);

    void inject(SendMessageDialog fragment);

    void inject(BubbleDialog fragment);

    void inject(NewHomeCenterFragment fragment);

    void inject(FeedTabFragment fragment);

    void inject(PartyDanmuDialog fragment);

    void inject(LiveTabFragment fragment);

    void inject(DiscoverFragment fragment);

    void inject(RoomPasswordDialog fragment);

    void inject(GameTabForNewFragment fragment);

    void inject(GameTabFragment fragment);

    void inject(DressScoreTipsDialog fragment);

    void inject(SendDanmuDialog fragment);

    void inject(FirstCoinDialog fragment);

    void inject(VoiceUserInfoCarFragment fragment);

    void inject(AchievementRuleDialog fragment);

    void inject(FightCountDownDialog fragment);

    void inject(SendVoiceDialog fragment);

    // Overloads are picked by the argument's static type, so a dialog held as a wider type must be
    // cast to its own class before calling inject.
    void inject(PlayDialog fragment);
}
