/*
 * Presenter for a group or family settings screen, driving a GroupAdminView. Most public methods
 * start Rx pipelines against the group, IM, user, VIP and media services and register them with
 * addSubscription. Results reach the view through getView(), usually behind an isViewAttached
 * filter, so results that arrive after the view is gone are dropped. checkGroupCode loads the
 * group together with its members, and showMembers turns those members into FamilyMemberItem rows
 * enriched with VIP and colorful-name data. An icon change goes upload, then image verification,
 * then server patch, then a local IM notice; leaving or dissolving deletes the local conversation
 * and posts events on the shared EventBus.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.types.PatchGroupInfo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ColorfulName;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupAdminPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupAdminView;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshotWithOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

/**
 * One instance per activity scope; every collaborator arrives through the injected constructor and
 * is held in a final field.
 */
@PerActivity
public class GroupSettingPresenterImpl extends BasePresenter<GroupAdminView> implements GroupAdminPresenter {

    private final Context context;
    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final VipRepo vipRepo;
    private final GroupRepo groupRepo;
    private final MultiMediaApi multiMediaApi;
    private final ImConversationApi imManager;
    private final IMNotifier chatManager;
    private final CommonApi commonApi;
    private final Resources resources;
    private final GroupApi groupApi;
    private final ColorfulNameRepo colorfulNameRepo;

    @Inject
    GroupSettingPresenterImpl(EventBus eventBus,
                              ImConversationApi imManager,
                              UserRepo userRepo,
                              GroupRepo groupRepo,
                              MultiMediaApi multiMediaApi,
                              Context context,
                              IMNotifier chatManager,
                              CommonApi commonApi,
                              VipRepo vipRepo,
                              GroupApi groupApi,
                              Resources resources,
                              ColorfulNameRepo colorfulNameRepo) {
        this.eventBus = eventBus;
        this.imManager = imManager;
        this.userRepo = userRepo;
        this.groupRepo = groupRepo;
        this.multiMediaApi = multiMediaApi;
        this.context = context;
        this.commonApi = commonApi;
        this.chatManager = chatManager;
        this.vipRepo = vipRepo;
        this.resources = resources;
        this.groupApi = groupApi;
        this.colorfulNameRepo = colorfulNameRepo;
    }

