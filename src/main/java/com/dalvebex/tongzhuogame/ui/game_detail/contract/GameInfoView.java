/*
 * Callbacks for the game info screen: the opponent's profile, the player count, level info and
 * rank, a fight or collaboration result, and the follow state for a target id. It also covers the
 * game's loading, empty and data states, a promotion, showing or hiding the recommendation area,
 * and a loading flag. getRecommendGame gives the view a game id for a recommendation request.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameLevelInfo;
import com.dalvebex.model.game.PromotionGame;
import com.dalvebex.model.user_info.types.UserInfoModel;

public interface GameInfoView extends MvpView {

    void showOwner(UserInfoModel user);

    void showPlayers(int currentPlayers);

    void showLevelInfo(GameLevelInfo levelInfo);

    void showCollaboration(CollaborationResult result);

    void showFightResult(FightResult result);

    void updateFavorite(long targetId, boolean isAddressBookFriend);

    void showGameLoading();

    void showGameEmpty();

    void showGameData(GameData gameData);

    void showPromotion(PromotionGame data);

    void hideGameInfo();

    void showRecommend();

    void hideRecommend();

    void getRecommendGame(String gameId);

    void showRank(int rank);

    void setLoading(boolean isLoading);
}
