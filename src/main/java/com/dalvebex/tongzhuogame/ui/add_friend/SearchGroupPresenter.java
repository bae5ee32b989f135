/*
 * Presenter behind group search: it looks up a group by numeric id, checks a found group against
 * the IM client, and adds the current user to a group. searchGroup feeds GroupView.showGroups, and
 * joinGroup chooses between showGroupInfo and removeGroup. quitGroup adds the user on the server,
 * then writes the IM-side notice and group card, posts events and clears the mute before showing
 * the group. Each result subscription goes through addSubscription and is filtered on
 * isViewAttached, but that filter only gates values, not errors.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.content.Context;
import android.support.annotation.NonNull;

import com.hyphenate.exceptions.HyphenateException;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.GroupPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.GroupView;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.common.utils.dimen.ToastUtils;

import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SearchGroupPresenter extends BasePresenter<GroupView> implements GroupPresenterContract {

    /**
     * Serves both as BasePresenter's bus and as the channel for the TurnState and
     * GroupSettingModule events posted here.
     */
    private final EventBus eventBus;
    private final GroupRepo groupRepo;
    private final ImConversationApi imClient;
    /**
     * Read only to format the self-join notice string resource.
     */
    private final Context context;
    private final UserRepo userRepo;


    @Inject
    public SearchGroupPresenter(EventBus eventBus, GroupRepo groupRepo,
                                ImConversationApi imClient, Context context, UserRepo userRepo) {
        this.eventBus = eventBus;
        this.groupRepo = groupRepo;
        this.imClient = imClient;
        this.context = context;
        this.userRepo = userRepo;
    }

    /**
     * Calls setMembersMuted with false for this single IM group id and posts a GroupSettingModule
     * event on success. Failures go to IgnoreErrorProcessor and post no event.
     */
    private void notifyGroupJoined(GroupInfo groupInfo) {
        List<String> im_group_id = new ArrayList<>(1);
        im_group_id.add(groupInfo.im_group_id());
        imClient.setMembersMuted(im_group_id, false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(resp -> eventBus.post(new GroupSettingModule()), RxUtils.IgnoreErrorProcessor);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void searchGroup(String keyWord) {
        // Any keyword that fails to parse, such as "abc" or "12a", leaves groupId at 0, and so
        // does the literal "0". Such input only hides the loading state and makes no request,
        // while "12345" goes on to refreshGroupInfo(12345).
        long groupId = 0;
        try {
            groupId = Long.parseLong(keyWord);
        } catch (Exception ignored) {

        }
        if (groupId == 0) {
            getView().hideLoading();
            return;
        }
        // The single group is wrapped in a one-element list to match the list argument of
        // showGroups.
        addSubscription(groupRepo.refreshGroupInfo(groupId)
                .map(Collections::singletonList)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(group -> {
                            // A null or empty list ends the search like a miss: loading is hidden
                            // and no group is shown.
                            if (group != null && group.size() > 0) {
                                getView().showGroups(group);
                            } else {
                                getView().hideLoading();
                            }
                        },
                        throwable -> {
                            timber.log.Timber.d(throwable.toString(), new Object[0]);
                            // Errors pass through the isViewAttached filter above, so the view has
                            // to be checked again here.
                            if (isViewAttached()) {
                                getView().hideLoading();
                            }
                        }));
    }

    @Override
    public void quitGroup(GroupInfo groupInfo) {
        // Adds the current user to the group with the source tag "search". All IM follow-up work
        // runs in doOnNext, and only when the server result reports success.
        addSubscription(groupRepo.addGroupMembers(groupInfo.group_id(), "search", AppLike.selfUid())
                .doOnNext(baseResult -> {
                    // A non-success result skips every IM step below but still reaches the
                    // subscriber, which shows the group info.
                    if (baseResult.isSuccess()) {
                        // Holds only the current user and serves as the new-member list for
                        // notifyGroupNewMembers.
                        List<EaseUser> easeUserList = new ArrayList<>();
                        easeUserList.add(EaseUser.create(AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar()));
                        // Blocks until the first member list arrives. An error thrown here, or
                        // from the batchUserInfo call below, ends the chain in the error handler.
                        GroupMembersInfo groupMembersInfo = groupRepo.getGroupMembers(groupInfo.group_id()).toBlocking().first();
                        // only the first four members are loaded
                        List<Long> uids = new ArrayList<>();
                        // With 10 members, uids gets the first 4; with 2 members, it gets both.
                        for (int i = 0; i < groupMembersInfo.uids().size() && i < 4; i++) {
                            uids.add(groupMembersInfo.uids().get(i).uid());
                        }
                        // Unboxes the uid list into the long[] that batchUserInfo takes.
                        long[] str = new long[uids.size()];
                        for (int i = 0; i < str.length; i++) {
                            str[i] = uids.get(i);
                        }
                        List<UserInfoModel> userInfoModels = userRepo.batchUserInfo(str).toBlocking().first();
                        imClient.notifyGroupNewMembers(groupInfo.im_group_id(), "search",
                                easeUserList, groupInfo);
                        // The notice uses the full member count, not the up-to-four members loaded
                        // above; a group of 10 formats 10.
                        String desc = context.getResources().getString(R.string.chat_group_self_join_notice, groupMembersInfo.uids().size());
                        imClient.addUnreadGroupNoticeMessage(groupInfo.im_group_id(), desc);

                        List<EaseUser> userModels = new ArrayList<>();
                        for (UserInfoModel u : userInfoModels) {
                            userModels.add(EaseUser.create(u.uid(), u.username(), u.avatar_url()));
                        }
                        // The group card snapshot carries only the up-to-four fetched members,
                        // each mapped to an EaseUser.
                        imClient.saveGroupCardMessage(groupInfo.im_group_id(), GroupSnapshot.create("search", userModels, groupInfo));
                        // After the card is saved, the steps run in this order: post
                        // TurnState.startState, clear the mute through notifyGroupJoined, then log
                        // the join_group tracking event.
                        eventBus.post(TurnState.startState());
                        notifyGroupJoined(groupInfo);
                        AppLike.getTrackManager().trackEvent("join_group", StatisticJsonBuilder.idTypeInviterJson(groupInfo.id(), 0L, 2));
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(response -> {
                            getView().showGroupInfo(groupInfo);
                        },
                        throwable -> {
                            // Any failure lands here, including one thrown inside doOnNext. The
                            // view switches to its empty state first. Each of the three listed
                            // server codes then picks its own error toast, and any other error
                            // goes to NetErrorProcessor.
                            getView().showEmptyView();
                            int code = RetrofitUtils.getErrorCode(throwable);
                            if (code == 22601) {
                                ToastUtils.showErrorToast(R.string.group_join_inexistence_toast);
                            } else if (code == 22608) {
                                ToastUtils.showErrorToast(R.string.chat_group_create_limit);
                            } else if (code == 22607) {
                                ToastUtils.showErrorToast(R.string.chat_group_remove_limit);
                            } else RxUtils.NetErrorProcessor.call(throwable);
                        }));
    }

    @Override
    public void joinGroup(GroupInfo groupInfo) {
        // Fetches the group from the IM client by its IM id, with false as the second argument. A
        // null result removes the row keyed by group_id; any other result shows the group info.
        addSubscription(
                imClient.fetchGroup(groupInfo.im_group_id(), false)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(r -> isViewAttached())
                        .subscribe(res -> {
                                    if (res == null) {
                                        getView().removeGroup(groupInfo.group_id());
                                    } else {
                                        getView().showGroupInfo(groupInfo);
                                    }
                                },
                                throwable -> {
                                    // A HyphenateException with code 401 still shows the group
                                    // info, other Hyphenate codes are dropped without feedback,
                                    // and non-Hyphenate errors go to NetErrorProcessor.
                                    if (throwable instanceof HyphenateException) {
                                        HyphenateException e = (HyphenateException) throwable;
                                        if (e.getErrorCode() == 401) {
                                            getView().showGroupInfo(groupInfo);
                                        }
                                    } else RxUtils.NetErrorProcessor.call(throwable);
                                }));
    }
}
