/*
 * View contract the fight presenter drives. It shows fight games, entries, dress score, counts,
 * index and flag, a found match, the score, and AI, muyu and room-guide cards. It can also open a
 * conversation with a matched user, show or queue danmu, toggle the fight controls, show or hide
 * errors and loading, and display a raw WsMessage.
 */
package com.dalvebex.tongzhuogame.ui.home.views;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.GamePageEntryConfig;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.home_meet.HomeGameFightData;
import com.dalvebex.model.home_meet.MuyuCardInfo;
import com.dalvebex.model.home_meet.MuyuInfo;
import com.dalvebex.model.home_meet.UsingMuyuSkin;
import com.dalvebex.model.user_info.AICardInfo;
import com.dalvebex.model.user_info.RoomGuideUser;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.DressScoreData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

public interface HomeFightView extends MvpView {

    void showFightGames(List<GameInfo> items);

    void showFightEntries(List<GamePageEntryConfig> items);

    void showDressScore(DressScoreData data);

    void showFightCount(int count);

    /**
     * Takes a boxed Integer, so implementations can receive null.
     */
    void showFightIndex(Integer currentItem);

    /**
     * Takes a boxed Boolean, so a null value can arrive here as well.
     */
    void showFightFlag(Boolean isSelected);

    /**
     * Receives the matched user, the fight data and the game info in one call, the same types
     * loadFightMatch and reportFightResult use on the presenter side.
     */
    void showFightMatch(MatchUser matchData, HomeGameFightData fightData, GameInfo fightGameInfo);

    void showFightScore(int score);

    void openMatchConversation(long matchUserUid);

    void showFightDanmu(MatchGameDanmuData data);

    /**
     * Sits beside showFightDanmu and takes the same danmu type.
     */
    void enqueueFightDanmu(MatchGameDanmuData data);

    void showAiCard(AICardInfo card);

    void showAiUser(AiUserInfo aiUserInfo);

    void showMuyuCard(MuyuCardInfo cardInfo);

    /**
     * Gets the muyu info and the skin in use together in one call.
     */
    void showMuyuInfo(MuyuInfo muyuInfo, UsingMuyuSkin muyuSkin);

    void showRoomGuide(RoomGuideUser user);

    void hideFightLoading();

    void setFightEnabled(boolean enable);

    void hideFightError();

    void showFightError(String text);

    void showWsMessage(WsMessage wsMessage);
}
