/*
 * Shows one feed post with its comment thread and a bottom bar for answering it with text, a
 * picked image, a voice clip, a GIF or a gift. bindViews reads the arguments, builds the comment
 * list with a separately inflated header that holds the post, creates the GIF helper and asks the
 * presenter for the feed. The presenter answers through the FeedDetailView callbacks, which rebind
 * the header, edit the adapter data and post FeedEvent objects on the EventBus. Shared state
 * steers the input bar: the tag on mCommentEt holds the FeedComment being answered (null means the
 * feed itself), imagePath holds a picked image waiting to be sent, and user holds the feed author
 * once loaded. Star, comment and gift totals live in their TextViews and are updated by parsing
 * the shown number.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.google.android.flexbox.FlexboxLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.file.FileUriUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.model.feed.FeedBorderInfo;
import com.dalvebex.model.feed.FeedComment;
import com.dalvebex.model.feed.FeedDetailInfo;
import com.dalvebex.model.feed.FeedGift;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.user_info.types.FamilyData;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.FeedCommentsAdapter;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.FeedGiftAdapter;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.StarListAdapter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedDetailPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedDetailView;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedGiftDialog;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedVoiceInputDialog;
import com.dalvebex.tongzhuogame.ui.feed_list.model.FeedEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif.GifPopupWindow;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif.GifSearchController;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.AiAvatarListView;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.GlobalFlag;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.CommentVoiceView;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.NineGridLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Acts as the presenter's view and as the listener for comment row actions, gift choice in
 * FeedGiftDialog and GIF choice in GifPopupWindow, so every reply path ends in one of this class's
 * methods.
 */
public class FeedDetailFragment extends BaseFragment<FeedDetailView, FeedDetailPresenter> implements FeedDetailView, FeedCommentsAdapter.OnCommentActionListener, FeedGiftDialog.GiftSelectListener, GifPopupWindow.OnGifSelectedListener {

    /**
     * Passed to Matisse in pickImage and matched in onActivityResult to recognise the image
     * picker's result.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 336;

    /**
     * Opens the promotion card's promotion_to_url when the card in the header is tapped.
     */
    @Inject
    DeepLinkRouter promotionNavigator;
    /**
     * Handed only to the GifSearchController built in bindViews.
     */
    @Inject
    CommonApi commonApi;

