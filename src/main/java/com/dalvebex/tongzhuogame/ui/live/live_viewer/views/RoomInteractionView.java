package com.dalvebex.tongzhuogame.ui.live.live_viewer.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

/**
 * Mosby view for the room's interaction area. It is driven by the presenter declared as
 * RoomGiftView.
 */
public interface RoomInteractionView extends MvpView {

    void onRefresh();

    void showTitle(String title);

    void showNames(List<String> nameLists);

    void showTags(List<String> tagsList);

    void showUser(UserInfoModel userInfoModel);

    void clearInteraction();

    void hideLoading();

    void showWsMessage(WsMessage wsMessage);

    void showSystemMessage(WsMessage wsMessage);

    void showNotice(String title, String matchingRequest);

    /**
     * Count is an int here, while the gift methods use long counts.
     */
    void showCount(int count);

    void showRedEnvelope(RedEnvelopesDetailInfo info);

    void setEnabled(boolean b);

    void hideInteraction();

    /**
     * The showRank flag lets the game info be shown without a rank.
     */
    void showGameInfo(GameInfo gameInfoModel, boolean showRank);

    /**
     * Rank is boxed, so it may be null.
     */
    void showRank(Integer rank);

    void showUserList(List<UserInfoModel> userInfoModelList);

    void showAchievement(String toId, AchievementInfo achievementInfo);

    void showFollowUser(UserInfoModel userInfoModel);

    void showFollowList(List<UserInfoModel> userInfoModelList);

    void showGiftList(List<Gift> giftList);
}
