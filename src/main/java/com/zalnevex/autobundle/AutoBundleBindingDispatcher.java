/*
 * Hands any object to the per-type AutoBundle helper that matches its runtime class, in both
 * directions: the two bind overloads pass a target (with or without a Bundle) to that helper's
 * static bind, and pack passes a source and a Bundle to the helper's static pack. Each method is
 * one linear chain of instanceof tests, and the first test that holds casts the object, makes
 * exactly one static call and returns true. An object that matches no test gets false, and no
 * helper is called for it. The Bundle-taking bind and pack test the same 174 types in the same
 * order, while the no-Bundle bind tests 136 of them in that same relative order. The class has no
 * fields, so calls share no state and can be made in any order.
 */
package com.zalnevex.autobundle;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.ui.add_emoticon.AddEmoticonActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.AddEmoticonActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EmoticonBrowserActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EmoticonBrowserActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivity;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchFriendFragment;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchFriendFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchGroupFragment;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchGroupFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.bind_phone.ConfirmBindFragment;
import com.dalvebex.tongzhuogame.ui.bind_phone.ConfirmBindFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleAwardDialog;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleAwardDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionDetailFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionDetailFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupMemberFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupMemberFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardDialog;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardMemberFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionRewardMemberFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.SameVoterFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.SameVoterFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.dynamic.DownloadDetailFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DownloadDetailFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.edit_profile.ChooseTimeDialog;
import com.dalvebex.tongzhuogame.ui.edit_profile.ChooseTimeDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditSignatureFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditSignatureFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditWorthFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditWorthFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsActivity;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsFragment;
import com.dalvebex.tongzhuogame.ui.edit_tags.EditTagsFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordFragment;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardListFragment;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardListFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.feed_list.MyFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.MyFeedsFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.feed_list.StarUserListFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.StarUserListFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.feed_list.TagFeedsFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.TagFeedsFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedGiftDialog;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedGiftDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedVoiceInputDialog;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedVoiceInputDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeFragment;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game.live.LiveGameFragment;
import com.dalvebex.tongzhuogame.ui.game.live.LiveGameFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleResultFragment;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleResultFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_detail.SingleGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.SingleGameResultFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveSingleGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveSingleGameResultFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_rank.CurrentRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.CurrentRankFragmentFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_rank.DayRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.DayRankFragmentFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_rank.LastRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.LastRankFragmentFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_rank.NewGameRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.NewGameRankFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_rank.SharePicOutsideFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.SharePicOutsideFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_rank.ShareRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.ShareRankFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_rank.TotalRankFragmentFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.TotalRankFragmentFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CPGameRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CPGameRankFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_introduction.EditGroupApplicationFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.EditGroupApplicationFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroctionMembersFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroctionMembersFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListActivity;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListFragment;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupMemberManagerFragment;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupMemberManagerFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNameFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNameFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNoticeFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNoticeFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.group_setting.SendToMembersFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.SendToMembersFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.home.HomeFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementUpgradeDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.AchievementUpgradeDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.home.dialog.MatchFilterDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.MatchFilterDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.home.dialog.NewAchievementDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.NewAchievementDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendMessageDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendMessageDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendVoiceDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.SendVoiceDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.home.gift.StreetGiftDialog;
import com.dalvebex.tongzhuogame.ui.home.gift.StreetGiftDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.GameDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.GameDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.image.ImageDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.image.ImageDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.red_envelope.IMRedEnvelopeDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.red_envelope.IMRedEnvelopeDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.IMSettingActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.IMSettingActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.IMRedEnvelopeActivity;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.IMRedEnvelopeActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailFragment;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.SendRedEnvelopeFragment;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.SendRedEnvelopeFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.LiveHolderFragment;
import com.dalvebex.tongzhuogame.ui.live.LiveHolderFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_end.LiveEndFragment;
import com.dalvebex.tongzhuogame.ui.live.live_end.LiveEndFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.ContributionFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.ContributionFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PointRankFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PointRankFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ContributionAndOnlineDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ContributionAndOnlineDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.CreatePkDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.CreatePkDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.EditDescriptionDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.EditDescriptionDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.GuessSuccessDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.GuessSuccessDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.GuessWordCreateDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.GuessWordCreateDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.GuessWordResultDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.GuessWordResultDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveActionDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveActionDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.NobodyGuessDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.NobodyGuessDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PkDetailDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PkDetailDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.RecommendRoomConfirmDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.RecommendRoomConfirmDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.RedEnvelopeRainResDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.RedEnvelopeRainResDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.SendGiftConfirmDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.SendGiftConfirmDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ToolsDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ToolsDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverCreateDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverCreateDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverResultDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverResultDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverVoteDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverVoteDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.GameGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.GameGiftDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.NewChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.NewChatGiftDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.screen_live.LiveEndTipsFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.LiveEndTipsFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveRedEnvelopSnatchListDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveRedEnvelopSnatchListDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectPictureDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectPictureDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.login.FillCodeFragment;
import com.dalvebex.tongzhuogame.ui.login.FillCodeFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.login.LoginFragment;
import com.dalvebex.tongzhuogame.ui.login.LoginFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.login.LoginRecoverSnsFragment;
import com.dalvebex.tongzhuogame.ui.login.LoginRecoverSnsFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.notify.BigTopNotifyFragment;
import com.dalvebex.tongzhuogame.ui.notify.BigTopNotifyFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.notify.DialogNotifyFragment;
import com.dalvebex.tongzhuogame.ui.notify.DialogNotifyFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.notify.TopNotifyFragment;
import com.dalvebex.tongzhuogame.ui.notify.TopNotifyFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.notify.TopNotifyWithIconFragment;
import com.dalvebex.tongzhuogame.ui.notify.TopNotifyWithIconFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameChatGiftDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameOnlineDialog;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameOnlineDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuFragment;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageActivity;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageFragment;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.profile.ProfileDanmuDialog;
import com.dalvebex.tongzhuogame.ui.profile.ProfileDanmuDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.profile_setting.EditRemarkFragment;
import com.dalvebex.tongzhuogame.ui.profile_setting.EditRemarkFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingActivity;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingFragment;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLiveActivity;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLiveActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLiveFragment;
import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLiveFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.relationship.FriendFragment;
import com.dalvebex.tongzhuogame.ui.relationship.FriendFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipActivity;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipFragment;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserFragment;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.send_danmu.AudioDanmuFragment;
import com.dalvebex.tongzhuogame.ui.send_danmu.AudioDanmuFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuImagePreviewFragment;
import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuImagePreviewFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuActivity;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFriendFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerFriendFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerGroupFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerGroupFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareWithConversationFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareWithConversationFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleLotteryDialog;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleLotteryDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleResultFragment;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleResultFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModePasswordFragment;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModePasswordFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.video.gift.MovieGiftDialog;
import com.dalvebex.tongzhuogame.ui.video.gift.MovieGiftDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageFragment;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageFragment;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageWithDeleteFragment;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewMultiImageWithDeleteFragmentAutoBundle;
import com.dalvebex.tongzhuogame.ui.web_view.WebPageActivity;
import com.dalvebex.tongzhuogame.ui.web_view.WebPageActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalActivity;
import com.dalvebex.tongzhuogame.ui.withdrawal.WithdrawalActivityAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.BanTipsDialog;
import com.dalvebex.tongzhuogame.utils.widget.BanTipsDialogAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.CharmHelpDialog;
import com.dalvebex.tongzhuogame.utils.widget.CharmHelpDialogAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.CallSomeoneDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.CallSomeoneDialogAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.TipsDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsDialogAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragmentAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragmentAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.DoudizhuCountDownDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.DoudizhuCountDownDialogAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialogAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.InCallingDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.InCallingDialogAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.ReceiveCallDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.ReceiveCallDialogAutoBundle;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.SendCallDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.SendCallDialogAutoBundle;

/**
 * Implements AutoBundleDispatcher without fields or constructor logic, so a single instance can
 * serve any number of calls. Which types are supported is decided entirely by the three instanceof
 * chains below. A new type works with a given method only once it has a case in that method's
 * chain and its helper is imported above, and the chosen position matters when the type is related
 * by inheritance to one already listed.
 */
