package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.github.mmin18.widget.FlexLayout;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.BackpackGiftEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.EndCallEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.ImageRecallEvent;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.event.DouDiZhuResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameCancelEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLaunchedEvent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;

import app.chat.call.IncomingCallManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The one-to-one and group chat screen. It is the conversation screen of
 * AIConversationMessagesFragment on its own layout, with the views, arguments and handlers that its
 * generated binding, AutoBundle and activity-result router name, and the title of a chat with a
 * person or a group (IMTitleHolder: settings, call time, follow, mute, online members).
 */
public class IMConversationMessagesFragment extends AIConversationMessagesFragment {

    FlexLayout mCallGuide;
    ViewStub mLlMenu;
    View mGroupRank;
    ViewStub mBackpackGiftGuide;
    ViewStub mNewFriendTV;

    String toName;

    private String chatContent;
    private GroupData groupData;
    private IMTitleHolder titleHolder;
    private LocationOpsHolder locationHolder;
    private GroupRankHolder groupRankHolder;
    private IMMatchHolder matchHolder;

    public static IMConversationMessagesFragment newInstance(int fromType, boolean shouldRecordGreet, String restartType,
                                                             int orderId, String channel, String beginFrom,
                                                             boolean isGroup, String chatContent) {
        IMConversationMessagesFragment fragment = IMConversationMessagesFragmentAutoBundle.builder()
                .withFromType(fromType)
                .withShouldRecordGreet(shouldRecordGreet)
                .withRestartType(restartType)
                .withOrderId(orderId)
                .withChannel(channel)
                .withBeginFrom(beginFrom)
                .withIsGroup(isGroup)
                .build();
        fragment.getArguments().putString("mChatContent", chatContent);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_imconversation_messages;
    }

    @Override
    protected void initView() {
        ConversationComponent component = getComponent(ConversationComponent.class);
        component.inject(this);
        presenter = component.getIMConversationMessagesHandler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatContent = getArguments().getString("mChatContent");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chat's commands (a heart, a game's accept and result, a group rank update) reach it.
        presenter.handleCmdMessage();
        titleHolder = new IMTitleHolder(view, this, conversationId, toName);
        addHolder(titleHolder);
        // A person's chat shows the distance to them (or the tap to show it while location is
        // off); a group's title shows its rank, and the group (its title, settings, game table) is
        // loaded.
        if (!isGroup) {
            locationHolder = new LocationOpsHolder(view, this, getEventBus(), false);
            addHolder(locationHolder);
            if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
                sendLocationToggle();
            } else {
                locationHolder.showDistance();
            }
            // A chat opened from a match shows the match card: a heart to send while its time runs.
            if ("match".equals(channel)) {
                matchHolder = new IMMatchHolder(view, conversationId, getComponent(ConversationComponent.class).userRepo(), this);
                addHolder(matchHolder);
            }
        } else {
            groupRankHolder = new GroupRankHolder(view);
            addHolder(groupRankHolder);
            presenter.loadGroupInfo(conversationId);
        }
        if (!TextUtils.isEmpty(chatContent)) {
            mOpInput.setText(chatContent);
        }
        // The image and interact icons open their panels as the base's toolbar icons do.
        for (View icon : new View[]{view.findViewById(R.id.opImage), view.findViewById(R.id.opInteract)}) {
            addClickListener(icon, v -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> toggleToolbarButton(icon)));
        }
    }

    /**
     * The host activity got a new intent for this same conversation.
     */
    public void updateArguments(Bundle bundle) {
        getArguments().putAll(bundle);
        IMConversationMessagesFragmentAutoBundle.bind(this, bundle);
    }

    public void onHostFinish() {
        finish();
    }

    /**
     * Every sender's avatar opens that user's profile.
     */
    @Override
    public void onAvatarClick(Long sender) {
        startActivity(ProfileActivity.newInstance(getContext(), sender.longValue(), isGroup ? "group" : "chat", "chat"));
    }

    public void goBack() {
        handleBack();
    }

    public void sendHeartGift() {
        sendHeart();
    }

    public void sendLocationToggle() {
        presenter.loadOtherSideLocation(conversationId);
    }

    /**
     * The other side's heart: the match card shows it.
     */
    @Override
    public void playHeartAnimation() {
        super.playHeartAnimation();
        if (matchHolder != null) {
            matchHolder.markReceived();
        }
    }

    public void onCallTimeClick() {
        onCallButtonClick();
    }

    public void addFollowing() {
        sendEnterTip();
    }

    @Override
    public void showGroupData(GroupData groupInfo) {
        super.showGroupData(groupInfo);
        groupData = groupInfo;
        titleHolder.bindGroup(groupInfo);
    }

    @Override
    public void showLocation(ResultLocation location) {
        locationHolder.updateDistance(location.lat(), location.lon());
    }

    @Override
    public void showGroupRank(List<GroupRankUserInfo> userRankInfo) {
        groupRankHolder.setUsers(userRankInfo);
        groupRankHolder.showRank();
    }

    @Override
    public void showGroupMembers(GroupMembersInfo info) {
        titleHolder.bindOnlineMembers(info);
    }

    @Override
    public void updateName(String name) {
        super.updateName(name);
        toName = name;
        titleHolder.setTitle(name);
    }

    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        super.showUserInfo(userInfoModel);
        titleHolder.updateNameStyle(userInfoModel);
    }

    @Override
    public void setFollowState(Boolean followed) {
        super.setFollowState(followed);
        titleHolder.updateFollowButton(followed);
    }

    @Override
    public void showMuted(boolean muted) {
        titleHolder.refreshMuteState();
    }

    @Override
    public void updateCallTime(Long time) {
        super.updateCallTime(time);
        titleHolder.setCallTime(time);
    }

    @Override
    public void onCallEnd() {
        super.onCallEnd();
        titleHolder.hideCallTime();
    }

    public void onGroupRankClick() {
        if (groupData != null) {
            startActivity(GroupRankActivity.getInstanse(getContext(), groupData.group_id(), groupData.name()));
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {
        super.onGameResult(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameCancel(GameCancelEvent event) {
        presenter.finishAllGames(false);
    }

    @Override
    @Subscribe
    public void onStartGame(GameLaunchedEvent event) {
        super.onStartGame(event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriednStart(String event) {
        super.onFriednStart(event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveImInComing(IncomingCallManager.CallerHolder holder) {
        super.onReceiveImInComing(holder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndCallEvent(EndCallEvent event) {
        hangUp();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationshiEnd(FollowChangeEvent.RelationshipEndEvent event) {
        super.onRelationshiEnd(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoPushGroupEvent(GroupSettingModule event) {
        presenter.refreshMuteState();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseIMConversationEvent(CloseIMConversationEvent event) {
        super.onCloseIMConversationEvent(event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupEvent(GroupMessage event) {
        super.onUpdateGroupEvent(event);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDouDiZhuResult(DouDiZhuResultEvent event) {
        super.onDouDiZhuResult(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackpackGiftEvent(BackpackGiftEvent event) {
        presenter.checkBackpackGifts();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageRecall(ImageRecallEvent event) {
        super.onImageRecall(event);
    }
}
