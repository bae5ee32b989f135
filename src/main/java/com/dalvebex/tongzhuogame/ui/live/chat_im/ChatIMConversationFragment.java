/*
 * Runs a one-to-one or group chat conversation screen: a reversed RecyclerView of messages, an
 * input bar, emoticon and image panels, media pickers and gift animations. The presenter loads and
 * sends messages and calls back the view methods here, which update the adapter, the title holder
 * and the tracking events. Picker results come back through onActivityResult, which hands them to
 * ChatIMConversationFragment$$OnActivityResult and from there to the @OnActivityResult handlers.
 * The lifecycle sets the order: onCreate reads the arguments and registers with EventBus, initView
 * injects fields and gets the presenter, onViewCreated builds the holders, list and input panel,
 * and onResume loads messages. The open panel is tracked in selectedMenuView, and paging state
 * lives in isLoadingMore and hasReachedEnd, which the load-more callbacks share.
 */
package com.dalvebex.tongzhuogame.ui.live.chat_im;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.mugen.Mugen;
import com.mugen.MugenCallbacks;
import com.mugen.attachers.BaseAttacher;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.game.MiniCardGameInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.types.IMRecord;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.ImRecordTracker;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.add_emoticon.AddEmoticonActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EditEmoticonActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EmoticonBrowserActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters.ConversationAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmojiPreviewPopup;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmojiSearchDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmoticonDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmoticonListener;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmoticonPreviewPopup;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.ImageRecallEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif.GifPopupWindow;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif.GifSearchController;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.image.ImageDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.keyboard.ChatInputHelper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmojiViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepository;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.CollaborationMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.DoudizhuMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.EmoticonMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FightInfoMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FlashImageMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GiftMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMFileMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ImageItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.RedEnvelopeItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;
import com.dalvebex.tongzhuogame.ui.live.chat_im.contract.ChatConversationPresenter;
import com.dalvebex.tongzhuogame.ui.live.chat_im.contract.ChatConversationView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.message_cache.LuckyGiftQueue;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.CopyUtils;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.GifSizeFilter;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;
import com.dalvebex.tongzhuogame.utils.widget.giftanim.GiftAnimationView;
import com.dalvebex.tongzhuogame.utils.widget.opdialog.IMOperationDialog;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.bumptech.glide.MemoryCategory;