public final class AutoBundleBindingDispatcher implements AutoBundleDispatcher {
    @Override
    public boolean bind(@NonNull Object target, @NonNull Bundle bundle) {
        // First of 174 tests in this chain. instanceof is evaluated before the cast, so the cast
        // can never throw ClassCastException. Returning right after the call means at most one
        // helper runs per target, even if the object would also match later types.
        if (target instanceof PlayDouDiZhuFragment) {
            PlayDouDiZhuFragmentAutoBundle.bind((PlayDouDiZhuFragment) target, bundle);
            return true;
        }
        // The two PlayDouDiZhu types are tested independently. If either class extended the other,
        // the earlier case would take instances of both, so reordering cases can change which
        // helper runs and not only how many tests are made.
        if (target instanceof PlayDouDiZhuActivity) {
            PlayDouDiZhuActivityAutoBundle.bind((PlayDouDiZhuActivity) target, bundle);
            return true;
        }
        // EditTagsActivity, like every type in this chain whose name ends in Activity, has a case
        // here and in pack but none in the no-Bundle bind, which returns false for it.
        if (target instanceof EditTagsActivity) {
            EditTagsActivityAutoBundle.bind((EditTagsActivity) target, bundle);
            return true;
        }
        // Each helper is imported from the same package as the type it serves, here edit_tags. The
        // cast selects the helper's bind overload that takes exactly this type together with a
        // Bundle.
        if (target instanceof EditTagsFragment) {
            EditTagsFragmentAutoBundle.bind((EditTagsFragment) target, bundle);
            return true;
        }
        // Worked example: a HomeFragment target fails the four tests above, matches at the fifth,
        // and HomeFragmentAutoBundle.bind receives the very objects the caller passed. Because
        // both are references, any change the helper makes to the target or the bundle is seen by
        // the caller.
        if (target instanceof HomeFragment) {
            HomeFragmentAutoBundle.bind((HomeFragment) target, bundle);
            return true;
        }
        // StreetGiftDialog comes from the home.gift package and the next six dialogs from
        // home.dialog. Grouping by package affects only readability and the number of tests made
        // before each case, not which helper runs, unless these classes inherit from one another.
        if (target instanceof StreetGiftDialog) {
            StreetGiftDialogAutoBundle.bind((StreetGiftDialog) target, bundle);
            return true;
        }
        // A SendVoiceDialog target stops here. Because of the return, it never reaches the
        // SendMessageDialog test below, even if it were also an instance of that class.
        if (target instanceof SendVoiceDialog) {
            SendVoiceDialogAutoBundle.bind((SendVoiceDialog) target, bundle);
            return true;
        }
        if (target instanceof SendMessageDialog) {
            SendMessageDialogAutoBundle.bind((SendMessageDialog) target, bundle);
            return true;
        }
        // MatchFilterDialog is the ninth test. An object of this type costs nine instanceof
        // evaluations before its helper runs.
        if (target instanceof MatchFilterDialog) {
            MatchFilterDialogAutoBundle.bind((MatchFilterDialog) target, bundle);
            return true;
        }
        // AchievementUpgradeDialog is the only type in this chain whose name does not end in
        // Activity and that still has no case in the no-Bundle bind. For this type, this overload
        // returns true and that one returns false.
        if (target instanceof AchievementUpgradeDialog) {
            AchievementUpgradeDialogAutoBundle.bind((AchievementUpgradeDialog) target, bundle);
            return true;
        }
        // NewAchievementDialog is the eleventh test here. In the no-Bundle bind it is the eighth,
        // because three types tested before it here have no case there.
        if (target instanceof NewAchievementDialog) {
            NewAchievementDialogAutoBundle.bind((NewAchievementDialog) target, bundle);
            return true;
        }
        // Start of the four notify-package fragments, at positions 12 to 15. A target of any of
        // them costs between 12 and 15 instanceof tests, counting the one that succeeds.
        if (target instanceof BigTopNotifyFragment) {
            BigTopNotifyFragmentAutoBundle.bind((BigTopNotifyFragment) target, bundle);
            return true;
        }
        // TopNotifyFragment follows BigTopNotifyFragment. Matching uses the class hierarchy only,
        // so a shared part of their names has no effect on routing.
        if (target instanceof TopNotifyFragment) {
            TopNotifyFragmentAutoBundle.bind((TopNotifyFragment) target, bundle);
            return true;
        }
        if (target instanceof DialogNotifyFragment) {
            DialogNotifyFragmentAutoBundle.bind((DialogNotifyFragment) target, bundle);
            return true;
        }
        // TopNotifyWithIconFragment is tested after TopNotifyFragment. If it ever extended that
        // class, its objects would already be taken by the earlier case, and this one would never
        // be reached for them.
        if (target instanceof TopNotifyWithIconFragment) {
            TopNotifyWithIconFragmentAutoBundle.bind((TopNotifyWithIconFragment) target, bundle);
            return true;
        }
        // MovieGiftDialog is the only type here from the video.gift package, and its helper is
        // imported from that package too.
        if (target instanceof MovieGiftDialog) {
            MovieGiftDialogAutoBundle.bind((MovieGiftDialog) target, bundle);
            return true;
        }
        // GameChallengeResultFragment comes from the game_chanllenge package, spelled as it
        // stands. The similarly named GameChallengeSingleResultFragment is a separate import from
        // game_challenge_single and is tested much later, at the 150th test.
        if (target instanceof GameChallengeResultFragment) {
            GameChallengeResultFragmentAutoBundle.bind((GameChallengeResultFragment) target, bundle);
            return true;
        }
        // DownloadDetailFragment is imported from the dynamic package. Matching relies only on the
        // imported class reference, so relocating either the type or its helper means updating the
        // matching import above.
        if (target instanceof DownloadDetailFragment) {
            DownloadDetailFragmentAutoBundle.bind((DownloadDetailFragment) target, bundle);
            return true;
        }
        // Start of the four view_big_image types. ViewMultiImageFragment is tested before
        // ViewMultiImageWithDeleteFragment, so if the latter were a subclass of the former, its
        // objects would go to ViewMultiImageFragmentAutoBundle here and the later case would be
        // skipped.
        if (target instanceof ViewMultiImageFragment) {
            ViewMultiImageFragmentAutoBundle.bind((ViewMultiImageFragment) target, bundle);
            return true;
        }
        // ViewBigImageActivity sits between the view_big_image fragments in this chain. It is
        // absent from the no-Bundle bind, so ViewMultiImageWithDeleteFragment directly follows
        // ViewMultiImageFragment there.
        if (target instanceof ViewBigImageActivity) {
            ViewBigImageActivityAutoBundle.bind((ViewBigImageActivity) target, bundle);
            return true;
        }
        if (target instanceof ViewMultiImageWithDeleteFragment) {
            ViewMultiImageWithDeleteFragmentAutoBundle.bind((ViewMultiImageWithDeleteFragment) target, bundle);
            return true;
        }
        // ViewBigImageFragment is the 22nd test here and the 18th in the no-Bundle bind, since
        // four types tested before it here have no case there.
        if (target instanceof ViewBigImageFragment) {
            ViewBigImageFragmentAutoBundle.bind((ViewBigImageFragment) target, bundle);
            return true;
        }
        // The award dialog comes from the bloody_battle.dialog subpackage, while
        // BloodyBattleActivity comes from bloody_battle itself. BloodyBattleRankActivity, from a
        // third package, is tested near the end at position 151.
        if (target instanceof BloodyBattleAwardDialog) {
            BloodyBattleAwardDialogAutoBundle.bind((BloodyBattleAwardDialog) target, bundle);
            return true;
        }
        // BloodyBattleActivity is reached only by objects that failed the award dialog test just
        // above. The two cases route to different helpers even though their packages are related.
        if (target instanceof BloodyBattleActivity) {
            BloodyBattleActivityAutoBundle.bind((BloodyBattleActivity) target, bundle);
            return true;
        }
        // Start of seven discussion_group_detail types at positions 25 to 31: one activity, one
        // dialog and five fragments. Of these seven, only the activity is missing from the
        // no-Bundle bind.
        if (target instanceof DiscussionRewardDialog) {
            DiscussionRewardDialogAutoBundle.bind((DiscussionRewardDialog) target, bundle);
            return true;
        }
        if (target instanceof DiscussionGroupDetailActivity) {
            DiscussionGroupDetailActivityAutoBundle.bind((DiscussionGroupDetailActivity) target, bundle);
            return true;
        }
        // DiscussionGroupMemberFragment is tested before the other discussion fragments. Its
        // position matters only if one of those classes extends it or is extended by it.
        if (target instanceof DiscussionGroupMemberFragment) {
            DiscussionGroupMemberFragmentAutoBundle.bind((DiscussionGroupMemberFragment) target, bundle);
            return true;
        }
        // DiscussionDetailFragment is tested before DiscussionGroupDetailFragment. instanceof
        // looks only at the class hierarchy, so a partial match between their names never sends a
        // target to the wrong helper.
        if (target instanceof DiscussionDetailFragment) {
            DiscussionDetailFragmentAutoBundle.bind((DiscussionDetailFragment) target, bundle);
            return true;
        }
        // SameVoterFragment sits among the discussion fragments and shares their package, so its
        // helper import comes from discussion_group_detail as well.
        if (target instanceof SameVoterFragment) {
            SameVoterFragmentAutoBundle.bind((SameVoterFragment) target, bundle);
            return true;
        }
        if (target instanceof DiscussionGroupDetailFragment) {
            DiscussionGroupDetailFragmentAutoBundle.bind((DiscussionGroupDetailFragment) target, bundle);
            return true;
        }
        // DiscussionRewardMemberFragment closes the discussion group at the 31st test. It is a
        // separate class from DiscussionRewardDialog, which was tested six places earlier.
        if (target instanceof DiscussionRewardMemberFragment) {
            DiscussionRewardMemberFragmentAutoBundle.bind((DiscussionRewardMemberFragment) target, bundle);
            return true;
        }
        // Start of the edit_profile types: one activity, three fragments and ChooseTimeDialog.
        // EditProfileActivity matches at the 32nd test here, whereas the no-Bundle bind runs all
        // 136 of its tests for such a target and returns false.
        if (target instanceof EditProfileActivity) {
            EditProfileActivityAutoBundle.bind((EditProfileActivity) target, bundle);
            return true;
        }
        if (target instanceof EditSignatureFragment) {
            EditSignatureFragmentAutoBundle.bind((EditSignatureFragment) target, bundle);
            return true;
        }
        // ChooseTimeDialog sits between two edit_profile fragments. Order inside a package group
        // only changes the test count, unless one of these classes extends another.
        if (target instanceof ChooseTimeDialog) {
            ChooseTimeDialogAutoBundle.bind((ChooseTimeDialog) target, bundle);
            return true;
        }
        if (target instanceof EditProfileFragment) {
            EditProfileFragmentAutoBundle.bind((EditProfileFragment) target, bundle);
            return true;
        }
        if (target instanceof EditWorthFragment) {
            EditWorthFragmentAutoBundle.bind((EditWorthFragment) target, bundle);
            return true;
        }
        // WithdrawalActivity, IMSettingActivity and CallIncomingActivity are three consecutive
        // cases from three different packages. All three fall through to false in the no-Bundle
        // bind.
        if (target instanceof WithdrawalActivity) {
            WithdrawalActivityAutoBundle.bind((WithdrawalActivity) target, bundle);
            return true;
        }
        if (target instanceof IMSettingActivity) {
            IMSettingActivityAutoBundle.bind((IMSettingActivity) target, bundle);
            return true;
        }
        if (target instanceof CallIncomingActivity) {
            CallIncomingActivityAutoBundle.bind((CallIncomingActivity) target, bundle);
            return true;
        }
        // Start of ten game_rank types, one of them from the cp_game_rank subpackage. The doubled
        // FragmentFragment names are used as they stand in both the type and its helper.
        if (target instanceof DayRankFragmentFragment) {
            DayRankFragmentFragmentAutoBundle.bind((DayRankFragmentFragment) target, bundle);
            return true;
        }
        if (target instanceof LastRankFragmentFragment) {
            LastRankFragmentFragmentAutoBundle.bind((LastRankFragmentFragment) target, bundle);
            return true;
        }
        // ShareRankFragment belongs to game_rank. It has no connection through imports to
        // ShareRankActivity from share_inner, which is tested further down.
        if (target instanceof ShareRankFragment) {
            ShareRankFragmentAutoBundle.bind((ShareRankFragment) target, bundle);
            return true;
        }
        if (target instanceof SharePicOutsideFragment) {
            SharePicOutsideFragmentAutoBundle.bind((SharePicOutsideFragment) target, bundle);
            return true;
        }
        // NewGameRankFragment is tested before GameRankFragment, which comes last among the rank
        // fragments. If either class derived from the other, the earlier case would handle both.
        if (target instanceof NewGameRankFragment) {
            NewGameRankFragmentAutoBundle.bind((NewGameRankFragment) target, bundle);
            return true;
        }
        // GameRankActivity sits in the middle of the rank fragments. Because its name ends in
        // Activity, it has no case in the no-Bundle bind.
        if (target instanceof GameRankActivity) {
            GameRankActivityAutoBundle.bind((GameRankActivity) target, bundle);
            return true;
        }
        if (target instanceof TotalRankFragmentFragment) {
            TotalRankFragmentFragmentAutoBundle.bind((TotalRankFragmentFragment) target, bundle);
            return true;
        }
        // CPGameRankFragment comes from game_rank.cp_game_rank, and its helper is imported from
        // that same subpackage.
        if (target instanceof CPGameRankFragment) {
            CPGameRankFragmentAutoBundle.bind((CPGameRankFragment) target, bundle);
            return true;
        }
        if (target instanceof CurrentRankFragmentFragment) {
            CurrentRankFragmentFragmentAutoBundle.bind((CurrentRankFragmentFragment) target, bundle);
            return true;
        }
        // GameRankFragment is the 49th test here, after every other game_rank type.
        if (target instanceof GameRankFragment) {
            GameRankFragmentAutoBundle.bind((GameRankFragment) target, bundle);
            return true;
        }
        // The two party_game dialogs come from party_game.dialog, while PartyGameActivity comes
        // from party_game. Each of the three helpers is imported from the package of its type.
        if (target instanceof GameChatGiftDialog) {
            GameChatGiftDialogAutoBundle.bind((GameChatGiftDialog) target, bundle);
            return true;
        }
        if (target instanceof GameOnlineDialog) {
            GameOnlineDialogAutoBundle.bind((GameOnlineDialog) target, bundle);
            return true;
        }
        if (target instanceof PartyGameActivity) {
            PartyGameActivityAutoBundle.bind((PartyGameActivity) target, bundle);
            return true;
        }
        // LiveGameFragment comes from game.live, not from the live package whose types appear
        // further down. Package names play no part in matching.
        if (target instanceof LiveGameFragment) {
            LiveGameFragmentAutoBundle.bind((LiveGameFragment) target, bundle);
            return true;
        }
        // The start_battle dialog and fragment both take their helpers from start_battle and are
        // tested back to back.
        if (target instanceof BattleLotteryDialog) {
            BattleLotteryDialogAutoBundle.bind((BattleLotteryDialog) target, bundle);
            return true;
        }
        if (target instanceof BattleResultFragment) {
            BattleResultFragmentAutoBundle.bind((BattleResultFragment) target, bundle);
            return true;
        }
        // Start of the add_friend types: two fragments and then AddFriendActivity. The fragments
        // also have cases in the no-Bundle bind, but the activity does not.
        if (target instanceof SearchFriendFragment) {
            SearchFriendFragmentAutoBundle.bind((SearchFriendFragment) target, bundle);
            return true;
        }
        if (target instanceof SearchGroupFragment) {
            SearchGroupFragmentAutoBundle.bind((SearchGroupFragment) target, bundle);
            return true;
        }
        if (target instanceof AddFriendActivity) {
            AddFriendActivityAutoBundle.bind((AddFriendActivity) target, bundle);
            return true;
        }
        // PlayGameActivity is matched independently of the PlayDouDiZhu types at the top. Each
        // object reaches at most one of them, the first whose instanceof holds.
        if (target instanceof PlayGameActivity) {
            PlayGameActivityAutoBundle.bind((PlayGameActivity) target, bundle);
            return true;
        }
        // Start of the send_danmu types. Two fragments come first, and SendDanmuActivity follows
        // them.
        if (target instanceof AudioDanmuFragment) {
            AudioDanmuFragmentAutoBundle.bind((AudioDanmuFragment) target, bundle);
            return true;
        }
        if (target instanceof DanmuImagePreviewFragment) {
            DanmuImagePreviewFragmentAutoBundle.bind((DanmuImagePreviewFragment) target, bundle);
            return true;
        }
        if (target instanceof SendDanmuActivity) {
            SendDanmuActivityAutoBundle.bind((SendDanmuActivity) target, bundle);
            return true;
        }
        // Start of seven share_inner types, tested at positions 63 to 69.
        // ShareWithConversationFragment is first among them.
        if (target instanceof ShareWithConversationFragment) {
            ShareWithConversationFragmentAutoBundle.bind((ShareWithConversationFragment) target, bundle);
            return true;
        }
        // ShareInnerFragment is tested before ShareInnerGroupFragment and
        // ShareInnerFriendFragment. If either of those extended it, ShareInnerFragmentAutoBundle
        // would receive their objects here.
        if (target instanceof ShareInnerFragment) {
            ShareInnerFragmentAutoBundle.bind((ShareInnerFragment) target, bundle);
            return true;
        }
        // ShareBottomActivity and ShareInnerActivity are consecutive Activity cases inside the
        // share_inner run, and both are skipped by the no-Bundle bind.
        if (target instanceof ShareBottomActivity) {
            ShareBottomActivityAutoBundle.bind((ShareBottomActivity) target, bundle);
            return true;
        }
        if (target instanceof ShareInnerActivity) {
            ShareInnerActivityAutoBundle.bind((ShareInnerActivity) target, bundle);
            return true;
        }
        if (target instanceof ShareInnerGroupFragment) {
            ShareInnerGroupFragmentAutoBundle.bind((ShareInnerGroupFragment) target, bundle);
            return true;
        }
        if (target instanceof ShareInnerFriendFragment) {
            ShareInnerFriendFragmentAutoBundle.bind((ShareInnerFriendFragment) target, bundle);
            return true;
        }
        // ShareRankActivity is in share_inner, while ShareRankFragment belongs to game_rank. They
        // are unrelated imports and route to helpers from their own packages.
        if (target instanceof ShareRankActivity) {
            ShareRankActivityAutoBundle.bind((ShareRankActivity) target, bundle);
            return true;
        }
        // The group_list fragment is tested before the group_list activity, and both helpers come
        // from group_list.
        if (target instanceof GroupListFragment) {
            GroupListFragmentAutoBundle.bind((GroupListFragment) target, bundle);
            return true;
        }
        if (target instanceof GroupListActivity) {
            GroupListActivityAutoBundle.bind((GroupListActivity) target, bundle);
            return true;
        }
        // Start of the im_conversation_messages types. The four dialogs come from its game, image,
        // gift and red_envelope subpackages, and the group_rank activity and fragment come from
        // its group_rank subpackage.
        if (target instanceof IMConversationMessagesActivity) {
            IMConversationMessagesActivityAutoBundle.bind((IMConversationMessagesActivity) target, bundle);
            return true;
        }
        if (target instanceof GameDialog) {
            GameDialogAutoBundle.bind((GameDialog) target, bundle);
            return true;
        }
        // ImageDialog and GiftDialog are tested by exact imported class. Similar names elsewhere,
        // such as the gift dialogs in other packages, are different classes and do not collide
        // here.
        if (target instanceof ImageDialog) {
            ImageDialogAutoBundle.bind((ImageDialog) target, bundle);
            return true;
        }
        if (target instanceof GiftDialog) {
            GiftDialogAutoBundle.bind((GiftDialog) target, bundle);
            return true;
        }
        // IMRedEnvelopeDialog is a different type from IMRedEnvelopeActivity, which comes from
        // im_red_envelope and is tested at position 130.
        if (target instanceof IMRedEnvelopeDialog) {
            IMRedEnvelopeDialogAutoBundle.bind((IMRedEnvelopeDialog) target, bundle);
            return true;
        }
        // This GroupRankFragment comes from im_conversation_messages.group_rank and is distinct
        // from the game_rank fragments above. Each import names one class, so there is no name
        // clash.
        if (target instanceof GroupRankFragment) {
            GroupRankFragmentAutoBundle.bind((GroupRankFragment) target, bundle);
            return true;
        }
        if (target instanceof GroupRankActivity) {
            GroupRankActivityAutoBundle.bind((GroupRankActivity) target, bundle);
            return true;
        }
        // IMConversationMessagesFragment is tested after the subpackage dialogs and is the 79th
        // test in this chain.
        if (target instanceof IMConversationMessagesFragment) {
            IMConversationMessagesFragmentAutoBundle.bind((IMConversationMessagesFragment) target, bundle);
            return true;
        }
        // Start of the profile_setting types. ProfileSettingActivity is tested after both
        // fragments.
        if (target instanceof ProfileSettingFragment) {
            ProfileSettingFragmentAutoBundle.bind((ProfileSettingFragment) target, bundle);
            return true;
        }
        if (target instanceof EditRemarkFragment) {
            EditRemarkFragmentAutoBundle.bind((EditRemarkFragment) target, bundle);
            return true;
        }
        if (target instanceof ProfileSettingActivity) {
            ProfileSettingActivityAutoBundle.bind((ProfileSettingActivity) target, bundle);
            return true;
        }
        // Start of the relationship types: RelationshipFragment, FriendFragment and
        // RelationshipActivity, all with helpers from relationship.
        if (target instanceof RelationshipFragment) {
            RelationshipFragmentAutoBundle.bind((RelationshipFragment) target, bundle);
            return true;
        }
        if (target instanceof FriendFragment) {
            FriendFragmentAutoBundle.bind((FriendFragment) target, bundle);
            return true;
        }
        if (target instanceof RelationshipActivity) {
            RelationshipActivityAutoBundle.bind((RelationshipActivity) target, bundle);
            return true;
        }
        // The feed_notice fragment and activity are tested back to back. Only the fragment has a
        // case in the no-Bundle bind.
        if (target instanceof FeedNoticeFragment) {
            FeedNoticeFragmentAutoBundle.bind((FeedNoticeFragment) target, bundle);
            return true;
        }
        if (target instanceof FeedNoticeActivity) {
            FeedNoticeActivityAutoBundle.bind((FeedNoticeActivity) target, bundle);
            return true;
        }
        // ProfileActivity and ProfileDanmuDialog both come from the profile package, which is
        // separate from profile_setting above.
        if (target instanceof ProfileActivity) {
            ProfileActivityAutoBundle.bind((ProfileActivity) target, bundle);
            return true;
        }
        if (target instanceof ProfileDanmuDialog) {
            ProfileDanmuDialogAutoBundle.bind((ProfileDanmuDialog) target, bundle);
            return true;
        }
        // ConfirmBindFragment is the only type from bind_phone.
        if (target instanceof ConfirmBindFragment) {
            ConfirmBindFragmentAutoBundle.bind((ConfirmBindFragment) target, bundle);
            return true;
        }
        // The two feed-package fragments. The feed_list and feed_notice types are separate imports
        // tested elsewhere.
        if (target instanceof FeedVoiceRecordFragment) {
            FeedVoiceRecordFragmentAutoBundle.bind((FeedVoiceRecordFragment) target, bundle);
            return true;
        }
        if (target instanceof VoiceCardListFragment) {
            VoiceCardListFragmentAutoBundle.bind((VoiceCardListFragment) target, bundle);
            return true;
        }
        // The report_user fragment comes before its activity, as in most pairs here. For unrelated
        // classes, this order changes only the test count.
        if (target instanceof ReportUserFragment) {
            ReportUserFragmentAutoBundle.bind((ReportUserFragment) target, bundle);
            return true;
        }
        if (target instanceof ReportUserActivity) {
            ReportUserActivityAutoBundle.bind((ReportUserActivity) target, bundle);
            return true;
        }
        // Start of the screen_live types: LiveEndTipsFragment from screen_live, then six from
        // screen_live.dialog. Two of those six have names ending in Fragment.
        if (target instanceof LiveEndTipsFragment) {
            LiveEndTipsFragmentAutoBundle.bind((LiveEndTipsFragment) target, bundle);
            return true;
        }
        if (target instanceof OpenRedenvelopFragment) {
            OpenRedenvelopFragmentAutoBundle.bind((OpenRedenvelopFragment) target, bundle);
            return true;
        }
        if (target instanceof WaitToPlayDialog) {
            WaitToPlayDialogAutoBundle.bind((WaitToPlayDialog) target, bundle);
            return true;
        }
        if (target instanceof InviteToPlayGameDialog) {
            InviteToPlayGameDialogAutoBundle.bind((InviteToPlayGameDialog) target, bundle);
            return true;
        }
        // LiveRedEnvelopSnatchListDialog keeps its spelling as it stands, and it must match the
        // imported class name exactly for this case to compile.
        if (target instanceof LiveRedEnvelopSnatchListDialog) {
            LiveRedEnvelopSnatchListDialogAutoBundle.bind((LiveRedEnvelopSnatchListDialog) target, bundle);
            return true;
        }
        if (target instanceof LiveSendRedEnvelopesFragment) {
            LiveSendRedEnvelopesFragmentAutoBundle.bind((LiveSendRedEnvelopesFragment) target, bundle);
            return true;
        }
        if (target instanceof SelectPictureDialog) {
            SelectPictureDialogAutoBundle.bind((SelectPictureDialog) target, bundle);
            return true;
        }
        // Start of the live_viewer types. OnlineFragment, LiveViewerActivity and
        // ContributionFragment come from live_viewer, the three gift dialogs from
        // live_viewer.gift, and the long run after them from live_viewer.dialog.
        if (target instanceof OnlineFragment) {
            OnlineFragmentAutoBundle.bind((OnlineFragment) target, bundle);
            return true;
        }
        // LiveViewerActivity is the 103rd test, and pack tests it at the same position.
        if (target instanceof LiveViewerActivity) {
            LiveViewerActivityAutoBundle.bind((LiveViewerActivity) target, bundle);
            return true;
        }
        if (target instanceof ContributionFragment) {
            ContributionFragmentAutoBundle.bind((ContributionFragment) target, bundle);
            return true;
        }
        // The live_viewer.gift dialogs. ChatGiftDialog is tested before NewChatGiftDialog, so if
        // the latter extended the former, it would be handed to ChatGiftDialogAutoBundle here.
        if (target instanceof GameGiftDialog) {
            GameGiftDialogAutoBundle.bind((GameGiftDialog) target, bundle);
            return true;
        }
        if (target instanceof ChatGiftDialog) {
            ChatGiftDialogAutoBundle.bind((ChatGiftDialog) target, bundle);
            return true;
        }
        if (target instanceof NewChatGiftDialog) {
            NewChatGiftDialogAutoBundle.bind((NewChatGiftDialog) target, bundle);
            return true;
        }
        // First of seventeen live_viewer.dialog cases, at position 108. A GuessWordCreateDialog,
        // the last of them, matches only at the 124th test.
        if (target instanceof UndercoverVoteDialog) {
            UndercoverVoteDialogAutoBundle.bind((UndercoverVoteDialog) target, bundle);
            return true;
        }
        // GuessWordResultDialog, GuessSuccessDialog and GuessWordCreateDialog are not adjacent.
        // Among unrelated classes, order does not change which helper runs.
        if (target instanceof GuessWordResultDialog) {
            GuessWordResultDialogAutoBundle.bind((GuessWordResultDialog) target, bundle);
            return true;
        }
        if (target instanceof RedEnvelopeRainResDialog) {
            RedEnvelopeRainResDialogAutoBundle.bind((RedEnvelopeRainResDialog) target, bundle);
            return true;
        }
        if (target instanceof NobodyGuessDialog) {
            NobodyGuessDialogAutoBundle.bind((NobodyGuessDialog) target, bundle);
            return true;
        }
        // PkDetailDialog and CreatePkDialog are separate cases with separate helpers. Only the one
        // whose class the target actually is, or extends, is matched.
        if (target instanceof PkDetailDialog) {
            PkDetailDialogAutoBundle.bind((PkDetailDialog) target, bundle);
            return true;
        }
        if (target instanceof EditDescriptionDialog) {
            EditDescriptionDialogAutoBundle.bind((EditDescriptionDialog) target, bundle);
            return true;
        }
        if (target instanceof PlayDialog) {
            PlayDialogAutoBundle.bind((PlayDialog) target, bundle);
            return true;
        }
        if (target instanceof UndercoverCreateDialog) {
            UndercoverCreateDialogAutoBundle.bind((UndercoverCreateDialog) target, bundle);
            return true;
        }
        // ToolsDialog, like every case here, is reached only if none of the 115 tests before it
        // matched.
        if (target instanceof ToolsDialog) {
            ToolsDialogAutoBundle.bind((ToolsDialog) target, bundle);
            return true;
        }
        if (target instanceof CreatePkDialog) {
            CreatePkDialogAutoBundle.bind((CreatePkDialog) target, bundle);
            return true;
        }
        // UndercoverResultDialog is the last of the three undercover dialogs, which are spread
        // through this run rather than grouped.
        if (target instanceof UndercoverResultDialog) {
            UndercoverResultDialogAutoBundle.bind((UndercoverResultDialog) target, bundle);
            return true;
        }
        if (target instanceof SendGiftConfirmDialog) {
            SendGiftConfirmDialogAutoBundle.bind((SendGiftConfirmDialog) target, bundle);
            return true;
        }
        // Any object reaching this test is an instance of none of the earlier types, including
        // ContributionFragment and OnlineFragment. ContributionAndOnlineDialog is matched on its
        // own class.
        if (target instanceof ContributionAndOnlineDialog) {
            ContributionAndOnlineDialogAutoBundle.bind((ContributionAndOnlineDialog) target, bundle);
            return true;
        }
        if (target instanceof LiveActionDialog) {
            LiveActionDialogAutoBundle.bind((LiveActionDialog) target, bundle);
            return true;
        }
        if (target instanceof RecommendRoomConfirmDialog) {
            RecommendRoomConfirmDialogAutoBundle.bind((RecommendRoomConfirmDialog) target, bundle);
            return true;
        }
        if (target instanceof GuessSuccessDialog) {
            GuessSuccessDialogAutoBundle.bind((GuessSuccessDialog) target, bundle);
            return true;
        }
        if (target instanceof GuessWordCreateDialog) {
            GuessWordCreateDialogAutoBundle.bind((GuessWordCreateDialog) target, bundle);
            return true;
        }
        // PointRankFragment comes from live_viewer. The LiveHolderFragment and LiveEndFragment
        // cases that follow come from live and live.live_end.
        if (target instanceof PointRankFragment) {
            PointRankFragmentAutoBundle.bind((PointRankFragment) target, bundle);
            return true;
        }
        if (target instanceof LiveHolderFragment) {
            LiveHolderFragmentAutoBundle.bind((LiveHolderFragment) target, bundle);
            return true;
        }
        if (target instanceof LiveEndFragment) {
            LiveEndFragmentAutoBundle.bind((LiveEndFragment) target, bundle);
            return true;
        }
        // Start of the im_red_envelope types. SendRedEnvelopeFragment here and
        // LiveSendRedEnvelopesFragment in screen_live.dialog are unrelated imports.
        if (target instanceof SendRedEnvelopeFragment) {
            SendRedEnvelopeFragmentAutoBundle.bind((SendRedEnvelopeFragment) target, bundle);
            return true;
        }
        if (target instanceof RedEnvelopeDetailFragment) {
            RedEnvelopeDetailFragmentAutoBundle.bind((RedEnvelopeDetailFragment) target, bundle);
            return true;
        }
        if (target instanceof IMRedEnvelopeActivity) {
            IMRedEnvelopeActivityAutoBundle.bind((IMRedEnvelopeActivity) target, bundle);
            return true;
        }
        // SingleGameResultFragment comes from game_detail and LiveSingleGameResultFragment from
        // game_detail.live. If the live class extended the other one, this earlier case would take
        // it.
        if (target instanceof SingleGameResultFragment) {
            SingleGameResultFragmentAutoBundle.bind((SingleGameResultFragment) target, bundle);
            return true;
        }
        if (target instanceof LiveSingleGameResultFragment) {
            LiveSingleGameResultFragmentAutoBundle.bind((LiveSingleGameResultFragment) target, bundle);
            return true;
        }
        // The group_manager fragment and activity, with the fragment tested first.
        if (target instanceof GroupMemberManagerFragment) {
            GroupMemberManagerFragmentAutoBundle.bind((GroupMemberManagerFragment) target, bundle);
            return true;
        }
        if (target instanceof GroupManagerActivity) {
            GroupManagerActivityAutoBundle.bind((GroupManagerActivity) target, bundle);
            return true;
        }
        // Start of the feed_list types: two fragments, FeedListActivity, two dialogs from
        // feed_list.dialog and StarUserListFragment.
        if (target instanceof TagFeedsFragment) {
            TagFeedsFragmentAutoBundle.bind((TagFeedsFragment) target, bundle);
            return true;
        }
        if (target instanceof MyFeedsFragment) {
            MyFeedsFragmentAutoBundle.bind((MyFeedsFragment) target, bundle);
            return true;
        }
        if (target instanceof FeedListActivity) {
            FeedListActivityAutoBundle.bind((FeedListActivity) target, bundle);
            return true;
        }
        if (target instanceof FeedGiftDialog) {
            FeedGiftDialogAutoBundle.bind((FeedGiftDialog) target, bundle);
            return true;
        }
        if (target instanceof FeedVoiceInputDialog) {
            FeedVoiceInputDialogAutoBundle.bind((FeedVoiceInputDialog) target, bundle);
            return true;
        }
        if (target instanceof StarUserListFragment) {
            StarUserListFragmentAutoBundle.bind((StarUserListFragment) target, bundle);
            return true;
        }
        // TeenagerModePasswordFragment is the only teenager_mode type.
        if (target instanceof TeenagerModePasswordFragment) {
            TeenagerModePasswordFragmentAutoBundle.bind((TeenagerModePasswordFragment) target, bundle);
            return true;
        }
        // EmoticonBrowserActivity and AddEmoticonActivity both come from add_emoticon, and neither
        // has a case in the no-Bundle bind.
        if (target instanceof EmoticonBrowserActivity) {
            EmoticonBrowserActivityAutoBundle.bind((EmoticonBrowserActivity) target, bundle);
            return true;
        }
        if (target instanceof AddEmoticonActivity) {
            AddEmoticonActivityAutoBundle.bind((AddEmoticonActivity) target, bundle);
            return true;
        }
        // Start of the group_introduction types. GroupIntroctionMembersFragment is used as it is
        // spelled in both its import and its helper name.
        if (target instanceof GroupIntroductionActivity) {
            GroupIntroductionActivityAutoBundle.bind((GroupIntroductionActivity) target, bundle);
            return true;
        }
        if (target instanceof EditGroupApplicationFragment) {
            EditGroupApplicationFragmentAutoBundle.bind((EditGroupApplicationFragment) target, bundle);
            return true;
        }
        if (target instanceof GroupIntroctionMembersFragment) {
            GroupIntroctionMembersFragmentAutoBundle.bind((GroupIntroctionMembersFragment) target, bundle);
            return true;
        }
        if (target instanceof GroupIntroductionFragment) {
            GroupIntroductionFragmentAutoBundle.bind((GroupIntroductionFragment) target, bundle);
            return true;
        }
        // RecommendLiveActivity is tested before its fragment, unlike most pairs here. For
        // unrelated classes, the outcome is the same either way.
        if (target instanceof RecommendLiveActivity) {
            RecommendLiveActivityAutoBundle.bind((RecommendLiveActivity) target, bundle);
            return true;
        }
        if (target instanceof RecommendLiveFragment) {
            RecommendLiveFragmentAutoBundle.bind((RecommendLiveFragment) target, bundle);
            return true;
        }
        // GameChallengeSingleResultFragment is the 150th test. An object of this type would have
        // stopped at the GameChallengeResultFragment test far above only if it were also an
        // instance of that class.
        if (target instanceof GameChallengeSingleResultFragment) {
            GameChallengeSingleResultFragmentAutoBundle.bind((GameChallengeSingleResultFragment) target, bundle);
            return true;
        }
        // BloodyBattleRankActivity is the 151st test and a separate type from the bloody_battle
        // activity tested near the top.
        if (target instanceof BloodyBattleRankActivity) {
            BloodyBattleRankActivityAutoBundle.bind((BloodyBattleRankActivity) target, bundle);
            return true;
        }
        // The preview_flash_image fragment is tested before its activity.
        if (target instanceof PreviewFlashImageFragment) {
            PreviewFlashImageFragmentAutoBundle.bind((PreviewFlashImageFragment) target, bundle);
            return true;
        }
        if (target instanceof PreviewFlashImageActivity) {
            PreviewFlashImageActivityAutoBundle.bind((PreviewFlashImageActivity) target, bundle);
            return true;
        }
        // WebPageActivity is the only web_view type.
        if (target instanceof WebPageActivity) {
            WebPageActivityAutoBundle.bind((WebPageActivity) target, bundle);
            return true;
        }
        // Start of six group_setting types at positions 155 to 160, ending with
        // GroupSettingActivity.
        if (target instanceof GroupSettingFragment) {
            GroupSettingFragmentAutoBundle.bind((GroupSettingFragment) target, bundle);
            return true;
        }
        if (target instanceof SendToMembersFragment) {
            SendToMembersFragmentAutoBundle.bind((SendToMembersFragment) target, bundle);
            return true;
        }
        if (target instanceof EditGroupNoticeFragment) {
            EditGroupNoticeFragmentAutoBundle.bind((EditGroupNoticeFragment) target, bundle);
            return true;
        }
        if (target instanceof EditGroupNameFragment) {
            EditGroupNameFragmentAutoBundle.bind((EditGroupNameFragment) target, bundle);
            return true;
        }
        // This GroupMembersFragment comes from group_setting. The discussion and
        // group_introduction member fragments above are different classes.
        if (target instanceof GroupMembersFragment) {
            GroupMembersFragmentAutoBundle.bind((GroupMembersFragment) target, bundle);
            return true;
        }
        if (target instanceof GroupSettingActivity) {
            GroupSettingActivityAutoBundle.bind((GroupSettingActivity) target, bundle);
            return true;
        }
        // Start of the three login fragments, each with its helper from the login package.
        if (target instanceof LoginFragment) {
            LoginFragmentAutoBundle.bind((LoginFragment) target, bundle);
            return true;
        }
        if (target instanceof FillCodeFragment) {
            FillCodeFragmentAutoBundle.bind((FillCodeFragment) target, bundle);
            return true;
        }
        if (target instanceof LoginRecoverSnsFragment) {
            LoginRecoverSnsFragmentAutoBundle.bind((LoginRecoverSnsFragment) target, bundle);
            return true;
        }
        // Start of eleven utils.widget types, six of them from its calldialog subpackage.
        // VoiceUserInfoCarFragment is tested before UserInfoCarFragment, so if it extended that
        // class, its objects would stop here.
        if (target instanceof VoiceUserInfoCarFragment) {
            VoiceUserInfoCarFragmentAutoBundle.bind((VoiceUserInfoCarFragment) target, bundle);
            return true;
        }
        // BanTipsDialog is tested before TipsDialog. If it were a subclass of TipsDialog, this
        // order keeps it with its own helper, whereas swapping the two cases would send it to
        // TipsDialogAutoBundle.
        if (target instanceof BanTipsDialog) {
            BanTipsDialogAutoBundle.bind((BanTipsDialog) target, bundle);
            return true;
        }
        if (target instanceof TipsDialog) {
            TipsDialogAutoBundle.bind((TipsDialog) target, bundle);
            return true;
        }
        // ReceiveCallDialog and SendCallDialog start the run of calldialog cases, and their
        // helpers come from utils.widget.calldialog.
        if (target instanceof ReceiveCallDialog) {
            ReceiveCallDialogAutoBundle.bind((ReceiveCallDialog) target, bundle);
            return true;
        }
        if (target instanceof SendCallDialog) {
            SendCallDialogAutoBundle.bind((SendCallDialog) target, bundle);
            return true;
        }
        if (target instanceof FightCountDownDialog) {
            FightCountDownDialogAutoBundle.bind((FightCountDownDialog) target, bundle);
            return true;
        }
        // DoudizhuCountDownDialog has no connection through imports to the play_dou_di_zhu types
        // at the top, and it is matched on its own class.
        if (target instanceof DoudizhuCountDownDialog) {
            DoudizhuCountDownDialogAutoBundle.bind((DoudizhuCountDownDialog) target, bundle);
            return true;
        }
        if (target instanceof InCallingDialog) {
            InCallingDialogAutoBundle.bind((InCallingDialog) target, bundle);
            return true;
        }
        // UserInfoCarFragment is the 172nd test.
        if (target instanceof UserInfoCarFragment) {
            UserInfoCarFragmentAutoBundle.bind((UserInfoCarFragment) target, bundle);
            return true;
        }
        if (target instanceof CharmHelpDialog) {
            CharmHelpDialogAutoBundle.bind((CharmHelpDialog) target, bundle);
            return true;
        }
        // CallSomeoneDialog is the 174th and last test, so a target of this type fails 173
        // instanceof checks first. A type with no case here fails all 174.
        if (target instanceof CallSomeoneDialog) {
            CallSomeoneDialogAutoBundle.bind((CallSomeoneDialog) target, bundle);
            return true;
        }
        // Reached when target is an instance of none of the listed types, or is null, since
        // instanceof is false for null. No helper is called and bundle is left as passed.
        return false;
    }