    /**
     * Hands the injected bus to BasePresenter; the same bus carries the conversation-close,
     * turn-state and settings events posted further down.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadGroupSetting(long groupId) {
        // Errors go to IgnoreErrorProcessor, so on failure the view keeps whatever it showed
        // before and gets no error callback.
        addSubscription(groupApi.getGroupSetting(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(info -> isViewAttached())
                .subscribe(info -> {
                    getView().showSettingInfo(info);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void checkGroupCode(String imId) {
        // Members are fetched inside the map, so group info and members reach the subscriber
        // together as one Pair.
        addSubscription(groupRepo.refreshGroupInfo(imId).map(toGroupWithMembers()).compose(RxUtils.rxSchedulerHelper())
                .filter(pair -> isViewAttached())
                .subscribe(pair -> {
                    // An owner uid that is null or 0 means the group has no owner;
                    // toGroupWithMembers then left pair.second null, which is why showMembers is
                    // only reached in the else branch.
                    if (pair.first.owner_uid() == null || pair.first.owner_uid() == 0L) {
                        getView().showLoadingDialog();
                    } else {
                        getView().showGroupInfo(pair.first);
                        showMembers(pair.second);
                    }
                }, RxUtils.IgnoreErrorProcessor));

        // Runs independently of the info request above; any positive count shows the save-failure
        // state, while zero or a negative value changes nothing.
        addSubscription(imManager.sendCallLimitMessage(imId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(aLong -> {
                    if (aLong > 0) {
                        getView().showSaveFailure();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    // Members are only loaded for groups that still have an owner.
    private Func1<GroupInfo, Pair<GroupInfo, GroupMembersInfo>> toGroupWithMembers() {
        // When getGroupMembers completes without emitting, toBlocking().first() throws, the whole
        // checkGroupCode pipeline errors, and the view receives nothing.
        return g -> {
            GroupMembersInfo groupMembersInfo = null;
            if (g.owner_uid() != null && g.owner_uid() != 0) {
                groupMembersInfo = groupRepo.getGroupMembers(g.group_id()).toBlocking().first();
            }
            return Pair.create(g, groupMembersInfo);
        };
    }

    @Override
    public void changeNotice(String id) {
        // Fire-and-forget call with no subscription, so there is no completion or error callback
        // to the view; changeAvatar is the matching setTopTime call.
        imManager.clearTopTime(id, true);
    }

    @Override
    public void changeAvatar(String id) {
        imManager.setTopTime(id, true);
    }

    @Override
    public void changeIntro(String id) {
        // A null id list counts as not muted, and any error also reports false, so the view always
        // receives a mute status while attached.
        addSubscription(imManager.getNoPushGroupIds()
                .map(ignoredGroupIds -> ignoredGroupIds != null && ignoredGroupIds.contains(id))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(b -> isViewAttached())
                .subscribe(muted -> getView().showMuteStatus(muted), throwable -> {
                    getView().showMuteStatus(false);
                }));
    }

    @Override
    public void kickMemberById(long groupId) {
        // The fetched roles are handed to the view unchanged; on error the view is not updated.
        addSubscription(groupApi.getFamilyRoles(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(json -> isViewAttached())
                .subscribe(roles -> {
                    getView().showFamilyRoleList(roles);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Public so it can also be called with members obtained elsewhere; a null or empty uid list
     * returns without touching the view.
     */
    public void showMembers(GroupMembersInfo groupMembersInfo) {
        List<GroupMembersInfo.GroupMemberUid> memberUids = groupMembersInfo.uids();
        if (memberUids != null && memberUids.size() > 0) {
            // The ids array keeps the same order as memberUids and feeds all three lookups below.
            long[] ids = new long[memberUids.size()];
            for (int i = 0, size = memberUids.size(); i < size; i++) {
                ids[i] = memberUids.get(i).uid();
            }

            // zip waits for one emission from each of the four sources, so a failure in any lookup
            // fails the whole list and goes to NetErrorProcessor; no partial list is shown.
            addSubscription(Observable.zip(Observable.just(memberUids),
                    userRepo.batchUserInfo(ids),
                    vipRepo.vipInfoCheck(ids),
                    colorfulNameRepo.nameCheck(ids),
                    (groupMembers, userInfoList, userBadges, colorfulNames) -> {
                        List<FamilyMemberItem> memberItemList = new ArrayList<>();
                        // Indexes members by uid so each user row can find its active flag and
                        // role directly; if a uid appears twice, the later entry wins.
                        Map<Long, GroupMembersInfo.GroupMemberUid> groupMemberUidMap
                                = new HashMap<>(groupMembers.size());

                        for (GroupMembersInfo.GroupMemberUid groupMember : groupMembers) {
                            groupMemberUidMap.put(groupMember.uid(), groupMember);
                        }

                        // Rows follow the order of userInfoList, not the order of the member uids.
                        for (UserInfoModel user : userInfoList) {
                            // VIP data is applied only to Friend or NonFriend instances; users of
                            // any other subtype keep their original model.
                            if (userBadges != null && userBadges.get(user.uid()) != null) {
                                if (user instanceof Friend) {
                                    user = Friend.setVip((Friend) user, userBadges.get(user.uid()));
                                } else if (user instanceof NonFriend) {
                                    user = NonFriend.setVip((NonFriend) user, userBadges.get(user.uid()));
                                }
                            }

                            // Colorful names are scanned linearly for each user, so 40 users
                            // against 40 names means 1600 comparisons; if several entries share a
                            // uid, the last one applied wins.
                            if (colorfulNames != null && !colorfulNames.isEmpty()) {
                                for (ColorfulName colorfulName : colorfulNames) {
                                    if (user.uid() == colorfulName.uid()) {
                                        if (user instanceof Friend) {
                                            user = Friend.setColorfulName(((Friend) user), colorfulName.username_effect());
                                        } else if (user instanceof NonFriend) {
                                            user = NonFriend.setColorfulName(((NonFriend) user), colorfulName.username_effect());
                                        }
                                    }
                                }
                            }
                            // Every uid returned by batchUserInfo must be one of the member uids;
                            // otherwise get returns null and the zip pipeline errors.
                            memberItemList.add(FamilyMemberItem.of(user,
                                    groupMemberUidMap.get(user.uid()).active(),
                                    groupMemberUidMap.get(user.uid()).role()));

                        }
                        return memberItemList;
                    }).compose(RxUtils.rxSchedulerHelper())
                    .filter(members -> isViewAttached())
                    .subscribe(members -> {
                        getView().showShortcutList(members);
                    }, RxUtils.NetErrorProcessor));
        }
    }

