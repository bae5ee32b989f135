/*
 * Runs the post-composer screen: a three-column image grid whose header holds the text editor and
 * optional voice card, and whose footer holds tags, mentions, frames, voice recording and the
 * audience control. onCreate reads the factory arguments to choose picture, voice-card,
 * shared-post or super mode, and bindViews then builds the grid and wires the editor. The
 * presenter answers loads and publishes through the view callbacks, while EventBus subscribers
 * bring in mentions, tags, audience and top-up changes. onPublish gathers images, text and
 * settings, converts mentions with buildContent, and hands everything to the presenter.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.dialog.SuperFeedVoiceInputDialog;
import com.dalvebex.tongzhuogame.ui.feed.mention.AtEvent;
import com.dalvebex.tongzhuogame.ui.feed.mention.MentionEditText;
import com.dalvebex.tongzhuogame.ui.feed.mention.SelectFriendBottomActivity;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishContractView;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenterContract;
import com.dalvebex.tongzhuogame.ui.feed.swipe.FeedImageCallback;
import com.dalvebex.tongzhuogame.ui.feed.swipe.ImageDragCallback;
import com.dalvebex.tongzhuogame.ui.feed.tag.TagInfoHolder;
import com.dalvebex.tongzhuogame.ui.home.FeedInfoHolder;
import com.dalvebex.tongzhuogame.ui.home.IntHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.EmptyHolderC;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.GlobalFlag;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.CommentVoiceView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

import timber.log.Timber;

/**
 * Serves as the presenter's view, the image adapter's tap listener and the drag helper's callback,
 * so grid gestures, presenter results and bus events all arrive at the fields below.
 */
