/*
 * Loads the user's chats, splits them into one-to-one and group chats, and fills them in from the
 * user and group repos before showing them newest first. While doing so it deletes local chats the
 * server no longer backs. Tapping a row opens a confirm dialog that calls shareToConversation. On
 * success it shows a toast, posts TurnState.startState(), tracks the share using the sourceType
 * and sourceId captured by the dialog, and finishes the activity. The bottom buttons bypass the
 * chat list and pass a type code to an external share option or open the feed composer.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game.GameInvitationInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationActiveTimeComparator;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.holders.NameHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerComponent;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.GroupShareOption;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.JsonShareOption;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.LinkShareOption;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.RoomInviteOption;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.SelfShareOption;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

import rx.schedulers.Schedulers;

/**
 * Bottom dialog that shares mRoomInfo into a recent chat, to a friend picked elsewhere, or out to a
 * social app. Every exit path finishes the host activity, and so does destroying this view (see
 * onDestroyView).
 */
public class ShareWithConversationFragment extends BaseDialogFragment {
    /**
     * These fields are filled by inject() through ShareInnerComponent, so none of them can be used
     * before that call.
     */
    @Inject
    UserRepo userRepo;
    @Inject
    ImConversationApi imConversationApi;
    @Inject
    VipRepo vipRepo;
    @Inject
    ConversationItemMapper conversationSource;
    @Inject
    GroupRepo groupRepo;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Holds a reference to the conversations list itself, so updateList changes that list in place
     * instead of replacing it.
     */
    ShareInnerAdapter adapter;
    @BindView(R.id.mBottomLayout)
    View mBottomLayout;
    @BindView(R.id.mBtFeed)
    View mBtFeed;

    /**
     * These header views come from the inflated header in initViews. updateList hides dividerView
     * and opTextView when no chats load.
     */
    View selectFriendView;
    private View opTextView;
    private View dividerView;

    /**
     * The click position i is used directly as an index into this list by showShareConfirm.
     */
    List<ChatItem> conversations = new ArrayList<>();
    ShareInnerInfo mRoomInfo;
    ConversationActiveTimeComparator selectionHelper;
    /**
     * sourceType and sourceId are set when a confirm dialog opens and read only by trackShare
     * after a successful send.
     */
    private String sourceType;
    private String sourceId;
    /**
     * These flags come from the arguments and are read only by showShareMenu. isParty is separate
     * from mRoomInfo.isParty().
     */
    boolean isVoiceChat;
    boolean isParty;

    /**
     * The keys used here must match the ones onCreate reads back. Click handlers and initViews use
     * mRoomInfo without a null check, so it must be passed.
     */
    public static ShareWithConversationFragment newInstance(ShareInnerInfo mRoomInfo, boolean isVoiceChat, boolean isParty) {
        ShareWithConversationFragment fragment = new ShareWithConversationFragment();
        Bundle args = new Bundle();
        args.putParcelable("mRoomInfo", mRoomInfo);
        args.putBoolean("isVoiceChat", isVoiceChat);
        args.putBoolean("isParty", isParty);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        getComponent(ShareInnerComponent.class).inject(this);
    }