    @Override
    public void setNoticeEnabled(String id, boolean enabled) {
        // setMembersMuted takes a list, so the single id is wrapped in a one-element list.
        List<String> listWithSingleId = new ArrayList<>(1);
        listWithSingleId.add(id);
        // Subscribes on the io scheduler and observes on the main thread directly rather than
        // through rxSchedulerHelper; on success it announces the change by posting a
        // GroupSettingModule on the bus.
        addSubscription(imManager
                .setMembersMuted(listWithSingleId, enabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    eventBus.post(new GroupSettingModule());
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void updateGroupIcon(GroupInfo groupInfo, String iconUrl) {
        // The patch returns updated group info, and doOnNext writes a local notice into the group
        // conversation, worded for a family or a plain group and formatted with the user's own
        // name.
        addSubscription(groupRepo.patchGroupInfo(groupInfo.group_id(), PatchGroupInfo.patchGroupIcon(iconUrl))
                .doOnNext(info -> {
                    int id = info.isFamily() ? R.string.im_family_change_icon_notice : R.string.im_group_change_icon_notice;
                    imManager.saveGroupInviteMessage(info.im_group_id(),
                            GroupSnapshotWithOwner.create(context.getString(id, AppLike.selfName()), null, EaseUser.create(AppLike.selfUid(), AppLike.selfName(), null)),
                            false);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(ignored -> {
                    // The final subscriber does nothing, so the only visible effects are the saved
                    // notice and any error shown by NetErrorProcessor.
                    RxUtils.idleAction();
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void inviteMembers(GroupInfo groupInfo, List<Long> members) {
        // The tracking event name depends on isFamily, and the event is sent before any network
        // call.
        String groupOrFamily = groupInfo.isFamily() ? "dissolve_family" : "disband_group";
        AppLike.getTrackManager()
                .trackEvent(groupOrFamily, StatisticJsonBuilder.idJson(groupInfo.group_id()));

        // The IM group-remove message is sent before the server dissolve request, so it goes out
        // even if dissolveGroup later fails.
        imManager.sendGroupRemove(groupInfo.im_group_id());
        addSubscription(groupRepo.dissolveGroup(groupInfo.group_id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(o -> {
                    // After a successful dissolve the local conversation is deleted, an open
                    // conversation screen is told to close, and the turn state is reset before the
                    // view is updated.
                    imManager.deleteConversation(groupInfo.im_group_id());
                    eventBus.post(new CloseIMConversationEvent(groupInfo.im_group_id()));
                    eventBus.post(TurnState.startState());
                    getView().showLoadingDialog();
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void updateGroup(GroupInfo groupInfo) {
        // Tracks the leave event, then marks this group as the active chat before the request; the
        // error branch resets the active chat to null.
        String groupOrFamily = groupInfo.isFamily() ? "leave_family" : "leave_group";
        AppLike.getTrackManager()
                .trackEvent(groupOrFamily, StatisticJsonBuilder.idJson(groupInfo.group_id()));
        chatManager.setActiveChat(groupInfo.im_group_id());
        if (groupInfo.isFamily()) {
            // Only families get an IM leave message before the server call; ordinary groups skip
            // it.
            imManager.sendLeaveFamily(groupInfo.im_group_id(), groupInfo);
        }
        addSubscription(groupRepo.leaveGroup(groupInfo.group_id(), new long[]{AppLike.selfUid()})
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(status -> {
                    if (status.isSuccess()) {
                        imManager.deleteConversation(groupInfo.im_group_id());
                        eventBus.post(new CloseIMConversationEvent(groupInfo.im_group_id()));
                        eventBus.post(TurnState.startState());
                    }
                })
                .filter(status -> {
                    return isViewAttached();
                })
                .subscribe(status -> {
                    // The view receives the server's success flag, so a completed request with a
                    // failed status shows false.
                    getView().showVerifyStatus(status.isSuccess());
                }, throwable -> {
                    // On error the active chat is cleared first, then the view shows failure, then
                    // the shared network processor handles the throwable.
                    chatManager.setActiveChat(null);
                    getView().showVerifyStatus(false);
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void changeGroupName(String picPath, GroupInfo info) {
        // An empty or null path skips the upload entirely and reports success straight away.
        if (TextUtils.isEmpty(picPath)) {
            getView().showSaveSuccess();
            return;
        }
        // The uploaded image URL is checked with a blocking verifyImage call that uses the
        // SmAntiFraud device id, the "group" scene and the group id, and the verdict is paired
        // with the upload result.
        addSubscription(Observable.just(picPath).flatMap(MultiMediaUtil.uploadHeadImg(multiMediaApi, context))
                .map(mediaUrl -> Pair.create(mediaUrl, commonApi.verifyImage(
                        SmAntiFraud.getDeviceId(),
                        mediaUrl.getPic_url(),
                        "group",
                        String.valueOf(info.group_id())).toBlocking().first()))
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(pair -> {
                    VerifyResult result = pair.second;
                    // A failed verification finishes the page, and the filter below then drops the
                    // item, so the icon is never patched.
                    if (!result.isPass()) {
                        getView().finishPage();
                    }
                })
                .filter(d -> {
                    VerifyResult result = d.second;
                    return result.isPass() ;
                })
                .map(d -> {
                    return d.first;
                })
                .filter(r -> isViewAttached())
                .subscribe(mediaUrl -> {
                    // Only verified images get here; the server patch runs as its own subscription
                    // while the view immediately receives the remote URL and the local path.
                    updateGroupIcon(info, mediaUrl.getPic_url());
                    getView().showNameChange(mediaUrl.getPic_url(), picPath);
                }, throwable -> {
                    // Upload or verification errors also end with showSaveSuccess before the
                    // shared network error handling runs.
                    getView().showSaveSuccess();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void saveSettings(GroupInfo groupInfo) {
        // Only sends the IM icon-updated message for the given group; nothing is saved to the
        // server here.
        imManager.sendGroupIconUpdated(groupInfo);
    }

    @Override
    public void setMemberRole(int resId, long uid) {
        // Looks up the user only to build a toast: resId is formatted with the name or remark, cut
        // by EllipsisUtils to 8 characters.
        addSubscription(userRepo.otherUserInfo(uid, false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(info -> {
                    ToastUtils.show(resources.getString(resId,
                            EllipsisUtils.ellipsize(UserRepo.usernameOrRemark(info), 8)));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void setMuteState(long groupId, boolean isMute) {
        // isMute becomes 1 or 0 for both the tracking payload and the patch, so true sends 1 and
        // false sends 0.
        AppLike.getTrackManager().trackEvent("group_setting_recommend",
                StatisticJsonBuilder.idModeJson(groupId, isMute ? 1 : 0));

        // The response is discarded with an idle action, and errors are ignored, so the view gets
        // no confirmation either way.
        addSubscription(groupApi.patchGroupRecommend(groupId, isMute ? 1 : 0)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(info -> isViewAttached())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void setVerifyEnabled(GroupInfo groupInfo, boolean enabled) {
        // enabled maps to 1 or 0 for the server patch.
        addSubscription(groupApi.patchGroupVerify(groupInfo.group_id(), enabled ? 1 : 0)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(info -> isViewAttached())
                .subscribe(ignored -> {
                    // The verify-open IM message is sent only when enabling succeeds and the view
                    // is still attached; disabling sends no message.
                    if (enabled) {
                        imManager.sendGroupVerifyOpen(groupInfo);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }
}
