/*
 * Loads and shows a group's introduction page and handles joining it. loadGroupInfo fetches the
 * group and, when it has an owner, its member list, then member profiles with VIP data. It then
 * checks the chat-side group through saveGroupInfo, which either shows a leave button or falls
 * back to the group setting to choose between an empty state and hiding the loading view.
 * updateGroupInfo joins the group and, on success, seeds the local chat with a notice, a card and
 * an unmuted conversation before posting events. Rank users and played games load independently.
 * Every request is registered with addSubscription, and most drop their results once the view is
 * detached.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.hyphenate.exceptions.HyphenateException;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game.GameInfoModel;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupGame;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.GroupIntroductionPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.GroupIntroductionView;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Func1;

@PerActivity
public class GroupIntroductionPresenter extends BasePresenter<GroupIntroductionView> implements GroupIntroductionPresenterApi {

    private final EventBus eventBus;
    private final Context context;
    private final Resources resources;
    private final UserRepo userRepo;
    private final GroupRepo groupRepo;
    private final VipRepo vipRepo;
    private final GroupApi groupApi;
    private final GameInfoRepo gameInfoRepo;
    /**
     * Chat-side API, used both to read the chat group and to write the local notices, cards and
     * mute state after a join.
     */
    private final ImConversationApi imConversationApi;
    private final ThirdPartyGameRepo thirdPartyGameRepo;

    @Inject
    GroupIntroductionPresenter(EventBus eventBus,
                               UserRepo userRepo,
                               GroupRepo groupRepo,
                               Context context,
                               VipRepo vipRepo,
                               GroupApi groupApi, GameInfoRepo gameInfoRepo,
                               ImConversationApi imConversationApi,
                               ThirdPartyGameRepo thirdPartyGameRepo,
                               Resources resources) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.groupRepo = groupRepo;
        this.context = context;
        this.vipRepo = vipRepo;
        this.resources = resources;
        this.groupApi = groupApi;
        this.gameInfoRepo = gameInfoRepo;
        this.imConversationApi = imConversationApi;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    // Members are only fetched for groups that still have an owner
    private Func1<GroupInfo, Pair<GroupInfo, GroupMembersInfo>> toGroupWithMembers() {
        // The members request uses toBlocking().first(), so it runs synchronously inside this map
        // step, and an empty member stream would throw. For a null or zero owner_uid the pair's
        // second slot is null, which loadGroupInfo never reads because it checks the same
        // condition first.
        return groupInfo -> Pair.create(
                groupInfo,
                groupInfo.owner_uid() == null || groupInfo.owner_uid() == 0 ? null : groupRepo.getGroupMembers(groupInfo.group_id())
                        .toBlocking()
                        .first()
        );
    }

    /*加入群聊时，将im的群加入会话列表*/
    private void addImGroupToChat(GroupInfo groupInfo) {
        // A one-element list holding the im group id is passed with false to setMembersMuted. Only
        // a successful result posts a GroupSettingModule event, and errors are ignored, so a
        // failure leaves no trace in the view.
        List<String> members = new ArrayList<>(1);
        members.add(groupInfo.im_group_id());
        addSubscription(imConversationApi.setMembersMuted(members, false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aBoolean -> {
                    eventBus.post(new GroupSettingModule());
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void loadGroupSetting(long groupId) {

        addSubscription(groupApi.getGroupSetting(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(settingInfo -> isViewAttached())
                .subscribe(settingInfo -> {
                    // Only a need_apply of exactly 1 shows the empty state; any other value,
                    // including 0, just hides the group loading view, and errors leave the view
                    // unchanged.
                    if (settingInfo.need_apply() == 1) {
                        getView().showEmptyState();

                    } else {
                        getView().hideGroupLoading();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadRankUsers(long group_id) {
        addSubscription(groupApi.getGroupRank(group_id)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(groupRankData -> isViewAttached())
                .subscribe(groupRankData -> getView().showRankUsers(groupRankData.list()), throwable -> {
                    // Only error code 22601 switches the view to retry; any other failure is
                    // dropped silently.
                    if (RetrofitUtils.getErrorCode(throwable) == 22601) {
                        getView().showRetry();
                    }
                }));
    }

    @Override
    public void updateGroupInfo(final GroupInfo groupInfo, String application) {
        // The doOnNext side effects sit upstream of the scheduler helper and of the view-attached
        // filter, so they run even when the view has already gone.
        addSubscription(groupRepo.addGroupMembers(groupInfo.group_id(), application, AppLike.selfUid())
                .doOnNext(booleanResult -> {
                    // Nothing below runs for a result that is not a success, yet the subscriber
                    // still calls showGroupLoading for that result.
                    if (booleanResult.isSuccess()) {
                        List<EaseUser> easeUserList = new ArrayList<>();
                        easeUserList.add(EaseUser.create(AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar()));
                        // The member list is fetched again after the join, so its size includes
                        // the new member; each blocking call here holds the emitting thread until
                        // it answers.
                        GroupMembersInfo groupMembersInfo = groupRepo.getGroupMembers(groupInfo.group_id()).toBlocking().first();

                        List<Long> lists = new ArrayList<>();
                        // At most the first four uids are kept, e.g. a 10-member group yields 4
                        // and a 3-member group yields 3; their profiles feed the group card
                        // snapshot.
                        for (int i = 0; i < groupMembersInfo.uids().size() && i < 4; i++) {
                            lists.add(groupMembersInfo.uids().get(i).uid());
                        }
                        // The boxed list is copied into a long array because batchUserInfo takes
                        // long[].
                        long[] uids = new long[lists.size()];
                        for (int i = 0; i < uids.length; i++) {
                            uids[i] = lists.get(i);
                        }
                        List<UserInfoModel> groupUsers = userRepo.batchUserInfo(uids).toBlocking().first();
                        //将自己添加到会话
                        imConversationApi.notifyGroupNewMembers(groupInfo.im_group_id(), application, easeUserList, groupInfo);

                        int id = R.string.chat_group_self_join_notice;
                        if (groupInfo.isFamily()) {
                            id = R.string.chat_family_self_join_notice;
                        }

                        // The notice uses the family or group template filled with the refetched
                        // member count, e.g. a group that now has 7 members formats the template
                        // with 7.
                        String content = context.getResources().getString(id, groupMembersInfo.uids().size());
                        imConversationApi.addUnreadGroupNoticeMessage(groupInfo.im_group_id(), content);

                        List<EaseUser> chatEaseUserList = new ArrayList<>();
                        for (UserInfoModel userInfoModel : groupUsers) {
                            chatEaseUserList.add(EaseUser.create(userInfoModel.uid(), userInfoModel.username(), userInfoModel.avatar_url()));
                        }

                        // Families get a card built from groupInfo alone; other groups get a
                        // snapshot with the application text and up to four member profiles.
                        if (groupInfo.isFamily()) {

                            imConversationApi.saveFamilyCardMessage(groupInfo);
                        } else {
                            imConversationApi.saveGroupCardMessage(groupInfo.im_group_id(), GroupSnapshot.create(application, chatEaseUserList, groupInfo));
                        }
                        eventBus.post(TurnState.startState());

                        /*加入群聊时，将im的群加入会话列表*/
                        addImGroupToChat(groupInfo);

                        // The tracking event name depends on the family flag; the inviter id is
                        // sent as 0 and the final argument as 2.
                        String loc = groupInfo.isFamily() ? "join_family" : "join_group";
                        AppLike.getTrackManager().trackEvent(loc, StatisticJsonBuilder.idTypeInviterJson(groupInfo.group_id(), 0L, 2));
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(booleanResult -> isViewAttached())
                .subscribe(booleanResult -> {
                    // Reached for any emitted result while the view is attached, whether the join
                    // succeeded or not.
                    getView().showGroupLoading();
                }, throwable -> {
                    // Every failure restores the join button first. A toast is then chosen by
                    // error code: 22601 and 22608 have family and group variants, 22607 and 22615
                    // have one text each, and any other code goes to the shared network error
                    // handler.
                    getView().showJoinButton();
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 22601) {
                        if (groupInfo.isFamily()) {
                            ToastUtils.show(R.string.family_join_inexistence_toast);
                        } else {
                            ToastUtils.show(R.string.group_join_inexistence_toast);
                        }
                    } else if (errorCode == 22608) {
                        if (groupInfo.isFamily()) {
                            ToastUtils.show(R.string.chat_family_create_limit);
                        } else {
                            ToastUtils.show(R.string.chat_group_create_limit);
                        }
                    } else if (errorCode == 22607) {
                        ToastUtils.show(R.string.chat_group_remove_limit);
                    } else if (errorCode == 22615) {
                        ToastUtils.show("每人只可加入一个家族");
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }

                }));
    }

    @Override
    public void loadGroupMembers(long groupId) {
        // There is no view-attached filter here; loadMemberUsers applies its own before it touches
        // the view.
        addSubscription(groupRepo.getGroupMembers(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(groupMembersInfo -> {
                    loadMemberUsers(groupMembersInfo);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void getGroupGame(long group_id) {
        // Each game becomes an icon and a play count. The id "Doudizhu" is looked up through the
        // third-party repo, every other id through the cached game info, and a null lookup drops
        // that game. The lookups block one after another inside map, so n games mean n sequential
        // lookups, and any error is ignored.
        addSubscription(groupApi.getGroupGame(group_id).map(groupGames -> {
            List<GroupGame> list = new ArrayList<>();
            for (GroupGame groupGame : groupGames) {
                if ("Doudizhu".equals(groupGame.game_id())) {
                    OtherGameData data = thirdPartyGameRepo.getDouDiZhuInfo(true).toBlocking().first();
                    if (data != null) {
                        list.add(GroupGame.create(data.icon_url(), groupGame.play_count()));
                    }
                } else {
                    GameInfoModel gameInfoModel = gameInfoRepo.getGameInfoCacheById(groupGame.game_id()).toBlocking().first();
                    if (gameInfoModel != null) {
                        list.add(GroupGame.create(gameInfoModel.icon_url(), groupGame.play_count()));
                    }
                }
            }
            return list;
        }).compose(RxUtils.rxSchedulerHelper())
                .filter(groupGames -> isViewAttached())
                .subscribe(groupGames -> getView().showGroupGames(groupGames), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadGroupInfo(long group_id) {

        addSubscription(groupRepo.groupInfo(group_id, true)
                .map(toGroupWithMembers())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(groupInfoGroupMembersInfoPair -> isViewAttached())
                .subscribe(groupInfoGroupMembersInfoPair -> {
                    // A group with no owner only shows retry and loads nothing more. Otherwise the
                    // group is shown, member profiles are requested and saveGroupInfo runs the
                    // chat-side check.
                    if (groupInfoGroupMembersInfoPair.first.owner_uid() == null || groupInfoGroupMembersInfoPair.first.owner_uid() == 0) {
                        getView().showRetry();
                    } else {
                        getView().showGroupInfo(groupInfoGroupMembersInfoPair.first);
                        loadMemberUsers(groupInfoGroupMembersInfoPair.second);

                        saveGroupInfo(groupInfoGroupMembersInfoPair.first);
                    }
                }, RxUtils.IgnoreErrorProcessor));

    }

    public void loadMemberUsers(GroupMembersInfo membersInfo) {

        final List<GroupMembersInfo.GroupMemberUid> uids = membersInfo.uids();
        // A null or empty uid list makes no request and leaves the view's member list untouched.
        if (uids != null && uids.size() > 0) {
            final long[] usersId = new long[uids.size()];
            int usersLen = uids.size();

            for (int i = 0; i < usersLen; i++) {
                usersId[i] = uids.get(i).uid();
            }
            // zip waits for both the profiles and the VIP data for the same id array and combines
            // them with the member uids. The result follows the order of the returned profiles,
            // not the order of the uids.
            addSubscription(rx.Observable.zip(
                    rx.Observable.just(uids),
                    userRepo.batchUserInfo(usersId),
                    vipRepo.vipInfoCheck(usersId),
                    (groupMemberUids, userInfoModels, vipCheck) -> {
                        List<FamilyMemberItem> list = new ArrayList<>();
                        // Keying by uid lets each profile find its member record (active flag and
                        // role) directly; a duplicated uid keeps the last record.
                        Map<Long, GroupMembersInfo.GroupMemberUid> map = new HashMap<>(groupMemberUids.size());
                        for (GroupMembersInfo.GroupMemberUid uid : groupMemberUids) {
                            map.put(uid.uid(), uid);
                        }
                        for (UserInfoModel model : userInfoModels) {
                            // VIP data is attached only when the check result has an entry for
                            // that uid and the model is a Friend or NonFriend; any other model
                            // type passes through unchanged.
                            if (vipCheck != null && vipCheck.get(model.uid()) != null) {
                                if (model instanceof Friend) {
                                    model = Friend.setVip((Friend) model, vipCheck.get(model.uid()));
                                } else if (model instanceof NonFriend) {
                                    model = NonFriend.setVip((NonFriend) model, vipCheck.get(model.uid()));
                                }
                            }
                            list.add(FamilyMemberItem.of(model, map.get(model.uid()).active(), map.get(model.uid()).role()));
                        }
                        return list;

                    }
            ).compose(RxUtils.rxSchedulerHelper())
                    .filter(familyMemberItems -> isViewAttached())
                    .subscribe(familyMemberItems -> {
                        getView().showMembers(familyMemberItems);
                    }, RxUtils.NetErrorProcessor));
        }

    }

    @Override
    public void saveGroupInfo(GroupInfo groupInfo) {
        addSubscription(imConversationApi.fetchGroup(groupInfo.im_group_id(), false)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(group -> isViewAttached())
                .subscribe(group -> {
                    // A null chat group leads to the group setting check, which picks the empty or
                    // loaded state; a non-null group shows the leave button.
                    if (group == null) {
                        loadGroupSetting(groupInfo.group_id());
                    } else {
                        getView().showLeaveButton();
                    }
                }, throwable -> {
                    // Only a HyphenateException with error code 401 shows the leave button. Other
                    // codes of that exception are dropped, and all other errors go to the network
                    // handler.
                    if (throwable instanceof HyphenateException) {
                        if (((HyphenateException) throwable).getErrorCode() == 401) {
                            getView().showLeaveButton();
                        }
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }
}
