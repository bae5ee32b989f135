/*
 * RoomInteractionView is the Mosby view that RoomGiftView binds as its generic parameter. Its void
 * callbacks receive guide text, gift counts, chat and danmu messages, red envelope details, game
 * live info, follow results, gift lists and user info.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

public interface RoomInteractionView extends MvpView {

    void sendAchievement(String text, AchievementInfo achievement);

    void showGuideText(List<String> texts);

    void showBackpackGiftCount(Integer number);

    void showOftenOnLook();

    void sendComment(String text, String message);

    void showSensitiveHint(String text);

    void showGiftRankAvatars(List<String> avatars);

    void onChatMessage(WsMessage message);

    void showRedEnvelopeDetail(RedEnvelopesDetailInfo info);

    /**
     * These three share their signatures with LiveGameUserView, so one class can implement both
     * interfaces with a single method each.
     */
    void showBeanNotEnough();

    void showGoldNotEnough();

    void showVipGiftRequired(int vipLevel);

    /**
     * needSound is the same flag passed to RoomGiftView.loadGameLive.
     */
    void showGameLive(GameInfo live, boolean needSound);

    void onFollowResult(boolean following);

    void showLiveGifts(List<Gift> gifts);

    void onUserInfoLoaded(UserInfoModel userInfoModel);

    /**
     * This is the counterpart of onUserInfoLoaded, paired by name with the needA argument of
     * RoomGiftView.loadUserInfo.
     */
    void onUserInfoLoadedNeedA(UserInfoModel userInfoModel);

    /**
     * The list and tiles callbacks pair by name with RoomGiftView.loadUserInfoList and
     * loadUserInfoTiles; both receive a List of UserInfoModel.
     */
    void onUserInfoListLoaded(List<UserInfoModel> userInfoModels);

    void onUserInfoTilesLoaded(List<UserInfoModel> userInfoModels);

    void showDanmu(WsMessage message);
}