    /**
     * These ButterKnife-bound views make up the bottom input bar; mImage and mImageLable preview a
     * picked image, and updateInputButtons swaps mVoiceInputIv, mSendGiftIv and mAdImage against
     * mSendTv.
     */
    @BindView(R.id.mCommentAvatar)
    SimpleDraweeView mCommentAvatar;
    @BindView(R.id.mVoiceInputIv)
    ImageView mVoiceInputIv;
    @BindView(R.id.mCommentEt)
    EditText mCommentEt;
    @BindView(R.id.mSendGiftIv)
    ImageView mSendGiftIv;
    @BindView(R.id.mSendTv)
    TextView mSendTv;
    @BindView(R.id.mBottomMenu)
    View mBottomMenu;
    @BindView(R.id.mCommentsRv)
    RecyclerView mCommentsRv;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mImage)
    SimpleDraweeView mImage;
    @BindView(R.id.mImageLable)
    FrameLayout mImageLable;
    @BindView(R.id.mAdImage)
    ImageView mAdImage;

    /**
     * The unannotated view fields from here on live in the list header and are assigned by
     * initHeaderView, so they stay null until initViews has run.
     */
    TextView adminAccountLabel;
    PendantView avatarPendant;
    PendantView avatarPendant2;
    SimpleDraweeView avatarImage;
    SimpleDraweeView avatarImage2;
    SimpleDraweeView cpHomeIcon;
    SimpleDraweeView bgTopImage;
    SimpleDraweeView bgImage;
    View bgBottomView;
    ImageView genderIv;
    SimpleDraweeView vipIv;
    TextView nameText;
    ShimmerFrameLayout shimmerView;
    ShimmerFrameLayout shimmerLeftView;
    TextView timeText;
    TextView locationText;
    TextView distanceText;
    View dividerView;
    View locationRow;
    ImageView superFeedLabel;
    TextView authorText;
    SimpleDraweeView achievementIv;

    FlexboxLayout tagsLayout;
    TextView contentText;
    NineGridLayout imagesGrid;
    FrameLayout voiceView;
    ViewStub adStub;
    CommentVoiceView superVoiceView;
    ImageView voicePlayIv;
    TextView starCountText;
    ImageView starIv;
    TextView commentCountText;
    TextView giftCountText;
    LinearLayout locationLayout;

    @Inject
    EventBus eventBus;
    /**
     * Set in onAttach from the host activity; bindStarUsers uses it to open the star users list.
     */
    FeedListNavigator listController;
    /**
     * Set by bindFeedInfo from the loaded detail; the comment, gift, GIF and delete calls pass it
     * to the presenter, so they assume the detail has arrived.
     */
    private FeedInfo feedInfo;
    private FeedCommentsAdapter commentsAdapter;
    private FeedGiftAdapter giftAdapter;
    ImageView giftIv;
    View viewBorder;
    SimpleDraweeView topImage;
    SimpleDraweeView topImage2;
    SimpleDraweeView topImage3;
    View familyLayout;
    SimpleDraweeView familyIcon;
    TextView familyNameText;

    TextView voiceContentText;
    SimpleDraweeView voiceBgView;
    LinearLayout playButton;

    RecyclerView giftRecycler;
    View giftDividerView;
    LinearLayout starListLayout;
    RecyclerView starAvatarRecycler;
    SimpleDraweeView liveLabel;
    TextView starListLabel;
    AiAvatarListView aiAvatarList;
    private GifSearchController gifSearchController;

    SimpleDraweeView collaborationImage;
    /**
     * The feed author, set by setFeedUser; the feed menu, comment menu, image, voice and report
     * handlers return early while it is null.
     */
    private FeedBusinessUser user;
    private String feedId;
    private String channel;
    /**
     * Id of a comment to scroll to after loading; the default 0 turns scrolling off.
     */
    private long commentId;
    /**
     * Local path of the picked image; while non-empty the bar shows Send and onSendTvClick uploads
     * the image before posting the comment.
     */
    private String imagePath;
    /**
     * From the arguments: needShowKeyboard opens the keyboard during setup, and needShowGift makes
     * setFeedUser open the gift dialog on another user's feed.
     */
    private boolean needShowKeyboard;
    private boolean needShowGift;
    /**
     * Source screen code from the arguments, default 1; the value 2 enables the colored border
     * frame, and 2 or 0 choose the source label sent when opening a live room.
     */
    private int target;

    @Inject
    Resources resources;

    /**
     * Posts the typed text as a comment, with content being the uploaded image URL or null for
     * text only. Clearing the reply tag is left to onCommentAdded.
     */
    private void sendComment(String content) {
        Float vedioSize = null;
        if (!TextUtils.isEmpty(content)) {
            // With an image, only its bounds are read from the local imagePath (inJustDecodeBounds
            // decodes no pixels) to send its width-to-height ratio; for example 1080 by 1920 gives
            // 0.5625.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            vedioSize = options.outWidth * 1.0f / options.outHeight;
        }

        // A FeedComment tag means a reply, so that comment's comment_id and from_uid go along;
        // otherwise both are null and the comment targets the feed.
        if (mCommentEt.getTag() != null) {
            FeedComment comment = (FeedComment) mCommentEt.getTag();
            presenter.commentText(feedInfo, mCommentEt.getText().toString(), comment.comment_id(), comment.from_uid(), channel, content, vedioSize);
        } else {
            presenter.commentText(feedInfo, mCommentEt.getText().toString(), null, null, channel, content, vedioSize);
        }
        // Afterwards the keyboard and GIF popup close, the hint goes back to addressing the
        // author, and onDeletPic drops the picked image and resets the bar buttons.
        SoftKeyboardUtils.hideSoftInput(mCommentEt);
        gifSearchController.dismissPopup();
        if (user != null) {
            mCommentEt.setHint(getString(R.string.feed_comment_to_feed, EllipsisUtils.ellipsize(user.username(), 8)));
        }
        onDeletPic();
    }

    /**
     * Treats an AnimationDrawable on the play icon as the playing state and then calls
     * presenter.checkRecordAvailable, the same call onVoiceStop and onPause make. Otherwise it
     * stops comment and super voice playback, starts the feed voice and runs the play animation.
     */
    private void toggleVoicePlay(FeedInfo feedInfo) {
        if (voicePlayIv.getDrawable() instanceof AnimationDrawable) {
            presenter.checkRecordAvailable();
        } else {
            commentsAdapter.resetPlayingComment();
            superVoiceView.stopPlaying();
            presenter.downloadAndPlayVoice(feedInfo.voice_url());
            // The animation resource is set before getDrawable is cast, since the cast depends on
            // the newly set drawable being an AnimationDrawable.
            voicePlayIv.setImageResource(R.drawable.feed_voice_play_anim);
            AnimationDrawable voiceAnim = (AnimationDrawable) voicePlayIv.getDrawable();
            voiceAnim.start();
        }
    }

    /**
     * Fills the header from one FeedInfo and stores it in feedInfo; showFeedDetail calls it before
     * bindUser, which reads this.feedInfo and may replace the avatar hierarchy set here.
     */
    private void bindFeedInfo(FeedInfo feedInfo) {
        this.feedInfo = feedInfo;
        // Reuses the avatar's existing hierarchy when present so only its rounding changes.
        GenericDraweeHierarchy hierarchy = avatarImage.getHierarchy() != null ? avatarImage.getHierarchy() : new GenericDraweeHierarchyBuilder(getContext().getResources()).build();
        RoundingParams rp = RoundingParams.asCircle();
        // ai 模式添加边框和等级颜色
        if (feedInfo.feed_user().is_ai()) {
            rp.setBorderWidth(4.0F);
            // Color.parseColor throws IllegalArgumentException on a malformed string, so
            // level_color has to be a valid color such as "#FF8800"; the same holds for the frame
            // and border colors below.
            rp.setBorderColor(Color.parseColor(feedInfo.feed_user().ai_info().level_color()));
        }
        hierarchy.setRoundingParams(rp);
        avatarImage.setHierarchy(hierarchy);
        // A feed frame swaps in a banner, an animated icon and a bottom color, and turns the name,
        // distance, divider and time text white.
        if (feedInfo.feed_frame() != null) {
            bgTopImage.setImageURI(Uri.parse(feedInfo.feed_frame().banner()));
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(feedInfo.feed_frame().icon())
                    .setOldController(bgImage.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            bgImage.setController(controller);
            bgBottomView.setBackgroundColor(Color.parseColor(feedInfo.feed_frame().color()));
            nameText.setTextColor(Color.WHITE);
            distanceText.setTextColor(Color.WHITE);
            dividerView.setBackgroundColor(Color.WHITE);
            timeText.setTextColor(Color.WHITE);
        }
        // Distance shows only when the author has a location, is not the viewer, the
        // SETTING_LOCATION preference is on and the viewer's own location is known; every other
        // case hides it and its divider.
        if (feedInfo.feed_user().latest_location() != null) {
            if (!AppLike.isMyself(feedInfo.feed_user().uid()) && PreferenceUtils.getBoolean("SETTING_LOCATION", false) && AppLike.selfInfo().latest_location() != null) {
                distanceText.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                distanceText.setText(LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(), AppLike.selfInfo().latest_location().lat(), feedInfo.feed_user().latest_location().lon(), feedInfo.feed_user().latest_location().lat()));
            } else {
                distanceText.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }
        } else {
            distanceText.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        timeText.setText(DateUtils.formatRelativeDate(ZonedDateTime.now(), feedInfo.created_at()));
        // The label is only ever made visible here; tapping opens the super feeds list and logs a
        // tracking event.
        if (feedInfo.is_super()) {
            superFeedLabel.setVisibility(View.VISIBLE);
            superFeedLabel.setOnClickListener(view -> {
                startActivity(FeedListActivity.getInstanse(getContext(), FeedListActivity.MODE_SUPER_FEEDS));
                AppLike.getTrackManager().trackEvent("super_feed_sign_click", StatisticJsonBuilder.referJson("detail"));
            });
        }
        // The voice card needs both a voice URL and a song card; with either missing it stays
        // hidden.
        if (TextUtils.isEmpty(feedInfo.voice_url()) || feedInfo.song_card() == null) {
            voiceView.setVisibility(View.GONE);
        } else {
            voiceView.setVisibility(View.VISIBLE);
            // The card background is looked up by name from the feed id: id / 1000 % 6 gives a
            // suffix of 0 to 5 for non-negative ids, so id 12345 gives 12 % 6 = 0 and
            // "bg_voice_card_item_0"; the second % 6 leaves the value unchanged.
            voiceBgView.setImageURI(com.dalvebex.tongzhuogame.utils.ImageUtils.buildResourceUri(IconResources.getDrawableId(getContext(), "bg_voice_card_item_" + feedInfo.id() / 1000L % 6L % 6L),
                    getContext().getPackageName()));
            voiceContentText.setText(feedInfo.song_card().content());
            // 《歌名》 + 歌手
            String author;
            // The song name is wrapped in 《》 with a trailing space, so name "Rain" and singer
            // "Lee" show as 《Rain》 Lee; without a name only the singer shows.
            if (feedInfo.song_card().name() == null) {
                author = "";
            } else {
                author = "《" + feedInfo.song_card().name() + "》 ";
            }
            authorText.setText(author + feedInfo.song_card().singer());
            playButton.setOnClickListener(view -> toggleVoicePlay(feedInfo));
            // Toggling right away starts the feed voice as soon as the detail is bound, as long as
            // the icon is not already animating.
            toggleVoicePlay(feedInfo);
        }
        // The content view is hidden only when both content and content_v2 are empty.
        if (TextUtils.isEmpty(feedInfo.content()) && TextUtils.isEmpty(feedInfo.content_v2())) {
            contentText.setVisibility(View.GONE);
        } else {
            // A chat skin gives the content a downloaded bubble background, fixed padding, a text
            // color or gradient, optional shimmer and two animated corner images.
            if (feedInfo.im_chat_skin() != null) {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inTargetDensity = getResources().getDisplayMetrics().densityDpi; // 对 density 不一样的设备做处理
                options.inDensity = 320; // ninePatch 图片的 density 值按 xhdpi 分辨率处理

                com.bumptech.glide.Glide.with(contentText.getContext())
                        .downloadOnly()
                        .load(feedInfo.im_chat_skin().left_icon_url())
                        .into(new com.bumptech.glide.request.target.SimpleTarget<File>() {
                                @Override
                                public void onResourceReady(File resource, com.bumptech.glide.request.transition.Transition<? super File> glideAnimation) {
                                    // With inDensity 320 and the device density as target,
                                    // decoding scales the bitmap, so on a 480 dpi screen a 100 px
                                    // wide asset decodes 150 px wide. A compiled nine-patch keeps
                                    // its chunk and stretches as a NinePatchDrawable; other images
                                    // become a plain BitmapDrawable.
                                    Bitmap data = BitmapFactory.decodeFile(resource.getAbsolutePath(), options);
                                        byte[] chunk = data.getNinePatchChunk();
                                        if (NinePatch.isNinePatchChunk(chunk)) {
                                            contentText.setBackground(new NinePatchDrawable(contentText.getResources(), new NinePatch(data, chunk)));
                                        } else {
                                        contentText.setBackground(new BitmapDrawable(data));
                                    }
                                }
                            });
                // The padding is applied at once, before the background download finishes.
                contentText.setPadding(DisplayUtils.dpToPx(28), DisplayUtils.dpToPx(19), DisplayUtils.dpToPx(25), DisplayUtils.dpToPx(19));

                // text_effect is a boxed Boolean, so it is null-checked before unboxing.
                if (feedInfo.im_chat_skin().text_effect() != null && feedInfo.im_chat_skin().text_effect()) {
                    VipViewUtils.setShimmerEnabled(shimmerLeftView, true);
                }
                // One color sets a solid text color, two or more apply a gradient, and an empty
                // list leaves the color unchanged.
                if (feedInfo.im_chat_skin().color().size() == 1) {
                    contentText.setTextColor(Color.parseColor(feedInfo.im_chat_skin().color().get(0)));
                } else if (feedInfo.im_chat_skin().color().size() > 1) {
                    GradientTextUtils.applyGradient(contentText, feedInfo.im_chat_skin().color());
                }

                if (!TextUtils.isEmpty(feedInfo.im_chat_skin().left_up_webp_url())) {
                    topImage2.setVisibility(View.VISIBLE);
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(feedInfo.im_chat_skin().left_up_webp_url())
                            .setAutoPlayAnimations(true)
                            .setOldController(topImage2.getController())
                            .build();
                    topImage2.setController(controller);
                }
                if (!TextUtils.isEmpty(feedInfo.im_chat_skin().left_down_webp_url())) {
                    topImage3.setVisibility(View.VISIBLE);
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(feedInfo.im_chat_skin().left_down_webp_url())
                            .setAutoPlayAnimations(true)
                            .setOldController(topImage3.getController())
                            .build();
                    topImage3.setController(controller);
                }
            }
            contentText.setVisibility(View.VISIBLE);
            // content_v2 is parsed as HTML with a tag handler for mentions; newlines become br
            // tags because HTML parsing treats raw newlines as spaces, and LinkMovementMethod
            // makes the resulting spans clickable.
            if (!TextUtils.isEmpty(feedInfo.content_v2())) {
                // content with mention
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentText.setText(Html.fromHtml(feedInfo.content_v2().replace("\n", "<br>"), Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_MODE_COMPACT, null, new AtMentionProfileTagHandler(getContext())));
                } else {
                    contentText.setText(Html.fromHtml(feedInfo.content_v2().replace("\n", "<br>"), null, new AtMentionProfileTagHandler(getContext())));
                }
                contentText.setClickable(true);
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // A single picture is laid out with its pic_1_scale ratio; two or more go through
        // setImages.
        imagesGrid.setVisibility((feedInfo.pic_urls().isEmpty()) ? View.GONE : View.VISIBLE);
        if (feedInfo.pic_urls().size() == 1) {
            imagesGrid.layoutSingleImage(feedInfo.pic_urls(), feedInfo.pic_1_scale());
        } else {
            imagesGrid.setImages(feedInfo.pic_urls());
        }
        imagesGrid.setOnImageClickListener((view, images, pos) -> {
            // Enabling GlobalFlag before opening the viewer makes onPause skip its
            // checkRecordAvailable call while the big-image screen opens; onResume disables the
            // flag again.
            GlobalFlag.enable();
            startActivity(ViewBigImageActivity.getInstanse(getContext(),
                    null,
                    FeatureData.builder()
                            .setFeatureImages(images)
                            .setPosition(pos)
                            .build(),
                    false), ActivityUtils.makeScaleUpOptions(view));
        });

        // The super voice clip toggles on tap; starting it first stops the feed voice animation
        // and any comment clip, then plays the super voice URL.
        if (feedInfo.is_super() && !TextUtils.isEmpty(feedInfo.super_voice_url())) {
            superVoiceView.setVisibility(View.VISIBLE);
            superVoiceView.showDuration(feedInfo.super_voice_second());
            superVoiceView.setOnClickListener(view -> {
                if (superVoiceView.isPlaying()) {
                    superVoiceView.stopPlaying();
                    presenter.checkRecordAvailable();
                } else {
                    Drawable voiceAnim = voicePlayIv.getDrawable();
                    if (voiceAnim instanceof AnimationDrawable) {
                        ((AnimationDrawable) voiceAnim).stop();
                        voicePlayIv.setImageResource(R.drawable.voice_play_red_anim_2);
                    }
                    commentsAdapter.resetPlayingComment();

                    superVoiceView.startPlaying();
                    presenter.downloadAndPlayVoice(feedInfo.super_voice_url());
                }
            });
        }

        List<TagInfo> tags = feedInfo.feed_tags();
        if (tags == null || tags.isEmpty()) {
            tagsLayout.setVisibility(View.GONE);
        } else {
            // removeAllViews clears earlier chips so rebinding does not duplicate them; each tag
            // becomes a styled TextView that opens that tag's feed list and logs the tag name.
            tagsLayout.removeAllViews();
            for (int i = 0, size = tags.size(); i < size; i++) {
                TextView tagText = new TextView(getContext());
                tagText.setTextColor(-14080973);
                tagText.setBackgroundResource(R.drawable.im_text_input_bg);
                tagText.setPadding(DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(4));
                tagText.setTextSize(13);
                tagText.setText(getResources().getString(R.string.feed_tag_format, tags.get(i).tag()));
                // The loop index is copied into a final local because the click lambda can capture
                // only effectively final variables.
                final int tagIndex = i;
                tagText.setOnClickListener((View v) -> {
                    startActivity(FeedListActivity.getInstanse(getContext(), tags.get(tagIndex).id()));
                    AppLike.getTrackManager().trackEvent("topic_feed_click", StatisticJsonBuilder.referJson(tags.get(tagIndex).tag()));
                });
                tagsLayout.addView(tagText);
            }
        }

        // The promotion card appears only for "official" or "post" feeds with a promotion URL.
        // ViewStub.inflate removes the stub from its parent, so a second inflate on the same stub
        // throws IllegalStateException.
        if ((TextUtils.equals(feedInfo.type(), "official") || TextUtils.equals(feedInfo.type(), "post")) && !TextUtils.isEmpty(feedInfo.promotion_to_url())) {
            View adView = adStub.inflate();
            SimpleDraweeView adImage = (SimpleDraweeView) adView.findViewById(R.id.mAdImage);
            TextView adName = (TextView) adView.findViewById(R.id.mAdNameTv);
            TextView adDesc = (TextView) adView.findViewById(R.id.mAdDescTv);
            adImage.setImageURI(feedInfo.promotion_logo());
            adName.setText(feedInfo.promotion_main_title());
            adDesc.setText(feedInfo.promotion_vice_title());
            adView.setOnClickListener(v -> promotionNavigator.routeUri(getActivity(), feedInfo.promotion_to_url()));
            // Without a vice title the description line is hidden.
            if (TextUtils.isEmpty(feedInfo.promotion_vice_title())) {
                adDesc.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(feedInfo.location())) {
            locationRow.setVisibility(View.GONE);
        } else {
            locationText.setText(feedInfo.location());
            locationRow.setVisibility(View.VISIBLE);
        }

        // Starring is optimistic: the icon flips, a FeedEvent carries the new state, the shown
        // count is parsed and moved by one, and only then is likeFeed sent. throttleFirst lets one
        // tap through per second, so a double tap within a second counts once.
        starIv.setSelected(feedInfo.stared());
        com.jakewharton.rxbinding.view.RxView.clicks(starIv)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    starIv.setSelected(!starIv.isSelected());
                    // 点赞上报客户端本地
                    eventBus.post(new FeedEvent(feedInfo.uniq_id(), starIv.isSelected()));
                    // Example: text "5" and a tap that selects gives 6; the next accepted tap
                    // deselects and gives 5. The parse needs starCountText to hold digits, which
                    // the setText after this subscription provides.
                    int starCount = Integer.parseInt(starCountText.getText().toString());
                    starCount = starIv.isSelected() ? ++starCount : --starCount;
                    starCountText.setText(String.valueOf(starCount));
                    if (starListLayout.getVisibility() == View.VISIBLE) {
                        starListLabel.setText(getString(R.string.feed_star_list_lable, starCount));
                    }

                    presenter.likeFeed(feedInfo, starIv.isSelected(), channel);
                }, RxUtils.IgnoreErrorProcessor);
        starCountText.setText(String.valueOf(feedInfo.star_count()));
        commentCountText.setText(String.valueOf(feedInfo.comment_count()));

        // The gift count shows only above zero; otherwise it keeps the layout's text, which
        // onGiftSent later parses as a number.
        giftIv.setVisibility(View.VISIBLE);
        if (feedInfo.received_gift_count() > 0) {
            giftCountText.setVisibility(View.VISIBLE);
            giftCountText.setText(String.valueOf(feedInfo.received_gift_count()));
        }

        // The colored border and its top icon appear only when the screen was opened with target 2
        // and the feed carries border info; the stroke is 3 dp wide.
        if (target == 2 && feedInfo.feed_frame_border() != null) {
            FeedBorderInfo feedBorderInfo = feedInfo.feed_frame_border();
            GradientDrawable gd = new GradientDrawable();
            gd.setStroke(DisplayUtils.dpToPx(3), Color.parseColor(feedBorderInfo.color()));
            ViewCompat.setBackground(viewBorder, gd);
            topImage.setImageURI(Uri.parse(feedBorderInfo.icon()));
            viewBorder.setVisibility(View.VISIBLE);
            topImage.setVisibility(View.VISIBLE);
        }

        // Caps the author name width at 200 dp, or 210 dp when a CP pair is shown and the author's
        // vip_level is 9 or more.
        int dp = DisplayUtils.dpToPx(200);
        // A CP user and ring together add a second avatar, whose tap opens that user's profile,
        // and a ring image.
        if (feedInfo.cp_user() != null && feedInfo.ring_info() != null) {
            avatarPendant2.setVisibility(View.VISIBLE);
            collaborationImage.setVisibility(View.VISIBLE);
            avatarPendant2.setPendantURI(feedInfo.cp_user().pendant_decoration_url());
            avatarImage2.setImageURI(ImageUtils.get120Url(feedInfo.cp_user().avatar_url()));
            avatarImage2.setOnClickListener(v -> startActivity(ProfileActivity.getInstanse(getContext(), feedInfo.cp_user().uid(), channel, "feed")));
            collaborationImage.setImageURI(Uri.parse(feedInfo.ring_info().webp_url()));

            if (feedInfo.feed_user().vip_level() >= 9) {
                dp = DisplayUtils.dpToPx(210);
            }
            // 显示cp家园图标,愿触除外
            if (feedInfo.cp_home_decoration() != null && !TextUtils.isEmpty(feedInfo.cp_home_decoration().level_icon_url()) && !feedInfo.cp_home_decoration().level_icon_url().contains("yuanchu")) {
                cpHomeIcon.setVisibility(View.VISIBLE);
                cpHomeIcon.setImageURI(feedInfo.cp_home_decoration().level_icon_url());
                // The CP home icon and the ring image both open the same CP relationship page for
                // the feed's uid.
                cpHomeIcon.setOnClickListener(v -> cpHomeIcon.getContext().startActivity(DynamicActActivity.newOtherCpIntent(getContext(),
                        WebUrls.cpRelationShowUrl(), feedInfo.uid())));
            }
            collaborationImage.setOnClickListener(v -> collaborationImage.getContext().startActivity(DynamicActActivity.newOtherCpIntent(getContext(),
                    WebUrls.cpRelationShowUrl(), feedInfo.uid())));
        }
        nameText.setMaxWidth(dp);
    }

    /**
     * Menu for the viewer's own comment; listener indexes follow the addItem order, so 0 replies,
     * 1 asks to delete and 2 (Cancel) does nothing.
     */
    private void showCommentMenu(FeedComment feedComment) {
        new BottomMenuFragment.Builder(getFragmentManager())
                .setTitle(getString(R.string.feed_comment_bottom_menu_title, EllipsisUtils.ellipsize(feedComment.from_user().username(), 8), feedComment.content()))
                .addItem(MenuItemFactory.createPlain(R.string.feed_comment_text_reply))
                .addItem(MenuItemFactory.createPlain(R.string.text_delete_comment))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(index -> {
                    if (index == 0) {
                        replyToComment(feedComment);
                    } else if (index == 1) {
                        showDeleteCommentTips(feedComment);
                    }
                })
                .show();
    }

    /**
     * Menu for someone else's comment on a feed the viewer does not own: users found in
     * AiUserCache get only Reply, all others get Reply and Report.
     */
    private void showOtherCommentMenu(FeedComment feedComment) {
        if (AiUserCache.containsUser(feedComment.from_uid())) {
            new BottomMenuFragment.Builder(getFragmentManager())
                    .setTitle(getString(R.string.feed_comment_bottom_menu_title, EllipsisUtils.ellipsize(feedComment.from_user().username(), 8), feedComment.content()))
                    .addItem(MenuItemFactory.createPlain(R.string.feed_comment_text_reply))
                    .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                    .setListener(index -> {
                        if (index == 0) {
                            replyToComment(feedComment);
                        }
                    })
                    .show();
        } else {
            new BottomMenuFragment.Builder(getFragmentManager())
                    .setTitle(getString(R.string.feed_comment_bottom_menu_title, EllipsisUtils.ellipsize(feedComment.from_user().username(), 8), feedComment.content()))
                    .addItem(MenuItemFactory.createPlain(R.string.feed_comment_text_reply))
                    .addItem(MenuItemFactory.createPlain(R.string.text_report))
                    .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                    .setListener(index -> {
                        if (index == 0) {
                            replyToComment(feedComment);
                        } else if (index == 1) {
                            reportComment(feedComment);
                        }
                    })
                    .show();
        }
    }

    /**
     * getString returns null for a missing key, so feedId and channel may be null; comment_id
     * falls back to 0 (no scroll), the booleans to false and target to 1.
     */
    private void parseArguments() {
        feedId = getArguments().getString("feed_id");
        commentId = getArguments().getLong("comment_id", 0L);
        needShowKeyboard = getArguments().getBoolean("need_show_keyboard");
        needShowGift = getArguments().getBoolean("need_show_gift");
        channel = getArguments().getString("channel");
        target = getArguments().getInt("target", 1);
    }

    /**
     * RxPermissions emits whether storage permission was granted. On grant Matisse opens for one
     * image with camera capture through the given FileProvider authority, and the result returns
     * in onActivityResult under REQUEST_CODE_PICK_IMAGE; on denial a dialog points to the app
     * settings.
     */
    private void pickImage() {
        addSubscription(Observable.just(Integer.valueOf(0))
                .compose(new RxPermissions(getActivity())
                        .ensure(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}))
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .theme(R.style.Matisse_Dalvebex)
                                .maxSelectable(1)
                                .spanCount(3)
                                .thumbnailScale(0.85F)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .showSingleMediaType(false)
                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                .capture(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_CODE_PICK_IMAGE);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.edit_avatar_request_permission_fail,
                                getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Waits 200 ms on the computation scheduler, then shows the keyboard for the comment box on
     * the main thread; the subscription goes through addSubscription.
     */
    private void showKeyboardDelayed() {
        addSubscription(Observable.timer(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> SoftKeyboardUtils.showSoftInput(mCommentEt), RxUtils.NetErrorProcessor));
    }

    /**
     * Reports the feed author together with feedId; does nothing before the author is known.
     */
    private void reportFeedUser() {
        if (user == null) {
            return;
        }
        startActivity(ReportUserActivity.getInstanse(getContext(), user.uid(), feedId));
    }

    /**
     * Uses the no-content title when content() is empty and otherwise quotes the content, with the
     * author name shortened by EllipsisUtils.ellipsize at 8. Needs both user and feedInfo to be
     * set.
     */
    private String feedMenuTitle() {
        if (TextUtils.isEmpty(feedInfo.content())) {
            return getString(R.string.feed_comment_bottom_menu_feed_no_content_title, EllipsisUtils.ellipsize(user.username(), 8));
        }
        return getString(R.string.feed_comment_bottom_menu_feed_title, EllipsisUtils.ellipsize(user.username(), 8), feedInfo.content());
    }

    /**
     * Inflates the header without a parent, looks up its views, wires the gift, more and gift list
     * controls, and adds it to commentsAdapter, so it must run after initViews has created the
     * adapter. Because the header sits at adapter position 0, comment positions are shifted by one
     * elsewhere.
     */
    private void initHeaderView() {
        View header = View.inflate(getContext(), R.layout.fragment_feed_detail_header, null);
        bgTopImage = (SimpleDraweeView) header.findViewById(R.id.mBgTop);
        bgImage = (SimpleDraweeView) header.findViewById(R.id.mBgImage);
        bgBottomView = header.findViewById(R.id.mBgBottom);
        avatarPendant = (PendantView) header.findViewById(R.id.mPendantView);
        avatarImage = (SimpleDraweeView) header.findViewById(R.id.mAvatar);
        liveLabel = (SimpleDraweeView) header.findViewById(R.id.mLiveLable);
        achievementIv = (SimpleDraweeView) header.findViewById(R.id.mAchievementTv);
        nameText = (TextView) header.findViewById(R.id.mNameTv);
        adminAccountLabel = (TextView) header.findViewById(R.id.mAdminAccountLable);
        genderIv = (ImageView) header.findViewById(R.id.mGenderIv);
        locationLayout = (LinearLayout) header.findViewById(R.id.mLlLocation);
        distanceText = (TextView) header.findViewById(R.id.mDistanceTv);
        dividerView = header.findViewById(R.id.mDividerView);
        timeText = (TextView) header.findViewById(R.id.mTimeTv);
        superFeedLabel = (ImageView) header.findViewById(R.id.mSuperFeedLable);
        voiceView = (FrameLayout) header.findViewById(R.id.mVoiceView);
        voiceBgView = (SimpleDraweeView) header.findViewById(R.id.mBg);
        playButton = (LinearLayout) header.findViewById(R.id.mBtPlay);
        voicePlayIv = (ImageView) header.findViewById(R.id.mPlayVoice);
        voiceContentText = (TextView) header.findViewById(R.id.mVoiceContentTv);
        authorText = (TextView) header.findViewById(R.id.mAuthorTv);
        contentText = (TextView) header.findViewById(R.id.mContentTv);
        imagesGrid = (NineGridLayout) header.findViewById(R.id.mNineGridView);
        superVoiceView = (CommentVoiceView) header.findViewById(R.id.mSuperFeedVoice);
        tagsLayout = (FlexboxLayout) header.findViewById(R.id.mFlTags);
        adStub = (ViewStub) header.findViewById(R.id.mAdVs);
        locationRow = header.findViewById(R.id.mLocationRv);
        locationText = (TextView) header.findViewById(R.id.mLocationTv);
        starListLayout = (LinearLayout) header.findViewById(R.id.mStarListLl);
        starAvatarRecycler = (RecyclerView) header.findViewById(R.id.mStarAvatarRv);
        starListLabel = (TextView) header.findViewById(R.id.mStarListLable);
        commentCountText = (TextView) header.findViewById(R.id.mCommentCountTv);
        viewBorder = header.findViewById(R.id.mViewBorder);
        topImage = (SimpleDraweeView) header.findViewById(R.id.mIvTop);
        giftIv = (ImageView) header.findViewById(R.id.mGiftIv);
        giftIv.setOnClickListener(v -> onSendGiftClick());
        giftCountText = (TextView) header.findViewById(R.id.mGiftCountTv);
        starIv = (ImageView) header.findViewById(R.id.mStarIv);
        starCountText = (TextView) header.findViewById(R.id.mStarCountTv);
        header.findViewById(R.id.mMoreIv).setOnClickListener(v -> showFeedMenu());
        giftDividerView = header.findViewById(R.id.mGiftDivider);
        giftRecycler = (RecyclerView) header.findViewById(R.id.mRvGift);
        giftRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        avatarPendant2 = (PendantView) header.findViewById(R.id.mPendantAvatar2);
        avatarImage2 = (SimpleDraweeView) header.findViewById(R.id.mIvAvatar2);
        collaborationImage = (SimpleDraweeView) header.findViewById(R.id.mCollaborationImage);
        cpHomeIcon = (SimpleDraweeView) header.findViewById(R.id.mCpHomeIcon);
        shimmerView = (ShimmerFrameLayout) header.findViewById(R.id.mShimmer);
        shimmerLeftView = (ShimmerFrameLayout) header.findViewById(R.id.mShimmerLeft);
        topImage2 = (SimpleDraweeView) header.findViewById(R.id.mTop2);
        topImage3 = (SimpleDraweeView) header.findViewById(R.id.mTop3);
        familyLayout = header.findViewById(R.id.mFamilyLl);
        familyNameText = (TextView) header.findViewById(R.id.mFamilyName);
        familyIcon = (SimpleDraweeView) header.findViewById(R.id.mFamilyIcon);
        vipIv = (SimpleDraweeView) header.findViewById(R.id.mVipIv);
        aiAvatarList = (AiAvatarListView) header.findViewById(R.id.mAvatarContainer);
        giftAdapter = new FeedGiftAdapter();
        giftAdapter.bindToRecyclerView(giftRecycler);
        commentsAdapter.addHeaderView(header);
    }

    /**
     * Wires the title bar, input watcher and keyboard listener, then creates the comments adapter
     * before the header, because initHeaderView adds its header to commentsAdapter.
     */
    private void initViews() {
        mTitleBar.setLeftButtonClickListener(view -> getActivity().finish());
        mCommentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateInputButtons();
            }
        });
        if (needShowKeyboard) {
            showKeyboardDelayed();
        }
        // The lambda reads gifSearchController only when the keyboard closes. The helper is created
        // after initViews returns, in afterViews.
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(getActivity(), isOpen -> {
            if (!isOpen) {
                gifSearchController.dismissPopup();
            }
        });
        mCommentsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        commentsAdapter = new FeedCommentsAdapter(R.layout.item_feed_comment, new ArrayList<>());
        // setHeaderAndEmpty(true) keeps the header shown alongside the empty view while there are
        // no comments.
        commentsAdapter.setHeaderAndEmpty(true);
        commentsAdapter.setListener(this);
        commentsAdapter.bindToRecyclerView(mCommentsRv);
        // The click position indexes getData() directly, while scroll and notify calls elsewhere
        // add 1 for the header.
        commentsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position >= 0) {
                showCommentMenuFor(commentsAdapter.getData().get(position));
            }
        });
        initHeaderView();
    }

    private void requestFeedDetail() {
        presenter.loadFeed(feedId);
    }

    /**
     * The feed owner gets the delete menu; everyone else gets Reply and Report.
     */
    private void showFeedMenu() {
        if (user == null) {
            return;
        }
        if (AppLike.isMyself(user.uid())) {
            showMyFeedMenu();
        } else {
            showOtherFeedMenu();
        }
    }

    /**
     * Appends the loaded comments and, when commentId was passed, scrolls to the match. The index
     * is taken within this batch, which matches the list position when the adapter held no
     * comments before; a match at index 2 scrolls to position 3.
     */
    private void addComments(List<FeedComment> comments) {
        commentsAdapter.addData(comments);
        if (commentId != 0L) {
            for (int i = 0; i < comments.size(); i++) {
                if (commentId == comments.get(i).id()) {
                    // 列表带有头部,位置需加 1
                    mCommentsRv.smoothScrollToPosition(i + 1);
                }
            }
        }
    }

    private void showMyFeedMenu() {
        new BottomMenuFragment.Builder(getFragmentManager())
                .setTitle(feedMenuTitle())
                .addItem(MenuItemFactory.createRed(R.string.text_delete))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(index -> {
                    if (index == 0) {
                        showDeleteFeedTips();
                    }
                })
                .show();
    }

    /**
     * Deleting asks for confirmation first; the presenter reports back through onFeedDeleted or
     * onDeleteFeedRejected.
     */
    private void showDeleteFeedTips() {
        new TipsFragment.Builder(getContext())
                .setMessage(getString(R.string.feed_delete_feed_tips_content))
                .setLeftText(getString(R.string.text_cancel))
                .setConfirmText(getString(R.string.text_sure))
                .setRightListener(view -> presenter.deleteFeed(feedId))
                .show(getChildFragmentManager());
    }

    /**
     * Reply calls setFeedUser to point the input at the author again, clearing any comment reply
     * target and rerunning its needShowGift check, then opens the keyboard; Report opens the user
     * report screen.
     */
    private void showOtherFeedMenu() {
        new BottomMenuFragment.Builder(getFragmentManager())
                .setTitle(feedMenuTitle())
                .addItem(MenuItemFactory.createPlain(R.string.feed_comment_text_reply))
                .addItem(MenuItemFactory.createPlain(R.string.text_report))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(index -> {
                    if (index == 0) {
                        setFeedUser(user);
                        showKeyboardDelayed();
                    } else if (index == 1) {
                        reportFeedUser();
                    }
                })
                .show();
    }

    /**
     * Whitespace-only text counts as empty, so with "  " and no image the voice, gift and image
     * buttons stay and Send is hidden; real text or a picked image shows only Send.
     */
    private void updateInputButtons() {
        if (TextUtils.isEmpty(mCommentEt.getText().toString().trim()) && TextUtils.isEmpty(imagePath)) {
            mVoiceInputIv.setVisibility(View.VISIBLE);
            mSendGiftIv.setVisibility(View.VISIBLE);
            mAdImage.setVisibility(View.VISIBLE);
            mSendTv.setVisibility(View.GONE);
        } else {
            mVoiceInputIv.setVisibility(View.GONE);
            mSendGiftIv.setVisibility(View.GONE);
            mAdImage.setVisibility(View.GONE);
            mSendTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteFeedRejected() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.delete_feed_limit)
                .setConfirmText(getString(R.string.text_i_know))
                .show(getChildFragmentManager());
    }

    /**
     * Opens a comment image in the big-image viewer.
     */
    @Override
    public void onImageClick(String url) {
        startActivity(ViewBigImageActivity.getInstanse(getContext(), Uri.parse(url), null, false));
    }

    /**
     * A comment clip is about to play: the feed voice animation is reset and the super voice
     * stopped before the presenter plays the new URL.
     */
    @Override
    public void onVoicePlay(String url) {
        Drawable voiceAnim = voicePlayIv.getDrawable();
        if (voiceAnim instanceof AnimationDrawable) {
            ((AnimationDrawable) voiceAnim).stop();
            voicePlayIv.setImageResource(R.drawable.voice_play_red_anim_2);
        }
        superVoiceView.stopPlaying();
        presenter.downloadAndPlayVoice(url);
    }

    @Override
    public void onVoiceStop() {
        presenter.checkRecordAvailable();
    }

    /**
     * replaceData swaps in the whole gift list rather than appending to it.
     */
    @Override
    public void showFeedGifts(List<FeedGift> gifts) {
        giftRecycler.setVisibility(View.VISIBLE);
        giftAdapter.replaceData(gifts);
        giftDividerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFeedNotExist() {
        ToastUtils.show(R.string.feed_null_notice);
        getActivity().finish();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onCommentVerifyFailed() {
        ToastUtils.show(R.string.danmu_content_hint);
    }

    @Override
    protected void initView() {
        FeedListComponent component = getComponent(FeedListComponent.class);
        component.injectFeedDetailFragment(this);
        presenter = component.getFeedListPresenter();
    }

    /**
     * maxSelectable is 1, so only the first returned path is used; cancelled or empty results
     * leave the bar untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && !paths.isEmpty()) {
                imagePath = paths.get(0);
                mImage.setImageURI(FileUriUtils.fromFile(imagePath));
                mImageLable.setVisibility(View.VISIBLE);
                updateInputButtons();
            }
        }
    }

    /**
     * Needs the feed author; without storage permission a tips dialog appears first, and its
     * confirm calls pickImage, which asks for the permission again.
     */
    @OnClick(2131362084)
    public void onAdImageClick() {
        if (user == null) {
            return;
        }
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_image_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> pickImage())
                    .show(getChildFragmentManager());
        } else {
            pickImage();
        }
    }

    /**
     * The host activity must implement FeedListNavigator; otherwise attaching throws
     * IllegalStateException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof FeedListNavigator)) {
            throw new IllegalStateException("Parent activity must implement FeedListController.");
        }
        listController = (FeedListNavigator) activity;
    }

    /**
     * Forgets the picked image and hides the preview, which may switch the bar back to the voice,
     * gift and image buttons.
     */
    @OnClick(2131362356)
    public void onDeletPic() {
        imagePath = null;
        mImageLable.setVisibility(View.GONE);
        updateInputButtons();
    }

    /**
     * While GlobalFlag is set for the big-image viewer, pausing skips checkRecordAvailable; other
     * pauses call it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!GlobalFlag.isEnabled()) {
            presenter.checkRecordAvailable();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalFlag.disable();
    }

    /**
     * The gift goes to the feed author unless a comment is being answered, in which case it goes
     * to that comment's author; gifts to oneself are refused with a toast.
     */
    @OnClick(2131363160)
    public void onSendGiftClick() {
        FeedBusinessUser receiver = user;
        if (mCommentEt.getTag() != null && mCommentEt.getTag() instanceof FeedComment) {
            receiver = FeedBusinessUser.createFrom(((FeedComment) mCommentEt.getTag()).from_user());
        }
        if (receiver == null) {
            return;
        }
        if (!AppLike.isMyself(receiver.uid())) {
            FeedGiftDialog.newInstance(receiver).show(getChildFragmentManager(), "FeedGiftDialog");
        } else {
            ToastUtils.show(R.string.feed_gift_can_not_send_to_myself);
        }
    }

    /**
     * With a picked image the image is uploaded first and onDanmuImageReady or onDanmuImageFailed
     * follows; with none the text is sent directly.
     */
    @OnClick(2131363168)
    public void onSendTvClick() {
        if (!TextUtils.isEmpty(imagePath)) {
            showProgress();
            presenter.sendDanmuImage(getContext(), imagePath);
        } else {
            sendComment(null);
        }
    }

    /**
     * Voice replies are blocked while a voice chat room is active. Otherwise playback is stopped,
     * the keyboard and GIF popup close, and the voice dialog opens with a hint naming the reply
     * target; its result is sent with the tagged comment, or null for the feed itself.
     */
    @OnClick(2131363539)
    public void onVoiceIvClick() {
        if (user == null) {
            return;
        }
        if (VoiceChatFragment.current() != null) {
            ToastUtils.show(R.string.live_voice_room_tips);
            return;
        }
        presenter.checkRecordAvailable();
        SoftKeyboardUtils.hideSoftInput(mCommentEt);
        gifSearchController.dismissPopup();
        FeedVoiceInputDialog dialog = FeedVoiceInputDialog.newInstance(mCommentEt.getTag() != null
                ? getString(R.string.feed_comment_to_reply_feed_with_voice,
                EllipsisUtils.ellipsize(((FeedComment) mCommentEt.getTag()).from_user().username(), 8))
                : getString(R.string.feed_comment_to_feed_with_voice, EllipsisUtils.ellipsize(user.username(), 8)));
        dialog.show(getChildFragmentManager(), "FeedVoiceInputDialog");
        dialog.setSendListener(voiceResult -> {
            showProgress();
            if (mCommentEt.getTag() != null) {
                FeedComment comment = (FeedComment) mCommentEt.getTag();
                presenter.commentVoice(feedInfo, comment, voiceResult, channel);
            } else {
                presenter.commentVoice(feedInfo, null, voiceResult, channel);
            }
        });
    }

    @Override
    public void onAvatarClick(long uid) {
        startActivity(ProfileActivity.getInstanse(getContext(), uid, channel, "feed"));
    }

    @Override
    public void onCommentFailed() {
        stopProgress(false);
        ToastUtils.showError(R.string.feed_comment_failed);
    }

    /**
     * Upload done: the URL becomes the comment's content, which also makes sendComment read the
     * local image's aspect ratio.
     */
    @Override
    public void onDanmuImageReady(String url) {
        stopProgress(true);
        sendComment(url);
    }

    /**
     * Listeners learn the feed is gone before the screen closes.
     */
    @Override
    public void onFeedDeleted() {
        eventBus.post(new FeedEvent(feedId));
        getActivity().finish();
    }

    /**
     * imagePath is kept, so the picked image stays ready for another attempt.
     */
    @Override
    public void onDanmuImageFailed() {
        stopProgress(false);
    }

    /**
     * Inserts a newly posted comment. A top-level comment whose id equals the new comment's
     * comment_id is its parent and gets the reply merged in by FeedComment.addFeedComment;
     * otherwise the comment is appended and the list scrolls to data.size(), which is the new row
     * once the header is counted (with 3 comments, the new one sits at position 4).
     */
    private void addComment(FeedComment comment) {
        List<FeedComment> data = commentsAdapter.getData();
        int index = -1;
        // The loop has no break, so with several matches the last one wins.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id() == comment.comment_id()) {
                index = i;
            }
        }
        if (index > -1) {
            data.set(index, FeedComment.addFeedComment(data.get(index), comment));
        } else {
            data.add(comment);
            mCommentsRv.postDelayed(() -> mCommentsRv.smoothScrollToPosition(data.size()), 150L);
        }
        commentsAdapter.notifyDataSetChanged();
        // The shown total goes up by one, for example "7" to 8, and the new total is posted with
        // the feed id.
        int commentCount = Integer.parseInt(commentCountText.getText().toString()) + 1;
        commentCountText.setText(String.valueOf(commentCount));
        eventBus.post(new FeedEvent(feedId, commentCount));
    }

    /**
     * Menu for the feed owner looking at someone else's comment: AI commenters get Reply and
     * Delete; others also get Delete and block at index 2 and Report at index 3.
     */
    private void showCommentMenuAsFeedOwner(FeedComment feedComment) {
        if (AiUserCache.containsUser(feedComment.from_uid())) {
            new BottomMenuFragment.Builder(getFragmentManager())
                    .setTitle(getString(R.string.feed_comment_bottom_menu_title, EllipsisUtils.ellipsize(feedComment.from_user().username(), 8), feedComment.content()))
                    .addItem(MenuItemFactory.createPlain(R.string.feed_comment_text_reply))
                    .addItem(MenuItemFactory.createPlain(R.string.text_delete_comment))
                    .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                    .setListener(index -> {
                        if (index == 0) {
                            replyToComment(feedComment);
                        } else if (index == 1) {
                            showDeleteCommentTips(feedComment);
                        }
                    })
                    .show();
        } else {
            new BottomMenuFragment.Builder(getFragmentManager())
                    .setTitle(getString(R.string.feed_comment_bottom_menu_title, EllipsisUtils.ellipsize(feedComment.from_user().username(), 8), feedComment.content()))
                    .addItem(MenuItemFactory.createPlain(R.string.feed_comment_text_reply))
                    .addItem(MenuItemFactory.createPlain(R.string.text_delete_comment))
                    .addItem(MenuItemFactory.createPlain(R.string.text_delete_comment_and_block))
                    .addItem(MenuItemFactory.createPlain(R.string.text_report))
                    .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                    .setListener(index -> {
                        if (index == 0) {
                            replyToComment(feedComment);
                        } else if (index == 1) {
                            showDeleteCommentTips(feedComment);
                        } else if (index == 2) {
                            showDeleteAndBlockTips(feedComment);
                        } else if (index == 3) {
                            reportComment(feedComment);
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Arguments are read before the views are set up, because initViews checks
        // needShowKeyboard. The detail request goes last because its callback calls into
        // gifSearchController, which must exist by then.
        parseArguments();
        initViews();
        // The GIF helper gets the root view, bottom bar, input and this as selection listener;
        // addHolder registers it with the base fragment.
        gifSearchController = new GifSearchController(view, mBottomMenu, mCommentEt, this, commonApi, true);
        addHolder(gifSearchController);
        requestFeedDetail();
    }

    /**
     * Finds the deleted comment either as a top-level row or as a reply inside one; rows are
     * notified at index + 1 because of the header. A reply only changes its parent row, while a
     * top-level comment removes its row.
     */
    @Override
    public void onCommentDeleted(FeedComment comment) {
        List<FeedComment> data = commentsAdapter.getData();
        int index = -1;
        int subIndex = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).id() == comment.id()) {
                index = i;
            } else if (data.get(i).sub_comments() != null && !data.get(i).sub_comments().isEmpty()) {
                for (int j = 0; j < data.get(i).sub_comments().size(); j++) {
                    if (data.get(i).sub_comments().get(j).id() == comment.id()) {
                        index = i;
                        subIndex = j;
                    }
                }
            }
        }
        if (index > -1 && subIndex > -1) {
            data.get(index).sub_comments().remove(subIndex);
            commentsAdapter.notifyItemChanged(index + 1);
        } else if (index > -1) {
            data.remove(index);
            commentsAdapter.notifyItemRemoved(index + 1);
        }
        // The total drops by one plus the deleted comment's own sub_comments, so deleting a
        // top-level comment with 2 replies from 10 shows 7.
        int commentCount = Integer.parseInt(commentCountText.getText().toString()) - comment.sub_comments().size() - 1;
        commentCountText.setText(String.valueOf(commentCount));
        eventBus.post(new FeedEvent(feedId, commentCount));
    }

    /**
     * Called when playback ends: the header animation, the comment rows and the super voice all go
     * back to idle.
     */
    @Override
    public void onVoicePlayStopped() {
        Drawable voiceAnim = voicePlayIv.getDrawable();
        if (voiceAnim instanceof AnimationDrawable) {
            ((AnimationDrawable) voiceAnim).stop();
            voicePlayIv.setImageResource(R.drawable.voice_play_red_anim_2);
        }
        commentsAdapter.resetPlayingComment();
        superVoiceView.stopPlaying();
    }

    /**
     * Picks the menu from whether the viewer owns the feed and whether they wrote the comment. Own
     * comments always get showCommentMenu; the owner sees others' comments through
     * showCommentMenuAsFeedOwner, everyone else through showOtherCommentMenu.
     */
    private void showCommentMenuFor(FeedComment comment) {
        if (user == null) {
            return;
        }
        if (AppLike.isMyself(user.uid())) {
            if (AppLike.isMyself(comment.from_uid())) {
                showCommentMenu(comment);
            } else {
                showCommentMenuAsFeedOwner(comment);
            }
        } else if (AppLike.isMyself(comment.from_uid())) {
            showCommentMenu(comment);
        } else {
            showOtherCommentMenu(comment);
        }
    }

    /**
     * Success resets the reply target and input, inserts the comment and turns GIF text watching
     * back on after replyToComment switched it off.
     */
    @Override
    public void onCommentAdded(FeedComment comment) {
        mCommentEt.setTag(null);
        mCommentEt.setText("");
        stopProgress(true);
        addComment(comment);
        ToastUtils.showSuccess(R.string.feed_comment_success);
        gifSearchController.setTextWatchEnabled(true);
    }

    /**
     * The gift defaults to the feed author with comment id 0; when replying, the receiver is the
     * tagged comment's author along with its comment_id. The hint returns to the author, but the
     * tag stays until onGiftSent clears it.
     */
    @Override
    public void onGiftSelected(Gift gift) {
        long toUid = user.uid();
        long toCommentId;
        if (mCommentEt.getTag() != null) {
            toUid = ((FeedComment) mCommentEt.getTag()).from_uid();
            toCommentId = ((FeedComment) mCommentEt.getTag()).comment_id();
        } else {
            toCommentId = 0L;
        }
        presenter.sendGift(feedInfo, user.uid(), gift, feedId, toCommentId, toUid);
        if (user != null) {
            mCommentEt.setHint(getString(R.string.feed_comment_to_feed, EllipsisUtils.ellipsize(user.username(), 8)));
        }
    }

    private void reportComment(FeedComment comment) {
        startActivity(ReportUserActivity.getInstanse(getContext(), comment.from_uid(), feedId, comment.id()));
    }

    /**
     * Confirm sends the delete and the block as two separate presenter calls.
     */
    private void showDeleteAndBlockTips(FeedComment comment) {
        new TipsFragment.Builder(getContext())
                .setMessage(getString(R.string.feed_delete_comment_and_block_tips_content))
                .setLeftText(getString(R.string.text_cancel))
                .setConfirmText(getString(R.string.text_sure))
                .setRightListener(view -> {
                    presenter.deleteComment(feedInfo.uniq_id(), comment);
                    presenter.blockUser(comment.from_uid());
                })
                .show(getChildFragmentManager());
    }

    /**
     * Order matters: bindFeedInfo stores feedInfo before bindUser reads its type, and setFeedUser
     * sets user, which the menus and input handlers need. Gifts are shown only when the list is
     * non-empty.
     */
    @Override
    public void showFeedDetail(FeedDetailInfo info) {
        if (info.feed().received_gifts() != null && !info.feed().received_gifts().isEmpty()) {
            showFeedGifts(info.feed().received_gifts());
        }
        mSendGiftIv.setVisibility(View.VISIBLE);
        mAdImage.setVisibility(View.VISIBLE);
        bindFeedInfo(info.feed());
        bindUser(info.feed().feed_user(), info.feed());
        bindStarUsers(info);
        addComments(info.feed_comments());
        setFeedUser(info.feed().feed_user());
        bindFamily(info.feed().feed_user().family());
    }

    /**
     * Points the input at a comment: the hint names its author, the FeedComment goes into the tag
     * that sendComment, onGiftSelected, onSendGiftClick and onVoiceIvClick read, and GIF text
     * watching is off during the reply.
     */
    private void replyToComment(FeedComment comment) {
        mCommentEt.setHint(getString(R.string.feed_comment_to_reply_feed, EllipsisUtils.ellipsize(comment.from_user().username(), 8)));
        mCommentEt.setTag(comment);
        showKeyboardDelayed();
        gifSearchController.setTextWatchEnabled(false);
    }

    /**
     * A null family leaves the layout as it is. A custom icon uses its own image; otherwise the
     * title is drawn on a level background named "jz_" plus the level.
     */
    private void bindFamily(FamilyData family) {
        if (family != null) {
            familyLayout.setVisibility(View.VISIBLE);
            if (family.is_custom_icon()) {
                familyIcon.setVisibility(View.VISIBLE);
                familyNameText.setVisibility(View.GONE);
                if (family.icon_scale().floatValue() != 0.0F && !TextUtils.isEmpty(family.icon())) {
                    // The icon width is 16 dp divided by icon_scale; at a density of 3 that is 48
                    // px, and a scale of 2 gives 24 px. A zero scale or empty icon keeps the
                    // layout width.
                    familyIcon.getLayoutParams().width = (int) (DisplayUtils.dpToPx(16) / family.icon_scale());
                }
                familyIcon.setImageURI(family.icon());
            } else {
                familyIcon.setVisibility(View.GONE);
                familyNameText.setVisibility(View.VISIBLE);
                familyNameText.setBackgroundResource(IconResources.getDrawableId(getContext(), "jz_" + family.level()));
                familyNameText.setText(family.title());
            }
        }
    }

    /**
     * The latest star users show only on the viewer's own feed with at least one star user;
     * tapping the row asks the host activity for the full list.
     */
    private void bindStarUsers(FeedDetailInfo info) {
        List<FeedDetailInfo.StarUser> starUsers = info.feed_star_latest_user_list();
        if (starUsers != null && !starUsers.isEmpty() && AppLike.isMyself(info.feed().uid())) {
            starListLayout.setVisibility(View.VISIBLE);
            starListLayout.setOnClickListener(view -> listController.showStarUsersList());
            starAvatarRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            new StarListAdapter(R.layout.item_feed_star_user, starUsers).bindToRecyclerView(starAvatarRecycler);
            starListLabel.setText(getString(R.string.feed_star_list_lable, Integer.valueOf(info.feed().star_count())));
        }
    }

    /**
     * A gift also posts a comment: the input resets, the gift list reloads, the gift comment is
     * inserted, listeners get a FeedEvent for the feed, and the shown gift count rises by one, for
     * example "2" to 3.
     */
    @Override
    public void onGiftSent(FeedComment comment) {
        mCommentEt.setTag(null);
        mCommentEt.setText("");
        presenter.loadFeedGifts(feedId);
        addComment(comment);
        ToastUtils.showSuccess(R.string.feed_gift_comment_success);
        FeedEvent event = new FeedEvent(feedId);
        event.setType(3);
        eventBus.post(event);
        int giftCount = Integer.parseInt(giftCountText.getText().toString()) + 1;
        giftCountText.setText(String.valueOf(giftCount));
        giftCountText.setVisibility(View.VISIBLE);
    }

    /**
     * Styles the author header. A live author (room_live_id above 0) gets a bordered avatar
     * hierarchy that replaces the one from bindFeedInfo, an animated live label and a pendant tap
     * that opens the live room; others get their pendant (unless AI) and a tap to the profile.
     */
    private void bindUser(FeedBusinessUser feedUser, FeedInfo feedInfo) {
        if (feedUser.room_live_id() > 0L) {
            RoundingParams params = RoundingParams.asCircle();
            params.setBorderWidth((float) DisplayUtils.dpToPx(2));
            params.setBorderColor(-58770);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setRoundingParams(params).build();
            avatarImage.setHierarchy(hierarchy);
            Uri uri = new Uri.Builder().scheme("res")
                    .path(String.valueOf(R.drawable.ic_live_lable)).build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
            liveLabel.setController(controller);
            avatarPendant.setOnClickListener(view -> {
                // The source label follows target: 2 is "super_feed", 0 is "feed_square", and any
                // other value, including the default 1, is "feed_following".
                String from = target == 2 ? "super_feed" : target == 0 ? "feed_square" : "feed_following";
                if (VoiceChatFragment.current() != null) {
                    ToastUtils.show(R.string.live_voice_room_tips);
                } else {
                    startActivity(LiveViewerActivity.newInstance(getContext(), feedUser.room_live_id(), from));
                }
                AppLike.getTrackManager().trackEvent("avatar_live",
                        StatisticJsonBuilder.idUidReferJson(Long.valueOf(feedUser.room_live_id()), Long.valueOf(feedUser.uid()), "feed_detail"));
            });
        } else {
            if (!feedUser.is_ai()) {
                // The small pendant image is preferred, with the full one as fallback.
                if (!TextUtils.isEmpty(feedUser.pendant_decoration_small_url())) {
                    avatarPendant.setPendantURI(feedUser.pendant_decoration_small_url());
                } else {
                    avatarPendant.setPendantURI(feedUser.pendant_decoration_url());
                }
            }
            avatarPendant.setOnClickListener(view -> {
                // The profile opens only for normal, voice and post feeds; tapping on other types
                // does nothing.
                if (TextUtils.equals(this.feedInfo.type(), "normal") || TextUtils.equals(this.feedInfo.type(), "voice")
                        || TextUtils.equals(this.feedInfo.type(), "post")) {
                    startActivity(ProfileActivity.getInstanse(getContext(), feedUser.uid(), null));
                }
            });
        }
        aiAvatarList.setAiList(feedUser.ai_list());
        avatarImage.setImageURI(ImageUtils.getThumbUrl(feedUser.avatar_url(), DisplayUtils.dpToPx(35)));
        List<AchievementInfo> achievements = feedUser.achievements();
        // Each achievement in use sets the same view, so the last one in use is shown; its width
        // is 14 dp divided by icon_scale, and the animated webp is preferred over the static icon.
        if (achievements != null && !achievements.isEmpty() && !feedUser.is_ai()) {
            for (AchievementInfo achievement : achievements) {
                if (achievement.using()) {
                    int width = (int) (DisplayUtils.dpToPx(14) / achievement.icon_scale());
                    achievementIv.getLayoutParams().width = width;
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(!TextUtils.isEmpty(achievement.webp_url()) ? achievement.webp_url() : achievement.icon_url()))
                            .setAutoPlayAnimations(true)
                            .build();
                    achievementIv.setController(controller);
                    achievementIv.setVisibility(View.VISIBLE);
                }
            }
        }
        nameText.setText(feedUser.username());
        // Official feeds show the admin label and hide the gender; others show gender (1 male,
        // anything else female) and pick a name style in order: AI color, gold gradient, custom
        // gradient, then pink for any VIP level.
        if (TextUtils.equals(this.feedInfo.type(), "official")) {
            nameText.setTextColor(-12764857);
            adminAccountLabel.setVisibility(View.VISIBLE);
            genderIv.setVisibility(View.GONE);
        } else {
            adminAccountLabel.setVisibility(View.GONE);
            if (feedUser.is_official()) {
                adminAccountLabel.setVisibility(View.VISIBLE);
            }
            genderIv.setVisibility(View.VISIBLE);
            int genderRes = feedUser.gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;
            genderIv.setImageResource(genderRes);
            if (feedUser.is_ai()) {
                nameText.setTextColor(-39192);
            } else if (feedUser.username_gold()) {
                GradientTextUtils.applyGradient(nameText, VipViewUtils.getGoldGradientColors());
            } else if (feedUser.username_effect() != null) {
                GradientTextUtils.applyGradient(nameText, feedUser.username_effect());
            } else if (feedUser.vip_level() > 0) {
                nameText.setTextColor(VipViewUtils.getPinkColor());
            }
            VipViewUtils.setShimmerEnabled(shimmerView, feedUser.username_cool());
            if (feedUser.vip_level() > 0) {
                // The VIP icon width is 15 dp times vip_icon_scale, so a scale of 2 gives 30 dp.
                int vipWidth = (int) (DisplayUtils.dpToPx(15) * feedUser.vip_icon_scale());
                vipIv.getLayoutParams().width = vipWidth;
                vipIv.setVisibility(View.VISIBLE);
                vipIv.setImageURI(feedUser.vip_icon_url());
            }
        }
    }

    /**
     * Shown when a gift needs a higher VIP level; the message includes that level, and the
     * positive button logs an event and opens the VIP page.
     */
    @Override
    public void showVipLevelRequired(int vipLevel) {
        new CustomDialog.Builder(getContext())
                .setContent((CharSequence) ("VIP" + vipLevel + "\u4ee5\u4e0a\u53ef\u8d60\u9001\u8be5\u793c\u7269"))
                .setPositiveTextRes(R.string.vip_page_view)
                .setNegativeTextRes(R.string.text_i_know)
                .setPositiveListener(view -> {
                    AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(Integer.valueOf(10)));
                    startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                })
                .show(getChildFragmentManager());
    }

    /**
     * user is assigned first because onSendGiftClick reads it; with needShowGift set on another
     * user's feed, the gift dialog opens right away. The input is then reset to address the author
     * with no reply target, which needs gifSearchController to exist.
     */
    private void setFeedUser(FeedBusinessUser feedUser) {
        user = feedUser;
        if (needShowGift && !AppLike.isMyself(user.uid())) {
            onSendGiftClick();
        }
        mCommentAvatar.setImageURI(AppLike.selfAvatar());
        mCommentEt.setHint(getString(R.string.feed_comment_to_feed, EllipsisUtils.ellipsize(feedUser.username(), 8)));
        mCommentEt.setTag(null);
        gifSearchController.setTextWatchEnabled(true);
    }

    /**
     * Comment row callback: true starts a reply, false opens the comment menu.
     */
    @Override
    public void onReply(boolean reply, FeedComment comment) {
        if (!reply) {
            showCommentMenuFor(comment);
        } else {
            replyToComment(comment);
        }
    }

    /**
     * The GIF is sent as a comment on the feed with no reply target; the input is cleared and the
     * hint reset, while the tag is left as it is.
     */
    @Override
    public void onGifSelected(WeshineInfo info) {
        presenter.commentGif(feedInfo, info, channel);
        SoftKeyboardUtils.hideSoftInput(mCommentEt);
        mCommentEt.setText("");
        if (user != null) {
            mCommentEt.setHint(getString(R.string.feed_comment_to_feed, EllipsisUtils.ellipsize(user.username(), 8)));
        }
    }

    /**
     * Confirm hands the feed's uniq_id and the comment to the presenter for deletion.
     */
    private void showDeleteCommentTips(FeedComment comment) {
        new TipsFragment.Builder(getContext())
                .setMessage(getString(R.string.feed_delete_comment_tips_content))
                .setLeftText(getString(R.string.text_cancel))
                .setConfirmText(getString(R.string.text_sure))
                .setRightListener(view -> presenter.deleteComment(feedInfo.uniq_id(), comment))
                .show(getChildFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_detail;
    }

}