    /**
     * Dispatches in the same way as the Bundle overload but passes only the target to each
     * helper's single-argument bind. It covers 136 types. The 38 missing from the Bundle
     * overload's list are the 37 whose names end in Activity plus AchievementUpgradeDialog, and
     * any of them falls through to false here. The remaining cases keep the Bundle overload's
     * relative order, so any inheritance-based ordering carries over, and null again yields false.
     */
    @Override
    public boolean bind(@NonNull Object target) {
        // PlayDouDiZhuFragment is the first test here, as in the Bundle overload. The only
        // argument the helper receives is the target.
        if (target instanceof PlayDouDiZhuFragment) {
            PlayDouDiZhuFragmentAutoBundle.bind((PlayDouDiZhuFragment) target);
            return true;
        }
        // EditTagsFragment is the second test here, against the fourth in the Bundle overload,
        // because neither PlayDouDiZhuActivity nor EditTagsActivity has a case in this chain.
        if (target instanceof EditTagsFragment) {
            EditTagsFragmentAutoBundle.bind((EditTagsFragment) target);
            return true;
        }
        // HomeFragment matches at the third test here rather than the fifth. The helper is the
        // same HomeFragmentAutoBundle, through its one-argument overload selected by the cast.
        if (target instanceof HomeFragment) {
            HomeFragmentAutoBundle.bind((HomeFragment) target);
            return true;
        }
        if (target instanceof StreetGiftDialog) {
            StreetGiftDialogAutoBundle.bind((StreetGiftDialog) target);
            return true;
        }
        if (target instanceof SendVoiceDialog) {
            SendVoiceDialogAutoBundle.bind((SendVoiceDialog) target);
            return true;
        }
        if (target instanceof SendMessageDialog) {
            SendMessageDialogAutoBundle.bind((SendMessageDialog) target);
            return true;
        }
        // MatchFilterDialog is followed directly by NewAchievementDialog. AchievementUpgradeDialog
        // has no case in this chain, so such an object runs every test and gets false.
        if (target instanceof MatchFilterDialog) {
            MatchFilterDialogAutoBundle.bind((MatchFilterDialog) target);
            return true;
        }
        // NewAchievementDialog is eighth here and eleventh in the Bundle overload, because three
        // types tested before it there are absent from this chain.
        if (target instanceof NewAchievementDialog) {
            NewAchievementDialogAutoBundle.bind((NewAchievementDialog) target);
            return true;
        }
        // The four notify fragments keep the same relative order as in the Bundle overload, so any
        // dependence on their order applies equally here.
        if (target instanceof BigTopNotifyFragment) {
            BigTopNotifyFragmentAutoBundle.bind((BigTopNotifyFragment) target);
            return true;
        }
        if (target instanceof TopNotifyFragment) {
            TopNotifyFragmentAutoBundle.bind((TopNotifyFragment) target);
            return true;
        }
        if (target instanceof DialogNotifyFragment) {
            DialogNotifyFragmentAutoBundle.bind((DialogNotifyFragment) target);
            return true;
        }
        if (target instanceof TopNotifyWithIconFragment) {
            TopNotifyWithIconFragmentAutoBundle.bind((TopNotifyWithIconFragment) target);
            return true;
        }
        // Dropping the Activity cases does not reorder the rest. MovieGiftDialog still follows the
        // notify fragments and comes before the game_chanllenge fragment.
        if (target instanceof MovieGiftDialog) {
            MovieGiftDialogAutoBundle.bind((MovieGiftDialog) target);
            return true;
        }
        if (target instanceof GameChallengeResultFragment) {
            GameChallengeResultFragmentAutoBundle.bind((GameChallengeResultFragment) target);
            return true;
        }
        if (target instanceof DownloadDetailFragment) {
            DownloadDetailFragmentAutoBundle.bind((DownloadDetailFragment) target);
            return true;
        }
        // ViewMultiImageFragment is followed here directly by ViewMultiImageWithDeleteFragment,
        // since ViewBigImageActivity is absent between them. The relative order of the two
        // fragments is unchanged.
        if (target instanceof ViewMultiImageFragment) {
            ViewMultiImageFragmentAutoBundle.bind((ViewMultiImageFragment) target);
            return true;
        }
        if (target instanceof ViewMultiImageWithDeleteFragment) {
            ViewMultiImageWithDeleteFragmentAutoBundle.bind((ViewMultiImageWithDeleteFragment) target);
            return true;
        }
        // ViewBigImageFragment is the 18th test here and the 22nd in the Bundle overload.
        if (target instanceof ViewBigImageFragment) {
            ViewBigImageFragmentAutoBundle.bind((ViewBigImageFragment) target);
            return true;
        }
        // The bloody_battle award dialog has a case here. BloodyBattleActivity, which comes next
        // in the Bundle overload, does not.
        if (target instanceof BloodyBattleAwardDialog) {
            BloodyBattleAwardDialogAutoBundle.bind((BloodyBattleAwardDialog) target);
            return true;
        }
        // DiscussionRewardDialog is followed directly by the member fragment, because the
        // discussion_group_detail activity has no case here.
        if (target instanceof DiscussionRewardDialog) {
            DiscussionRewardDialogAutoBundle.bind((DiscussionRewardDialog) target);
            return true;
        }
        if (target instanceof DiscussionGroupMemberFragment) {
            DiscussionGroupMemberFragmentAutoBundle.bind((DiscussionGroupMemberFragment) target);
            return true;
        }
        if (target instanceof DiscussionDetailFragment) {
            DiscussionDetailFragmentAutoBundle.bind((DiscussionDetailFragment) target);
            return true;
        }
        if (target instanceof SameVoterFragment) {
            SameVoterFragmentAutoBundle.bind((SameVoterFragment) target);
            return true;
        }
        if (target instanceof DiscussionGroupDetailFragment) {
            DiscussionGroupDetailFragmentAutoBundle.bind((DiscussionGroupDetailFragment) target);
            return true;
        }
        if (target instanceof DiscussionRewardMemberFragment) {
            DiscussionRewardMemberFragmentAutoBundle.bind((DiscussionRewardMemberFragment) target);
            return true;
        }
        // The edit_profile fragments and ChooseTimeDialog keep their order. EditProfileActivity,
        // which leads them in the Bundle overload, is missing.
        if (target instanceof EditSignatureFragment) {
            EditSignatureFragmentAutoBundle.bind((EditSignatureFragment) target);
            return true;
        }
        if (target instanceof ChooseTimeDialog) {
            ChooseTimeDialogAutoBundle.bind((ChooseTimeDialog) target);
            return true;
        }
        if (target instanceof EditProfileFragment) {
            EditProfileFragmentAutoBundle.bind((EditProfileFragment) target);
            return true;
        }
        if (target instanceof EditWorthFragment) {
            EditWorthFragmentAutoBundle.bind((EditWorthFragment) target);
            return true;
        }
        // DayRankFragmentFragment is the 30th test here and the 40th in the Bundle overload. The
        // ten types missing before it are nine classes whose names end in Activity plus
        // AchievementUpgradeDialog.
        if (target instanceof DayRankFragmentFragment) {
            DayRankFragmentFragmentAutoBundle.bind((DayRankFragmentFragment) target);
            return true;
        }
        if (target instanceof LastRankFragmentFragment) {
            LastRankFragmentFragmentAutoBundle.bind((LastRankFragmentFragment) target);
            return true;
        }
        if (target instanceof ShareRankFragment) {
            ShareRankFragmentAutoBundle.bind((ShareRankFragment) target);
            return true;
        }
        if (target instanceof SharePicOutsideFragment) {
            SharePicOutsideFragmentAutoBundle.bind((SharePicOutsideFragment) target);
            return true;
        }
        if (target instanceof NewGameRankFragment) {
            NewGameRankFragmentAutoBundle.bind((NewGameRankFragment) target);
            return true;
        }
        // TotalRankFragmentFragment follows NewGameRankFragment directly here, because
        // GameRankActivity has no case.
        if (target instanceof TotalRankFragmentFragment) {
            TotalRankFragmentFragmentAutoBundle.bind((TotalRankFragmentFragment) target);
            return true;
        }
        if (target instanceof CPGameRankFragment) {
            CPGameRankFragmentAutoBundle.bind((CPGameRankFragment) target);
            return true;
        }
        if (target instanceof CurrentRankFragmentFragment) {
            CurrentRankFragmentFragmentAutoBundle.bind((CurrentRankFragmentFragment) target);
            return true;
        }
        // GameRankFragment is still tested after every other game_rank fragment, so the same
        // ordering rule applies if any of them extends it.
        if (target instanceof GameRankFragment) {
            GameRankFragmentAutoBundle.bind((GameRankFragment) target);
            return true;
        }
        // The party_game dialogs keep their cases while PartyGameActivity drops out, and
        // LiveGameFragment follows directly.
        if (target instanceof GameChatGiftDialog) {
            GameChatGiftDialogAutoBundle.bind((GameChatGiftDialog) target);
            return true;
        }
        if (target instanceof GameOnlineDialog) {
            GameOnlineDialogAutoBundle.bind((GameOnlineDialog) target);
            return true;
        }
        if (target instanceof LiveGameFragment) {
            LiveGameFragmentAutoBundle.bind((LiveGameFragment) target);
            return true;
        }
        if (target instanceof BattleLotteryDialog) {
            BattleLotteryDialogAutoBundle.bind((BattleLotteryDialog) target);
            return true;
        }
        if (target instanceof BattleResultFragment) {
            BattleResultFragmentAutoBundle.bind((BattleResultFragment) target);
            return true;
        }
        // Both add_friend fragments have cases. AddFriendActivity and PlayGameActivity, which come
        // next in the Bundle overload, do not, so AudioDanmuFragment follows.
        if (target instanceof SearchFriendFragment) {
            SearchFriendFragmentAutoBundle.bind((SearchFriendFragment) target);
            return true;
        }
        if (target instanceof SearchGroupFragment) {
            SearchGroupFragmentAutoBundle.bind((SearchGroupFragment) target);
            return true;
        }
        if (target instanceof AudioDanmuFragment) {
            AudioDanmuFragmentAutoBundle.bind((AudioDanmuFragment) target);
            return true;
        }
        if (target instanceof DanmuImagePreviewFragment) {
            DanmuImagePreviewFragmentAutoBundle.bind((DanmuImagePreviewFragment) target);
            return true;
        }
        // ShareWithConversationFragment and the three share_inner fragments remain, while the
        // three share_inner activities are absent.
        if (target instanceof ShareWithConversationFragment) {
            ShareWithConversationFragmentAutoBundle.bind((ShareWithConversationFragment) target);
            return true;
        }
        if (target instanceof ShareInnerFragment) {
            ShareInnerFragmentAutoBundle.bind((ShareInnerFragment) target);
            return true;
        }
        if (target instanceof ShareInnerGroupFragment) {
            ShareInnerGroupFragmentAutoBundle.bind((ShareInnerGroupFragment) target);
            return true;
        }
        if (target instanceof ShareInnerFriendFragment) {
            ShareInnerFriendFragmentAutoBundle.bind((ShareInnerFriendFragment) target);
            return true;
        }
        // GroupListFragment is followed here directly by the im_conversation_messages dialogs,
        // because GroupListActivity and IMConversationMessagesActivity are both absent.
        if (target instanceof GroupListFragment) {
            GroupListFragmentAutoBundle.bind((GroupListFragment) target);
            return true;
        }
        if (target instanceof GameDialog) {
            GameDialogAutoBundle.bind((GameDialog) target);
            return true;
        }
        if (target instanceof ImageDialog) {
            ImageDialogAutoBundle.bind((ImageDialog) target);
            return true;
        }
        if (target instanceof GiftDialog) {
            GiftDialogAutoBundle.bind((GiftDialog) target);
            return true;
        }
        if (target instanceof IMRedEnvelopeDialog) {
            IMRedEnvelopeDialogAutoBundle.bind((IMRedEnvelopeDialog) target);
            return true;
        }
        // GroupRankFragment keeps its case, and GroupRankActivity does not.
        if (target instanceof GroupRankFragment) {
            GroupRankFragmentAutoBundle.bind((GroupRankFragment) target);
            return true;
        }
        if (target instanceof IMConversationMessagesFragment) {
            IMConversationMessagesFragmentAutoBundle.bind((IMConversationMessagesFragment) target);
            return true;
        }
        // ProfileSettingFragment and EditRemarkFragment remain, and ProfileSettingActivity is
        // absent.
        if (target instanceof ProfileSettingFragment) {
            ProfileSettingFragmentAutoBundle.bind((ProfileSettingFragment) target);
            return true;
        }
        if (target instanceof EditRemarkFragment) {
            EditRemarkFragmentAutoBundle.bind((EditRemarkFragment) target);
            return true;
        }
        // RelationshipFragment and FriendFragment remain, and RelationshipActivity is absent.
        if (target instanceof RelationshipFragment) {
            RelationshipFragmentAutoBundle.bind((RelationshipFragment) target);
            return true;
        }
        if (target instanceof FriendFragment) {
            FriendFragmentAutoBundle.bind((FriendFragment) target);
            return true;
        }
        // FeedNoticeFragment is followed by ProfileDanmuDialog, since FeedNoticeActivity and
        // ProfileActivity have no case here.
        if (target instanceof FeedNoticeFragment) {
            FeedNoticeFragmentAutoBundle.bind((FeedNoticeFragment) target);
            return true;
        }
        if (target instanceof ProfileDanmuDialog) {
            ProfileDanmuDialogAutoBundle.bind((ProfileDanmuDialog) target);
            return true;
        }
        if (target instanceof ConfirmBindFragment) {
            ConfirmBindFragmentAutoBundle.bind((ConfirmBindFragment) target);
            return true;
        }
        if (target instanceof FeedVoiceRecordFragment) {
            FeedVoiceRecordFragmentAutoBundle.bind((FeedVoiceRecordFragment) target);
            return true;
        }
        if (target instanceof VoiceCardListFragment) {
            VoiceCardListFragmentAutoBundle.bind((VoiceCardListFragment) target);
            return true;
        }
        // ReportUserFragment remains, without its activity.
        if (target instanceof ReportUserFragment) {
            ReportUserFragmentAutoBundle.bind((ReportUserFragment) target);
            return true;
        }
        // All seven screen_live types have cases here, as in the Bundle overload.
        if (target instanceof LiveEndTipsFragment) {
            LiveEndTipsFragmentAutoBundle.bind((LiveEndTipsFragment) target);
            return true;
        }
        if (target instanceof OpenRedenvelopFragment) {
            OpenRedenvelopFragmentAutoBundle.bind((OpenRedenvelopFragment) target);
            return true;
        }
        if (target instanceof WaitToPlayDialog) {
            WaitToPlayDialogAutoBundle.bind((WaitToPlayDialog) target);
            return true;
        }
        if (target instanceof InviteToPlayGameDialog) {
            InviteToPlayGameDialogAutoBundle.bind((InviteToPlayGameDialog) target);
            return true;
        }
        if (target instanceof LiveRedEnvelopSnatchListDialog) {
            LiveRedEnvelopSnatchListDialogAutoBundle.bind((LiveRedEnvelopSnatchListDialog) target);
            return true;
        }
        if (target instanceof LiveSendRedEnvelopesFragment) {
            LiveSendRedEnvelopesFragmentAutoBundle.bind((LiveSendRedEnvelopesFragment) target);
            return true;
        }
        if (target instanceof SelectPictureDialog) {
            SelectPictureDialogAutoBundle.bind((SelectPictureDialog) target);
            return true;
        }
        // OnlineFragment is followed directly by ContributionFragment. LiveViewerActivity, which
        // sits between them in the Bundle overload, is absent.
        if (target instanceof OnlineFragment) {
            OnlineFragmentAutoBundle.bind((OnlineFragment) target);
            return true;
        }
        if (target instanceof ContributionFragment) {
            ContributionFragmentAutoBundle.bind((ContributionFragment) target);
            return true;
        }
        if (target instanceof GameGiftDialog) {
            GameGiftDialogAutoBundle.bind((GameGiftDialog) target);
            return true;
        }
        if (target instanceof ChatGiftDialog) {
            ChatGiftDialogAutoBundle.bind((ChatGiftDialog) target);
            return true;
        }
        if (target instanceof NewChatGiftDialog) {
            NewChatGiftDialogAutoBundle.bind((NewChatGiftDialog) target);
            return true;
        }
        // All seventeen live_viewer.dialog cases appear here in the Bundle overload's order.
        if (target instanceof UndercoverVoteDialog) {
            UndercoverVoteDialogAutoBundle.bind((UndercoverVoteDialog) target);
            return true;
        }
        if (target instanceof GuessWordResultDialog) {
            GuessWordResultDialogAutoBundle.bind((GuessWordResultDialog) target);
            return true;
        }
        if (target instanceof RedEnvelopeRainResDialog) {
            RedEnvelopeRainResDialogAutoBundle.bind((RedEnvelopeRainResDialog) target);
            return true;
        }
        if (target instanceof NobodyGuessDialog) {
            NobodyGuessDialogAutoBundle.bind((NobodyGuessDialog) target);
            return true;
        }
        if (target instanceof PkDetailDialog) {
            PkDetailDialogAutoBundle.bind((PkDetailDialog) target);
            return true;
        }
        if (target instanceof EditDescriptionDialog) {
            EditDescriptionDialogAutoBundle.bind((EditDescriptionDialog) target);
            return true;
        }
        if (target instanceof PlayDialog) {
            PlayDialogAutoBundle.bind((PlayDialog) target);
            return true;
        }
        if (target instanceof UndercoverCreateDialog) {
            UndercoverCreateDialogAutoBundle.bind((UndercoverCreateDialog) target);
            return true;
        }
        if (target instanceof ToolsDialog) {
            ToolsDialogAutoBundle.bind((ToolsDialog) target);
            return true;
        }
        if (target instanceof CreatePkDialog) {
            CreatePkDialogAutoBundle.bind((CreatePkDialog) target);
            return true;
        }
        if (target instanceof UndercoverResultDialog) {
            UndercoverResultDialogAutoBundle.bind((UndercoverResultDialog) target);
            return true;
        }
        if (target instanceof SendGiftConfirmDialog) {
            SendGiftConfirmDialogAutoBundle.bind((SendGiftConfirmDialog) target);
            return true;
        }
        if (target instanceof ContributionAndOnlineDialog) {
            ContributionAndOnlineDialogAutoBundle.bind((ContributionAndOnlineDialog) target);
            return true;
        }
        if (target instanceof LiveActionDialog) {
            LiveActionDialogAutoBundle.bind((LiveActionDialog) target);
            return true;
        }
        if (target instanceof RecommendRoomConfirmDialog) {
            RecommendRoomConfirmDialogAutoBundle.bind((RecommendRoomConfirmDialog) target);
            return true;
        }
        if (target instanceof GuessSuccessDialog) {
            GuessSuccessDialogAutoBundle.bind((GuessSuccessDialog) target);
            return true;
        }
        if (target instanceof GuessWordCreateDialog) {
            GuessWordCreateDialogAutoBundle.bind((GuessWordCreateDialog) target);
            return true;
        }
        // PointRankFragment, LiveHolderFragment and LiveEndFragment remain in their original
        // order.
        if (target instanceof PointRankFragment) {
            PointRankFragmentAutoBundle.bind((PointRankFragment) target);
            return true;
        }
        if (target instanceof LiveHolderFragment) {
            LiveHolderFragmentAutoBundle.bind((LiveHolderFragment) target);
            return true;
        }
        if (target instanceof LiveEndFragment) {
            LiveEndFragmentAutoBundle.bind((LiveEndFragment) target);
            return true;
        }
        // SendRedEnvelopeFragment and RedEnvelopeDetailFragment remain. IMRedEnvelopeActivity,
        // which follows them in the Bundle overload, has no case.
        if (target instanceof SendRedEnvelopeFragment) {
            SendRedEnvelopeFragmentAutoBundle.bind((SendRedEnvelopeFragment) target);
            return true;
        }
        if (target instanceof RedEnvelopeDetailFragment) {
            RedEnvelopeDetailFragmentAutoBundle.bind((RedEnvelopeDetailFragment) target);
            return true;
        }
        // Both game_detail result fragments remain, with the non-live class still tested first.
        if (target instanceof SingleGameResultFragment) {
            SingleGameResultFragmentAutoBundle.bind((SingleGameResultFragment) target);
            return true;
        }
        if (target instanceof LiveSingleGameResultFragment) {
            LiveSingleGameResultFragmentAutoBundle.bind((LiveSingleGameResultFragment) target);
            return true;
        }
        // GroupMemberManagerFragment remains without GroupManagerActivity.
        if (target instanceof GroupMemberManagerFragment) {
            GroupMemberManagerFragmentAutoBundle.bind((GroupMemberManagerFragment) target);
            return true;
        }
        // The feed_list fragments and dialogs remain, and FeedListActivity is absent.
        if (target instanceof TagFeedsFragment) {
            TagFeedsFragmentAutoBundle.bind((TagFeedsFragment) target);
            return true;
        }
        if (target instanceof MyFeedsFragment) {
            MyFeedsFragmentAutoBundle.bind((MyFeedsFragment) target);
            return true;
        }
        if (target instanceof FeedGiftDialog) {
            FeedGiftDialogAutoBundle.bind((FeedGiftDialog) target);
            return true;
        }
        if (target instanceof FeedVoiceInputDialog) {
            FeedVoiceInputDialogAutoBundle.bind((FeedVoiceInputDialog) target);
            return true;
        }
        if (target instanceof StarUserListFragment) {
            StarUserListFragmentAutoBundle.bind((StarUserListFragment) target);
            return true;
        }
        // TeenagerModePasswordFragment is followed directly by the group_introduction fragments.
        // The two add_emoticon activities and GroupIntroductionActivity have no case.
        if (target instanceof TeenagerModePasswordFragment) {
            TeenagerModePasswordFragmentAutoBundle.bind((TeenagerModePasswordFragment) target);
            return true;
        }
        if (target instanceof EditGroupApplicationFragment) {
            EditGroupApplicationFragmentAutoBundle.bind((EditGroupApplicationFragment) target);
            return true;
        }
        if (target instanceof GroupIntroctionMembersFragment) {
            GroupIntroctionMembersFragmentAutoBundle.bind((GroupIntroctionMembersFragment) target);
            return true;
        }
        if (target instanceof GroupIntroductionFragment) {
            GroupIntroductionFragmentAutoBundle.bind((GroupIntroductionFragment) target);
            return true;
        }
        // RecommendLiveFragment remains without its activity. GameChallengeSingleResultFragment
        // follows, because BloodyBattleRankActivity is absent.
        if (target instanceof RecommendLiveFragment) {
            RecommendLiveFragmentAutoBundle.bind((RecommendLiveFragment) target);
            return true;
        }
        if (target instanceof GameChallengeSingleResultFragment) {
            GameChallengeSingleResultFragmentAutoBundle.bind((GameChallengeSingleResultFragment) target);
            return true;
        }
        // PreviewFlashImageFragment is followed directly by the group_setting fragments.
        // PreviewFlashImageActivity and WebPageActivity have no case here.
        if (target instanceof PreviewFlashImageFragment) {
            PreviewFlashImageFragmentAutoBundle.bind((PreviewFlashImageFragment) target);
            return true;
        }
        // Five group_setting fragments remain, and GroupSettingActivity is absent.
        if (target instanceof GroupSettingFragment) {
            GroupSettingFragmentAutoBundle.bind((GroupSettingFragment) target);
            return true;
        }
        if (target instanceof SendToMembersFragment) {
            SendToMembersFragmentAutoBundle.bind((SendToMembersFragment) target);
            return true;
        }
        if (target instanceof EditGroupNoticeFragment) {
            EditGroupNoticeFragmentAutoBundle.bind((EditGroupNoticeFragment) target);
            return true;
        }
        if (target instanceof EditGroupNameFragment) {
            EditGroupNameFragmentAutoBundle.bind((EditGroupNameFragment) target);
            return true;
        }
        if (target instanceof GroupMembersFragment) {
            GroupMembersFragmentAutoBundle.bind((GroupMembersFragment) target);
            return true;
        }
        // From the login fragments to the end, this chain matches the Bundle overload case for
        // case, 14 cases in each, since none of these types has a name ending in Activity.
        if (target instanceof LoginFragment) {
            LoginFragmentAutoBundle.bind((LoginFragment) target);
            return true;
        }
        if (target instanceof FillCodeFragment) {
            FillCodeFragmentAutoBundle.bind((FillCodeFragment) target);
            return true;
        }
        if (target instanceof LoginRecoverSnsFragment) {
            LoginRecoverSnsFragmentAutoBundle.bind((LoginRecoverSnsFragment) target);
            return true;
        }
        if (target instanceof VoiceUserInfoCarFragment) {
            VoiceUserInfoCarFragmentAutoBundle.bind((VoiceUserInfoCarFragment) target);
            return true;
        }
        if (target instanceof BanTipsDialog) {
            BanTipsDialogAutoBundle.bind((BanTipsDialog) target);
            return true;
        }
        if (target instanceof TipsDialog) {
            TipsDialogAutoBundle.bind((TipsDialog) target);
            return true;
        }
        if (target instanceof ReceiveCallDialog) {
            ReceiveCallDialogAutoBundle.bind((ReceiveCallDialog) target);
            return true;
        }
        if (target instanceof SendCallDialog) {
            SendCallDialogAutoBundle.bind((SendCallDialog) target);
            return true;
        }
        if (target instanceof FightCountDownDialog) {
            FightCountDownDialogAutoBundle.bind((FightCountDownDialog) target);
            return true;
        }
        if (target instanceof DoudizhuCountDownDialog) {
            DoudizhuCountDownDialogAutoBundle.bind((DoudizhuCountDownDialog) target);
            return true;
        }
        if (target instanceof InCallingDialog) {
            InCallingDialogAutoBundle.bind((InCallingDialog) target);
            return true;
        }
        // UserInfoCarFragment is still tested after VoiceUserInfoCarFragment, keeping the same
        // order as the other two chains.
        if (target instanceof UserInfoCarFragment) {
            UserInfoCarFragmentAutoBundle.bind((UserInfoCarFragment) target);
            return true;
        }
        if (target instanceof CharmHelpDialog) {
            CharmHelpDialogAutoBundle.bind((CharmHelpDialog) target);
            return true;
        }
        // CallSomeoneDialog is the 136th and last test here, against the 174th in the Bundle
        // overload. The gap of 38 is exactly the number of types this chain leaves out.
        if (target instanceof CallSomeoneDialog) {
            CallSomeoneDialogAutoBundle.bind((CallSomeoneDialog) target);
            return true;
        }
        // Returned for null and for every unlisted type, including the 38 types that the Bundle
        // overload and pack do handle.
        return false;
    }

