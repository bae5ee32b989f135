package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game.GameInfo;

/**
 * The result screen's presenter: the fight or collaboration result, the opponent's info, follow
 * and chat state, the game's level and rank, and the recommended next game.
 */
public interface GameInfoPresenter extends MvpPresenter<GameInfoView> {

    void fetchFightResult(long uid, String roomId, GameInfo gameInfo, long otherUid);

    void fetchTeamFightResult(long uid, String roomId, String otherRoomId, GameInfo gameInfo, long otherUid);

    void checkFollowStatus(long uid);

    void refreshUserInfo(long uid);

    void loadRecommendGame(String currentGameId, String roomId);

    void getRecommendGame(String currentGameId);

    void checkConversation(long uid);

    void updateGameExperience(String gameId);

    void loadUserTalent(String hisId);

    void fetchCollaborationResult(long uid, GameInfo gameInfo, long otherUid);

    void followUser(long uid, String followReason, String fightName, String referId);

    void acceptFriendRequest(long uid, long hisId);

    void sendChatMessage(long uid, String message, int time);
}