    @Override
    protected void initViews(View view) {
        selectionHelper = new ConversationActiveTimeComparator();
        adapter = new ShareInnerAdapter(R.layout.item_share_inner, conversations);
        adapter.openLoadAnimation();
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener((baseQuickAdapter, layerLayout, i) -> {
            // The gate reads LIVE_IM_SHARE, which shareToConversation writes after a room share.
            // Example: last stored 10,000 ms, click at 14,000 gives 4,000, which is not above
            // 5,000, so the warning shows; a click at 15,001 passes. The default of 0 lets the
            // first share through.
            if (mRoomInfo.isLive() || mRoomInfo.isParty() || mRoomInfo.isPartyGame()) {
                // room shares to a conversation are allowed once every five seconds
                if (System.currentTimeMillis() - PreferenceHelper.getLong("LIVE_IM_SHARE",
                        0L) > 5000L) {
                    showShareConfirm(i);
                } else {
                    ToastUtils.showWarningToast(R.string.live_share_tips);
                }
            } else {
                showShareConfirm(i);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_item_divider_margin_left_20));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // list. Its views are looked up before loadConversations runs because updateList uses
        // dividerView and opTextView.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recent_header_share, null);
        selectFriendView = headView.findViewById(R.id.select_friend);
        dividerView = headView.findViewById(R.id.mDivider);
        opTextView = headView.findViewById(R.id.mOpText);
        adapter.addHeaderView(headView);
        loadConversations();
        selectFriendView.setOnClickListener(view1 -> onFriendClick());
        // The feed button is shown only for posts and feed web pages. Web shares hide the whole
        // bottom bar of external options.
        if (mRoomInfo.isPost() || mRoomInfo.isFeedWeb()) {
            mBtFeed.setVisibility(View.VISIBLE);
        }
        if (mRoomInfo.isWeb()) {
            mBottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected float getDimAmount() {
        return 0.4F;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bottom_share_with_conversation;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys written by newInstance. getArguments() is non-null only when the fragment
        // was built that way.
        mRoomInfo = getArguments().getParcelable("mRoomInfo");
        isVoiceChat = getArguments().getBoolean("isVoiceChat");
        isParty = getArguments().getBoolean("isParty");
    }

    @Override
    public void onDestroyView() {
        getActivity().finish();
        super.onDestroyView();
    }

    @Override
    protected void releaseViews() {
        // Drops the listener and the references to the header row and the list once the views are
        // released.
        selectFriendView.setOnClickListener(null);
        selectFriendView = null;
        mRecyclerView = null;
    }

    public void loadConversations() {
        // The chat list is mapped to Conversation objects by conversationSource, then expanded
        // into ChatItems by buildShareList. The work runs on the IO scheduler and the result is
        // delivered on the main thread. Any error, including one thrown inside buildShareList,
        // goes to NetErrorProcessor and leaves the list as it was.
        addSubscription(imConversationApi.getChatConversations()
                .map(conversationSource)
                .flatMap(this::buildShareList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateList, RxUtils.NetErrorProcessor));
    }

    public void updateList(List<ChatItem> chatItems) {
        // The list is cleared and refilled in place because the adapter holds this same list.
        conversations.clear();
        conversations.addAll(chatItems);
        adapter.notifyDataSetChanged();
        // An empty result hides the header label and divider but keeps the select-friend row.
        if (chatItems.size() == 0) {
            dividerView.setVisibility(View.GONE);
            opTextView.setVisibility(View.GONE);
        }
    }

    // newest conversations first
    private Func1<List<ChatItem>, List<ChatItem>> getSortTransformer() {
        return chatItems -> {
            // Negating compareTo gives a descending order. Example: times 100 and 200 compare to a
            // negative value, the negation is positive, so 200 sorts first. The list is sorted in
            // place and the same list is returned.
            Collections.sort(chatItems, (left, right) ->
                    -left.getConversation().getLastActiveTime().compareTo(right.getConversation().getLastActiveTime()));
            return chatItems;
        };
    }

    @OnClick(R.id.mBackIv)
    public void onBackClick() {
        getActivity().finish();
    }

    /**
     * Each external button passes a fixed type code from 1 to 4 to showShareMenu, which forwards
     * it unchanged to the chosen share option.
     */
    @OnClick(R.id.mBtMoments)
    public void onMomentsClick() {
        showShareMenu(4);
    }

    @OnClick(R.id.mBtQQZone)
    public void onQQZoneClick() {
        showShareMenu(2);
    }

    @OnClick(R.id.mBtQQ)
    public void onQQClick() {
        showShareMenu(1);
    }

    @OnClick(R.id.mBtWechat)
    public void onWechatClick() {
        showShareMenu(3);
    }

    @OnClick(R.id.mBtFeed)
    public void onFeedClick() {

        // Passes mRoomInfo to the feed composer and closes this flow without sending anything to a
        // chat.
        startActivity(FeedPublishActivity.newIntent(getContext(), mRoomInfo));
        getActivity().finish();
    }

    public void onFriendClick() {
        // Posts the event before opening ShareInnerActivity, then finishes, so the friend picker
        // replaces this screen.
        eventBus.post(new ScreenLiveEvent(11));
        getContext().startActivity(ShareInnerActivity.getInstanse(getContext(), mRoomInfo));
        getActivity().finish();
    }

    private void showShareMenu(int shareType) {
        // The branches are checked in order, so info matching several flags takes the first one,
        // with group before live or party. Anything unmatched falls through to SelfShareOption.
        if (mRoomInfo.isGroup()) {
            new GroupShareOption(getContext(), mRoomInfo.title(), mRoomInfo.memeber_count(), mRoomInfo.room_id(), mRoomInfo.icon_url(),
                    mRoomInfo.uid() == AppLike.selfUid()).share(shareType);
        } else if (mRoomInfo.isLive() || mRoomInfo.isParty()) {
            String iconUrl = mRoomInfo.icon_url();
            // The icon is replaced only when this user owns the room and the isParty argument is
            // false. Example: uid equals selfUid with isParty false gives selfAvatar(); with
            // isParty true icon_url() is kept.
            if (!isParty && mRoomInfo.uid() == AppLike.selfUid()) {
                iconUrl = AppLike.selfAvatar();
            }
            new RoomInviteOption(AppLike.getContext(), mRoomInfo.title(), mRoomInfo.room_id(), mRoomInfo.uid() == AppLike.selfUid(),
                    iconUrl, null, eventBus, false, isVoiceChat, isParty, mRoomInfo.name()).share(shareType);
        } else if (mRoomInfo.isPartyGame()) {
            // Party-game invites use the shorter constructor, which takes no title and no owner
            // flag.
            new RoomInviteOption(AppLike.getContext(), mRoomInfo.room_id(), mRoomInfo.icon_url(), null, eventBus, mRoomInfo.name()).share(shareType);
        } else if (mRoomInfo.isWebActivity()) {
            // Web activities and feed web pages share by url(), while posts share by item_id()
            // through LinkShareOption.
            new JsonShareOption(getContext(), mRoomInfo.title(), mRoomInfo.url(),
                    mRoomInfo.name(), mRoomInfo.icon_url()).share(shareType);
        } else if (mRoomInfo.isPost()) {
            new LinkShareOption(getContext(), mRoomInfo.title(), mRoomInfo.item_id(),
                    mRoomInfo.name(), mRoomInfo.icon_url()).share(shareType);
        } else if (mRoomInfo.isFeedWeb()) {
            new JsonShareOption(getContext(), mRoomInfo.title(), mRoomInfo.url(),
                    mRoomInfo.name(), mRoomInfo.icon_url()).share(shareType);
        } else {
            new SelfShareOption(getContext()).share(shareType);
        }

        // Finishes right after share() returns, whatever that option did.
        getActivity().finish();
    }

    private void trackShare() {
        // Posts are tracked by item_id with room_id as the referrer. Every other type is tracked
        // by room_id with the chat's id.
        if (mRoomInfo.isPost()) {
            AppLike.getTrackManager().trackEvent("share_post_on_forum",
                    StatisticJsonBuilder.idTypeReferJson(mRoomInfo.item_id(), sourceType, mRoomInfo.room_id()));
        } else {
            AppLike.getTrackManager().trackEvent("room_share",
                    StatisticJsonBuilder.typeIdUidJson(mRoomInfo.room_id(), sourceType, sourceId));
        }
    }


    /**
     * Splits the chats by isGroup() and builds one lookup per non-empty half. The outer zip waits
     * for both halves, concatenates their items and sorts them. With no chats it returns an empty
     * list and calls neither repo.
     */
    private Observable<List<ChatItem>> buildShareList(List<Conversation> conversations) {
        List<Conversation> userConversations = new ArrayList<>();
        List<Conversation> groupConversations = new ArrayList<>();

        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).isGroup()) {
                groupConversations.add(conversations.get(i));
            } else {
                userConversations.add(conversations.get(i));
            }
        }

        List<Observable<List<ChatItem>>> observables = new ArrayList<>();
        if (userConversations.size() > 0) {
            // Ids are parsed with Long.parseLong, so a non-numeric one-to-one chat id throws and
            // ends the stream with an error.
            long[] ids = toUserIdLongs(userConversations);
            observables.add(Observable.zip(
                    userRepo.batchUserInfo(ids),
                    Observable.just(userConversations),
                    (userInfos, friends) -> {
                        List<ChatItem> chatItems = new ArrayList<>();
                        Map<Long, ResultLocation> rl = new HashMap<>();
                        // userInfos is matched to friends by index, so batchUserInfo must return
                        // entries in the same order as the ids and at least as many. A chat whose
                        // user is special is skipped but kept locally.
                        for (int i = 0, len = friends.size(); i < len; i++) {
                            if (userInfos.get(i) != null) {
                                if (!SpecialUserUtils.isSpecialUid(userInfos.get(i).uid())) {
                                    chatItems.add(ChatItem.createForUser(friends.get(i), userInfos.get(i), rl.get(userInfos.get(i).uid())));
                                }
                            } else {
                                // A chat with no user info is dropped from the list and
                                // deleteConversation is called on its id.
                                imConversationApi.deleteConversation(friends.get(i).getId());
                            }
                        }
                        return chatItems;
                    }));
        }
        if (groupConversations.size() > 0) {
            String[] ids = toGroupIdArray(groupConversations);
            observables.add(Observable.zip(
                    groupRepo.multiGroupInfo(ids),
                    Observable.just(groupConversations),
                    (groupInfos, groups) -> {
                        // The no-push list can be null, which the check below guards.
                        List<String> noPushGroups = EMClient.getInstance().pushManager().getNoPushGroups();

                        // Keyed by chat id. Removing each id the server returns leaves only local
                        // group chats the server did not return.
                        Map<String, Conversation> map = new HashMap<>();

                        for (Conversation conversation : groups) {
                            map.put(conversation.getId(), conversation);
                        }

                        List<ChatItem> chatItems = new ArrayList<>();
                        for (GroupInfo groupInfo : groupInfos) {
                            // The flag passed to createForGroup is true exactly when this group id
                            // is in the no-push list.
                            boolean isUnMute = noPushGroups != null && noPushGroups.contains(groupInfo.im_group_id());
                            chatItems.add(ChatItem.createForGroup(map.remove(groupInfo.im_group_id()), groupInfo, isUnMute));
                        }

                        // local group conversations the server returned no group for
                        if (map.size() > 0) {
                            // Each leftover chat gets deleteConversation. A NameHolder event is
                            // posted only when the chat had unread messages.
                            for (String key : map.keySet()) {
                                // The unread count is read before deleteConversation is called on
                                // the chat.
                                boolean hasMsg = map.get(key).getUnread() > 0;
                                imConversationApi.deleteConversation(key);
                                // Logs the deleted key at debug level.
                                Timber.d("本地群组信息大于服务器群组信息，删除异常群组会话 - " + key);
                                if (hasMsg) {
                                    eventBus.post(new NameHolder(key));
                                }
                            }
                        }
                        return chatItems;
                    }));
        }
        if (observables.size() > 0) {
            // Each zipped half emits a List<ChatItem>, so the cast holds. User items come before
            // group items until the sort reorders them by time.
            return Observable.zip(observables, objects -> {
                List<ChatItem> chatItems = new ArrayList<>();
                for (Object object : objects) {
                    chatItems.addAll((List<ChatItem>) object);
                }
                return chatItems;
            }).map(getSortTransformer());
        } else {
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Ids keep the list order. The user branch depends on this because it pairs results by index.
     */
    private String[] toGroupIdArray(List<Conversation> conversations) {
        String[] ids = new String[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            ids[i] = conversations.get(i).getId();
        }
        return ids;
    }

    private long[] toUserIdLongs(List<Conversation> conversations) {
        long[] ids = new long[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            ids[i] = Long.parseLong(conversations.get(i).getId());
        }
        return ids;
    }

    public void shareToConversation(final ShareInnerInfo shareInfo, final String id, boolean isGroup) {
        // doOnNext runs only after the message send emits. So the throttle timestamp is stored,
        // and a web share's extra game invitation with name, item_id and url is sent, only then.
        addSubscription(imConversationApi.sendShareMessage(id, shareInfo, isGroup)
                .doOnNext(integer -> {
                    if (shareInfo.isLive() || shareInfo.isParty() || shareInfo.isPartyGame()) {
                        PreferenceHelper.putLong("LIVE_IM_SHARE", System.currentTimeMillis());
                    }
                    if (shareInfo.isWeb()) {
                        imConversationApi.sendGameInvitation(id, GameInvitationInfo.create(shareInfo.name(), shareInfo.item_id(), shareInfo.url()));
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(success -> {
                    onShareSucceeded();
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    onShareFailed();
                }));
    }

    public void onShareSucceeded() {
        ToastUtils.showSuccessToast(R.string.share_success);
        // Tracking reads the sourceType and sourceId stored when the confirm dialog opened.
        eventBus.post(TurnState.startState());
        trackShare();
        // The result arrives asynchronously, so the fragment may already be detached (activity
        // null) or its activity finishing; either case skips finish().
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void onShareFailed() {
        ToastUtils.showErrorToast(R.string.share_fail);
    }

    private void showShareConfirm(final int position) {
        // sourceType and sourceId are set as soon as the dialog opens. A cancel leaves them
        // pointing at this chat.
        ChatItem chatItem = conversations.get(position);
        String name;
        if (chatItem.isGroup()) {
            sourceType = "group";
            name = chatItem.getGroupInfo().name();
        } else {
            sourceType = "im";
            name = UserRepo.usernameOrRemark(chatItem.getUserInfo());
        }
        sourceId = chatItem.getConversation().getId();

        new TipsFragment.Builder(getContext())
                .setMessage(getResources().getString(R.string.share_inner_tip_title, name))
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_sure)
                .setRightListener(view -> {
                    // Party games get a fixed invitation title. Parties get a title built from the
                    // original title. Other types are sent unchanged. The chat's id and isGroup
                    // flag pick the target.
                    if (mRoomInfo.isPartyGame()) {
                        shareToConversation(ShareInnerInfo.updateTitle(mRoomInfo, getString(R.string.live_invite_im_roomer_party_game)), chatItem.getConversation().getId(), chatItem.isGroup());
                    } else if (mRoomInfo.isParty()) {
                        shareToConversation(ShareInnerInfo.updateTitle(mRoomInfo, getString(R.string.live_invite_im_roomer_party, mRoomInfo.title())), chatItem.getConversation().getId(), chatItem.isGroup());
                    } else {
                        shareToConversation(mRoomInfo, chatItem.getConversation().getId(), chatItem.isGroup());
                    }
                }).show(getChildFragmentManager());
    }
}