import app.chat.call.ImConversationApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import onactivityresult.ActivityResult;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatIMConversationFragment extends BaseFragment<ChatConversationView, ChatConversationPresenter>
        implements ChatConversationView, ConversationAdapter.ConversationListener, EmoticonListener,
        IMOperationDialog.OnBackListener, ImageDialog.ImageActionListener,
        GifPopupWindow.OnGifSelectedListener, EmojiSearchDialog.OnEmojiSelectListener {

    /**
     * Request codes for the pickers and emoticon screens started here. The dispatcher in
     * ChatIMConversationFragment$$OnActivityResult compares against the same numbers written as
     * literals, so a value changed here must change there too, or the result reaches no handler.
     */
    private static final int REQUEST_GALLERY_IMAGE = 0;
    private static final int REQUEST_ADD_EMOTICON = 2;
    private static final int REQUEST_ADD_EMOTICON_SURE = 3;
    private static final int REQUEST_SET_EMOTICON = 4;
    private static final int REQUEST_FLASH_IMAGE = 5;
    private static final int REQUEST_CAMERA_IMAGE = 6;

    /**
     * Milliseconds that scrollToLatest waits before scrolling, so the scroll runs after the
     * caller, such as showMessages after setMessages, has returned.
     */
    private static final int scrollDelayMs = 25;

    /**
     * Greeting string resources. showMessages picks one with
     * Random.nextInt(greetingStringIds.length), so with six entries the index is 0 to 5, and
     * passes its text to searchGifs.
     */
    private static int[] greetingStringIds = new int[] {
            R.string.im_guid_key_1,
            R.string.im_guid_key_2,
            R.string.im_guid_key_3,
            R.string.im_guid_key_4,
            R.string.im_guid_key_5,
            R.string.im_guid_key_6
    };
    /**
     * Passed as the third argument of every greeting searchGifs call in showMessages.
     */
    private static final int tipsDurationSeconds = 30;
    /**
     * Views bound by ButterKnife by id from the layout returned by getLayoutId.
     */
    @BindView(R.id.rvMessages)
    RecyclerView mRvMessages;
    @BindView(R.id.opImage)
    ImageView mOpImage;
    @BindView(R.id.opEmoticon)
    ImageView mOpEmotion;
    @BindView(R.id.opSend)
    Button mOpSend;
    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.mBottomContainer)
    FrameLayout mBottomContainer;
    /**
     * Input box. Its trimmed text decides whether mOpSend is enabled, and tEXt sends its text.
     */
    @BindView(R.id.opInput)
    EmojiEditText mOpInput;
    @BindView(R.id.mGiftAnimLayer2)
    GiftAnimationView mGiftAnimLayer2;
    @BindView(R.id.mSpecialGiftView)
    LottieAnimationView mSpecialGiftView;
    @BindView(R.id.bottom_menu)
    RelativeLayout mBottomMenu;
    /**
     * Greeting row stub. showGreetingsOnce inflates it at most once per group conversation id,
     * because it stores the id right after inflating.
     */
    @BindView(R.id.mGretingsStub)
    ViewStub mGretingsStub;

    /**
     * Filled by component.inject(this) in initView. Every injected field is null before that call.
     */
    @Inject
    Resources resources;
    @Inject
    CommonApi commonApi;
    @Inject
    EventBus eventBus;
    @Inject
    ImConversationApi imConversationApi;
    @Inject
    RegionRepository regionRepository;
    @Inject
    Gson gson;
    @Inject
    UserInfoApi userInfoApi;
    @Inject
    NetUtils netUtils;
    @Inject
    DeepLinkRouter deepLinkRouter;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    UserRepo userRepo;
    @Inject
    ScreenLiveApi screenLiveApi;

    /**
     * Created with reverseLayout true in initRecyclerView, so adapter position 0 is the newest
     * message and sits at the bottom.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Holds the messages. It is created in initRecyclerView, and onResume reads its item count, so
     * that setup must have run first.
     */
    private ConversationAdapter messageAdapter;
    /**
     * Mugen attacher from initLoadMore. showMessages calls start() on it only once a non-empty
     * list arrives.
     */
    private BaseAttacher loadMoreHelper;
    /**
     * The operation button, mOpEmotion or mOpImage, whose panel is open, or null when none is.
     * toggleOperationView keeps it in step with the buttons' selected state.
     */
    private View selectedMenuView;
    /**
     * Created lazily in showOperationDialog and reset to null whenever toggleOperationView
     * deselects a button, so every refresh of the custom group checks it for null first.
     */
    private EmoticonDialog emoticonDialog;
    /**
     * Created once by showOperationDialog with the isGroup value of that moment, then reused.
     */
    private ImageDialog imageDialog;
    private ChatInputHelper bottomMenuHelper;
    /**
     * emojiPopup and stickerPopup hold the latest previews opened by onItemLongPress. onRefresh
     * dismisses them and clears them.
     */
    private EmojiPreviewPopup emojiPopup;
    private EmoticonPreviewPopup stickerPopup;
    private GifPopupWindow gifDialog;
    /**
     * Created in initHolders. Title text, follow visibility, badges and group data all go through
     * it.
     */
    private ChatIMTitleHolder titleHolder;
    /**
     * Null until showGroupData runs. The tracking methods send a group id only once it is set.
     */
    private GroupData groupData;
    /**
     * Plays gifts that have a webp URL in mSpecialGiftView. It is created at the end of
     * initRecyclerView.
     */
    private LuckyGiftQueue specialGiftAnim;
    /**
     * Created in initHolders. The keyboard listeners dismiss its popup, and clearInput and
     * showGiftName move its sequence with resetSeq and bumpSeq.
     */
    private GifSearchController inputBarHolder;
    private boolean isBlocked;
    /**
     * Makes the short-conversation greeting in showMessages fire at most once per fragment
     * instance. It is not persisted.
     */
    private boolean greetingShown;
    /**
     * Set in onAttach only when the host activity implements PopbackListener, and otherwise stays
     * null. handleBackPress and hideSensitiveMessage call popback on it.
     */
    private PopbackListener activityCallback;

    /**
     * Refer source passed through IMRecord.getRefer in every chat_message tracking event.
     */
    private String referSource = "live";
    /**
     * isGroup, conversationId, toName and toAvatar come from the arguments read in onCreate.
     * showGroupData and setTitle later replace toName, and showGroupData replaces toAvatar.
     */
    boolean isGroup;
    /**
     * Must parse as a long. onViewCreated, onRelationshiEnd and the tracking methods call
     * Long.parseLong on it, which throws NumberFormatException otherwise.
     */
    String conversationId;
    String toName;
    String toAvatar;
    /**
     * Paging flags read by the Mugen callbacks. isLoadingMore becomes true when a page is
     * requested and false when showMessages or prependMessages delivers, which stops repeat
     * requests in between. hasReachedEnd is set by showDialog and never cleared here.
     */
    private boolean isLoadingMore = false;
    private boolean hasReachedEnd = false;
    private boolean switchStateA = false;
    private boolean switchStateB = false;


    /**
     * Returns the injected bus, which is null until initView has injected the fields.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }


    /**
     * userNames is null until showMemberNames first runs, so getGroupRoles can return null.
     */
    private Map<Long, String> userNames;

    /**
     * Enables mOpSend only while the trimmed input is non-empty. For example " hi " enables it and
     * "   " disables it. The trim applies only to this check, and tEXt still sends the raw text.
     */
    private void bindInputWatcher() {
        mOpInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mOpSend.setEnabled(true);
                } else {
                    mOpSend.setEnabled(false);
                }
            }
        });
    }

    /**
     * Builds the ChatInputHelper that switches the bottom area between keyboard and panel. When
     * the input shows, the show listener clears the selected button directly, not through
     * toggleOperationView, and dismisses the GIF popup. The hide listener dismisses the popup and
     * scrolls to the newest message. Both listeners dereference inputBarHolder when they fire, so
     * initHolders must have run by then.
     */
    private void initBottomMenu() {
        bottomMenuHelper = new ChatInputHelper.Builder(getActivity())
                .setMessageContainer(mRvMessages)
                .setInputLayout(mBottomContainer)
                .setEditText(mOpInput)
                .setFragmentManager(getChildFragmentManager())
                .setShowListener((ChatInputHelper.OnInputShowListener) () -> {
                    if (selectedMenuView != null) {
                        selectedMenuView.setSelected(false);
                        selectedMenuView = null;
                    }
                    inputBarHolder.dismissPopup();
                })
                .setHideListener((ChatInputHelper.OnKeyboardChangeListener) () -> {
                    inputBarHolder.dismissPopup();
                    scrollToLatest();
                }).build();
    }

    /**
     * onLoadMore() starts the next page request and marks loading. hasLoadedAllItems() reports
     * hasReachedEnd.
     */
    private void initLoadMore() {
        loadMoreHelper = Mugen.with(mRvMessages, new MugenCallbacks() {

            @Override
            public void onLoadMore() {
                presenter.startRecord();
                // isLoading() reports this flag until showMessages or prependMessages resets it,
                // so Mugen does not fire another request while one is pending.
                isLoadingMore = true;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return hasReachedEnd;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }
        });
    }

    private void initRecyclerView() {
        // Any touch on the list closes the bottom panel. Returning false leaves the event to the
        // RecyclerView, so scrolling still works.
        View.OnTouchListener touchListener = (v, event) -> {
            bottomMenuHelper.dismissPanel();
            return false;
        };
        mRvMessages.setOnTouchListener(touchListener);
        // reverseLayout true with stackFromEnd places position 0, the newest message, at the
        // bottom. Scrolling to position 0 shows the latest message, and higher positions appear
        // above it.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        mRvMessages.setLayoutManager(layoutManager);
        messageAdapter = new ConversationAdapter(isGroup, this, resources, imConversationApi, gson, regionRepository, userInfoApi, deepLinkRouter, statisticRepo, userRepo);
        // The adapter takes the injected dependencies, so initView's injection must already have
        // happened. Right after this, change animations are turned off on the item animator, so
        // updated rows redraw without a crossfade.
        mRvMessages.setAdapter(messageAdapter);
        ((SimpleItemAnimator) mRvMessages.getItemAnimator()).setSupportsChangeAnimations(false);
        // The rest of the setup needs mRvMessages and the adapter in place. showGreetingsOnce
        // inflates the greeting stub here, once per group id.
        initLoadMore();
        bindInputWatcher();
        showGreetingsOnce();
        specialGiftAnim = new LuckyGiftQueue(mSpecialGiftView);
    }

    /**
     * True only while the IM call manager reports STATE_IDLE.
     */
    private boolean isImCallIdle() {
        return AppLike.getImCallManager().getCallState() == CallIncomingManager.STATE_IDLE;
    }


    /**
     * Reached from addEmoticonFromGallery. When storage permission is missing, a tips dialog
     * shows, and its confirm button continues to openGalleryPicker, which requests the permission
     * itself. With the permission already held, the picker opens at once.
     */
    private void requestSaveStoragePermission() {
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.save_image_request_storage_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> openGalleryPicker())
                    .show(getChildFragmentManager());
        } else {
            openGalleryPicker();
        }
    }

    private void scrollToLatest() {
        // The item count is checked when the delayed task runs, not when it is posted, so an
        // adapter emptied in between is not scrolled.
        mRvMessages.postDelayed(() -> {
            if (messageAdapter.getItemCount() > 0) {
                // Position 0 with offset 0 aligns the newest message with the list's start edge,
                // which is the bottom in this reversed layout.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }, scrollDelayMs);
    }

    private void openGalleryPicker() {
        // Picks a single image for a new custom emoticon. The result comes back with
        // REQUEST_ADD_EMOTICON to onAddEmoticonResult, which opens AddEmoticonActivity. A denied
        // permission shows the settings dialog, and errors in the permission stream go to
        // RxUtils.IgnoreErrorProcessor.
        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.of(MimeType.BMP, MimeType.GIF, MimeType.JPEG, MimeType.PNG))
                                .theme(R.style.Matisse_Dalvebex)
                                .addFilter(new GifSizeFilter())
                                .maxSelectable(1)
                                .spanCount(3)
                                .thumbnailScale(0.85F)
                                .showSingleMediaType(false)
                                .originalEnable(false)
                                .capture(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_ADD_EMOTICON);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.save_image_request_storage_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void openImagePicker() {
        // Lets the user pick up to nine images, counted in selection order, for flash images.
        // Results return with REQUEST_FLASH_IMAGE to onFlashImageResult. GifSizeFilter screens the
        // chosen files, and captured photos are written through the given CaptureStrategy
        // authority.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.BMP, MimeType.GIF, MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dalvebex)
                .addFilter(new GifSizeFilter())
                .maxSelectable(9)
                .spanCount(3)
                .countable(true)
                .thumbnailScale(0.85F)
                .showSingleMediaType(true)
                .originalEnable(false)
                .capture(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .autoHideToolbarOnSingleTap(false)
                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                .imageEngine(new MatisseGlideEngine())
                .forResult(REQUEST_FLASH_IMAGE);
    }

    private void openAllMediaPicker() {
        // Lets the user pick up to nine images of any image type, without the GIF size filter.
        // They return with REQUEST_GALLERY_IMAGE and are sent as normal images by
        // onSendImageFromGalleryResult.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dalvebex)
                .maxSelectable(9)
                .spanCount(3)
                .countable(true)
                .thumbnailScale(0.85F)
                .capture(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .autoHideToolbarOnSingleTap(false)
                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                .imageEngine(new MatisseGlideEngine())
                .forResult(REQUEST_GALLERY_IMAGE);
    }

    private void toggleImageMenu() {
        toggleOperationView(mOpImage);
    }

    private void openCameraPicker() {
        // RxPermissions emits a single true only when both storage and camera are granted. Then
        // the picker opens with capture enabled and a low Glide memory category, and the result
        // returns with REQUEST_CAMERA_IMAGE to onSendImageFromCameraResult.
        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .capture(true)
                                .autoHideToolbarOnSingleTap(false)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                .theme(R.style.Matisse_Dalvebex)
                                .originalEnable(false)
                                .imageEngine(new MatisseGlideEngine(MemoryCategory.LOW))
                                .forResult(REQUEST_CAMERA_IMAGE);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_camera_request_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Runs first in onViewCreated, so titleHolder and inputBarHolder exist before the presenter
     * requests made right after it report back. Both holders are registered with addHolder.
     */
    private void initHolders(View view) {
        titleHolder = new ChatIMTitleHolder(view, this, conversationId, toName);
        addHolder(titleHolder);
        inputBarHolder = new GifSearchController(view, mBottomMenu, mOpInput, this, commonApi, false);
        addHolder(inputBarHolder);
    }

    private void showOperationDialog(View view) {
        // Only the two operation buttons map to a dialog. Any other view id leaves it null, and
        // nothing is shown. The emoticon dialog is rebuilt after toggleOperationView has nulled
        // it, while the image dialog is kept.
        IMOperationDialog dialog = null;
        switch (view.getId()) {
            case R.id.opEmoticon:
                if (emoticonDialog == null) {
                    emoticonDialog = new EmoticonDialog();
                }
                dialog = emoticonDialog;
                break;
            case R.id.opImage:
                if (imageDialog == null) {
                    imageDialog = ImageDialog.newInstance(isGroup);
                }
                dialog = imageDialog;
                break;
        }
        if (dialog != null) {
            bottomMenuHelper.showOperationDialog(dialog);
            bottomMenuHelper.showPanel();
        }
    }

    /**
     * A null view is ignored, which showLatestGift relies on when no button is selected. At most
     * one operation button is selected at a time. Selecting one deselects the previous one and
     * hides the keyboard before the panel shows.
     */
    private void toggleOperationView(View view) {
        if (view == null) {
            return;
        }
        // Tapping the selected button again closes it. The panel is dismissed only if
        // selectedMenuView was set, and then both the selection and emoticonDialog are cleared.
        if (view.isSelected()) {
            view.setSelected(false);
            if (selectedMenuView != null) {
                bottomMenuHelper.dismissPanel();
            }
            selectedMenuView = null;
            // Cleared on every deselect, including the image button's, so the next emoticon tap
            // creates a new EmoticonDialog.
            emoticonDialog = null;
        } else {
            view.setSelected(true);
            if (selectedMenuView != null) {
                selectedMenuView.setSelected(false);
            }
            selectedMenuView = view;
            showOperationDialog(view);
        }
    }

    /**
     * Both buttons first pass through AccountRestrictions.runIfNotRestricted with the user's own
     * info. The image button then adds a fast-click throttle and a storage check before its panel
     * opens.
     */
    private void bindOperationButtons() {
        addClickListener(mOpEmotion, view -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), this::toggleEmoticonMenu));
        addClickListener(mOpImage, view -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), this::toggleImageMenuChecked));
    }


    /**
     * Uses the same prompt-then-request pattern as requestSaveStoragePermission, but ends in
     * requestStorageThenPick, so the image panel opens only after storage is granted.
     */
    private void requestImagePermission() {
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.save_image_request_storage_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> requestStorageThenPick())
                    .show(getChildFragmentManager());
        } else {
            requestStorageThenPick();
        }
    }

    /**
     * On grant it toggles the image button, which opens or closes its panel. On denial it shows
     * the settings dialog.
     */
    private void requestStorageThenPick() {
        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        toggleImageMenu();
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_image_request_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Clears the text and resets the GIF search controller's sequence. It runs after a GIF is sent
     * and when the presenter calls clearMessageInput.
     */
    private void clearInput() {
        mOpInput.setText("");
        inputBarHolder.resetSeq();
    }

    private void addEmoticonFromGallery() {
        requestSaveStoragePermission();
    }

    /**
     * Shows the greeting row for groups only. Conversation ids that have had it are kept in a
     * string list under IM_GROUP_GRETINGS through PreferenceHelper. The id is added as soon as the
     * stub inflates, so a greeting the user never clicks is still not shown again for that group.
     */
    private void showGreetingsOnce() {
        if (!isGroup) return;
        ArrayList<String> shownInRoom = PreferenceHelper.getStringList("IM_GROUP_GRETINGS");
        if (!shownInRoom.contains(conversationId)) {
            // ViewStub.inflate can run only once per stub. This method is called once per view,
            // from initRecyclerView.
            LinearLayout layout = (LinearLayout) mGretingsStub.inflate();
            for (int i = 0; i < layout.getChildCount(); i++) {
                // Each child sends its own text through presenter.sendText when it is a TextView,
                // and any click hides the whole row.
                layout.getChildAt(i).setOnClickListener(v -> {
                    if (v instanceof TextView) {
                        presenter.sendText(((TextView) v).getText().toString());
                    }
                    layout.setVisibility(View.GONE);
                });
            }
            shownInRoom.add(conversationId);
            PreferenceHelper.putStringList("IM_GROUP_GRETINGS", (List) shownInRoom);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoadMore();
            return;
        }
        addEmoticonFromGallery();
    }

    @Override
    public void showLoading() {
        messageAdapter.stopAllPlayback();
    }

    @Override
    public void onPlayVoice(String belongRoom, File file) {
        presenter.sendFile(belongRoom, file);
        messageAdapter.stopAllPlayback();
    }

    @Override
    public void onFileSelected(File file) {
        presenter.sendImage(file);
        messageAdapter.stopAllPlayback();
    }


    /**
     * Recall is offered only for the user's own message while isRecallExpired is false; otherwise
     * the menu has copy alone. The long-press handlers for emoticons, voice and images apply the
     * same two checks.
     */
    @Override
    public void onMessageLongClick(View view, SkinMessage viewModel) {
        if (!isRecallExpired(viewModel.getMessageTime()) && AppLike.isMyself(viewModel.getSender().uid())) {
            showCopyRecallMenu(view, viewModel.getText(), viewModel.getMessageId());
        } else {
            showCopyOnlyMenu(view, viewModel.getText());
        }
    }

    @Override
    public void onMessageLongPress(View v, SkinMessage msg) {
        onMessageLongClick(v, msg);
    }

    @Override
    public void onVoiceStop() {
        onStopVoice();
    }

    @Override
    public void onShumeiWarningClick() {
    }

    @Override
    public void onJoinClick(DoudizhuMessage viewModel) {
        // Shows a fixed warning toast instead of acting. Several card handlers below reuse the
        // same text.
        ToastUtils.showWarningToast("\u8bf7\u5148\u9000\u51fa\u623f\u95f4");
    }

    @Override
    public void onRefresh(DoudizhuMessage viewModel) {
    }

    @Override
    public void onAcceptedClick(DoudizhuMessage viewModel) {
    }

    @Override
    public void onCollaborationClick(CollaborationMessage viewModel) {
        ToastUtils.showWarningToast("\u8bf7\u5148\u9000\u51fa\u623f\u95f4");
    }

    @Override
    public void onDeletClick() {
    }

    @Override
    public void onEmoticonAction(View v, EmoticonInfo info) {
        // open fullscreen emoticon browse
        startActivity(EmoticonBrowserActivity.getInstanse(getContext(), info.url(), info.result_url()), ActivityUtils.makeScaleUpOptions(v));
    }

    /**
     * The bottom panel is dismissed before the EmojiSearchDialog opens. The dialog reports picks
     * back to this fragment, which is its select listener.
     */
    @Override
    public void onDismissRequest() {
        if (bottomMenuHelper != null) {
            bottomMenuHelper.dismissPanel();
        }
        EmojiSearchDialog dialog = new EmojiSearchDialog();
        dialog.setSelectListener(this);
        dialog.show(getChildFragmentManager(), "EmojiSearchDialog");
    }

    /**
     * There are four outcomes. Own, still recallable and custom gives add and recall. Own and
     * recallable but not custom gives recall only. Otherwise a custom emoticon gives add only, and
     * anything else shows no menu.
     */
    @Override
    public void onEmoticonMessageAction(View v, EmoticonMessage viewModel) {
        if (!isRecallExpired(viewModel.getMessageTime()) && AppLike.isMyself(viewModel.getSender().uid())) {
            if (viewModel.getEmoticonInfo().isCustom()) {
                showAddRecallMenu(v, viewModel.getEmoticonInfo().url(), viewModel.getMessageId());
            } else {
                showRecallMenu(v, viewModel.getMessageId());
            }
        } else if (viewModel.getEmoticonInfo().isCustom()) {
            showAddMenu(v, viewModel.getEmoticonInfo().url());
        }
    }

    /**
     * Opens the big-image viewer over every image message in the adapter, positioned at the tapped
     * one. Each image uses its remote URI, or its local URI when the remote one is empty.
     */
    @Override
    public void onImageClick(View v, ImageItemBuilder viewModel) {
        if (isMessageExpired(viewModel.getMessageTime())) {
            ToastUtils.showWarningToast(R.string.message_expired);
            return;
        }
        // Adapter items run newest first, matching the reversed layout, so the list is reversed
        // below to put it oldest first. For example, items [C, text, B, A] collect [C, B, A],
        // reverse to [A, B, C], and tapping B gives position 1.
        List<BaseMessage> messages = messageAdapter.getItems();
        List<String> featureImages = new ArrayList<>();
        for (BaseMessage message : messages) {
            if (message instanceof ImageItemBuilder && !isMessageExpired(viewModel.getMessageTime())) {
                ImageItemBuilder item = (ImageItemBuilder) message;
                if (TextUtils.isEmpty(item.getRemoteUri().toString())) {
                    featureImages.add(item.getLocalUri().toString());
                } else {
                    featureImages.add(item.getRemoteUri().toString());
                }
            }
        }
        String url = (TextUtils.isEmpty(viewModel.getRemoteUri().toString()) ? viewModel.getLocalUri() : viewModel.getRemoteUri()).toString();
        Collections.reverse(featureImages);
        // indexOf finds the first match. Two messages with the same URI open at the earlier one,
        // and a URI not in the list gives -1.
        int index = featureImages.indexOf(url);
        FeatureData featureData = FeatureData.builder()
                .setFeatureImages(featureImages)
                .setPosition(index)
                .build();
        startActivity(ViewBigImageActivity.getInstanse(getContext(), null, featureData, false), ActivityUtils.makeScaleUpOptions(v));
    }

    /**
     * Passes the flash image URL, the message id and the conversation id to
     * PreviewFlashImageActivity, scaling up from the tapped view.
     */
    @Override
    public void onFlashImageClick(View v, FlashImageMessage viewModel) {
        startActivity(PreviewFlashImageActivity.getInstanse(getContext(), viewModel.getFlashImage().image_url(), viewModel.getMessageId(), conversationId), ActivityUtils.makeScaleUpOptions(v));
    }

    /**
     * A voice message gets a menu only when it is the user's own and still recallable. The menu
     * keeps just the recall item.
     */
    @Override
    public void onVoiceLongClick(View v, IMFileMessage viewModel) {
        if (!isRecallExpired(viewModel.getMessageTime()) && AppLike.isMyself(viewModel.getSender().uid())) {
            //recall message
            PopupMenu popupMenu = new PopupMenu(getContext(), v);
            popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
            popupMenu.getMenu().findItem(R.id.add).setVisible(false);
            popupMenu.getMenu().findItem(R.id.copy).setVisible(false);
            // Before the request, onStopVoice and showLoading stop voice and adapter playback.
            // requestUserInfo with the message id is the same call the recall items of the other
            // menus make.
            popupMenu.setOnMenuItemClickListener(item -> {
                onStopVoice();
                showLoading();
                presenter.requestUserInfo(viewModel.getMessageId());
                return true;
            });
            popupMenu.show();
        }
    }

    /**
     * Image menus use the remote URI for the add item. Recall is added only for the user's own
     * recent image.
     */
    @Override
    public void onImageLongClick(View v, ImageItemBuilder viewModel) {
        if (!isRecallExpired(viewModel.getMessageTime()) && AppLike.isMyself(viewModel.getSender().uid())) {
            showAddRecallMenu(v, viewModel.getRemoteUri().toString(), viewModel.getMessageId());
        } else {
            showAddMenu(v, viewModel.getRemoteUri().toString());
        }
    }

    /**
     * Type "emoji" gets the emoji preview, and any other type gets the sticker preview. A new
     * popup replaces the previous reference each time, and onRefresh closes both.
     */
    @Override
    public void onItemLongPress(View v, EmoticonViewModel model, int position) {
        timber.log.Timber.i("onLongClickListener = " + model.toString());
        if (TextUtils.equals(model.getType(), "emoji")) {
            emojiPopup = new EmojiPreviewPopup();
            emojiPopup.showPreview(getContext(), v, model, position);
        } else {
            stickerPopup = new EmoticonPreviewPopup();
            stickerPopup.showPreview(getContext(), v, model, position);
        }
    }

    @Override
    public void onNameClick(String text) {
    }

    @Override
    public void onLinkClick(String text) {
    }

    /**
     * Sends a quit event that carries the error code. It includes the group id only once
     * showGroupData has set groupData.
     */
    @Override
    public void onErrorCode(int errorCode) {
        AppLike.getTrackManager().trackEvent("chat_message",
                gson.toJson(IMRecord.recordQuitIM(Long.parseLong(conversationId),
                        IMRecord.getRefer(referSource),
                        groupData != null ? Long.valueOf(groupData.group_id()) : null,
                        Integer.valueOf(errorCode))));
    }

    @Override
    public void onAvatarClick(String userId) {
    }

    @Override
    public void onBackendAction(String text) {
    }

    @Override
    public void onSelfCardClick(String messageId) {
    }

    @Override
    public void onRoomClick(String messageId) {
    }

    @Override
    public void onPlayVoice(String conversationId) {
    }

    public void logChatPageView() {
        presenter.loadMore();
    }

    /**
     * Toggling the selected button again deselects it and closes its panel. With nothing selected
     * this does nothing.
     */
    @Override
    public void onBack() {
        if (selectedMenuView != null) {
            toggleOperationView(selectedMenuView);
        }
    }

    /**
     * The room link opens only when the user holds no seat and is not a liver; otherwise a warning
     * toast shows. The click is tracked in both cases, typed as group or im.
     */
    @Override
    public void onLiveRoomSelected(long roomId) {
        if (VoiceChatFragment.getSeatInfo() == null && !AppLike.isLiver()) {
            deepLinkRouter.routeUri(getActivity(), "dalvebex://rooms/" + roomId + "/which_door/share");
        } else {
            ToastUtils.showWarningToast("\u6b63\u5728\u4e0a\u9ea6\u4e2d\u65e0\u6cd5\u8fdb\u5165");
        }
        AppLike.getTrackManager()
                .trackEvent("room_card_click", StatisticJsonBuilder.idUidTypeJson(conversationId, roomId, isGroup ? "group" : "im"));
    }

    @Override
    public void onVoicePlay(String qrCode, String groupId) {
    }

    /**
     * Opens EditEmoticonActivity. Its OK result returns with REQUEST_SET_EMOTICON to
     * onSetEmoticonResult.
     */
    @Override
    public void onPanelShown() {
        startActivityForResult(new Intent(getContext(), EditEmoticonActivity.class), REQUEST_SET_EMOTICON);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResult.onResult(requestCode, resultCode, data).into(this);
    }

    /**
     * Refreshes the custom emoticon group only when the returned extras carry CHANGE as true and
     * the emoticon dialog still exists. A dialog that toggleOperationView cleared is rebuilt fresh
     * on the next tap.
     */
    @OnActivityResult(requestCode = REQUEST_SET_EMOTICON, resultCodes = Activity.RESULT_OK)
    public void onSetEmoticonResult(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle.getBoolean("CHANGE", false)) {
            if (emoticonDialog != null) {
                emoticonDialog.refreshCustomGroup();
            }
        }
    }

    /**
     * Only the first selected path is used, which matches maxSelectable(1) in openGalleryPicker.
     * It goes to AddEmoticonActivity, whose result returns with REQUEST_ADD_EMOTICON_SURE.
     */
    @OnActivityResult(requestCode = REQUEST_ADD_EMOTICON, resultCodes = Activity.RESULT_OK)
    public void onAddEmoticonResult(Intent data) {
        List<String> selected = Matisse.obtainPathResult(data);
        if (selected != null && !selected.isEmpty()) {
            startActivityForResult(AddEmoticonActivity.getInstanse(getContext(), selected.get(0)), REQUEST_ADD_EMOTICON_SURE);
        }
    }

    /**
     * The result extra decides. True refreshes the custom group, while false or missing restarts
     * the gallery flow through addEmoticonFromGallery.
     */
    @OnActivityResult(requestCode = REQUEST_ADD_EMOTICON_SURE, resultCodes = Activity.RESULT_OK)
    public void onAddEmoticonSureResult(Intent data) {
        boolean success = data.getBooleanExtra("result", false);
        if (success) {
            if (emoticonDialog != null) {
                emoticonDialog.refreshCustomGroup();
            }
        } else {
            addEmoticonFromGallery();
        }
    }

    /**
     * Passes the chosen paths to presenter.deleteMessages and tracks action 8. An empty or null
     * selection does nothing.
     */
    @OnActivityResult(requestCode = REQUEST_FLASH_IMAGE, resultCodes = Activity.RESULT_OK)
    public void onFlashImageResult(Intent data) {
        List<String> selected = Matisse.obtainPathResult(data);
        if (selected != null && !selected.isEmpty()) {
            presenter.deleteMessages(selected);
            trackMessageAction(8, (Integer) null);
        }
    }

    /**
     * Camera and gallery results take the same path. The paths go to presenter.sendImages, and
     * action 7 is tracked with no target id.
     */
    @OnActivityResult(requestCode = REQUEST_CAMERA_IMAGE, resultCodes = Activity.RESULT_OK)
    public void onSendImageFromCameraResult(Intent data) {
        List<String> selected = Matisse.obtainPathResult(data);
        if (selected != null && !selected.isEmpty()) {
            presenter.sendImages(selected);
            trackMessageAction(7, (Integer) null);
        }
    }

    @OnActivityResult(requestCode = REQUEST_GALLERY_IMAGE, resultCodes = Activity.RESULT_OK)
    public void onSendImageFromGalleryResult(Intent data) {
        List<String> selected = Matisse.obtainPathResult(data);
        if (selected != null && !selected.isEmpty()) {
            presenter.sendImages(selected);
            trackMessageAction(7, (Integer) null);
        }
    }

    /**
     * Sends the picked emoticon and tracks action 2.
     */
    @Override
    public void onEmoticonSelected(EmoticonInfo info) {
        presenter.sendEmoticon(info);
        trackMessageAction(2, (Integer) null);
    }

    /**
     * Emoji code 0 acts as the delete key and -1 is ignored. Any other code is converted by
     * EmoticonRepository.toEmojiString and inserted at the cursor or over the selection.
     */
    @Override
    public void onEmojiSelected(EmojiViewModel emojiViewModel) {
        if (emojiViewModel.getEmojiCode() == 0) {
            deleteLastCharacter(mOpInput);
        } else if (emojiViewModel.getEmojiCode() != -1) {
            insertText(mOpInput, EmoticonRepository.toEmojiString(emojiViewModel.getEmojiCode()));
        }
    }


    @Override
    public void onTokenPullFail() {
        ToastUtils.showInfoToast(R.string.im_has_blocked);
    }

    @Override
    public void showBeenBlocked() {
        ToastUtils.showInfoToast(R.string.im_has_been_blocked);
    }

    @Override
    public void onWarning(String url) {
        saveImageWithPermission(url);
    }

    /**
     * Reached from onWarning. The same presenter.startGroupChat call, with the user's own uid and
     * the URL, runs at once when storage permission is held. When it is missing, the call runs
     * from the tips dialog's confirm button instead.
     */
    private void saveImageWithPermission(String url) {
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.save_image_request_storage_permission_tips))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> presenter.startGroupChat(getActivity(), AppLike.selfUid(), url))
                    .show(getChildFragmentManager());
        } else {
            presenter.startGroupChat(getActivity(), AppLike.selfUid(), url);
        }
    }

    /**
     * Sets the end-of-history flag that the load-more callback hasLoadedAllItems() returns.
     */
    @Override
    public void showDialog() {
        hasReachedEnd = true;
    }

    /**
     * Stores the flag in isBlocked and passes it to the title holder's setFollowingHidden.
     */
    @Override
    public void setOnlineStatus(Boolean isOnline) {
        this.isBlocked = isOnline;
        titleHolder.setFollowingHidden(isOnline);
    }

    /**
     * Formats the resource with toName as its argument and passes the result to the presenter, but
     * only while CallIncomingActivity.isEmpty is true.
     */
    public void showUnreadCount(int resId) {
        if (CallIncomingActivity.isEmpty) {
            presenter.requestMemberInfo(resources.getString(resId, toName));
        }
    }

    @Override
    public void resetInput() {
        messageAdapter.stopVoiceFeed();
    }

    /**
     * Keeps its own map, cleared and refilled on each call, so later changes to the caller's map
     * are not seen here. A null argument makes putAll throw after the clear.
     */
    @Override
    public void showMemberNames(Map<Long, String> userNames) {
        if (this.userNames == null) {
            this.userNames = new HashMap<>();
        }
        this.userNames.clear();
        this.userNames.putAll(userNames);
    }

    @Override
    public Map<Long, String> getGroupRoles() {
        return userNames;
    }

    @Override
    public void onUserClick(long uid) {
    }

    /**
     * Back is handled in stages. A running gift animation is reset first, then an open panel is
     * collapsed. Only when neither applies does it post REFRESH_CONVERSATION, the string
     * onFriednStart reacts to, and ask the activity to pop back.
     */
    public void handleBackPress() {
        if (mGiftAnimLayer2 != null && !mGiftAnimLayer2.isIdle()) {
            mGiftAnimLayer2.reset();
            return;
        }
        if (selectedMenuView != null) {
            bottomMenuHelper.collapse();
            return;
        }
        eventBus.post("REFRESH_CONVERSATION");
        activityCallback.popback();
    }

    @Override
    public void setSwitchStates(boolean switchStateA, boolean switchStateB) {
        this.switchStateA = switchStateA;
        this.switchStateB = switchStateB;
    }

    @Override
    public void showVipInfo(VipInfo vipInfo) {
    }

    @Override
    public void onInviteClick(long uid) {
        ToastUtils.showWarningToast("\u8bf7\u5148\u9000\u51fa\u623f\u95f4");
    }

    @Override
    public void onGroupSelected(long uid) {
        ToastUtils.showWarningToast("\u8bf7\u5148\u9000\u51fa\u623f\u95f4");
    }

    /**
     * Fields are injected before the presenter is taken from the same component. setRemark then
     * hands the presenter the conversation id and the group flag.
     */
    @Override
    protected void initView() {
        ConversationComponent component = getComponent(ConversationComponent.class);
        component.inject(this);
        presenter = component.getChatIMConversationHandler();
        presenter.setRemark(conversationId, isGroup);
    }

    /**
     * An id of -1 is treated as the group no longer existing: the local conversation is deleted, a
     * dissolve toast shows and the activity finishes. Otherwise the name and avatar come from the
     * data, the title is bound, entry is tracked with the group id, and family groups also load
     * their roles. groupData is stored first in both cases.
     */
    @Override
    public void showGroupData(GroupData data) {
        groupData = data;
        if (data.id() == -1L) {
            timber.log.Timber.i("\u670d\u52a1\u5668\u6ca1\u6709\u8be5\u7fa4\u4fe1\u606f\uff0c\u670d\u52a1\u7aef\u89e3\u6563\u7fa4\uff0c\u5ba2\u6237\u7aef\u5220\u9664\u4f1a\u8bdd \uff1a " + conversationId);
            imConversationApi.deleteConversation(conversationId);
            ToastUtils.showInfoToast(R.string.im_group_dissolve_tips);
            getActivity().finish();
        } else {
            toName = data.name();
            toAvatar = data.icon_url();
            titleHolder.bindGroupData(data);
            trackEnterConversation(Long.valueOf(data.group_id()));
            if (data.isFamily()) {
                presenter.loadFamilyRoles(data.group_id());
            }
        }
    }

    @Override
    public void showGroupInfo(GroupInfo info) {
        stopProgress(true);
    }

    @Override
    public void showGroupMembers(GroupMembersInfo membersInfo) {
    }

    /**
     * One-to-one chats pass null for groupId from onViewCreated. Groups pass the id from
     * showGroupData.
     */
    public void trackEnterConversation(Long groupId) {
        AppLike.getTrackManager().trackEvent("chat_message",
                gson.toJson(IMRecord.recordEntryIM(Long.parseLong(conversationId), IMRecord.getRefer(referSource), groupId)));
    }


    /**
     * showTitleText and trackMessageAction send the same recordNormal event. They differ in the
     * fourth argument: 1 here with the title, 0 there with a target id.
     */
    @Override
    public void showTitleText(int action, String title) {
        AppLike.getTrackManager().trackEvent("chat_message",
                gson.toJson(IMRecord.recordNormal(action,
                        Long.parseLong(conversationId),
                        IMRecord.getRefer(referSource), 1, null, title,
                        groupData != null ? Long.valueOf(groupData.group_id()) : null)));
    }

    @Override
    public void trackMessageAction(int action, Integer targetId) {
        AppLike.getTrackManager().trackEvent("chat_message",
                gson.toJson(IMRecord.recordNormal(action,
                        Long.parseLong(conversationId),
                        IMRecord.getRefer(referSource), 0, targetId, null,
                        groupData != null ? Long.valueOf(groupData.group_id()) : null)));
    }

    /**
     * Gift event with the sender and receiver uids and the gift id. Like the other events, it adds
     * the group id only when groupData is set.
     */
    @Override
    public void trackGift(Long giftId, int action, String fromUid, String toUid) {
        AppLike.getTrackManager().trackEvent("chat_message",
                gson.toJson(IMRecord.recordGift(Long.parseLong(conversationId),
                        IMRecord.getRefer(referSource), action, fromUid, toUid, giftId,
                        groupData != null ? Long.valueOf(groupData.group_id()) : null)));
    }


    @Override
    public void setTitle(String conversationName) {
        this.toName = conversationName;
        titleHolder.setTitle(toName);
    }

    /**
     * The model is cast to VipCheck, so any UserInfoModel passed here must also be a VipCheck, or
     * a ClassCastException is thrown. A VIP level above 0 makes the adapter reset its delegates,
     * provided the adapter exists.
     */
    @Override
    public void showOfficialBadge(UserInfoModel model) {
        titleHolder.showOfficialBadge(model);
        // update Color
        titleHolder.updateNameColor(model);
        if (((VipCheck) model).vip_level() > 0 && messageAdapter != null) {
            messageAdapter.resetDelegates();
        }
    }

    @Override
    public void onFlashImage() {
        openImagePicker();
    }


    @Override
    public void onSelectImageClick() {
        openAllMediaPicker();
    }

    /**
     * Checks camera and storage together. When either is missing, the tips dialog's confirm
     * continues to openCameraPicker, which requests both.
     */
    @Override
    public void onTakePictureClick() {
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_camera_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> openCameraPicker())
                    .show(getChildFragmentManager());
        } else {
            openCameraPicker();
        }
    }

    @Override
    public void showAddEmoticonSuccess(String text) {
        if (emoticonDialog != null) {
            emoticonDialog.refreshCustomGroup();
        }
        ToastUtils.showSuccessToast(R.string.im_add_emoticon_success);
    }

    @Override
    public void clearMessageInput() {
        clearInput();
    }

    /**
     * Item positions follow the order they are added. Position 0 is copy, which copies s and
     * tracks im_search with refer 1. The cancel item at position 1 does nothing here.
     */
    public void showCopyMenu(String s) {
        new BottomMenuFragment.Builder(getChildFragmentManager())
                .setTitle(s)
                .addItem(MenuItemFactory.createPlain(R.string.text_copy))
                .addItem(MenuItemFactory.createPlain(R.string.text_cancel))
                .setListener(position -> {
                    if (position == 0) {
                        CopyUtils.copyAndShowMessage(getContext(), s, R.string.text_copy_success);
                        AppLike.getTrackManager().trackEvent("im_search", StatisticJsonBuilder.referJson(Integer.valueOf(1)));
                    }
                }).show();
    }

    @Override
    public void showNetworkError() {
        ToastUtils.showErrorToast(R.string.im_add_emoticon_failed);
    }

    @Override
    public void showEmoticonExists() {
        new TipsFragment.Builder(getActivity())
                .setMessageRes(R.string.im_add_emoticon_had_same)
                .setConfirmTextRes(R.string.text_i_know_2)
                .show(getChildFragmentManager());
    }

    @Override
    public void showAddEmoticonHadSame(String text) {
        new TipsFragment.Builder(getActivity())
                .setMessageRes(R.string.im_add_emoticon_had_same)
                .setConfirmTextRes(R.string.text_i_know_2)
                .show(getChildFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_imconversation_messages;
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
    }

    @Override
    public void onStopVoice() {
        presenter.clearHistory();
    }

    /**
     * Replaces the list, decides whether to follow the newest message, and offers a greeting when
     * the chat is empty or short.
     */
    @Override
    public void showMessages(List<BaseMessage> messages, boolean needClear) {
        isLoadingMore = false;
        // Measured before setMessages changes the positions. If position 1 is the first completely
        // visible item, the newest row is only partly hidden, so the user counts as at the bottom
        // and the view follows the new list.
        boolean scrollToLatest = layoutManager.findFirstCompletelyVisibleItemPosition() == 1;
        messageAdapter.setMessages(messages);
        // An empty one-to-one chat asks for a random greeting on every empty result, because
        // greetingShown is not set on this path. Groups get nothing.
        if (messages.isEmpty()) {
            if (!isGroup) {
                inputBarHolder.searchGifs(resources.getString(greetingStringIds[new Random().nextInt(greetingStringIds.length)]),
                        1, tipsDurationSeconds, 0);
            }
        } else {
            // Load-more starts only once there are messages, so an empty chat never requests older
            // pages.
            loadMoreHelper.start();
            // a short new conversation gets one random greeting suggestion
            if (!greetingShown && !isGroup && messages.size() <= 3) {
                inputBarHolder.searchGifs(resources.getString(greetingStringIds[new Random().nextInt(greetingStringIds.length)]),
                        1, tipsDurationSeconds, 0);
                greetingShown = true;
            }
        }
        // A true needClear scrolls to the newest message wherever the user was.
        if (needClear || scrollToLatest) {
            scrollToLatest();
        }
    }

    /**
     * Older messages are added with appendMessages, which puts them at higher positions, above the
     * current ones in the reversed layout. Resetting isLoadingMore lets Mugen request the next
     * page.
     */
    @Override
    public void prependMessages(List<BaseMessage> nextPage) {
        isLoadingMore = false;
        messageAdapter.appendMessages(nextPage);
    }

    /**
     * The adapter picks the next voice message or returns null. The refresh runs through
     * runOnUiThread, so it lands on the main thread whichever thread calls this. True means a
     * voice was handed to presenter.sendFile.
     */
    @Override
    public boolean playNextVoice() {
        IMFileMessage message = messageAdapter.playNextVoice();
        if (message != null) {
            getActivity().runOnUiThread(() -> messageAdapter.notifyDataSetChanged());
            presenter.sendFile(message.getMessageId(), message.getFile());
            return true;
        }
        return false;
    }

    /**
     * Shows the sensitive-message hint and tracks action 0 with target id 1.
     */
    @Override
    public void showRefreshing() {
        ToastUtils.showWarningToast(R.string.im_message_sensitive_hint);
        trackMessageAction(0, Integer.valueOf(1));
    }

    public void hideSensitiveMessage() {
        activityCallback.popback();
    }

    @Override
    public void hideDialog() {
        messageAdapter.stopAllPlayback();
    }

    @Override
    public void showEmptyView() {
        PermissionDialogs.showGoSettingDialog(getContext(), R.string.save_image_request_storage_permission_fail, getChildFragmentManager());
    }

    @Override
    public void showLoadMore() {
        new TipsFragment.Builder(getActivity())
                .setMessageRes(R.string.im_add_emoticon_max_count)
                .setConfirmTextRes(R.string.text_i_know_2)
                .show(getChildFragmentManager());
    }

    @Override
    public void onMoreClick() {
    }

    /**
     * Puts the text into the input with every occurrence of the draft hint string removed, so a
     * hint H turns "Hhello" into "hello". bumpSeq runs before setText.
     */
    @Override
    public void showGiftName(String giftName) {
        inputBarHolder.bumpSeq();
        mOpInput.setText(giftName.replace(getString(R.string.last_message_draft_hint), ""));
    }

    /**
     * An avatar opens a profile only for another user, and only when this user is not a liver and
     * holds no seat. The source strings are group for groups and chat otherwise.
     */
    @Override
    public void onAvatarClick(Long uid) {
        if (AppLike.isMyself(uid)) {
            return;
        }
        if (AppLike.isLiver()) {
            return;
        }
        if (VoiceChatFragment.getSeatInfo() == null) {
            startActivity(ProfileActivity.newInstance(getContext(), uid.longValue(), isGroup ? "group" : "chat", !isGroup ? "chat" : "group"));
        }
    }

    @Override
    public void onCallStatusClick() {
        ToastUtils.showWarningToast("\u8bf7\u5148\u9000\u51fa\u623f\u95f4");
    }

    @Override
    public void onGiveDollClick() {
        ToastUtils.showWarningToast("\u8bf7\u5148\u9000\u51fa\u623f\u95f4");
    }


    /**
     * Clears the input first, then sends the GIF's origin URL as a custom emoticon.
     */
    @Override
    public void onGifSelected(WeshineInfo weshineImage) {
        clearInput();
        presenter.sendEmoticon(EmoticonInfo.fromCustom(weshineImage.origin().gif(), "custom", null));
    }


    @Override
    public void onRefresh() {
        if (stickerPopup != null) {
            stickerPopup.dismiss();
            stickerPopup = null;
        }
        if (emojiPopup != null) {
            emojiPopup.dismiss();
            emojiPopup = null;
        }
    }

    /**
     * Sends the raw input text, untrimmed. The watcher keeps the button disabled while the trimmed
     * text is empty.
     */
    @OnClick(R.id.opSend)
    public void tEXt() {
        presenter.sendText(mOpInput.getText().toString());
    }

    /**
     * Dispatches one DEL key-down flagged as coming from the soft keyboard, so the EditText
     * deletes as a backspace press would. No key-up is sent.
     */
    public static void deleteLastCharacter(EditText inputView) {
        inputView.dispatchKeyEvent(new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }

    public void toggleEmoticonMenu() {
        toggleOperationView(mOpEmotion);
    }

    /**
     * ClickThrottle drops fast repeated taps before the permission flow starts.
     */
    public void toggleImageMenuChecked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        requestImagePermission();
    }


    /**
     * A gift with neither URL plays nothing. A GIF URL goes to mGiftAnimLayer2 and a webp URL to
     * the special gift queue, so a gift with both plays on both layers.
     */
    @Override
    public void onGiftClick(GiftInfo giftInfo) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        String gifUrl = giftInfo.gift_gif_url();
        String webpUrl = giftInfo.webp_url();
        if (TextUtils.isEmpty(gifUrl) && TextUtils.isEmpty(webpUrl)) {
            return;
        }
        if (!TextUtils.isEmpty(gifUrl)) {
            mGiftAnimLayer2.enqueue(gifUrl, false);
        }
        if (!TextUtils.isEmpty(webpUrl)) {
            specialGiftAnim.enqueueGift(GiftData.create(giftInfo));
        }
    }

    @Override
    public void onResendClick(BaseMessage message) {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.resend_message)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_ok)
                .setRightListener(view -> presenter.deleteMessage(message))
                .show(getChildFragmentManager());
    }

    @Override
    public void hideRefreshing() {
        stopProgress(false);
    }

    @Override
    public void showLatestGift(BaseMessage baseMessage) {
        // baseMessage must be a GiftMessage, or this cast throws ClassCastException.
        GiftMessage message = (GiftMessage) baseMessage;
        // in a group only gifts sent by or to the current user are played
        boolean showMsg = !isGroup || (message.getGift().to_uid() != null && AppLike.isMyself(message.getGift().to_uid())
                || AppLike.isMyself(message.getSender().uid()));
        if (showMsg) {
            // Only gifts not yet marked as played run. Any open panel is closed first, and
            // toggleOperationView ignores a null selection.
            if (!message.getGift().gift_has_played()) {
                toggleOperationView(selectedMenuView);
                GiftInfo giftInfo = message.getGift();
                String gifUrl = giftInfo.gift_gif_url();
                String webpUrl = giftInfo.webp_url();
                // With no URL the presenter is still asked for the gift info, and nothing is
                // queued here.
                if (TextUtils.isEmpty(gifUrl) && TextUtils.isEmpty(webpUrl)) {
                    presenter.requestGiftInfo(baseMessage.getMessageId());
                    return;
                }
                if (!TextUtils.isEmpty(gifUrl)) {
                    // The second argument is true only when the gift came from someone else.
                    mGiftAnimLayer2.enqueue(gifUrl, !AppLike.isMyself(baseMessage.getSender().uid()));
                }
                if (!TextUtils.isEmpty(webpUrl)) {
                    specialGiftAnim.enqueueGift(GiftData.create(giftInfo));
                }
                // This request also runs after queuing, so both branches end with the same gift
                // info request for this message id.
                presenter.requestGiftInfo(baseMessage.getMessageId());
            }
        }
    }

    /**
     * Passes now, the message time and a 2-minute limit to DateUtils.isOverTime. The long-press
     * handlers offer recall only while this is false.
     */
    public boolean isRecallExpired(ZonedDateTime time) {
        return DateUtils.isOverTime(ZonedDateTime.now(), time, TimeUnit.MINUTES, 2);
    }

    /**
     * Same check with a 30-day limit. onImageClick refuses to open an image when this is true.
     */
    public boolean isMessageExpired(ZonedDateTime time) {
        return DateUtils.isOverTime(ZonedDateTime.now(), time, TimeUnit.DAYS, 30);
    }

    @Override
    public void onMessageAction(FightInfoMessage infoMessage) {
        ToastUtils.showWarningToast("\u6b63\u5728\u56f4\u89c2\u4e2d\uff0c\u65e0\u6cd5\u5f00\u542f\u6e38\u620f");
    }

    @Override
    public void onVipAdClick() {
        startActivity(DynamicActActivity.newToHomeIntent(getContext(), WebUrls.myVipPageUrl(), true, false));
    }

    @Override
    public void onTextAction(String messageId, boolean success, boolean delete) {
        ToastUtils.showWarningToast("\u6b63\u5728\u56f4\u89c2\u4e2d\uff0c\u65e0\u6cd5\u5f00\u542f\u6e38\u620f");
    }

    @Override
    public void onInviteResult(String messageId, boolean success, boolean delete) {
    }

    /**
     * Closes the open operation panel, if any. The activity itself is not finished here.
     */
    @Override
    public void finish() {
        if (selectedMenuView != null) {
            toggleOperationView(selectedMenuView);
        }
    }

    /**
     * Shows the warning toast and still tracks the card click with its type and the conversation
     * id.
     */
    @Override
    public void onWebShareSelected(String gameUrl, String qrCode) {
        ToastUtils.showWarningToast("\u8bf7\u5148\u9000\u51fa\u623f\u95f4");
        AppLike.getTrackManager().trackEvent("web_game_card_click", StatisticJsonBuilder.idTypeReferJson(gameUrl, isGroup ? "group" : "im", conversationId));
    }

    @Override
    public void onGameClick(MiniCardGameInfo gameInfo) {
    }

    @Override
    public void onNoticeClick(LatestNoticeInfo latestNoticeInfo) {
    }

    @Override
    public void onSnatchInfoClick(RedEnvelopeSnatchIMInfo infoMessage) {
    }

    @Override
    public void onRedEnvelopeClick(RedEnvelopeItemBuilder viewModel) {
        ToastUtils.showWarningToast("\u6b63\u5728\u56f4\u89c2\u4e2d\uff0c\u65e0\u6cd5\u5f00\u542f\u7ea2\u5305");
    }

    /**
     * Builds the screen in order. The record tracker starts with the conversation id and the
     * holders are created. One-to-one chats then load block state, track entry without a group,
     * cancel the record unless the id is a special user, and load the official badge, while groups
     * request room info. The list, bottom menu and button bindings follow, then read marking,
     * stopRecord and the router's live API.
     */
    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ImRecordTracker.begin(Long.parseLong(conversationId), "live");
        initHolders(v);
        if (!isGroup) {
            presenter.loadBlockState();
            trackEnterConversation((Long) null);
            if (!SpecialUserUtils.isSpecialUserId(conversationId)) {
                presenter.cancelRecord();
            }
            presenter.loadOfficialBadge();
        } else {
            presenter.requestRoomInfo(conversationId);
        }
        // The adapter is created here, before onResume reads its item count.
        initRecyclerView();
        initBottomMenu();
        presenter.markRead();
        bindOperationButtons();
        presenter.stopRecord();
        deepLinkRouter.setLiveApi(screenLiveApi);
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Whenever the fragment leaves the foreground, it stops observing messages, stops all voice
     * and adapter playback, and clears input focus.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.stopObservingMessages();
        onStopVoice();
        showLoading();
        hideDialog();
        mOpInput.clearFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty adapter gets the latest messages. One that already has rows is reloaded with
        // false as the clear flag.
        presenter.loadHistory();
        if (messageAdapter.getItemCount() == 0) {
            presenter.loadLatestMessages();
        } else {
            presenter.reloadMessages(false);
        }
        // The main notification is cancelled only when this activity is on top.
        if (ActivityMonitor.getInstance(getContext()).isTopActivity(getActivity().getClass())) {
            ActivityLauncher.cancelMainNotification(getContext());
        }
        // One-to-one chats load VIP info. Special user ids skip the follow state and track a page
        // view instead.
        if (!isGroup) {
            presenter.loadVipInfo();
            if (!SpecialUserUtils.isSpecialUserId(conversationId)) {
                presenter.loadFollowState();
            } else {
                AppLike.getTrackManager().trackEvent("assistant_msg_page_view");
            }
        }
    }

    /**
     * These subscribers are registered on EventBus.getDefault() in onCreate and run on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoPushGroupEvent(GroupSettingModule event) {
        titleHolder.observeMuteState();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupEvent(GroupMessage event) {
        // Only an update for this conversation's id requests fresh room info.
        if (TextUtils.equals(event.getId(), conversationId)) {
            presenter.requestRoomInfo(conversationId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriednStart(String module) {
        // Reacts only to the REFRESH_CONVERSATION string, and reloads without clearing.
        if (TextUtils.equals(module, "REFRESH_CONVERSATION")) {
            presenter.reloadMessages(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationshiEnd(FollowChangeEvent.RelationshipEndEvent event) {
        // Reloads the block state only when the ended relationship matches this conversation's id.
        if (event.matches(Long.parseLong(conversationId))) {
            presenter.loadBlockState();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageRecall(ImageRecallEvent event) {
        // An event with an empty name stops voice and all adapter playback.
        if (TextUtils.isEmpty(event.getName())) {
            onStopVoice();
            showLoading();
        }
    }

    /**
     * Only events for this conversation act. The selected and checkable flags choose the kicked
     * and dissolve toasts, both can show, and the activity then finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseIMConversationEvent(CloseIMConversationEvent event) {
        if (TextUtils.equals(event.getName(), conversationId)) {
            if (event.isSelected()) {
                ToastUtils.showWarningToast(R.string.group_kicked);
            }
            if (event.isCheckable()) {
                ToastUtils.showWarningToast(R.string.im_group_dissolve_tips);
            }
            getActivity().finish();
        }
    }

    @OnClick(R.id.ivCancel)
    public void onCancelClick() {
        getActivity().finish();
    }

    /**
     * Cleanup runs before super.onDestroyView: the adapter cache is flushed, the fragment
     * unregisters from the default EventBus, and the GIF popup is dismissed.
     */
    @Override
    public void onDestroyView() {
        messageAdapter.flushImCache();
        EventBus.getDefault().unregister(this);
        inputBarHolder.dismissPopup();
        gifDialog = null;

        // Non-blank input is formatted into the draft string resource and handed to
        // presenter.requestGroupInfo. Blank input saves nothing.
        if (!TextUtils.isEmpty(mOpInput.getText().toString().trim())) {
            presenter.requestGroupInfo(getString(R.string.last_message_draft, mOpInput.getText().toString()));
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PopbackListener) {
            activityCallback = (PopbackListener) activity;
        }
    }

    /**
     * Expects the bundle built by newInstance. Without arguments, getArguments() returns null and
     * reading from it throws NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        isGroup = bundle.getBoolean("mIsGroup");
        conversationId = bundle.getString("mConversationId");
        toName = bundle.getString("mToName");
        toAvatar = bundle.getString("mToAvatar");
        super.onCreate(savedInstanceState);
        // Registers on the default bus, which pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * The flag is stored through setOnlineStatus. Only true shows the following toast with toName.
     */
    @Override
    public void setSendEnabled(boolean isEnabled) {
        setOnlineStatus(Boolean.valueOf(isEnabled));
        if (isEnabled) {
            ToastUtils.showSuccessToast(getString(R.string.im_notice_following_other, toName));
        }
    }


    /**
     * Every menu here inflates recall_menu, which holds add, copy and recall items, and hides the
     * ones it doesn't use. This one keeps only recall, so any click requests the recall for
     * messageId.
     */
    private void showRecallMenu(View v, final String messageId) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.add).setVisible(false);
        popupMenu.getMenu().findItem(R.id.copy).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            presenter.requestUserInfo(messageId);
            return true;
        });
        popupMenu.show();
    }

    /**
     * Keeps recall and copy. The item id picks the action, and other ids do nothing.
     */
    private void showCopyRecallMenu(View v, final String name, final String messageId) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.add).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.recall:
                    presenter.requestUserInfo(messageId);
                    break;
                case R.id.copy:
                    CopyUtils.copyAndShowMessage(getContext(), name, R.string.text_copy_success);
                    break;
                default:
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Keeps only add, which sends the URL to presenter.requestFriendInfo.
     */
    private void showAddMenu(View v, final String url) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.copy).setVisible(false);
        popupMenu.getMenu().findItem(R.id.recall).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            presenter.requestFriendInfo(url);
            return true;
        });
        popupMenu.show();
    }

    /**
     * Keeps recall and add, dispatched by item id.
     */
    private void showAddRecallMenu(View v, final String url, String messageId) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.copy).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.recall:
                    presenter.requestUserInfo(messageId);
                    break;
                case R.id.add:
                    presenter.requestFriendInfo(url);
                    break;
                default:
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Keeps only copy, which copies the message text.
     */
    private void showCopyOnlyMenu(View v, final String name) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.add).setVisible(false);
        popupMenu.getMenu().findItem(R.id.recall).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            CopyUtils.copyAndShowMessage(getContext(), name, R.string.text_copy_success);
            return true;
        });
        popupMenu.show();
    }


    /**
     * Null arguments are ignored. A negative selection start means there is no cursor, so the text
     * is appended. Otherwise it replaces the selection, and min and max handle a backward
     * selection: start 5 and end 2 replaces characters 2 to 5. A collapsed cursor simply inserts.
     */
    private void insertText(EditText editText, String text) {
        if (editText == null || text == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(text);
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
        }
    }


    /**
     * The bundle keys must match the ones read in onCreate. groupId becomes conversationId for
     * both group and one-to-one chats.
     */
    public static ChatIMConversationFragment newInstance(boolean isGroup, String groupId, String name, String avatarUrl) {
        ChatIMConversationFragment fragment = new ChatIMConversationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mIsGroup", isGroup);
        bundle.putString("mConversationId", groupId);
        bundle.putString("mToName", name);
        bundle.putString("mToAvatar", avatarUrl);
        fragment.setArguments(bundle);
        return fragment;
    }
}