public class FeedPublishFragment extends BaseFragment<FeedPublishContractView, FeedPublishPresenterContract> implements
        FeedPublishContractView, FeedImagesAdapter.ImageActionListener, FeedImageCallback {

    /**
     * Sentinel entry appended to the image list to stand for the add tile. Code that needs real
     * paths strips it, and it is appended only while fewer than maxImageCount images are picked.
     */
    public static final String ADD_PLACEHOLDER = "add";
    /**
     * Request code for the Matisse picker; its result is appended to the current images.
     */
    private static final int REQUEST_PICK_IMAGES = 1001;
    /**
     * Request code for the big-image preview; its result replaces the whole image list.
     */
    private static final int REQUEST_PREVIEW_IMAGES = 1002;
    @Inject
    EventBus mEventBus;
    @BindView(R.id.mCancel)
    TextView mCancel;
    @BindView(R.id.mDone)
    TextView mDone;
    @BindView(R.id.mDelete)
    ImageView mDelete;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mBottomBar)
    View mBottomBar;
    @BindView(R.id.mTvDelete)
    TextView mTvDelete;
    @BindView(R.id.mTitle)
    TextView mTitle;
    SimpleDraweeView postIcon;
    TextView postText;
    View postContainer;
    View cardView;
    SimpleDraweeView voiceBg;
    LinearLayout btPlay;
    ImageView playVoice;
    TextView contentText;
    TextView authorText;
    MentionEditText editText;
    FlexboxLayout tagsView;
    /**
     * Upper bound on picked images. bindViews lowers it to 3 when a voice card is shown, and the
     * picker, the result handling and onVerifyFailed all read it.
     */
    private int maxImageCount = 9;
    FeedImagesAdapter imagesAdapter;

    FrameLayout voiceFrame;
    LinearLayout voiceContainer;
    CommentVoiceView voiceView;
    ImageView deleteIcon;
    TextView addVoiceText;

    /**
     * Frame list from the presenter, passed on to the host in buyFrame; it stays null until
     * onFrameListLoaded runs.
     */
    private ArrayList<FeedFrame> frames;

    /**
     * Chips shown under the text. The add entry appended in bindViews stays last because chosen
     * tags are inserted before it.
     */
    private List<TagInfo> tags;

    private ItemTouchHelper itemTouchHelper;
    /**
     * Hosting activity, cast in onAttach; it is used to add tags, choose nearby publishing and buy
     * frames.
     */
    private FeedPublishView host;
    /**
     * Set in onCreate when the type argument is not pic, voice or post. It switches the
     * done-button rule, the footer controls and the publish checks.
     */
    private boolean superFeed;
    /**
     * Taken from the nearBy argument. It hides the audience control, forces the nearby flag sent
     * on publish to 1, and picks which success event is posted.
     */
    private boolean nearBy;
    RelativeLayout atLayout;
    View shareLayout;
    View aimsView;
    LinearLayout aimsContainer;
    ImageView picIcon;
    TextView mentionText;
    private TagInfo tagInfo;

    /**
     * Initial image paths from the arguments. bindViews copies them into the adapter once, and
     * after that the adapter's list is what gets edited and published.
     */
    List<String> picPaths = new ArrayList<>();
    /**
     * Mentions in the editor, kept sorted by start position. refreshMentionSpans and buildContent
     * scan the text left to right in this order, each search starting after the previous match.
     */
    private List<MentionTag> mentions = new ArrayList<>();

    /**
     * True when the latest single-character insertion was '@', so onAtEvent deletes that character
     * before inserting the mention.
     */
    private boolean atTyping;
    /**
     * Mention whose last character is being deleted. beforeTextChanged sets it and onTextChanged
     * consumes it, erasing the rest of that mention's text.
     */
    private MentionTag pendingMention;
    /**
     * Audience choice from NearPublishEvent. It starts true, so the nearby flag sent on publish is
     * 1 until an event turns it off.
     */
    private boolean isNearby = true;  // 默认
    private ShareInnerInfo shareInfo;

    private String source;

    private VoiceCardInfo voiceCard; // 配音秀实体
    TextView publisherStateText;
    /**
     * Remaining super posts from updateSuperChance. onPublish blocks super posts when it is
     * exactly 0, which is also its value before the count has loaded.
     */
    private int superChanceLeft;

    /**
     * Length of the recorded super-post voice clip. 0 means there is no clip, and the done button
     * counts any positive value as content.
     */
    private int voiceSeconds;

    View frameLayout;
    TextView frameNameText;
    TextView frameNewText;
    /**
     * Stays -1 until updateFreeCount reports a value; it is passed to host.buyFrame unchanged.
     */
    private int freeCount = -1;
    /**
     * Frame chosen through showFrame. It is sent with the post, and while it is set buyFrame
     * refuses to offer another frame.
     */
    private FeedFrame feedFrame;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_publish;
    }

    /**
     * Injects fields such as mEventBus and takes the presenter from the activity's component.
     */
    @Override
    protected void initView() {
        FeedActivityComponent mFeedActivityComponent = getComponent(FeedActivityComponent.class);
        mFeedActivityComponent.injectFeedPublishFragment(this);
        presenter = mFeedActivityComponent.getFeedTagPresenter();
    }

    /**
     * Builds the grid adapter from picPaths, then creates the header and footer. Those two calls
     * assign the editor, voice, tag and frame views that every later step here uses, so they must
     * stay before the voice-card, share and listener code.
     */
    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        List<String> data = new ArrayList<>(picPaths);
        // The add tile is left out when the grid is full or when a shared post supplies its own
        // image or icon. Example: 9 paths with a max of 9 give no tile, while 2 paths give 3
        // entries.
        if (picPaths.size() < maxImageCount && !hasInnerPath() && !isSharedIconOnly()) {
            data.add(ADD_PLACEHOLDER);
        }
        imagesAdapter = new FeedImagesAdapter(data, this, maxImageCount);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(5)));
        mRecyclerView.setAdapter(imagesAdapter);
        // Drag is turned off for a shared inner image. The helper is built inside post() so that
        // mRecyclerView.getTop() is read after layout.
        if (!hasInnerPath()) {
            mRecyclerView.post(() -> {
                ImageDragCallback callback = new ImageDragCallback(this, mRecyclerView.getTop());
                itemTouchHelper = new ItemTouchHelper(callback);
                itemTouchHelper.attachToRecyclerView(mRecyclerView);
                imagesAdapter.setItemTouchHelper(itemTouchHelper); // 设置拖拽
            });
        }
        imagesAdapter.addHeaderView(createHeaderView());
        imagesAdapter.addFooterView(createFooterView());
        if (voiceCard != null) {
            // Voice-card posts allow at most three images from here on. The adapter was
            // constructed above with the earlier value.
            maxImageCount = 3;
            cardView.setVisibility(View.VISIBLE);
            contentText.setText(voiceCard.content());
            authorText.setText("《" + voiceCard.name() + "》 " + voiceCard.singer());
            // The background resource name ends in the card id modulo 6. For example, id 14 picks
            // bg_voice_card_item_2.
            voiceBg.setImageURI(ImageUtils.buildResourceUri(IconResources.getDrawableId(getContext(), "bg_voice_card_item_" + (voiceCard.id() % 6)), getContext().getPackageName()));
            editText.setHint(R.string.voice_hint);
        } else if (shareInfo != null && !TextUtils.isEmpty(shareInfo.icon_url())) {
            postContainer.setVisibility(View.VISIBLE);
            postIcon.setImageURI(shareInfo.icon_url());
            postText.setText(shareInfo.title());
        }

        if (nearBy) {
            shareLayout.setVisibility(View.GONE);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Handles a one-character deletion. If it removes the last character of a mention
                // (the mention's end position equals start + 1), that mention is dropped from the
                // list and remembered so onTextChanged can erase the rest of it.
                if (count == 1 && after == 0) {  // 删除时
                    for (MentionTag tag : mentions) {
                        if (tag.getEndPosition() == start + 1) {
                            pendingMention = tag;
                        }
                    }
                    if (pendingMention != null) {  // 删除移除item
                        mentions.remove(pendingMention);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A single inserted '@' opens the friend picker; any other change clears atTyping.
                if (count == 1 && s != null && '@' == s.toString().charAt(start)) {
                    openFriendSelect();
                    atTyping = true;
                } else {
                    atTyping = false;
                }
                // Recolors the remaining mentions and updates their stored positions after every
                // change.
                refreshMentionSpans();
                if (pendingMention != null) {
                    // pendingMention is cleared before setText because setText re-enters this
                    // watcher. Example: a mention spanning 4 to 10 that lost its character at 9
                    // leaves 4 to 9, which replace removes, and the cursor moves to 4.
                    MentionTag mentionTag = pendingMention;
                    pendingMention = null;
                    Timber.d("onTextChanged" + s, new Object[0]);
                    editText.setText(editText.getEditableText().replace(mentionTag.getPosition(), mentionTag.getEndPosition() - 1, ""));
                    editText.setSelection(mentionTag.getPosition());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit because in super mode typed text alone can enable
                // publishing.
                updateDoneButton();
            }
        });
        // Keeps the cursor and any selection from splitting a mention.
        editText.setSelectionChangeListener((selStart, selEnd) -> {
            if (mentions.size() == 0) {
                return;
            }
            // A bare cursor inside a mention is moved to that mention's end.
            if (selStart == selEnd) {
                for (MentionTag tag : mentions) {
                    if (tag.containsPosition(selStart)) {
                        editText.setSelection(tag.getEndPosition());
                        return;
                    }
                }
            } else {
                // A range whose start or end falls inside a mention is widened to that mention's
                // edge. setSelection is called only when one of the bounds actually moved.
                int targetStart = selStart;
                int targetEnd = selEnd;
                for (MentionTag tag : mentions) {
                    if (tag.containsPosition(selStart)) {
                        targetStart = tag.getPosition();
                    }

                    if (tag.containsPosition(selEnd)) {
                        targetEnd = tag.getEndPosition();
                    }
                }

                if (targetStart != selStart || targetEnd != selEnd) {
                    editText.setSelection(targetStart, targetEnd);
                }
            }
        });
        if (superFeed) {
            setupSuperFeedUi();
        } else {
            publisherStateText.setText(R.string.text_publish);
        }

        // The tag list is rebuilt with the argument tag, if there is one, followed by the add
        // entry.
        tags = new ArrayList<>();
        if (tagInfo != null) {
            tags.add(tagInfo);
        }
        tags.add(TagInfo.createAddInfo());
        refreshTagViews();
    }

    /**
     * The type "super" is not pic, voice or post, so onCreate turns on super mode. No images,
     * voice card or nearBy argument are set.
     */
    public static FeedPublishFragment newSuperInstance() {
        FeedPublishFragment feedPublishFragment = new FeedPublishFragment();
        Bundle args = new Bundle();
        args.putString("type", "super");
        feedPublishFragment.setArguments(args);
        return feedPublishFragment;
    }

    /**
     * Switches the footer to the super-post controls and asks the presenter for the remaining
     * count and the frame list. The answers come back through updateSuperChance and
     * onFrameListLoaded.
     */
    private void setupSuperFeedUi() {
        mentionText.setText(R.string.get_super_feed_count);
        picIcon.setImageResource(R.drawable.super_feed_change_icon);

        mTitle.setText(R.string.super_feeds_title);
        presenter.loadSuperFeedLeftCount();
        presenter.loadSuperFrames();
        frameLayout.setVisibility(View.VISIBLE);
        updateDoneButton();
        voiceFrame.setVisibility(View.VISIBLE);
        addVoiceText.setOnClickListener(v -> {
            // Recording is refused while VoiceChatFragment reports a seat.
            if (VoiceChatFragment.getSeatInfo() != null) {
                ToastUtils.showWarningToast(R.string.live_voice_room_tips);
                return;
            }
            SuperFeedVoiceInputDialog superFeedVoiceInputDialog = new SuperFeedVoiceInputDialog();
            superFeedVoiceInputDialog.show(getChildFragmentManager(), "SuperFeedVoiceInputDialog");
            // The callback receives a duration. 0 ends progress as failed, -1 keeps progress
            // shown, and any other value is stored as the clip length and swaps the add link for a
            // player with a delete icon.
            superFeedVoiceInputDialog.setCallback(duration -> {
                showProgress();
                switch (duration) {
                    case 0:
                        stopProgress(false);
                        break;
                    case -1:
                        showProgress();
                        break;
                    default:
                        stopProgress(true);
                        voiceSeconds = duration;
                        updateDoneButton();
                        voiceContainer.setVisibility(View.VISIBLE);
                        addVoiceText.setVisibility(View.GONE);
                        voiceView.showDuration(duration);
                        voiceView.setOnClickListener(v1 -> {
                            if (voiceView.isPlaying()) {
                                voiceView.stopPlaying();
                                presenter.checkPublishPermission();
                            } else {
                                voiceView.startPlaying();
                                presenter.playVoiceComment();
                            }
                        });
                        // Deleting the clip resets voiceSeconds to 0 so the done button is
                        // re-evaluated without it.
                        deleteIcon.setOnClickListener(v1 -> {
                            voiceSeconds = 0;
                            updateDoneButton();
                            presenter.checkPublishPermission();
                            voiceView.stopPlaying();
                            voiceContainer.setVisibility(View.GONE);
                            addVoiceText.setVisibility(View.VISIBLE);
                        });
                        break;
                }
            });
        });
    }

    /**
     * Recreates every chip from tags. An entry with a negative id is the add button; each other
     * entry gets a close icon whose click removes it by index and rebuilds the chips, so the
     * captured indexes match the current list.
     */
    private void refreshTagViews() {
        tagsView.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            View tagView = LayoutInflater.from(getContext()).inflate(R.layout.item_feed_tag, null);
            TextView textView = (TextView) tagView.findViewById(R.id.mTvContent);
            ImageView deleteIcon = (ImageView) tagView.findViewById(R.id.mIvClose);
            final int index = i;
            textView.setText(getString(R.string.feed_tag_format, tags.get(i).tag()));
            if (tags.get(i).id() < 0) {
                deleteIcon.setVisibility(View.GONE);
                tagView.setOnClickListener(v -> {
                    // Adding is allowed while fewer than four entries exist, which together with
                    // the add entry means at most three chosen tags.
                    if (tags.size() < 4) {
                        host.addTag();
                    } else {
                        ToastUtils.showWarningToast(R.string.feed_tag_most_threee);
                    }
                });
            } else {
                deleteIcon.setOnClickListener(v -> {
                    tags.remove(index);
                    refreshTagViews();
                });
            }
            tagsView.addView(tagView);
        }
    }

    /**
     * Returns the bus injected in initView.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    /**
     * True when the shared post carries an inner path, which onCreate adds to the images when the
     * share is a picture. Such an image can't be dragged, and no add tile is offered.
     */
    private boolean hasInnerPath() {
        return shareInfo != null && !TextUtils.isEmpty(shareInfo.innerPath());
    }

    /**
     * True for a share with an icon but no inner path. Such a post shows the footer preview card
     * and gets no add tile.
     */
    private boolean isSharedIconOnly() {
        return shareInfo != null && !TextUtils.isEmpty(shareInfo.icon_url()) && TextUtils.isEmpty(shareInfo.innerPath());
    }

    /**
     * Assigns the footer's views to fields and wires their clicks. In super mode it also asks the
     * presenter for mentionable users, which showAiUsers answers, so aimsContainer is assigned
     * before that request.
     */
    private View createFooterView() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_fotter_feed_publish, null);
        postContainer = footerView.findViewById(R.id.mPostContainer);
        postIcon = (SimpleDraweeView) footerView.findViewById(R.id.mPostIcon);
        postText = (TextView) footerView.findViewById(R.id.mPostText);
        voiceFrame = (FrameLayout) footerView.findViewById(R.id.mVoiceFl);
        voiceContainer = (LinearLayout) footerView.findViewById(R.id.mLlVoice);
        voiceView = (CommentVoiceView) footerView.findViewById(R.id.mVoiceView);
        deleteIcon = (ImageView) footerView.findViewById(R.id.mIvDelete);
        addVoiceText = (TextView) footerView.findViewById(R.id.mTvAddVoice);
        tagsView = (FlexboxLayout) footerView.findViewById(R.id.mTagsView);
        atLayout = (RelativeLayout) footerView.findViewById(R.id.mAtLayout);
        shareLayout = footerView.findViewById(R.id.mShareLayout);
        picIcon = (ImageView) footerView.findViewById(R.id.mIvPic);
        mentionText = (TextView) footerView.findViewById(R.id.mMention);
        publisherStateText = (TextView) footerView.findViewById(R.id.mPublisherState);
        frameLayout = footerView.findViewById(R.id.mFrameLayout);
        frameNameText = (TextView) footerView.findViewById(R.id.mFrameName);
        frameNewText = (TextView) footerView.findViewById(R.id.mFrameNew);
        if (superFeed) {
            aimsView = footerView.findViewById(R.id.mAims);
            aimsContainer = (LinearLayout) footerView.findViewById(R.id.mContainer);
            presenter.loadAiFriends();
        }
        atLayout.setOnClickListener(v -> {
            openFriendSelect();
        });
        shareLayout.setOnClickListener(v -> {
            publishOrTopUp();
        });
        frameLayout.setOnClickListener(v -> buyFrame());
        return footerView;
    }

    /**
     * The same control opens top-up in super mode and otherwise lets the host choose nearby
     * publishing.
     */
    private void publishOrTopUp() {
        if (superFeed) {
            AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(8));
            getContext().startActivity(TopUpActivity.newIntent(getContext()));
        } else {
            host.publishNear(isNearby);
        }
    }

    /**
     * Assigns the editor and voice-card views; bindViews calls it before it configures those
     * views.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_feed_publish, null);
        cardView = headerView.findViewById(R.id.mCardIV);
        voiceBg = (SimpleDraweeView) headerView.findViewById(R.id.mVoiceBg);
        btPlay = (LinearLayout) headerView.findViewById(R.id.mBtPlay);
        playVoice = (ImageView) headerView.findViewById(R.id.mPlayVoice);
        contentText = (TextView) headerView.findViewById(R.id.mContentTv);
        authorText = (TextView) headerView.findViewById(R.id.mAuthorTv);
        editText = (MentionEditText) headerView.findViewById(R.id.mEditText);
        btPlay.setOnClickListener(v -> onVoiceClick());
        return headerView;
    }

    /**
     * Orders mentions by ascending start position, so the left-to-right text scans meet them in
     * this order.
     */
    private void sortMentions() {
        Collections.sort(mentions, (first, second) -> {
            if (first.getPosition() == second.getPosition()) {
                return -1;
            }
            return first.getPosition() - second.getPosition();
        });
    }

    /**
     * Colors and enables the done button together. An image list of size one or less counts as
     * having no images, since that one entry may be the add tile. Super mode also accepts text or
     * a recorded clip; the other modes accept a voice card or a shared post.
     */
    private void updateDoneButton() {
        if (superFeed) {
            int color = imagesAdapter.getData().size() <= 1 && TextUtils.isEmpty(editText.getText().toString()) && voiceSeconds <= 0 ?
                    Color.parseColor("#EFE3FF") : getContext().getResources().getColor(R.color.tz_theme);
            mDone.setTextColor(color);
            mDone.setClickable(imagesAdapter.getData().size() > 1 || !TextUtils.isEmpty(editText.getText().toString()) || voiceSeconds > 0);
        } else {
            int color = imagesAdapter.getData().size() <= 1 && voiceCard == null && shareInfo == null ?
                    Color.parseColor("#EFE3FF") : getContext().getResources().getColor(R.color.tz_theme);
            mDone.setTextColor(color);
            mDone.setClickable(imagesAdapter.getData().size() > 1 || voiceCard != null || shareInfo != null);
        }
    }

    /**
     * Shared-post instance. nearBy is forced true, so the audience control is hidden and the
     * nearby flag is sent.
     */
    public static FeedPublishFragment newPostInstance(ShareInnerInfo shareInfo) {
        FeedPublishFragment feedPublishFragment = new FeedPublishFragment();
        Bundle args = new Bundle();
        args.putString("type", "post");
        args.putParcelable("post", shareInfo);
        args.putBoolean("nearBy", true);
        feedPublishFragment.setArguments(args);
        return feedPublishFragment;
    }

    // 图片
    public static FeedPublishFragment newPicInstance(ArrayList<String> paths, boolean isNear) {
        // Picture instance; the paths become the initial grid.
        FeedPublishFragment feedPublishFragment = new FeedPublishFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("pics", paths);
        args.putString("type", "pic");
        args.putBoolean("nearBy", isNear);
        feedPublishFragment.setArguments(args);
        return feedPublishFragment;
    }

    // 语音
    public static FeedPublishFragment newVoiceInstance(VoiceCardInfo info, boolean isNear) {
        // Voice-card instance; images are capped at three once the card is shown.
        FeedPublishFragment feedPublishFragment = new FeedPublishFragment();
        Bundle args = new Bundle();
        args.putParcelable("voice", info);
        args.putString("type", "voice");
        args.putBoolean("nearBy", isNear);
        feedPublishFragment.setArguments(args);
        return feedPublishFragment;
    }

    /**
     * Picture instance with a preset tag. nearBy is not set here, so onCreate reads it as false.
     */
    public static FeedPublishFragment newPicWithTag(ArrayList<String> paths, TagInfo tagInfo) {
        FeedPublishFragment feedPublishFragment = new FeedPublishFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("pics", paths);
        args.putString("type", "pic");
        args.putParcelable("tagInfo", tagInfo);
        feedPublishFragment.setArguments(args);
        return feedPublishFragment;
    }

    /**
     * Voice-card instance with a preset tag; nearBy likewise defaults to false.
     */
    public static FeedPublishFragment newVoiceWithTag(VoiceCardInfo voiceCardInfo, TagInfo tagInfo) {
        FeedPublishFragment feedPublishFragment = new FeedPublishFragment();
        Bundle args = new Bundle();
        args.putParcelable("voice", voiceCardInfo);
        args.putString("type", "voice");
        args.putParcelable("tagInfo", tagInfo);
        feedPublishFragment.setArguments(args);
        return feedPublishFragment;
    }

    /**
     * Returns a copy of the adapter list with the add tile removed. Editing the copy leaves the
     * adapter's list unchanged.
     */
    private List<String> getPickedImages() {
        List<String> copyData = new ArrayList<>(imagesAdapter.getData());
        copyData.remove(ADD_PLACEHOLDER);
        return copyData;
    }

    /**
     * Asks for storage permission, then opens Matisse limited to the free slots; for example, four
     * picked of nine leaves five. A denial shows the settings dialog, and an error from the
     * permission stream still opens the picker.
     */
    private void pickImages() {
        // 请求权限，然后REQUEST_PICK_IMAGES
        addSubscription(Observable.just(0)
                .compose(new RxPermissions(getActivity()).ensure(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .theme(R.style.Matisse_Dalvebex)
                                .maxSelectable(maxImageCount - getPickedImages().size())
                                .spanCount(3)
                                .countable(true)
                                .thumbnailScale(0.85f)
                                .capture(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .showSingleMediaType(false)
                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_PICK_IMAGES);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.edit_avatar_request_permission_fail, getChildFragmentManager());
                    }
                }, throwable -> Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .theme(R.style.Matisse_Dalvebex)
                        .maxSelectable(maxImageCount - getPickedImages().size())
                        .spanCount(3)
                        .countable(true)
                        .thumbnailScale(0.85f)
                        .capture(true)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .showSingleMediaType(false)
                        .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                        .imageEngine(new MatisseGlideEngine())
                        .forResult(REQUEST_PICK_IMAGES)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK leaves the grid unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGES:
                // Picked paths are appended to the current ones, and the add tile is restored only
                // while the count is below the cap. Example: 6 picked plus 3 new reaches 9 and
                // shows no tile.
                List<String> imagePaths = Matisse.obtainPathResult(data);
                if (imagePaths == null || imagePaths.isEmpty()) {
                    return;
                }
                List<String> copyData = getPickedImages();
                copyData.addAll(imagePaths);
                if (copyData.size() < maxImageCount) {
                    copyData.add(ADD_PLACEHOLDER);
                }
                imagesAdapter.setData(copyData);
                updateDoneButton();
                break;
            case REQUEST_PREVIEW_IMAGES:
                // The preview's result is read with the same Matisse helper and replaces the grid
                // instead of being appended.
                List<String> newImages = Matisse.obtainPathResult(data);
                if (newImages.size() < maxImageCount) {
                    newImages.add(ADD_PLACEHOLDER);
                }
                imagesAdapter.setData(newImages);
                updateDoneButton();
                break;
        }
    }

    /**
     * Inserts a mention at the cursor, up to ten per post. The tag is added and sorted before the
     * insert, so the text watcher that the insert fires can find it in refreshMentionSpans and
     * record its real position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtEvent(AtEvent atEvent) {
        if (mentions.size() >= 10) {
            return;
        }
        int position = editText.getSelectionStart();
        Editable editable = editText.getText();
        // When the picker was opened by a typed '@', that character is removed so the mention text
        // takes its place.
        if (atTyping) {  // @
            editable.delete(position - 1, position);
            position -= 1;
        }
        MentionTag mentionTag = new MentionTag(atEvent, position);
        mentions.add(mentionTag);
        sortMentions();
        if (editable != null) {
            editable.insert(position, mentionTag.getText());
        }
    }

    private void refreshMentionSpans() {
        Editable s = editText.getEditableText();
        if (s == null || TextUtils.isEmpty(s.toString()) || mentions.size() == 0) {
            return;
        }
        // 清空旧设置
        int length = s.length();
        ForegroundColorSpan[] spans = s.getSpans(0, length, ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            s.removeSpan(span);
        }
        String text = s.toString();

        List<MentionTag> copy = new ArrayList<>(mentions);
        int lastMatchPosition = -1;
        for (int i = 0; i < copy.size(); i++) {
            MentionTag mentionTag = mentions.get(i);
            // Users present in AiUserCache get one color, and everyone else gets the other.
            int color = AiUserCache.containsUser(mentionTag.getId()) ? Color.parseColor("#FF66E8") : Color.parseColor("#9A4CFF");
            String target = mentionTag.getText();
            int position = text.indexOf(target, lastMatchPosition);
            if (position < 0) {  // 不存在
                mentions.remove(i);
                break;
            }
            lastMatchPosition = position + target.length();
            s.setSpan(new ForegroundColorSpan(color), position, lastMatchPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mentionTag.setPosition(position);
        }
    }

    /**
     * Treats an AnimationDrawable in playVoice as the playing state. A click in that state stops
     * playback; otherwise it starts voice-card playback and its animation.
     */
    private void onVoiceClick() {
        if (playVoice.getDrawable() instanceof AnimationDrawable) { // is playing
            presenter.checkPublishPermission();
            stopVoicePlayback();
        } else {
            presenter.playVoiceFeed();  // start voice play
            playVoice.setImageResource(R.drawable.feed_voice_play_anim);
            AnimationDrawable anim = (AnimationDrawable) playVoice.getDrawable();
            anim.start();
        }
    }

    /**
     * Rewrites the editor text for upload: each mention's display text, searched for after the
     * previous replacement, becomes its toTagString form. If a mention is found at index 0, the
     * whole string is wrapped in <html> and </html>. Without mentions the plain text is returned
     * unchanged.
     */
    private String buildContent() {
        String source = editText.getText().toString();
        if (mentions.size() > 0) {
            StringBuilder sb = new StringBuilder(source);
            int lastMatchPosition = -1;
            for (int i = 0; i < mentions.size(); i++) {
                String target = mentions.get(i).getText();
                int position = sb.indexOf(target, lastMatchPosition);
                if (position >= 0) {
                    int end = position + target.length();
                    String replacement = mentions.get(i).toTagString();
                    sb.replace(position, end, replacement);
                    lastMatchPosition = position + replacement.length();
                    if (position == 0) {   // 处理开头的@
                        sb.insert(0, "<html>");
                        sb.append("</html>");
                    }
                }
            }
            source = sb.toString();
        }
        Timber.d("contentV2:" + source, new Object[0]);
        return source;
    }

    /**
     * Asks for confirmation. Only the right button finishes the activity; the left one keeps the
     * user editing.
     */
    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        new TipsFragment.Builder(getContext())
                .setTitleRes(R.string.feed_publish_cancel_title)
                .setMessageRes(R.string.feed_publish_cancel_title)
                .setConfirmTextRes(R.string.feed_publish_cancel)
                .setLeftTextRes(R.string.feed_publish_edit)
                .setRightListener(v -> getActivity().finish())
                .build()
                .show(getChildFragmentManager(), "");
    }

    /**
     * Validates the post, shows progress and sends it. The editor stays disabled until
     * onPublishFailed or onVerifyFailed re-enables it, and success closes the screen.
     */
    @OnClick(R.id.mDone)
    public void onPublish() {
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // Super posts need a remaining chance; a count of 0 stops here with a warning.
        if (superFeed && superChanceLeft == 0) {
            ToastUtils.showWarningToast(R.string.got_super_chance_first);
            return;
        }

        presenter.checkPublishPermission();
        showProgressRes(R.string.feed_publish_progress);
        List<String> pics = new ArrayList<>(imagesAdapter.getData());
        // Only a trailing add tile is stripped, and a full grid has none.
        if (pics.size() > 0 && pics.get(pics.size() - 1).equals(ADD_PLACEHOLDER)) {
            pics.remove(ADD_PLACEHOLDER);
        }
        // With no image, voice card or share, normal posts stop here. Super posts stop as well
        // unless there is text or a recorded clip.
        if (pics.size() == 0 && voiceCard == null && shareInfo == null) {
            if (!superFeed) {
                stopProgress(false);
                return;
            } else if (TextUtils.isEmpty(editText.getText().toString()) && voiceSeconds <= 0) {
                stopProgress(false);
                return;
            }
        }
        editText.setEnabled(false);

        // The nearby flag is 1 when nearBy or isNearby is true. Both the plain text and the
        // mention-tagged content are sent.
        presenter.publishFeed(editText.getText().toString(), pics, nearBy || isNearby ? 1 : 0, voiceCard,
                nearBy ? "nearby" : "follow", superFeed, buildContent(), source, shareInfo, feedFrame, tags, voiceSeconds);
        AppLike.getTrackManager().trackEvent("feed_post_click", StatisticJsonBuilder.referJson(nearBy ? "nearby" : "follow"));
    }

    /**
     * Opens the full-size preview at the tapped image. GlobalFlag is enabled first so that onPause
     * skips its presenter call while this screen is covered, and onResume clears the flag again.
     */
    @Override
    public void onImageClick(String pic) {
        GlobalFlag.enable();
        Intent intent = ViewBigImageActivity.getInstanse(getContext(), null, FeatureData.builder()
                .setFeatureImages(getPickedImages())
                .setPosition(getPickedImages().indexOf(pic))
                .build(), !hasInnerPath());
        startActivityForResult(intent, REQUEST_PREVIEW_IMAGES);
    }

    /**
     * Without storage permission, a tips dialog appears first; its confirm button runs pickImages,
     * which asks for the permission.
     */
    @Override
    public void onAddClick() {
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_image_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(__ -> pickImages())
                    .show(getChildFragmentManager());
        } else {
            pickImages();
        }
    }

    /**
     * Passes the reorder to the adapter and returns the adapter's result to the drag callback.
     */
    @Override
    public boolean onItemMoved(int from, int to) {
        return imagesAdapter.moveItem(from, to);
    }

    /**
     * The delete bar turns darker while a dragged image is over the delete zone, and
     * onLeaveDeleteZone restores its look.
     */
    @Override
    public void onReachDeleteZone() {
        mDelete.setImageResource(R.drawable.feed_publish_delete_open);
        mTvDelete.setText(R.string.feed_publish_delete_open);
        mBottomBar.setBackgroundColor(Color.parseColor("#CC2838"));
    }

    @Override
    public void onLeaveDeleteZone() {
        mDelete.setImageResource(R.drawable.feed_publish_delete_normal);
        mTvDelete.setText(R.string.feed_publish_delete_normal);
        mBottomBar.setBackgroundColor(Color.parseColor("#FF3347"));
    }

    /**
     * Removes the image at the given position and re-checks the done button.
     */
    @Override
    public void onItemSwiped(int position) {
        imagesAdapter.removeItem(position);
        updateDoneButton();
    }

    /**
     * Ends a drag: hides the delete bar, resets its look, and re-enables Done through
     * updateDoneButton and Cancel directly.
     */
    @Override
    public void clearView() {
        mBottomBar.setVisibility(View.INVISIBLE);
        mBottomBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom));
        onLeaveDeleteZone();
        updateDoneButton();
        mCancel.setClickable(true);
    }

    /**
     * Starts a drag. Done and Cancel are disabled so that no publish or exit happens mid-drag, the
     * keyboard is hidden and the delete bar slides in.
     */
    @Override
    public void onItemSelected() {
        mDone.setClickable(false);
        mCancel.setClickable(false);
        SoftKeyboardUtils.hideSoftInput(editText);
        mBottomBar.setVisibility(View.VISIBLE);
        mBottomBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
    }

    /**
     * Audience toggle; the label shows either the publish text or the follow choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNearPublishEvent(NearPublishEvent event) {
        isNearby = event.isEnabled();
        publisherStateText.setText(isNearby ? R.string.text_publish : R.string.feed_follow_choise);
    }

    /**
     * Calls the presenter's check before the base class releases its holders.
     */
    @Override
    protected void releaseHolders() {
        presenter.checkPublishPermission();
        super.releaseHolders();
    }

    /**
     * The host activity must implement FeedPublishView, or this cast throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (FeedPublishView) activity;
    }

    /**
     * Reads the factory arguments. The type picks the mode and defaults to pic, and any
     * unrecognized type means super mode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String type = args.getString("type", "pic");
            if ("pic".equals(type)) {
                picPaths = args.getStringArrayList("pics");
            } else if ("voice".equals(type)) {
                voiceCard = args.getParcelable("voice");
            } else if ("post".equals(type)) {
                shareInfo = args.getParcelable("post");
                // A picture share starts the grid with its inner image.
                if (shareInfo.isPicture() && !TextUtils.isEmpty(shareInfo.innerPath())) {
                    picPaths.add(shareInfo.innerPath());
                }
            } else {
                superFeed = true;
            }
            nearBy = args.getBoolean("nearBy", false);
            tagInfo = args.getParcelable("tagInfo");
        }
    }

    /**
     * Skips the presenter call while the image preview launched by onImageClick is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!GlobalFlag.isEnabled()) {
            presenter.checkPublishPermission();
        }
    }

    /**
     * Clears the flag set by onImageClick once this screen is back in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        GlobalFlag.disable();
    }

    /**
     * Stops the voice-card animation and swaps in another image, then stops the super-post clip
     * player.
     */
    @Override
    public void stopVoicePlayback() {
        Drawable d = playVoice.getDrawable();
        if (d instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) d;
            anim.stop();
            playVoice.setImageResource(R.drawable.voice_play_red_anim_2);
        }
        voiceView.stopPlaying();
    }

    /**
     * Ignores a tag whose id is already listed; otherwise it inserts the tag before the add entry.
     * Reaching four entries (three tags) shows a limit warning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseTagEvent(TagInfoHolder event) {
        TagInfo tagInfo = event.getTagInfo();
        for (int i = 0; i < tags.size(); i++) {
            if (tagInfo.id() == tags.get(i).id()) {
                return;
            }
        }

        tags.add(tags.size() - 1, event.getTagInfo());
        refreshTagViews();
        if (tags.size() == 4) {
            ToastUtils.showWarningToast(R.string.feed_tag_can_not_add_more);
        }
    }

    /**
     * This method and onTopUpSucEvent both receive every TopUpUtils event. One post therefore
     * refreshes the free frame count here, on the posting thread, and the remaining super count on
     * the main thread.
     */
    @Subscribe
    public void onTopEvent(TopUpUtils event) {
        presenter.getFreeCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopUpSucEvent(TopUpUtils event) {
        presenter.loadSuperFeedLeftCount();
    }

    /**
     * Stores the remaining super count, shows it in the publisher label and re-checks the done
     * button.
     */
    @Override
    public void updateSuperChance(int count) {
        this.superChanceLeft = count;
        publisherStateText.setText(getContext().getString(R.string.super_feed_count_left, count));
        updateDoneButton();
    }

    /**
     * Stores the free frame count; the frame label changes only when the count is positive.
     */
    @Override
    public void updateFreeCount(int count) {
        this.freeCount = count;
        if (this.freeCount > 0) {
            frameNameText.setText(getContext().getResources().getString(R.string.free_use_text, count));
        }
    }

    /**
     * Keeps the frame list for buyFrame. With the red point, the new label appears; otherwise the
     * free count is requested.
     */
    @Override
    public void onFrameListLoaded(boolean showRedPoint, ArrayList<FeedFrame> list) {
        this.frames = list;
        if (showRedPoint) {
            frameNewText.setVisibility(View.VISIBLE);
        } else {
            presenter.getFreeCount();
        }
    }

    /**
     * Records the chosen frame to send with the post. A null frame triggers another request for
     * the free count.
     */
    @Override
    public void showFrame(FeedFrame feedFrame) {
        this.feedFrame = feedFrame;  // 选中的要传入
        frameLayout.setClickable(true);
        if (feedFrame != null) {
            frameNameText.setText(feedFrame.name());
        } else {
            presenter.getFreeCount();
        }
    }

    /**
     * Offers frames only while none is chosen. freeCount and frames may still be -1 and null if
     * the presenter has not answered yet.
     */
    private void buyFrame() {
        if (feedFrame != null) {
            ToastUtils.showWarningToast(R.string.feed_frame_owen);
        } else {
            frameNewText.setVisibility(View.INVISIBLE);
            host.buyFrame(freeCount, frames);
        }
    }

    /**
     * Ends progress and re-enables the editor that onPublish disabled.
     */
    @Override
    public void onPublishFailed() {
        stopProgress(false);
        editText.setEnabled(true);
        ToastUtils.showErrorToast(R.string.feed_publish_failed);
    }

    /**
     * Also appends the add tile when it is absent and fewer than maxImageCount images are picked.
     */
    @Override
    public void onVerifyFailed() {
        stopProgress(false);
        editText.setEnabled(true);
        ToastUtils.showErrorToast(R.string.feed_publish_verify_error);
        if (!imagesAdapter.getData().contains(ADD_PLACEHOLDER) && getPickedImages().size() < maxImageCount) {
            imagesAdapter.addData(ADD_PLACEHOLDER);
        }
    }

    /**
     * For nearby posts, posts a feed holder built from the new feed and the user's own info;
     * otherwise posts IntHolder(1). Super posts also post EmptyHolderC. The screen then closes.
     */
    @Override
    public void onPublishSuccess(FeedInfo feedInfo) {
        stopProgress(true);

        if (nearBy) {
            mEventBus.post(new FeedInfoHolder(feedInfo.mySelf(AppLike.selfInfo(), AppLike.isVip(),
                    AppLike.vipIconUrl(), AppLike.vipLevel(), AppLike.vipIconScale())));
        } else {
            mEventBus.post(new IntHolder(1));
        }

        if (superFeed) {
            mEventBus.post(new EmptyHolderC());
        }

        ToastUtils.showSuccessToast(R.string.feed_publish_success);
        getActivity().finish();
    }

    @Override
    public void onPlayVoiceError() {
        ToastUtils.showErrorToast(R.string.play_voice_error);
    }

    /**
     * Opens the friend picker with no transition. onActivityResult handles only the two image
     * request codes; mentions enter through onAtEvent.
     */
    private void openFriendSelect() {
        startActivityForResult(new Intent(getContext(), SelectFriendBottomActivity.class), 1000);
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Adds an avatar for each user who may be mentioned in super posts, circled with a border in
     * the user's level color when one is given; Color.parseColor throws IllegalArgumentException
     * for a color it can't parse. A tap adds the mention through onAtEvent, and the row is shown
     * only if at least one avatar was added.
     */
    @Override
    public void showAiUsers(List<AiUserInfo> aiUserInfos) {
        for (AiUserInfo aiUserInfo : aiUserInfos) {
            if (!aiUserInfo.can_super_feed_at()) {
                continue;
            }
            View view = View.inflate(getContext(), R.layout.mention_ai_item, null);
            SimpleDraweeView avatar = (SimpleDraweeView) view.findViewById(R.id.mAvatar);
            RoundingParams roundingParams = RoundingParams.asCircle();
            if (!TextUtils.isEmpty(aiUserInfo.level_color())) {
                roundingParams.setBorder(Color.parseColor(aiUserInfo.level_color()), 4.0F);
            }
            avatar.getHierarchy().setRoundingParams(roundingParams);
            avatar.setImageURI(ImageUrlUtils.circleThumbUrl(aiUserInfo.avatar_url(), DisplayUtils.dpToPx(40)));
            view.setOnClickListener(view1 -> {
                onAtEvent(new AtEvent(aiUserInfo.uid(), aiUserInfo.name()));
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(40), DisplayUtils.dpToPx(47));
            layoutParams.setMargins(0, 0, DisplayUtils.dpToPx(5), 0);
            aimsContainer.addView(view, layoutParams);
        }
        if (aimsContainer.getChildCount() > 0) {
            aimsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the mentioned uids into a set, so a user mentioned twice is notified once, and
     * passes them to the presenter with the published feed.
     */
    @Override
    public void forwardFeed(FeedInfo feedInfo) {
        HashSet<Long> uids = new HashSet<>();
        for (MentionTag mention : mentions) {
            uids.add(mention.getId());
        }
        presenter.notifyMentions(uids, feedInfo);
    }
}
