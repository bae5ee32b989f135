/*
 * The passive view side of a Mosby MVP pair for a group conversation, which a presenter drives
 * through show, hide, set and update calls. It covers group identity (name, avatar, tag, topic,
 * announcement, rank list), members and their roles, relation and mute state, in-chat game and
 * red-envelope results, and error, empty and loading states. ConversationView names this type as
 * its view parameter, so these are the calls it can make once attached. Only isGroupMember returns
 * a value; all other methods are void.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.common.ImTacitInfo;
import com.dalvebex.model.fights.GameNoticeInfo;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.DoudizhuMessage;
import com.dalvebex.tongzhuogame.ws.messages.FightData;

import java.util.List;
import java.util.Map;

/**
 * Extends Mosby's MvpView, a marker interface with no methods, which lets this interface serve as
 * the V in MvpPresenter<V>.
 */
public interface GroupConversationView extends MvpView {

    void hideGroupAvatar();

    void hideRankList();

    void hideLock();

    void hideAnnouncement();

    void hideUserCard();

    void showNoMembers();

    void hideNoMembers();

    void showFollowState();

    void hideFollowState();

    void showBlockState();

    void hideBlockState();

    void showInviteMenu();

    /**
     * The single query here: a presenter reads group membership back from the view, which every
     * other method only writes to.
     */
    boolean isGroupMember();

    void hideInviteMenu();

    void showGroupMenu();

    void hideGroupMenu();

    void showGroupLoading();

    void setOnlineCount(int count);

    /**
     * count is a boxed Integer while rank is a primitive int, so count accepts null and rank does
     * not.
     */
    void setRank(int rank, Integer count);

    void setDisplayName(int show, String userName);

    void showTacitInfo(ImTacitInfo imTacitInfo);

    void showGameNotice(GameNoticeInfo gameNoticeInfo);

    void showFightResult(GameInfo gameInfo, FightData fightData, long peerId);

    void updateGameState(GameInfo gameInfo, boolean isState);

    void showCollaborationInfo(IMCollaborationInfo imCollaborationInfo);

    void showDoudizhuGame(IMDoudizhuInfo imDoudizhuInfo, GameInfo gameInfo);

    void showFightInfo(IMFightInfo imFightInfo);

    void showOtherGame(OtherGameData otherGameData);

    void showGroupInfo(GroupInfo groupInfo);

    void showGroupInfoAt(GroupInfo groupInfo, long groupId);

    void showGroupMembers(GroupMembersInfo groupMembersInfo);

    void showGroupData(GroupData groupData);

    void showRelationStatus(UserRelationStatus userRelationStatus);

    void showLocation(ResultLocation location);

    void showCardGame(DoudizhuMessage groupMessage, GameInfo gameInfo);

    void showMediaGame(BaseMessage groupMessage, GameInfo gameInfo);

    /**
     * setFlag and setCount take boxed Boolean and Integer, so either can be passed null, unlike
     * the primitive-typed setters further down.
     */
    void setFlag(Boolean flag);

    void setCount(Integer count);

    /**
     * packageId is a boxed Long, and status is an int whose values this interface does not define.
     */
    void showRedEnvelope(Long packageId, int status, String title, String remark);

    void showRedEnvelopeDetail(String content, RedEnvelopesDetailInfo redEnvelopesDetailInfo);

    /**
     * winner and loser are lists of Long values. The amount arrives twice, as a String and as a
     * boxed Integer amountF.
     */
    void showSplitResult(String amount, List<Long> winner, List<Long> loser, Integer amountF);

    void showMemberPage(List<BaseMessage> messages, boolean succeed);

    /**
     * The map is keyed by Long. A lookup with a raw int key autoboxes to Integer and never
     * matches, so keys must be long or Long.
     */
    void showMemberRoles(Map<Long, String> success);

    void showInviteGame(boolean end, GameInfo gameInfo, UserInfoModel user);

    void setOnlineState(boolean show, boolean isOnline);

    void showMuteFlags(boolean flag, boolean self, boolean teacher);

    void hideLoading();

    void setMaxCount(int maxCount);

    void setGroupId(long groupId);

    void updateGameResult(GameInfo gameInfo, boolean isWin);

    void removeMedia(BaseMessage itemAt);

    void setUserId(Long userId);

    void updateMembers(List<BaseMessage> members);

    void setAdmin(boolean isAdmin);

    void showGroupError();

    void showGameState(GameInfo gameInfo, boolean isState);

    void updateMedia(BaseMessage messageByPk);

    void showUserCard(UserInfoModel user);

    void setLocked(boolean isLocked);

    void hideGroupError();

    void setMemberCount(int count);

    void setGroupMuted(boolean isMuted);

    void showEmptyGroup();

    void finish();

    void showGroupName(String name);

    void showGroupAvatar(String avatar);

    void showGroupFooter();

    void showTopic(String topic);

    void hideTitleBar();

    void showSubtitle(String subtitle);

    void showAnnouncement(String announcement);

    void showRankList(List<GroupRankUserInfo> rankList);

    void showTitleBar();

    void showGroupNotice();

    void showGroupTag(String tag);

    void hideGroupNotice();

    void showMuteIndicator();

    void hideMuteIndicator();

    void showMemberList();

    void hideMemberList();

    void hideGroupTag();

    void resetGroupView();
}