    /**
     * Counterpart of the Bundle-taking bind. It tests the same 174 types in the same order, but
     * each case passes the object as a source, together with the caller's Bundle, to the helper's
     * static pack. The dispatcher adds nothing to the bundle itself, so whatever ends up in it
     * comes from the helper that ran. On false, no helper sees the bundle.
     */
    @Override
    public boolean pack(@NonNull Object source, @NonNull Bundle bundle) {
        // First of 174 tests, in the same order as the Bundle-taking bind. For any object, both
        // methods therefore pick the same helper class, and a pack followed by a bind on one
        // bundle goes through that single helper's pack and bind.
        if (source instanceof PlayDouDiZhuFragment) {
            PlayDouDiZhuFragmentAutoBundle.pack((PlayDouDiZhuFragment) source, bundle);
            return true;
        }
        // PlayDouDiZhuActivity has a pack case here, just as it has a case in the Bundle-taking
        // bind. Only the no-Bundle bind lacks it.
        if (source instanceof PlayDouDiZhuActivity) {
            PlayDouDiZhuActivityAutoBundle.pack((PlayDouDiZhuActivity) source, bundle);
            return true;
        }
        if (source instanceof EditTagsActivity) {
            EditTagsActivityAutoBundle.pack((EditTagsActivity) source, bundle);
            return true;
        }
        if (source instanceof EditTagsFragment) {
            EditTagsFragmentAutoBundle.pack((EditTagsFragment) source, bundle);
            return true;
        }
        // Worked example: packing a HomeFragment fails four tests, then
        // HomeFragmentAutoBundle.pack receives the fragment as source and the caller's bundle. The
        // dispatcher returns true whether or not the helper put anything into the bundle.
        if (source instanceof HomeFragment) {
            HomeFragmentAutoBundle.pack((HomeFragment) source, bundle);
            return true;
        }
        if (source instanceof StreetGiftDialog) {
            StreetGiftDialogAutoBundle.pack((StreetGiftDialog) source, bundle);
            return true;
        }
        if (source instanceof SendVoiceDialog) {
            SendVoiceDialogAutoBundle.pack((SendVoiceDialog) source, bundle);
            return true;
        }
        if (source instanceof SendMessageDialog) {
            SendMessageDialogAutoBundle.pack((SendMessageDialog) source, bundle);
            return true;
        }
        if (source instanceof MatchFilterDialog) {
            MatchFilterDialogAutoBundle.pack((MatchFilterDialog) source, bundle);
            return true;
        }
        // AchievementUpgradeDialog has a pack case here, as it does in the Bundle-taking bind.
        if (source instanceof AchievementUpgradeDialog) {
            AchievementUpgradeDialogAutoBundle.pack((AchievementUpgradeDialog) source, bundle);
            return true;
        }
        if (source instanceof NewAchievementDialog) {
            NewAchievementDialogAutoBundle.pack((NewAchievementDialog) source, bundle);
            return true;
        }
        // The notify fragments are packed at positions 12 to 15, matching the bind chain.
        if (source instanceof BigTopNotifyFragment) {
            BigTopNotifyFragmentAutoBundle.pack((BigTopNotifyFragment) source, bundle);
            return true;
        }
        if (source instanceof TopNotifyFragment) {
            TopNotifyFragmentAutoBundle.pack((TopNotifyFragment) source, bundle);
            return true;
        }
        if (source instanceof DialogNotifyFragment) {
            DialogNotifyFragmentAutoBundle.pack((DialogNotifyFragment) source, bundle);
            return true;
        }
        if (source instanceof TopNotifyWithIconFragment) {
            TopNotifyWithIconFragmentAutoBundle.pack((TopNotifyWithIconFragment) source, bundle);
            return true;
        }
        if (source instanceof MovieGiftDialog) {
            MovieGiftDialogAutoBundle.pack((MovieGiftDialog) source, bundle);
            return true;
        }
        if (source instanceof GameChallengeResultFragment) {
            GameChallengeResultFragmentAutoBundle.pack((GameChallengeResultFragment) source, bundle);
            return true;
        }
        if (source instanceof DownloadDetailFragment) {
            DownloadDetailFragmentAutoBundle.pack((DownloadDetailFragment) source, bundle);
            return true;
        }
        // The view_big_image types keep the bind chain's order, including ViewMultiImageFragment
        // before ViewMultiImageWithDeleteFragment, so any subclass relation between them routes
        // pack and bind to the same helper.
        if (source instanceof ViewMultiImageFragment) {
            ViewMultiImageFragmentAutoBundle.pack((ViewMultiImageFragment) source, bundle);
            return true;
        }
        if (source instanceof ViewBigImageActivity) {
            ViewBigImageActivityAutoBundle.pack((ViewBigImageActivity) source, bundle);
            return true;
        }
        if (source instanceof ViewMultiImageWithDeleteFragment) {
            ViewMultiImageWithDeleteFragmentAutoBundle.pack((ViewMultiImageWithDeleteFragment) source, bundle);
            return true;
        }
        if (source instanceof ViewBigImageFragment) {
            ViewBigImageFragmentAutoBundle.pack((ViewBigImageFragment) source, bundle);
            return true;
        }
        // The bloody_battle award dialog and activity follow the image types, as in the bind
        // chain.
        if (source instanceof BloodyBattleAwardDialog) {
            BloodyBattleAwardDialogAutoBundle.pack((BloodyBattleAwardDialog) source, bundle);
            return true;
        }
        if (source instanceof BloodyBattleActivity) {
            BloodyBattleActivityAutoBundle.pack((BloodyBattleActivity) source, bundle);
            return true;
        }
        // The seven discussion_group_detail types are packed at positions 25 to 31, activity
        // included.
        if (source instanceof DiscussionRewardDialog) {
            DiscussionRewardDialogAutoBundle.pack((DiscussionRewardDialog) source, bundle);
            return true;
        }
        if (source instanceof DiscussionGroupDetailActivity) {
            DiscussionGroupDetailActivityAutoBundle.pack((DiscussionGroupDetailActivity) source, bundle);
            return true;
        }
        if (source instanceof DiscussionGroupMemberFragment) {
            DiscussionGroupMemberFragmentAutoBundle.pack((DiscussionGroupMemberFragment) source, bundle);
            return true;
        }
        if (source instanceof DiscussionDetailFragment) {
            DiscussionDetailFragmentAutoBundle.pack((DiscussionDetailFragment) source, bundle);
            return true;
        }
        if (source instanceof SameVoterFragment) {
            SameVoterFragmentAutoBundle.pack((SameVoterFragment) source, bundle);
            return true;
        }
        if (source instanceof DiscussionGroupDetailFragment) {
            DiscussionGroupDetailFragmentAutoBundle.pack((DiscussionGroupDetailFragment) source, bundle);
            return true;
        }
        if (source instanceof DiscussionRewardMemberFragment) {
            DiscussionRewardMemberFragmentAutoBundle.pack((DiscussionRewardMemberFragment) source, bundle);
            return true;
        }
        // EditProfileActivity is packed at the 32nd test, the same position as in the
        // Bundle-taking bind.
        if (source instanceof EditProfileActivity) {
            EditProfileActivityAutoBundle.pack((EditProfileActivity) source, bundle);
            return true;
        }
        if (source instanceof EditSignatureFragment) {
            EditSignatureFragmentAutoBundle.pack((EditSignatureFragment) source, bundle);
            return true;
        }
        if (source instanceof ChooseTimeDialog) {
            ChooseTimeDialogAutoBundle.pack((ChooseTimeDialog) source, bundle);
            return true;
        }
        if (source instanceof EditProfileFragment) {
            EditProfileFragmentAutoBundle.pack((EditProfileFragment) source, bundle);
            return true;
        }
        if (source instanceof EditWorthFragment) {
            EditWorthFragmentAutoBundle.pack((EditWorthFragment) source, bundle);
            return true;
        }
        // The three consecutive Activity cases from withdrawal, im_conversation_setting and
        // call_incoming also have pack cases here.
        if (source instanceof WithdrawalActivity) {
            WithdrawalActivityAutoBundle.pack((WithdrawalActivity) source, bundle);
            return true;
        }
        if (source instanceof IMSettingActivity) {
            IMSettingActivityAutoBundle.pack((IMSettingActivity) source, bundle);
            return true;
        }
        if (source instanceof CallIncomingActivity) {
            CallIncomingActivityAutoBundle.pack((CallIncomingActivity) source, bundle);
            return true;
        }
        // The ten game_rank types are tested in the bind chain's order, with GameRankFragment
        // again last among them.
        if (source instanceof DayRankFragmentFragment) {
            DayRankFragmentFragmentAutoBundle.pack((DayRankFragmentFragment) source, bundle);
            return true;
        }
        if (source instanceof LastRankFragmentFragment) {
            LastRankFragmentFragmentAutoBundle.pack((LastRankFragmentFragment) source, bundle);
            return true;
        }
        if (source instanceof ShareRankFragment) {
            ShareRankFragmentAutoBundle.pack((ShareRankFragment) source, bundle);
            return true;
        }
        if (source instanceof SharePicOutsideFragment) {
            SharePicOutsideFragmentAutoBundle.pack((SharePicOutsideFragment) source, bundle);
            return true;
        }
        if (source instanceof NewGameRankFragment) {
            NewGameRankFragmentAutoBundle.pack((NewGameRankFragment) source, bundle);
            return true;
        }
        if (source instanceof GameRankActivity) {
            GameRankActivityAutoBundle.pack((GameRankActivity) source, bundle);
            return true;
        }
        if (source instanceof TotalRankFragmentFragment) {
            TotalRankFragmentFragmentAutoBundle.pack((TotalRankFragmentFragment) source, bundle);
            return true;
        }
        if (source instanceof CPGameRankFragment) {
            CPGameRankFragmentAutoBundle.pack((CPGameRankFragment) source, bundle);
            return true;
        }
        if (source instanceof CurrentRankFragmentFragment) {
            CurrentRankFragmentFragmentAutoBundle.pack((CurrentRankFragmentFragment) source, bundle);
            return true;
        }
        if (source instanceof GameRankFragment) {
            GameRankFragmentAutoBundle.pack((GameRankFragment) source, bundle);
            return true;
        }
        // The party_game dialogs and PartyGameActivity are packed with helpers from their own
        // packages.
        if (source instanceof GameChatGiftDialog) {
            GameChatGiftDialogAutoBundle.pack((GameChatGiftDialog) source, bundle);
            return true;
        }
        if (source instanceof GameOnlineDialog) {
            GameOnlineDialogAutoBundle.pack((GameOnlineDialog) source, bundle);
            return true;
        }
        if (source instanceof PartyGameActivity) {
            PartyGameActivityAutoBundle.pack((PartyGameActivity) source, bundle);
            return true;
        }
        if (source instanceof LiveGameFragment) {
            LiveGameFragmentAutoBundle.pack((LiveGameFragment) source, bundle);
            return true;
        }
        if (source instanceof BattleLotteryDialog) {
            BattleLotteryDialogAutoBundle.pack((BattleLotteryDialog) source, bundle);
            return true;
        }
        if (source instanceof BattleResultFragment) {
            BattleResultFragmentAutoBundle.pack((BattleResultFragment) source, bundle);
            return true;
        }
        // The add_friend fragments and activity are followed by PlayGameActivity, as in the bind
        // chain.
        if (source instanceof SearchFriendFragment) {
            SearchFriendFragmentAutoBundle.pack((SearchFriendFragment) source, bundle);
            return true;
        }
        if (source instanceof SearchGroupFragment) {
            SearchGroupFragmentAutoBundle.pack((SearchGroupFragment) source, bundle);
            return true;
        }
        if (source instanceof AddFriendActivity) {
            AddFriendActivityAutoBundle.pack((AddFriendActivity) source, bundle);
            return true;
        }
        if (source instanceof PlayGameActivity) {
            PlayGameActivityAutoBundle.pack((PlayGameActivity) source, bundle);
            return true;
        }
        // The send_danmu types come before the share_inner run, which again covers positions 63 to
        // 69.
        if (source instanceof AudioDanmuFragment) {
            AudioDanmuFragmentAutoBundle.pack((AudioDanmuFragment) source, bundle);
            return true;
        }
        if (source instanceof DanmuImagePreviewFragment) {
            DanmuImagePreviewFragmentAutoBundle.pack((DanmuImagePreviewFragment) source, bundle);
            return true;
        }
        if (source instanceof SendDanmuActivity) {
            SendDanmuActivityAutoBundle.pack((SendDanmuActivity) source, bundle);
            return true;
        }
        // ShareInnerFragment is again tested before the share_inner group and friend fragments,
        // keeping pack consistent with bind if a subclass relation exists.
        if (source instanceof ShareWithConversationFragment) {
            ShareWithConversationFragmentAutoBundle.pack((ShareWithConversationFragment) source, bundle);
            return true;
        }
        if (source instanceof ShareInnerFragment) {
            ShareInnerFragmentAutoBundle.pack((ShareInnerFragment) source, bundle);
            return true;
        }
        if (source instanceof ShareBottomActivity) {
            ShareBottomActivityAutoBundle.pack((ShareBottomActivity) source, bundle);
            return true;
        }
        if (source instanceof ShareInnerActivity) {
            ShareInnerActivityAutoBundle.pack((ShareInnerActivity) source, bundle);
            return true;
        }
        if (source instanceof ShareInnerGroupFragment) {
            ShareInnerGroupFragmentAutoBundle.pack((ShareInnerGroupFragment) source, bundle);
            return true;
        }
        if (source instanceof ShareInnerFriendFragment) {
            ShareInnerFriendFragmentAutoBundle.pack((ShareInnerFriendFragment) source, bundle);
            return true;
        }
        if (source instanceof ShareRankActivity) {
            ShareRankActivityAutoBundle.pack((ShareRankActivity) source, bundle);
            return true;
        }
        // GroupListFragment and GroupListActivity are followed by IMConversationMessagesActivity,
        // as in the bind chain.
        if (source instanceof GroupListFragment) {
            GroupListFragmentAutoBundle.pack((GroupListFragment) source, bundle);
            return true;
        }
        if (source instanceof GroupListActivity) {
            GroupListActivityAutoBundle.pack((GroupListActivity) source, bundle);
            return true;
        }
        if (source instanceof IMConversationMessagesActivity) {
            IMConversationMessagesActivityAutoBundle.pack((IMConversationMessagesActivity) source, bundle);
            return true;
        }
        // The im_conversation_messages subpackage dialogs are packed before
        // IMConversationMessagesFragment, which is again the 79th test.
        if (source instanceof GameDialog) {
            GameDialogAutoBundle.pack((GameDialog) source, bundle);
            return true;
        }
        if (source instanceof ImageDialog) {
            ImageDialogAutoBundle.pack((ImageDialog) source, bundle);
            return true;
        }
        if (source instanceof GiftDialog) {
            GiftDialogAutoBundle.pack((GiftDialog) source, bundle);
            return true;
        }
        if (source instanceof IMRedEnvelopeDialog) {
            IMRedEnvelopeDialogAutoBundle.pack((IMRedEnvelopeDialog) source, bundle);
            return true;
        }
        if (source instanceof GroupRankFragment) {
            GroupRankFragmentAutoBundle.pack((GroupRankFragment) source, bundle);
            return true;
        }
        if (source instanceof GroupRankActivity) {
            GroupRankActivityAutoBundle.pack((GroupRankActivity) source, bundle);
            return true;
        }
        if (source instanceof IMConversationMessagesFragment) {
            IMConversationMessagesFragmentAutoBundle.pack((IMConversationMessagesFragment) source, bundle);
            return true;
        }
        // The profile_setting and relationship types each pack their activity after their
        // fragments.
        if (source instanceof ProfileSettingFragment) {
            ProfileSettingFragmentAutoBundle.pack((ProfileSettingFragment) source, bundle);
            return true;
        }
        if (source instanceof EditRemarkFragment) {
            EditRemarkFragmentAutoBundle.pack((EditRemarkFragment) source, bundle);
            return true;
        }
        if (source instanceof ProfileSettingActivity) {
            ProfileSettingActivityAutoBundle.pack((ProfileSettingActivity) source, bundle);
            return true;
        }
        if (source instanceof RelationshipFragment) {
            RelationshipFragmentAutoBundle.pack((RelationshipFragment) source, bundle);
            return true;
        }
        if (source instanceof FriendFragment) {
            FriendFragmentAutoBundle.pack((FriendFragment) source, bundle);
            return true;
        }
        if (source instanceof RelationshipActivity) {
            RelationshipActivityAutoBundle.pack((RelationshipActivity) source, bundle);
            return true;
        }
        // The feed_notice and profile types keep the bind chain's order.
        if (source instanceof FeedNoticeFragment) {
            FeedNoticeFragmentAutoBundle.pack((FeedNoticeFragment) source, bundle);
            return true;
        }
        if (source instanceof FeedNoticeActivity) {
            FeedNoticeActivityAutoBundle.pack((FeedNoticeActivity) source, bundle);
            return true;
        }
        if (source instanceof ProfileActivity) {
            ProfileActivityAutoBundle.pack((ProfileActivity) source, bundle);
            return true;
        }
        if (source instanceof ProfileDanmuDialog) {
            ProfileDanmuDialogAutoBundle.pack((ProfileDanmuDialog) source, bundle);
            return true;
        }
        if (source instanceof ConfirmBindFragment) {
            ConfirmBindFragmentAutoBundle.pack((ConfirmBindFragment) source, bundle);
            return true;
        }
        if (source instanceof FeedVoiceRecordFragment) {
            FeedVoiceRecordFragmentAutoBundle.pack((FeedVoiceRecordFragment) source, bundle);
            return true;
        }
        if (source instanceof VoiceCardListFragment) {
            VoiceCardListFragmentAutoBundle.pack((VoiceCardListFragment) source, bundle);
            return true;
        }
        if (source instanceof ReportUserFragment) {
            ReportUserFragmentAutoBundle.pack((ReportUserFragment) source, bundle);
            return true;
        }
        if (source instanceof ReportUserActivity) {
            ReportUserActivityAutoBundle.pack((ReportUserActivity) source, bundle);
            return true;
        }
        // The seven screen_live types are packed in the same order as they are bound.
        if (source instanceof LiveEndTipsFragment) {
            LiveEndTipsFragmentAutoBundle.pack((LiveEndTipsFragment) source, bundle);
            return true;
        }
        if (source instanceof OpenRedenvelopFragment) {
            OpenRedenvelopFragmentAutoBundle.pack((OpenRedenvelopFragment) source, bundle);
            return true;
        }
        if (source instanceof WaitToPlayDialog) {
            WaitToPlayDialogAutoBundle.pack((WaitToPlayDialog) source, bundle);
            return true;
        }
        if (source instanceof InviteToPlayGameDialog) {
            InviteToPlayGameDialogAutoBundle.pack((InviteToPlayGameDialog) source, bundle);
            return true;
        }
        if (source instanceof LiveRedEnvelopSnatchListDialog) {
            LiveRedEnvelopSnatchListDialogAutoBundle.pack((LiveRedEnvelopSnatchListDialog) source, bundle);
            return true;
        }
        if (source instanceof LiveSendRedEnvelopesFragment) {
            LiveSendRedEnvelopesFragmentAutoBundle.pack((LiveSendRedEnvelopesFragment) source, bundle);
            return true;
        }
        if (source instanceof SelectPictureDialog) {
            SelectPictureDialogAutoBundle.pack((SelectPictureDialog) source, bundle);
            return true;
        }
        if (source instanceof OnlineFragment) {
            OnlineFragmentAutoBundle.pack((OnlineFragment) source, bundle);
            return true;
        }
        // LiveViewerActivity is packed at the 103rd test, the same position as in the
        // Bundle-taking bind.
        if (source instanceof LiveViewerActivity) {
            LiveViewerActivityAutoBundle.pack((LiveViewerActivity) source, bundle);
            return true;
        }
        if (source instanceof ContributionFragment) {
            ContributionFragmentAutoBundle.pack((ContributionFragment) source, bundle);
            return true;
        }
        if (source instanceof GameGiftDialog) {
            GameGiftDialogAutoBundle.pack((GameGiftDialog) source, bundle);
            return true;
        }
        if (source instanceof ChatGiftDialog) {
            ChatGiftDialogAutoBundle.pack((ChatGiftDialog) source, bundle);
            return true;
        }
        if (source instanceof NewChatGiftDialog) {
            NewChatGiftDialogAutoBundle.pack((NewChatGiftDialog) source, bundle);
            return true;
        }
        // The seventeen live_viewer.dialog cases run from the 108th to the 124th test.
        if (source instanceof UndercoverVoteDialog) {
            UndercoverVoteDialogAutoBundle.pack((UndercoverVoteDialog) source, bundle);
            return true;
        }
        if (source instanceof GuessWordResultDialog) {
            GuessWordResultDialogAutoBundle.pack((GuessWordResultDialog) source, bundle);
            return true;
        }
        if (source instanceof RedEnvelopeRainResDialog) {
            RedEnvelopeRainResDialogAutoBundle.pack((RedEnvelopeRainResDialog) source, bundle);
            return true;
        }
        if (source instanceof NobodyGuessDialog) {
            NobodyGuessDialogAutoBundle.pack((NobodyGuessDialog) source, bundle);
            return true;
        }
        if (source instanceof PkDetailDialog) {
            PkDetailDialogAutoBundle.pack((PkDetailDialog) source, bundle);
            return true;
        }
        if (source instanceof EditDescriptionDialog) {
            EditDescriptionDialogAutoBundle.pack((EditDescriptionDialog) source, bundle);
            return true;
        }
        if (source instanceof PlayDialog) {
            PlayDialogAutoBundle.pack((PlayDialog) source, bundle);
            return true;
        }
        if (source instanceof UndercoverCreateDialog) {
            UndercoverCreateDialogAutoBundle.pack((UndercoverCreateDialog) source, bundle);
            return true;
        }
        if (source instanceof ToolsDialog) {
            ToolsDialogAutoBundle.pack((ToolsDialog) source, bundle);
            return true;
        }
        if (source instanceof CreatePkDialog) {
            CreatePkDialogAutoBundle.pack((CreatePkDialog) source, bundle);
            return true;
        }
        if (source instanceof UndercoverResultDialog) {
            UndercoverResultDialogAutoBundle.pack((UndercoverResultDialog) source, bundle);
            return true;
        }
        if (source instanceof SendGiftConfirmDialog) {
            SendGiftConfirmDialogAutoBundle.pack((SendGiftConfirmDialog) source, bundle);
            return true;
        }
        if (source instanceof ContributionAndOnlineDialog) {
            ContributionAndOnlineDialogAutoBundle.pack((ContributionAndOnlineDialog) source, bundle);
            return true;
        }
        if (source instanceof LiveActionDialog) {
            LiveActionDialogAutoBundle.pack((LiveActionDialog) source, bundle);
            return true;
        }
        if (source instanceof RecommendRoomConfirmDialog) {
            RecommendRoomConfirmDialogAutoBundle.pack((RecommendRoomConfirmDialog) source, bundle);
            return true;
        }
        if (source instanceof GuessSuccessDialog) {
            GuessSuccessDialogAutoBundle.pack((GuessSuccessDialog) source, bundle);
            return true;
        }
        if (source instanceof GuessWordCreateDialog) {
            GuessWordCreateDialogAutoBundle.pack((GuessWordCreateDialog) source, bundle);
            return true;
        }
        // PointRankFragment, LiveHolderFragment and LiveEndFragment follow the live_viewer
        // dialogs, as they do when bound.
        if (source instanceof PointRankFragment) {
            PointRankFragmentAutoBundle.pack((PointRankFragment) source, bundle);
            return true;
        }
        if (source instanceof LiveHolderFragment) {
            LiveHolderFragmentAutoBundle.pack((LiveHolderFragment) source, bundle);
            return true;
        }
        if (source instanceof LiveEndFragment) {
            LiveEndFragmentAutoBundle.pack((LiveEndFragment) source, bundle);
            return true;
        }
        // The im_red_envelope types, with IMRedEnvelopeActivity at position 130.
        if (source instanceof SendRedEnvelopeFragment) {
            SendRedEnvelopeFragmentAutoBundle.pack((SendRedEnvelopeFragment) source, bundle);
            return true;
        }
        if (source instanceof RedEnvelopeDetailFragment) {
            RedEnvelopeDetailFragmentAutoBundle.pack((RedEnvelopeDetailFragment) source, bundle);
            return true;
        }
        if (source instanceof IMRedEnvelopeActivity) {
            IMRedEnvelopeActivityAutoBundle.pack((IMRedEnvelopeActivity) source, bundle);
            return true;
        }
        // The game_detail result fragments keep the non-live class first.
        if (source instanceof SingleGameResultFragment) {
            SingleGameResultFragmentAutoBundle.pack((SingleGameResultFragment) source, bundle);
            return true;
        }
        if (source instanceof LiveSingleGameResultFragment) {
            LiveSingleGameResultFragmentAutoBundle.pack((LiveSingleGameResultFragment) source, bundle);
            return true;
        }
        if (source instanceof GroupMemberManagerFragment) {
            GroupMemberManagerFragmentAutoBundle.pack((GroupMemberManagerFragment) source, bundle);
            return true;
        }
        if (source instanceof GroupManagerActivity) {
            GroupManagerActivityAutoBundle.pack((GroupManagerActivity) source, bundle);
            return true;
        }
        // The feed_list types, activity and dialogs included, follow the group_manager pair.
        if (source instanceof TagFeedsFragment) {
            TagFeedsFragmentAutoBundle.pack((TagFeedsFragment) source, bundle);
            return true;
        }
        if (source instanceof MyFeedsFragment) {
            MyFeedsFragmentAutoBundle.pack((MyFeedsFragment) source, bundle);
            return true;
        }
        if (source instanceof FeedListActivity) {
            FeedListActivityAutoBundle.pack((FeedListActivity) source, bundle);
            return true;
        }
        if (source instanceof FeedGiftDialog) {
            FeedGiftDialogAutoBundle.pack((FeedGiftDialog) source, bundle);
            return true;
        }
        if (source instanceof FeedVoiceInputDialog) {
            FeedVoiceInputDialogAutoBundle.pack((FeedVoiceInputDialog) source, bundle);
            return true;
        }
        if (source instanceof StarUserListFragment) {
            StarUserListFragmentAutoBundle.pack((StarUserListFragment) source, bundle);
            return true;
        }
        if (source instanceof TeenagerModePasswordFragment) {
            TeenagerModePasswordFragmentAutoBundle.pack((TeenagerModePasswordFragment) source, bundle);
            return true;
        }
        // Both add_emoticon activities have pack cases, although the no-Bundle bind has none for
        // them.
        if (source instanceof EmoticonBrowserActivity) {
            EmoticonBrowserActivityAutoBundle.pack((EmoticonBrowserActivity) source, bundle);
            return true;
        }
        if (source instanceof AddEmoticonActivity) {
            AddEmoticonActivityAutoBundle.pack((AddEmoticonActivity) source, bundle);
            return true;
        }
        // The group_introduction types, followed by the recommend_live pair with its activity
        // tested first.
        if (source instanceof GroupIntroductionActivity) {
            GroupIntroductionActivityAutoBundle.pack((GroupIntroductionActivity) source, bundle);
            return true;
        }
        if (source instanceof EditGroupApplicationFragment) {
            EditGroupApplicationFragmentAutoBundle.pack((EditGroupApplicationFragment) source, bundle);
            return true;
        }
        if (source instanceof GroupIntroctionMembersFragment) {
            GroupIntroctionMembersFragmentAutoBundle.pack((GroupIntroctionMembersFragment) source, bundle);
            return true;
        }
        if (source instanceof GroupIntroductionFragment) {
            GroupIntroductionFragmentAutoBundle.pack((GroupIntroductionFragment) source, bundle);
            return true;
        }
        if (source instanceof RecommendLiveActivity) {
            RecommendLiveActivityAutoBundle.pack((RecommendLiveActivity) source, bundle);
            return true;
        }
        if (source instanceof RecommendLiveFragment) {
            RecommendLiveFragmentAutoBundle.pack((RecommendLiveFragment) source, bundle);
            return true;
        }
        // GameChallengeSingleResultFragment and BloodyBattleRankActivity are packed at positions
        // 150 and 151.
        if (source instanceof GameChallengeSingleResultFragment) {
            GameChallengeSingleResultFragmentAutoBundle.pack((GameChallengeSingleResultFragment) source, bundle);
            return true;
        }
        if (source instanceof BloodyBattleRankActivity) {
            BloodyBattleRankActivityAutoBundle.pack((BloodyBattleRankActivity) source, bundle);
            return true;
        }
        if (source instanceof PreviewFlashImageFragment) {
            PreviewFlashImageFragmentAutoBundle.pack((PreviewFlashImageFragment) source, bundle);
            return true;
        }
        if (source instanceof PreviewFlashImageActivity) {
            PreviewFlashImageActivityAutoBundle.pack((PreviewFlashImageActivity) source, bundle);
            return true;
        }
        // WebPageActivity comes before the six group_setting types at positions 155 to 160.
        if (source instanceof WebPageActivity) {
            WebPageActivityAutoBundle.pack((WebPageActivity) source, bundle);
            return true;
        }
        if (source instanceof GroupSettingFragment) {
            GroupSettingFragmentAutoBundle.pack((GroupSettingFragment) source, bundle);
            return true;
        }
        if (source instanceof SendToMembersFragment) {
            SendToMembersFragmentAutoBundle.pack((SendToMembersFragment) source, bundle);
            return true;
        }
        if (source instanceof EditGroupNoticeFragment) {
            EditGroupNoticeFragmentAutoBundle.pack((EditGroupNoticeFragment) source, bundle);
            return true;
        }
        if (source instanceof EditGroupNameFragment) {
            EditGroupNameFragmentAutoBundle.pack((EditGroupNameFragment) source, bundle);
            return true;
        }
        if (source instanceof GroupMembersFragment) {
            GroupMembersFragmentAutoBundle.pack((GroupMembersFragment) source, bundle);
            return true;
        }
        if (source instanceof GroupSettingActivity) {
            GroupSettingActivityAutoBundle.pack((GroupSettingActivity) source, bundle);
            return true;
        }
        // The three login fragments, then the utils.widget types through to the end.
        if (source instanceof LoginFragment) {
            LoginFragmentAutoBundle.pack((LoginFragment) source, bundle);
            return true;
        }
        if (source instanceof FillCodeFragment) {
            FillCodeFragmentAutoBundle.pack((FillCodeFragment) source, bundle);
            return true;
        }
        if (source instanceof LoginRecoverSnsFragment) {
            LoginRecoverSnsFragmentAutoBundle.pack((LoginRecoverSnsFragment) source, bundle);
            return true;
        }
        if (source instanceof VoiceUserInfoCarFragment) {
            VoiceUserInfoCarFragmentAutoBundle.pack((VoiceUserInfoCarFragment) source, bundle);
            return true;
        }
        // BanTipsDialog is again tested before TipsDialog, so pack and bind agree on which helper
        // handles a BanTipsDialog.
        if (source instanceof BanTipsDialog) {
            BanTipsDialogAutoBundle.pack((BanTipsDialog) source, bundle);
            return true;
        }
        if (source instanceof TipsDialog) {
            TipsDialogAutoBundle.pack((TipsDialog) source, bundle);
            return true;
        }
        // The calldialog types are packed with helpers from utils.widget.calldialog.
        if (source instanceof ReceiveCallDialog) {
            ReceiveCallDialogAutoBundle.pack((ReceiveCallDialog) source, bundle);
            return true;
        }
        if (source instanceof SendCallDialog) {
            SendCallDialogAutoBundle.pack((SendCallDialog) source, bundle);
            return true;
        }
        if (source instanceof FightCountDownDialog) {
            FightCountDownDialogAutoBundle.pack((FightCountDownDialog) source, bundle);
            return true;
        }
        if (source instanceof DoudizhuCountDownDialog) {
            DoudizhuCountDownDialogAutoBundle.pack((DoudizhuCountDownDialog) source, bundle);
            return true;
        }
        if (source instanceof InCallingDialog) {
            InCallingDialogAutoBundle.pack((InCallingDialog) source, bundle);
            return true;
        }
        // UserInfoCarFragment is the 172nd pack test, after VoiceUserInfoCarFragment.
        if (source instanceof UserInfoCarFragment) {
            UserInfoCarFragmentAutoBundle.pack((UserInfoCarFragment) source, bundle);
            return true;
        }
        if (source instanceof CharmHelpDialog) {
            CharmHelpDialogAutoBundle.pack((CharmHelpDialog) source, bundle);
            return true;
        }
        // CallSomeoneDialog is the last of the 174 pack tests.
        if (source instanceof CallSomeoneDialog) {
            CallSomeoneDialogAutoBundle.pack((CallSomeoneDialog) source, bundle);
            return true;
        }
        // Reached for null and for any type without a case. No helper runs, so the dispatcher
        // itself never adds anything to bundle or removes anything from it.
        return false;
    }
}
