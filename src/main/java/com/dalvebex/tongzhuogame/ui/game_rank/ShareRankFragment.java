/*
 * Shows a full-screen dialog that animates a rank image into view and lets the user send it to a
 * chat conversation, to a feed post, or to an outside app picked by a numeric platform id.
 * onCreate reads the ShareInnerInfo argument. initView decodes the inner image, starts the entry
 * animations and builds the conversation list, which loadShareList then fills asynchronously
 * through buildShareList. Share outcomes are posted on the EventBus as a FlagState by
 * postResultAndFinish, which can also finish the host Activity.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.chat.EMClient;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.group.GroupInfoModel;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.ImRecordTracker;
import com.dalvebex.tongzhuogame.shareutil.ShareHelper;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationActiveTimeComparator;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.share_inner.FlagState;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerAdapter;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerComponent;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import app.chat.call.ImConversationApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public class ShareRankFragment extends BaseDialogFragment {

    /**
     * The five injected fields stay null until initInjector runs against ShareInnerComponent.
     * postResultAndFinish still checks eventBus for null before posting.
     */
    @Inject
    UserRepo userRepo;
    @Inject
    ImConversationApi imConversationApi;
    @Inject
    EventBus eventBus;
    @Inject
    ConversationItemMapper rankSource;

    @Inject
    GroupRepo groupRepo;

    /**
     * Views are assigned by ShareRankFragment_ViewBinding. releaseViews nulls mImage, mTabLayout
     * and mRoot, which is why the animator listeners null-check them before use.
     */
    @BindView(R.id.mRootRoot)
    RelativeLayout mRootRoot;
    @BindView(R.id.mTabLayout)
    RelativeLayout mTabLayout;
    @BindView(R.id.mRoot)
    LinearLayout mRoot;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mCameraUp)
    ImageView mCameraUp;
    @BindView(R.id.mCameraBottom)
    LinearLayout mCameraBottom;
    @BindView(R.id.mBtFeed)
    View mBtFeed;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mBackIv)
    View mBackIv;

    /**
     * Decoded from shareInfo.innerPath() in initView. It is shown in mImage, and shareTo falls
     * back to it when no QR image can be decoded.
     */
    private Bitmap innerBitmap;
    /**
     * Filled lazily by the first shareTo call and reused by later calls, so the QR file is decoded
     * at most once while it decodes successfully.
     */
    private Bitmap shareBitmap;
    /**
     * Set from the "mInfo" argument in onCreate, before initView reads its paths.
     */
    ShareInnerInfo shareInfo;
    View selectFriendView;
    /**
     * Created in initView over shareItems. setShareItems notifies it, so the list must not load
     * before initView has built it.
     */
    ShareInnerAdapter adapter;
    /**
     * The adapter holds this same list, so setShareItems changes its contents in place rather than
     * assigning a new list.
     */
    List<ChatItem> shareItems = new ArrayList<>();
    /**
     * Both header views come from layout_recent_header_share and are hidden by setShareItems when
     * the loaded list is empty.
     */
    private View dividerView;
    private View opTextView;
    ConversationActiveTimeComparator shareListHolder;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_share_rank;
    }

    /**
     * Touches outside the dialog do not cancel it.
     */
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int getDialogWidth() {
        return LinearLayoutCompat.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return LinearLayoutCompat.LayoutParams.MATCH_PARENT;
    }

    /**
     * Must run before initView, because loadShareList there uses imConversationApi and the host
     * must supply a ShareInnerComponent.
     */
    @Override
    protected void initInjector() {
        getComponent(ShareInnerComponent.class).inject(this);
    }

    /**
     * Runs on the main thread as the subscriber of loadShareList. An empty list hides the divider
     * and op text but keeps the select-friend entry.
     */
    public void setShareItems(List<ChatItem> items) {
        shareItems.clear();
        shareItems.addAll(items);
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            dividerView.setVisibility(View.GONE);
            opTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Titles the confirm dialog with the group name for group items, or with the username or
     * remark otherwise. Only the right button acts, by sending to that item's conversation;
     * cancelling sends nothing.
     */
    private void showShareConfirm(int position) {
        ChatItem chatBean = shareItems.get(position);
        String name = "";
        if (chatBean.isGroup()) {
            name = chatBean.getGroupInfo().name();
        } else {
            name = UserRepo.usernameOrRemark(chatBean.getUserInfo());
        }
        new TipsFragment.Builder(getContext())
                .setTitle(getResources().getString(R.string.share_inner_tip_title, name))
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_sure)
                .setRightListener(view -> shareToConversation(chatBean))
                .show(getChildFragmentManager());
    }

    @Override
    protected void initView(View view) {
        // The screen height is the start offset for both views that slide in from below.
        int deviceHeight = DisplayUtils.getScreenHeight();
        // Returning true consumes every touch, so the user cannot scroll the scroll view.
        mScrollView.setOnTouchListener((v, event) -> true);
        innerBitmap = BitmapFactory.decodeFile(shareInfo.innerPath());
        // If the inner image cannot be decoded, the host Activity is finished and the method
        // returns before the list is set up.
        if (innerBitmap == null) {
            getActivity().finish();
            ToastUtils.showToast(R.string.share_fail);
            return;
        }
        try {
            // The tab bar slides down from 55 dp above its place over 300 ms.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0f, -DisplayUtils.dpToPx(55), 0);
            translateAnimation.setDuration(300);
            mTabLayout.setAnimation(translateAnimation);
            // mRoot is hidden until its animator starts, after a 1000 ms delay, so it does not
            // show in its final place before sliding up from the bottom edge over 500 ms.
            mRoot.setVisibility(View.INVISIBLE);
            ObjectAnimator mRootObjectAnimator = ObjectAnimator.ofFloat(mRoot, View.TRANSLATION_Y, deviceHeight, 0);
            mRootObjectAnimator.setDuration(500).setStartDelay(1000);
            mRootObjectAnimator.start();
            mRootObjectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    if (mRoot != null) {
                        mRoot.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The camera top slides in from 200 dp above and the camera bottom from the screen's
            // bottom, both over 300 ms. When the bottom finishes, the root background switches to
            // the translucent dark colour.
            ObjectAnimator mCameraUpObjectAnimator = ObjectAnimator.ofFloat(mCameraUp, View.TRANSLATION_Y,
                    -DisplayUtils.dpToPx(200), 0);
            mCameraUpObjectAnimator.setDuration(300);
            mCameraUpObjectAnimator.start();
            ObjectAnimator mCameraBottomObjectAnimator = ObjectAnimator
                    .ofFloat(mCameraBottom, View.TRANSLATION_Y, deviceHeight, 0);
            mCameraBottomObjectAnimator.setDuration(300);
            mCameraBottomObjectAnimator.start();
            mCameraBottomObjectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (mRootRoot != null) {
                        mRootRoot.setBackgroundColor(Color.parseColor("#CD181A1D"));
                    }
                }
            });
            // The image drops in from one bitmap height above. It starts 300 ms in, lasts 1000 ms,
            // and is made visible when it starts.
            ObjectAnimator mImageObjectAnimator = ObjectAnimator.ofFloat(mImage, View.TRANSLATION_Y, -innerBitmap
                    .getHeight(), 0);
            mImageObjectAnimator.setDuration(1000).setStartDelay(300);
            mImageObjectAnimator.start();
            mImageObjectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    if (mImage != null) {
                        mImage.setVisibility(View.VISIBLE);
                    }
                }
            });
            mImage.setImageBitmap(innerBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            dismissAllowingStateLoss();
        }
        shareListHolder = new ConversationActiveTimeComparator();
        adapter = new ShareInnerAdapter(R.layout.item_share_inner, shareItems);
        adapter.openLoadAnimation();
        adapter.setEnableLoadMore(true);
        // Tapping a conversation opens the confirm dialog for that position.
        adapter.setOnItemClickListener((adapter, view1, position) -> showShareConfirm(position));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), OrientationHelper.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.list_item_divider_margin_left_20));
        mRecyclerView.addItemDecoration(decoration);
        // The header carries the select-friend entry plus the divider and op text that
        // setShareItems may hide.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_recent_header_share, null);
        selectFriendView = header.findViewById(R.id.select_friend);
        dividerView = header.findViewById(R.id.mDivider);
        opTextView = header.findViewById(R.id.mOpText);
        adapter.addHeaderView(header);
        // Called only after the adapter and header exist, because its result goes through
        // setShareItems, which uses both.
        loadShareList();
        selectFriendView.setOnClickListener(v -> onFriendClick());
        mBtFeed.setVisibility(View.VISIBLE);
        mBackIv.setVisibility(View.INVISIBLE);
    }

    /**
     * Posts FlagState(posted) whenever eventBus is injected. The host is finished only when finish
     * is true and the Activity is still alive. For example, onFeedClick passes (true, false)
     * because it starts the feed editor and finishes the Activity itself.
     */
    private void postResultAndFinish(boolean posted, boolean finish) {
        if (eventBus != null) {
            eventBus.post(new FlagState(posted));
        }
        if (finish) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Builds the image path off the main thread, then sends it with the conversation id, the app's
     * own name and the group flag. On success it shows a toast, posts true and finishes. Errors go
     * to RxUtils.IgnoreErrorProcessor and skip that success step.
     */
    private void shareToConversation(ChatItem chatBean) {
        addSubscription(Observable.just(shareInfo.innerPath()).map(path -> {
            try {
                // Keeps the first compressed file's path. An IOException keeps the original path.
                // An OutOfMemoryError clears the Fresco and Glide memory caches and also sends the
                // original.
                path = Luban.with(getContext()).load(path).ignoreBy(50).get().get(0).getPath();
            } catch (IOException e) {
                // compression failed, the original image is sent
            } catch (OutOfMemoryError e) {
                Fresco.getImagePipeline().clearMemoryCaches();
                com.bumptech.glide.Glide.get(getContext()).clearMemory();
            }
            ImRecordTracker.onSendImage();
            return path;
        }).flatMap(path -> imConversationApi.sendTruthMessage(chatBean.getConversation().getId(),
                path, AppLike.selfName(), chatBean.isGroup())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((s) -> {
            ToastUtils.showSuccess(R.string.share_success);
            postResultAndFinish(true, true);
        }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The shared bitmap is the QR image when qrPath is non-empty and decodes, and otherwise
     * innerBitmap. For example, an empty qrPath or an unreadable file both share innerBitmap.
     */
    private void shareTo(int platFormID) {
        if (shareBitmap == null && !TextUtils.isEmpty(shareInfo.qrPath())) {
            shareBitmap = BitmapFactory.decodeFile(shareInfo.qrPath());
        }
        if (shareBitmap == null) {
            this.shareBitmap = innerBitmap;
        }
        // When the target app is missing, it posts false but leaves the dialog open so another
        // target can be chosen.
        if (!ActivityUtils.isShareAppInstalled(platFormID, getContext())) {
            ToastUtils.showWarning(R.string.share_app_not_install);
            postResultAndFinish(false, false);
            return;
        }
        // Error, cancel and warning each post false and finish; success posts true and finishes.
        // The warning code is shown as a toast only in debug builds but is always logged.
        ShareHelper.shareImage(getContext(), platFormID, shareBitmap, new ShareListener() {
            @Override
            public void onError(Exception e) {
                timber.log.Timber.e("分享失败" + e.toString());
                ToastUtils.showWarning(R.string.share_fail);
                postResultAndFinish(false, true);
            }

            @Override
            public void onCancel() {
                ToastUtils.showWarning(R.string.share_cancel);
                postResultAndFinish(false, true);
            }

            @Override
            public void onSuccess() {
                ToastUtils.showSuccess(R.string.share_success);
                postResultAndFinish(true, true);
            }

            @Override
            public void onWarning(int stCode) {
                if (AppConfigModule.IS_DEBUG) {
                    ToastUtils.showWarning("shareWaring:" + stCode);
                }
                timber.log.Timber.d("shareWarning:" + stCode);
                postResultAndFinish(false, true);
            }
        });
    }

    /**
     * Hands the same share info to ShareInnerActivity and finishes the host without posting a
     * FlagState.
     */
    private void onFriendClick() {
        getContext().startActivity(ShareInnerActivity.getInstanse(getContext(), shareInfo));
        getActivity().finish();
    }

    @OnClick(R.id.mBtFeed)
    public void onFeedClick() {
        // Reports success before the feed post is made, then opens the feed editor and finishes
        // the host.
        postResultAndFinish(true, false);
        startActivity(FeedPublishActivity.newIntent(getContext(), shareInfo));
        getActivity().finish();
    }

    @OnClick(R.id.mCancel)
    public void onCancel() {
        postResultAndFinish(false, true);
    }

    /**
     * The four platform buttons differ only in the numeric id passed to shareTo, which
     * ActivityUtils and ShareHelper interpret.
     */
    @OnClick(R.id.mBtWechat)
    public void onWechatClick() {
        shareTo(3);
    }

    @OnClick(R.id.mBtMoments)
    public void onMomentsClick() {
        shareTo(4);
    }

    @OnClick(R.id.mBtQQ)
    public void onQQClick() {
        shareTo(1);
    }

    @OnClick(R.id.mBtQQZone)
    public void onQQZoneClick() {
        shareTo(2);
    }

    /**
     * Finishes the host without posting a FlagState.
     */
    protected void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments Bundle that newInstance sets; a fragment built any other way has
        // none.
        shareInfo = getArguments().getParcelable("mInfo");
    }

    public static ShareRankFragment newInstance(ShareInnerInfo shareInfo) {
        ShareRankFragment shareFragment = new ShareRankFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mInfo", shareInfo);
        shareFragment.setArguments(bundle);
        return shareFragment;
    }

    /**
     * Only these three views are cleared here. The animator listeners null-check them because the
     * animations can outlive the views.
     */
    @Override
    protected void releaseViews() {
        mImage = null;
        mTabLayout = null;
        mRoot = null;
    }

    /**
     * Maps the chat conversations through rankSource, builds and sorts the items on the IO
     * scheduler, and delivers them to setShareItems on the main thread. Errors go to
     * RxUtils.NetErrorProcessor and leave the list as it was.
     */
    public void loadShareList() {
        addSubscription(imConversationApi.getChatConversations()
                .map(rankSource)
                .flatMap(this::buildShareList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    setShareItems(list);
                }, RxUtils.NetErrorProcessor)
        );
    }

    // Sorts the items by their conversation's active time, latest first.
    private Func1<List<ChatItem>, List<ChatItem>> emptyPair() {
        // Negating compareTo reverses the natural order. With active times 5 and 9, the comparison
        // of 5 with 9 becomes positive, so 9 sorts first. The list is sorted in place and
        // returned.
        return list -> {
            Collections.sort(list, (left, right) -> -left.getConversation().getLastActiveTime()
                    .compareTo(right.getConversation().getLastActiveTime()));
            return list;
        };
    }


    /**
     * Splits conversations into one-to-one and group lists, looks up each kind in one batch,
     * merges the results and sorts them by activity. With no conversations at all, it emits an
     * empty list without any lookup.
     */
    private Observable<List<ChatItem>> buildShareList(final List<Conversation> messages) {
        List<Conversation> messagesUserIds = new ArrayList<>();
        List<Conversation> messagesGroupIds = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).isGroup()) {
                messagesGroupIds.add(messages.get(i));
            } else {
                messagesUserIds.add(messages.get(i));
            }
        }
        List<Observable<List<ChatItem>>> conversationShareItemObservables = new ArrayList<>();
        if (messagesUserIds.size() > 0) {
            // Non-group conversation ids must be numeric, because they are parsed as long user
            // ids.
            final long[] userIds = extractUserIds(messagesUserIds);
            Observable<List<ChatItem>> userItemsObservable = Observable.zip(
                    userRepo.batchUserInfo(userIds),
                    Observable.just(messagesUserIds),
                    (userInfoModels, messagesResult) -> {
                        List<ChatItem> result = new ArrayList<>();
                        HashMap<Long, ResultLocation> locationMap = new HashMap<>();
                        final int conversationSize = messagesResult.size();
                        for (int i = 0; i < conversationSize; i++) {
                            UserInfoModel userInfoModel = userInfoModels.get(i);
                            // A conversation whose user came back null gets deleteConversation
                            // called and is left out of the list. Special uids are also left out.
                            if (userInfoModel == null) {
                                imConversationApi.deleteConversation(messagesResult.get(i).getId());
                            } else if (!SpecialUserUtils.isSpecialUid(userInfoModel.uid())) {
                                result.add(ChatItem
                                        .createForUser(messagesResult.get(i), userInfoModel, locationMap.get(userInfoModels
                                                .get(i).uid())));
                            }
                        }
                        return result;
                    });
            conversationShareItemObservables.add(userItemsObservable);
        }
        if (messagesGroupIds.size() > 0) {
            final String[] groupIds = extractGroupIds(messagesGroupIds);
            Observable<List<ChatItem>> groupItemsObservable =
                    Observable.zip(groupRepo.multiGroupInfo(groupIds),
                            Observable.just(messagesGroupIds),
                            (groupInfos, conversationsResult) -> {
                                // Groups on this no-push list are built with their do-not-disturb
                                // flag set.
                                List<String> conversationList = EMClient.getInstance().pushManager()
                                        .getNoPushGroups();
                                // Keying by id lets each server group claim its conversation with
                                // remove. For example, with local groups A, B and C and server
                                // groups A and C, only B is left in the map.
                                Map<String, Conversation> conversationMap = new HashMap<>();
                                for (Conversation conversation : conversationsResult) {
                                    conversationMap.put(conversation.getId(), conversation);
                                }
                                List<ChatItem> result = new ArrayList<>();
                                for (GroupInfoModel model : groupInfos) {
                                    boolean conversationHasDisturb = conversationList != null &&
                                            conversationList.contains(model.im_group_id());
                                    result.add(ChatItem
                                            .createForGroup(conversationMap.remove(model.im_group_id()), model,
                                                    conversationHasDisturb));
                                }
                                // conversations left here have no group on the server any more
                                if (conversationMap.size() > 0) {
                                    String key;
                                    Conversation conversation;
                                    for (Iterator<String> keyIterator = conversationMap.keySet().iterator(); keyIterator
                                            .hasNext(); ) {
                                        key = keyIterator.next();
                                        conversation = conversationMap.get(key);
                                        conversation.getUnread();
                                        imConversationApi.deleteConversation(key);
                                        timber.log.Timber.e("本地群组信息大于服务器群组信息，删除异常群组会话 - " + key);
                                    }
                                }
                                return result;
                            });
            conversationShareItemObservables.add(groupItemsObservable);
        }
        if (conversationShareItemObservables.size() > 0) {
            // zip over a list yields an Object array, so each element is cast back to a ChatItem
            // list and appended, covering one or two lists.
            return Observable.zip(conversationShareItemObservables, c -> {
                List<ChatItem> list = new ArrayList<>();
                for (Object objs : c) {
                    list.addAll((List<ChatItem>) objs);
                }
                return list;
            }).map(emptyPair());
        }
        return Observable.just(new ArrayList<>());
    }

    /**
     * Group conversation ids are used as they are, in conversation order.
     */
    private String[] extractGroupIds(List<Conversation> conversations) {
        String[] ids = new String[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            ids[i] = conversations.get(i).getId();
        }
        return ids;
    }

    /**
     * Long.parseLong throws NumberFormatException for an id that is not numeric.
     */
    private long[] extractUserIds(List<Conversation> conversations) {
        long[] ids = new long[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            ids[i] = Long.parseLong(conversations.get(i).getId());
        }
        return ids;
    }
}
