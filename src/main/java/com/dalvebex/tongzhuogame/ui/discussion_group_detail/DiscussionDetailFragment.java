/*
 * Shows one discussion-group post with its comment thread and lets the user comment, reply, vote,
 * attach photos, share, report, reward and delete. loadData asks the presenter for the post and
 * its comments, and the presenter answers through the DiscussionView callbacks such as
 * showDiscussionInfo, showComments, showMoreComments, showCommentAdded, showCommentDeleted and
 * showVoteResult. mDiscussionInfo and mAuthor stay null until the post arrives, so onShare,
 * onMoreClick and showCommentMenu return early before then. The comment box's tag holds the
 * comment being replied to and decides how onSendTvClick sends, while mCommentCount is kept
 * locally and broadcast on the EventBus after each add or delete.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.discussion_group.DiscussionComment;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.model.discussion_group.VoteInfo;
import com.dalvebex.model.discussion_group.VoteResult;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter.CommentPhotoAdapter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter.DiscussionCommentsAdapter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.di.DiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.event.DiscussionGroupEvent;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.DiscussionPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.DiscussionView;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.EmoticonSizeFilter;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;
import com.dalvebex.tongzhuogame.utils.widget.discussion_group.DiscussionImageLayout;
import com.dalvebex.tongzhuogame.utils.widget.discussion_group.VoteLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * Serves as the presenter's view, the comment adapter's action listener and the vote layout's
 * listener, so actions from all three arrive in this one class and share its fields.
 */
public class DiscussionDetailFragment extends BaseFragment<DiscussionView, DiscussionPresenter> implements DiscussionView,
        DiscussionCommentsAdapter.OnCommentActionListener, VoteLayout.OnVoteClickListener {

    /**
     * The two request codes let onActivityResult tell a picker result apart from a preview result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTOS = 1001;
    private static final int REQUEST_CODE_PREVIEW_PHOTOS = 1002;
    /**
     * Caps pending attachments; the picker is only allowed the remaining slots, so with 3 photos
     * attached it can select at most 6 more.
     */
    private static final int MAX_PHOTO_COUNT = 9;
    /**
     * Type strings passed to updateDiscussion; TYPE_VOTE is chosen only while the vote-reason
     * label is visible.
     */
    public static final String TYPE_POST = "post";
    public static final String TYPE_VOTE = "vote";

    /**
     * Read from the fragment arguments in onCreate and used for loading, deleting, reporting and
     * every DiscussionGroupEvent.
     */
    long mDiscussionId;
    /**
     * Set in onAttach and used for all navigation back to the host, such as popping the stack or
     * opening group and voter screens.
     */
    DiscussionGroupController mController;
    private TextView mTitleTv;
    private PendantView mPendantView;
    private SimpleDraweeView mAvatarIv;
    private SimpleDraweeView mAchievementIv;

    private TextView mNameTv;
    private TextView mAdminLabelTv;
    private ImageView mVipIv;
    private ImageView mGenderIv;
    private TextView mTimeTv;
    private TextView mContentTv;
    private TextView mLabelTv;
    private TextView mCountTv;
    private View mRewardView;
    private TextView mRewardCountTv;
    private VoteLayout mVoteLayout;
    private DiscussionImageLayout mDiscussionImageLayout;
    /**
     * Views of the fragment's own layout, bound by ButterKnife.
     */
    @BindView(R.id.mCommentsRv)
    RecyclerView mCommentsRv;
    @BindView(R.id.mSendTv)
    TextView mSendTv;
    @BindView(R.id.mCommentEt)
    EditText mCommentEt;
    @BindView(R.id.mCommentAvatar)
    SimpleDraweeView mCommentAvatar;
    @BindView(R.id.mRvPhotos)
    RecyclerView mRvPhotos;
    @BindView(R.id.mIvChoosePhotos)
    ImageView mIvChoosePhotos;
    @BindView(R.id.mTvVoteCotent)
    TextView mTvVoteCotent;
    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.mIvShare)
    ImageView mIvShare;

    /**
     * Its data list has no header entry, so data index i sits at adapter position i + 1.
     */
    private DiscussionCommentsAdapter mCommentsAdapter;
    /**
     * Holds the local paths of photos waiting to be sent; it is cleared on send and when switching
     * to reply mode.
     */
    private CommentPhotoAdapter mPhotoAdapter;
    /**
     * Seeded from the server count in updateHotState, then adjusted locally on each comment added
     * or deleted.
     */
    private int mCommentCount;
    /**
     * Stays null until showDiscussionInfo runs.
     */
    private DiscussionInfo mDiscussionInfo;
    /**
     * Author of the post, set in showAuthor; menus and rewards check it for null before use.
     */
    private FeedBusinessUser mAuthor;
    @Inject EventBus mEventBus;
    @Inject Resources mResources;

    /**
     * The "discussionId" key must match the one onCreate reads back.
     */
    public static DiscussionDetailFragment newInstance(long discussionId) {
        DiscussionDetailFragment fragmentDetailFragment = new DiscussionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("discussionId", discussionId);
        fragmentDetailFragment.setArguments(bundle);
        return fragmentDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discussion_detail;
    }

    @Override
    protected void initView() {
        // Fills mEventBus, mResources and the presenter from the host's component.
        DiscussionGroupComponent component = getComponent(DiscussionGroupComponent.class);
        component.injectDetailFragment(this);
        presenter = component.adapter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time if the host does not implement DiscussionGroupController, so later
        // calls on mController can assume it exists.
        if (activity instanceof DiscussionGroupController) {
            mController = (DiscussionGroupController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement DiscussionGroupController.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null unless the fragment was built through newInstance or given
        // arguments another way, so this line relies on that.
        mDiscussionId = getArguments().getLong("discussionId");
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // initListeners must run before loadData because it creates the header view whose fields
        // showDiscussionInfo later writes to.
        initListeners();
        loadData();
    }

    private void initListeners() {
        mIvBack.setOnClickListener(v -> {
            // Hides the keyboard before leaving so it does not stay open over the previous screen.
            SoftKeyboardUtils.hideSoftInput(mCommentEt);
            mController.popBackStack();
        });

        mCommentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send visibility is re-evaluated on every keystroke.
                updateSendButton(s);
            }
        });

        mCommentsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the header is added and comments arrive later through showComments.
        mCommentsAdapter = new DiscussionCommentsAdapter(null);
        mCommentsAdapter.bindToRecyclerView(mCommentsRv);
        mCommentsAdapter.openLoadAnimation();

        mCommentsAdapter.addHeaderView(createHeaderView());
        mCommentsAdapter.setOnLoadMoreListener(() -> {
            // With fewer than 2 comments no further page is requested and load-more is ended at
            // once; for example, 1 comment ends it without a presenter call.
            if (mCommentsAdapter.getData().size() < 2) {
                mCommentsAdapter.loadMoreEnd(true);
            } else {
                presenter.loadMoreComments(mDiscussionId);
            }
        }, mCommentsRv);
        mCommentsAdapter.setListener(this);
        mCommentsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards the position against the data list before picking the comment for the menu.
            if (position > -1 && position < mCommentsAdapter.getData().size()) {
                showCommentMenu(mCommentsAdapter.getData().get(position));
            }
        });

        mPhotoAdapter = new CommentPhotoAdapter(null, position -> {
            // Removes the tapped photo; once the last one is gone, the strip is hidden and send is
            // re-checked, so an empty text box then hides the send button.
            if (position > -1) {
                mPhotoAdapter.getData().remove(position);
                mPhotoAdapter.notifyItemRemoved(position);
                if (mPhotoAdapter.getData().isEmpty()) {
                    mRvPhotos.setVisibility(View.GONE);
                    updateSendButton(mCommentEt.getText());
                }
            }
        });
        mRvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPhotoAdapter.bindToRecyclerView(mRvPhotos);
        mPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the pending photos in the large-image screen for result; the returned path
            // list replaces the strip in onActivityResult.
            Intent intent = ViewBigImageActivity.getInstanse(getContext(),
                    null,
                    FeatureData.builder().setFeatureImages(mPhotoAdapter.getData()).setPosition(position).build(),
                    true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW_PHOTOS);
        });
    }

    private void loadData() {
        // Post details and the first page of comments are requested as two separate presenter
        // calls.
        presenter.loadDiscussion(mDiscussionId);
        presenter.loadComments(mDiscussionId);
    }

    private View createHeaderView() {
        // Inflated with the list's parent for layout params but not attached, because the adapter
        // adds it as its header.
        View headerView = getLayoutInflater().inflate(R.layout.layout_discussion_detail_header,
                (ViewGroup) mCommentsRv.getParent(), false);
        mTitleTv = (TextView) headerView.findViewById(R.id.mTvTilte);
        mPendantView = (PendantView) headerView.findViewById(R.id.mPendantView);
        mAvatarIv = (SimpleDraweeView) headerView.findViewById(R.id.mAvatar);
        mAchievementIv = (SimpleDraweeView) headerView.findViewById(R.id.mAchievementTv);
        mNameTv = (TextView) headerView.findViewById(R.id.mNameTv);
        mAdminLabelTv = (TextView) headerView.findViewById(R.id.mAdminAccountLable);
        mVipIv = (ImageView) headerView.findViewById(R.id.mVipIv);
        mGenderIv = (ImageView) headerView.findViewById(R.id.mGenderIv);
        mTimeTv = (TextView) headerView.findViewById(R.id.mTimeTv);
        mContentTv = (TextView) headerView.findViewById(R.id.mContentTv);
        mDiscussionImageLayout = (DiscussionImageLayout) headerView.findViewById(R.id.mDiscussionImage);
        mVoteLayout = (VoteLayout) headerView.findViewById(R.id.mVoteLayout);
        mLabelTv = (TextView) headerView.findViewById(R.id.mTvLable);
        mCountTv = (TextView) headerView.findViewById(R.id.mTvCount);
        mRewardView = headerView.findViewById(R.id.mReward);
        mRewardCountTv = (TextView) headerView.findViewById(R.id.mRewardCount);
        return headerView;
    }

    @OnClick(R.id.mIvShare)
    public void onShare() {
        // Nothing can be shared until the post has loaded.
        if (mDiscussionInfo == null) {
            return;
        }

        String image;
        // Uses the post's first picture as the share image, or the group icon when the post has no
        // pictures.
        if (mDiscussionInfo.pic_urls() != null && mDiscussionInfo.pic_urls().size() > 0) {
            image = mDiscussionInfo.pic_urls().get(0).pic_url();
        } else {
            image = mDiscussionInfo.discussion_group().icon_url();
        }

        Intent intent = ShareBottomActivity.getInstanse(getContext(),
                ShareInnerInfo.createPost(mDiscussionInfo.title(),
                        image,
                        getString(R.string.view_post),
                        String.valueOf(mDiscussionInfo.id()),
                        "dalvebex://discussion_group_post/" + mDiscussionInfo.id(),
                        mDiscussionInfo.discussion_group().id()),
                false, false);
        startActivity(intent);
        // Passing 0, 0 turns off the transition animation for the share sheet.
        getActivity().overridePendingTransition(0, 0);
    }

    @OnClick(R.id.mIvChoosePhotos)
    public void onChoosePhotosClick() {
        // Refuses to open the picker once MAX_PHOTO_COUNT photos are pending and shows a notice
        // instead.
        if (mPhotoAdapter.getData().size() >= MAX_PHOTO_COUNT) {
            ToastUtils.showNotice(R.string.error_over_count_default);
            return;
        }
        addSubscription(Observable.just(0)
                .compose(new RxPermissions(getActivity())
                        .ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        openPhotoPicker(aBoolean);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(),
                                R.string.edit_avatar_request_permission_fail,
                                getChildFragmentManager());
                    }
                }, throwable -> {
                    openPhotoPicker(false);
                }));
    }

    @OnClick(R.id.mSendTv)
    public void onSendTvClick() {
        showProgress();
        // A visible vote-reason label marks this send as a vote reason rather than an ordinary
        // post comment.
        String type = mTvVoteCotent.getVisibility() == View.VISIBLE ? TYPE_VOTE : TYPE_POST;
        // A tagged comment box means reply mode: text is sent with no photos, plus the replied
        // comment's comment_id and from_uid.
        if (mCommentEt.getTag() != null) {
            DiscussionComment comment = (DiscussionComment) mCommentEt.getTag();
            presenter.updateDiscussion(mDiscussionInfo, type, mCommentEt.getText().toString(), null,
                    comment.comment_id(), comment.from_uid());
        } else {
            presenter.updateDiscussion(mDiscussionInfo, type, mCommentEt.getText().toString(),
                    new ArrayList<>(mPhotoAdapter.getData()), null, null);
        }

        // Resets the input to plain comment mode: photos cleared, vote label hidden, photo button
        // shown again and the reply tag removed.
        mPhotoAdapter.getData().clear();
        mPhotoAdapter.notifyDataSetChanged();
        mRvPhotos.setVisibility(View.GONE);
        mTvVoteCotent.setVisibility(View.GONE);
        mIvChoosePhotos.setVisibility(View.VISIBLE);
        mCommentEt.setTag(null);
        mCommentEt.setText("");
        // The 45dp right padding leaves room for the photo button that reply mode hides and gives
        // 12dp instead.
        mCommentEt.setPadding(DisplayUtils.dpToPx(12), 0, DisplayUtils.dpToPx(45), 0);
        SoftKeyboardUtils.hideSoftInput(mCommentEt);
        // Restores the hint that names the post author, shortened to 8 characters.
        if (mAuthor != null) {
            mCommentEt.setHint(getString(R.string.discussion_comment_to_someone,
                    EllipsisUtils.ellipsize(mAuthor.username(), 8)));
        }
    }

    private void focusCommentEditDelayed() {
        // Waits 200 ms on a timer, then shows the keyboard on the main thread; the subscription is
        // registered with addSubscription.
        addSubscription(Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    SoftKeyboardUtils.showKeyboard(mCommentEt);
                }, RxUtils.NetErrorProcessor));
    }

    private void updateSendButton(CharSequence s) {
        // Send shows when the trimmed text is non-empty or photos are pending; for example, "  "
        // with no photos hides it, and the same text with one photo shows it.
        if (TextUtils.isEmpty(s.toString().trim()) && mPhotoAdapter.getData().isEmpty()) {
            mSendTv.setVisibility(View.GONE);
        } else {
            mSendTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.mIvMore)
    public void onMoreClick() {
        // The menu title needs the author, so nothing opens before the post has loaded.
        if (mAuthor == null) {
            return;
        }
        // The post owner gets the delete menu; everyone else gets the report menu.
        if (AppLike.isMyself(mAuthor.uid())) {
            showDiscussionMenu();
        } else {
            showDiscussionReportMenu();
        }
    }

    private void openPhotoPicker(Boolean aBoolean) {
        // Opens the picker limited to the remaining slots, with camera capture through the given
        // file-provider authority and EmoticonSizeFilter applied to the chosen files.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .theme(R.style.Matisse_Dalvebex)
                .maxSelectable(MAX_PHOTO_COUNT - mPhotoAdapter.getData().size())
                .spanCount(3)
                .addFilter(new EmoticonSizeFilter())
                .countable(true)
                .thumbnailScale(0.85f)
                .capture(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .showSingleMediaType(false)
                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                .imageEngine(new MatisseGlideEngine())
                .forResult(REQUEST_CODE_CHOOSE_PHOTOS);
    }

    private void showDiscussionMenu() {
        new BottomMenuFragment.Builder(getFragmentManager())
                .setTitle(discussionMenuTitle())
                .addItem(MenuItemFactory.createRed(R.string.text_delete))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(index -> {
                    // Index 0 is delete; index 1, cancel, just closes the menu.
                    if (index == 0) {
                        showDeleteDiscussionTips();
                    }
                })
                .show();
    }

    private void showDeleteDiscussionTips() {
        new TipsFragment.Builder(getContext())
                .setMessage(getString(R.string.discussion_delete_discussion_tips_content))
                .setLeftText(getString(R.string.text_cancel))
                .setConfirmText(getString(R.string.text_sure))
                .setRightListener(v -> {
                    // Deletion runs only after the user confirms in the tips dialog.
                    presenter.deleteDiscussion(mDiscussionId);
                })
                .show(getChildFragmentManager());
    }

    private String getDiscussionType(DiscussionInfo discussionInfo) {
        // Any type other than "normal", null included, is reported to tracking as "top".
        return TextUtils.equals(discussionInfo.type(), "normal") ? "normal" : "top";
    }

    private void showDiscussionReportMenu() {
        new BottomMenuFragment.Builder(getFragmentManager())
                .setTitle(discussionMenuTitle())
                .addItem(MenuItemFactory.createPlain(R.string.text_report))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(index -> {
                    // Index 0 is report; cancel does nothing.
                    if (index == 0) {
                        reportDiscussionUser();
                    }
                })
                .show();
    }

    private void reportDiscussionUser() {
        if (mAuthor == null) {
            return;
        }
        Intent intent = ReportUserActivity.getInstanse(getContext(),
                mAuthor.uid(),
                0, false, false, false, 0, null, 0, mDiscussionId, 0);
        startActivity(intent);
    }

    private String discussionMenuTitle() {
        // Reads both mDiscussionInfo and mAuthor without null checks, so callers must reach it
        // only after the post has loaded, as onMoreClick ensures.
        if (TextUtils.isEmpty(mDiscussionInfo.content())) {
            return getString(R.string.discussion_comment_bottom_menu_discussion_no_content_title,
                    EllipsisUtils.ellipsize(mAuthor.username(), 8));
        } else {
            return getString(R.string.discussion_comment_bottom_menu_discussion_title,
                    EllipsisUtils.ellipsize(mAuthor.username(), 8),
                    mDiscussionInfo.content());
        }
    }

    private void showCommentMenu(DiscussionComment comment) {
        if (mAuthor == null) {
            return;
        }
        // Chooses the menu: the user's own comment always gets the own-comment menu, the post
        // owner gets the moderation menu for others' comments, and other viewers get reply and
        // report.
        if (AppLike.isMyself(mAuthor.uid())) {
            if (AppLike.isMyself(comment.from_uid())) {
                showOwnCommentMenu(comment);
            } else {
                showOtherUserCommentMenu(comment);
            }
        } else {
            if (AppLike.isMyself(comment.from_uid())) {
                showOwnCommentMenu(comment);
            } else {
                showOtherCommentMenu(comment);
            }
        }
    }

    private void showOtherCommentMenu(DiscussionComment comment) {
        new BottomMenuFragment.Builder(getFragmentManager())
                .setTitle(getString(R.string.feed_comment_bottom_menu_title,
                        EllipsisUtils.ellipsize(comment.from_user().username(), 8), comment.content()))
                .addItem(MenuItemFactory.createPlain(R.string.feed_comment_text_reply))
                .addItem(MenuItemFactory.createPlain(R.string.text_report))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(index -> {
                    // Index 0 replies and index 1 reports; cancel falls through.
                    if (index == 0) {
                        replyToComment(comment);
                    } else if (index == 1) {
                        reportComment(comment);
                    }
                })
                .show();
    }

    private void showOwnCommentMenu(DiscussionComment comment) {
        new BottomMenuFragment.Builder(getFragmentManager())
                .setTitle(getString(R.string.feed_comment_bottom_menu_title,
                        EllipsisUtils.ellipsize(comment.from_user().username(), 8), comment.content()))
                .addItem(MenuItemFactory.createPlain(R.string.feed_comment_text_reply))
                .addItem(MenuItemFactory.createPlain(R.string.text_delete_comment))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(index -> {
                    // Index 0 replies and index 1 asks to confirm deletion.
                    if (index == 0) {
                        replyToComment(comment);
                    } else if (index == 1) {
                        showDeleteCommentTips(comment);
                    }
                })
                .show();
    }

    private void showOtherUserCommentMenu(DiscussionComment comment) {
        new BottomMenuFragment.Builder(getFragmentManager())
                .setTitle(getString(R.string.feed_comment_bottom_menu_title,
                        EllipsisUtils.ellipsize(comment.from_user().username(), 8), comment.content()))
                .addItem(MenuItemFactory.createPlain(R.string.feed_comment_text_reply))
                .addItem(MenuItemFactory.createPlain(R.string.text_delete_comment))
                .addItem(MenuItemFactory.createPlain(R.string.text_delete_comment_and_block))
                .addItem(MenuItemFactory.createPlain(R.string.text_report))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(index -> {
                    // The post owner's menu for others' comments: reply, delete, delete and block,
                    // then report, in that index order.
                    if (index == 0) {
                        replyToComment(comment);
                    } else if (index == 1) {
                        showDeleteCommentTips(comment);
                    } else if (index == 2) {
                        showDeleteCommentAndBlockTips(comment);
                    } else if (index == 3) {
                        reportComment(comment);
                    }
                })
                .show();
    }

    private void replyToComment(DiscussionComment comment) {
        // Replies carry no photos, so pending photos are dropped and the photo button is hidden,
        // with 12dp right padding since no button needs room.
        mPhotoAdapter.getData().clear();
        mPhotoAdapter.notifyDataSetChanged();
        mRvPhotos.setVisibility(View.GONE);
        mTvVoteCotent.setVisibility(View.GONE);
        mIvChoosePhotos.setVisibility(View.GONE);
        mCommentEt.setPadding(DisplayUtils.dpToPx(12), 0, DisplayUtils.dpToPx(12), 0);
        mCommentEt.setHint(getString(R.string.feed_comment_to_reply_feed,
                EllipsisUtils.ellipsize(comment.from_user().username(), 8)));
        // The tag switches onSendTvClick into reply mode until it is cleared.
        mCommentEt.setTag(comment);
        focusCommentEditDelayed();
    }

    private void reportComment(DiscussionComment comment) {
        Intent intent = ReportUserActivity.getInstanse(getContext(),
                comment.from_uid(), 0, false, false, false, 0, null, 0, mDiscussionId, comment.id());
        startActivity(intent);
    }

    private void showDeleteCommentTips(DiscussionComment comment) {
        new TipsFragment.Builder(getContext())
                .setMessage(getString(R.string.feed_delete_comment_tips_content))
                .setLeftText(getString(R.string.text_cancel))
                .setConfirmText(getString(R.string.text_sure))
                .setRightListener(v -> {
                    presenter.deleteComment(comment);
                })
                .show(getChildFragmentManager());
    }

    private void showDeleteCommentAndBlockTips(DiscussionComment comment) {
        new TipsFragment.Builder(getContext())
                .setMessage(getString(R.string.feed_delete_comment_and_block_tips_content))
                .setLeftText(getString(R.string.text_cancel))
                .setConfirmText(getString(R.string.text_sure))
                .setRightListener(v -> {
                    // After confirmation, deletes the comment and then calls reportDiscussion with
                    // the commenter's uid.
                    presenter.deleteComment(comment);
                    presenter.reportDiscussion(comment.from_uid());
                })
                .show(getChildFragmentManager());
    }

    @Override
    public void showDiscussionInfo(DiscussionInfo info) {
        // Runs showAuthorInfo, then bindDiscussionDetail, which sets mDiscussionInfo, then
        // showAuthor, which sets mAuthor; the tracking call follows.
        mTitleTv.setText(info.title());
        showAuthorInfo(info.user());
        bindDiscussionDetail(info);
        showAuthor(info.user());
        AppLike.getTrackManager().trackEvent("forum_post_detail_page_view",
                StatisticJsonBuilder.idTypeReferHotJson(mDiscussionId, getDiscussionType(info),
                        info.discussion_group().id(), info.is_hot()));
    }

    private void bindDiscussionDetail(DiscussionInfo discussionInfo) {
        mDiscussionInfo = discussionInfo;
        // Formats the creation time relative to the current moment.
        mTimeTv.setText(DateUtils.formatRelativeDate(ZonedDateTime.now(), discussionInfo.created_at()));
        mContentTv.setText(discussionInfo.content());
        mDiscussionImageLayout.setImages(discussionInfo.pic_urls());
        // Tapping a post image opens the large-image viewer with a scale-up animation starting
        // from the tapped view.
        mDiscussionImageLayout.setOnImageClickListener((view, list, position) -> {
            Intent intent = ViewBigImageActivity.getInstanse(getContext(), null,
                    FeatureData.builder().setFeatureImages(list).setPosition(position).build(), false);
            startActivity(intent, ActivityUtils.makeScaleUpOptions(view));
        });
        // The vote layout is only shown and bound when the post has vote items; otherwise it is
        // left as it is.
        if (discussionInfo.vote_items() != null && !discussionInfo.vote_items().isEmpty()) {
            mVoteLayout.setVisibility(View.VISIBLE);
            mVoteLayout.bindVotes(discussionInfo.vote_items(),
                    discussionInfo.vote_total_count(),
                    discussionInfo.has_vote(),
                    discussionInfo.same_voter_count(),
                    discussionInfo.same_voter());
            mVoteLayout.setOnVoteClickListener(this);
        }
        mLabelTv.setText(discussionInfo.discussion_group().name());
        mLabelTv.setOnClickListener(v -> {
            // Reads the group id from mDiscussionInfo when clicked, not from the argument.
            mController.showDiscussionGroupDetail(mDiscussionInfo.discussion_group().id());
        });
        updateHotState(discussionInfo);
        // The reward entry appears only when has_reward is non-zero.
        if (discussionInfo.has_reward() != 0) {
            mRewardView.setVisibility(View.VISIBLE);
            mRewardView.setOnClickListener(v -> {
                // While HomeConfig.isTipsShown() is true, rewarding is blocked with a notice and a
                // tracking event instead of opening the dialog.
                if (HomeConfig.isTipsShown()) {
                    ToastUtils.showNotice(R.string.teenager_fobbiden_reward);
                    AppLike.getTrackManager().trackEvent("teenager_mode_intercept",
                            StatisticJsonBuilder.referJson("reward"));
                    return;
                }
                if (mAuthor != null) {
                    DiscussionRewardDialog.newInstance(mAuthor, mDiscussionId).show(getChildFragmentManager(),
                            "DiscussionRewardDialogAutoBundle");
                }
            });
            // The reward count appears only when at least one user has rewarded, and tapping it
            // opens the list of those users.
            if (discussionInfo.reward_user_count() != 0) {
                mRewardCountTv.setVisibility(View.VISIBLE);
                mRewardCountTv.setText(getContext().getResources()
                        .getString(R.string.reward_count, discussionInfo.reward_user_count()));
                mRewardCountTv.setOnClickListener(v -> {
                    mController.showRewardMembers(mDiscussionInfo.id());
                });
            }
        }
    }

    private String formatCount(int count) {
        // Above 1000 the count is shown as thousands plus the unit string; for example, 1500 gives
        // 1.5 in the float format followed by the k unit, while exactly 1000 stays "1000".
        if (count > 1000) {
            return getString(R.string.live_end_float_format, count / 1000f) + getString(R.string.text_k_unit);
        } else {
            return String.valueOf(count);
        }
    }

    private void updateHotState(DiscussionInfo discussionInfo) {
        // Hot posts get the red icon and a separate text color; other posts get the gray icon.
        if (discussionInfo.is_hot()) {
            mCountTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_discussion_red, 0, 0, 0);
            mCountTv.setTextColor(0xFFFF1A6E);
        } else {
            mCountTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_discussion_gray, 0, 0, 0);
            mCountTv.setTextColor(0xFFBEBDC1);
        }
        // Besides styling, this seeds mCommentCount, which later adds and deletes adjust.
        mCommentCount = discussionInfo.comment_count();
        mCountTv.setText(formatCount(discussionInfo.comment_count()));
    }

    @Override
    public void onVoteItemClick(int position, VoteInfo voteInfo) {
        // Passes the tapped position through so showVoteResult can update the same row.
        presenter.voteComment(position, mDiscussionId, voteInfo, mDiscussionInfo);
    }

    @Override
    public void onVotePeopleClick(VoteInfo voteInfo) {
        mController.showSameVoters(mDiscussionInfo.id(), voteInfo);
    }

    @Override
    public void showVoteResult(int position, VoteInfo voteInfo, VoteResult voteResult) {
        // Marks the row as voted and shows who else voted the same way, then after 200 ms switches
        // the input into vote-reason mode.
        mVoteLayout.onVoted(position);
        mVoteLayout.showVotePeople(position, voteResult.same_voter_count(),
                voteResult.same_voter());
        mVoteLayout.postDelayed(() -> {
            onVoteChecked(voteInfo);
        }, 200);
    }

    @Override
    public void onUserClick(long uid) {
        // Opens the tapped user's profile with "forum" as the source.
        startActivity(ProfileActivity.getInstanse(getContext(), uid, null, null, null, false, "forum"));
    }

    @Override
    public void onVoteChecked(VoteInfo voteInfo) {
        // Showing this label makes onSendTvClick send as TYPE_VOTE; the tag is cleared so the send
        // is not treated as a reply.
        mTvVoteCotent.setText(getString(R.string.discussion_lable_vote_reason_formatter, voteInfo.content()));
        mTvVoteCotent.setVisibility(View.VISIBLE);
        mCommentEt.setPadding(DisplayUtils.dpToPx(12), 0, DisplayUtils.dpToPx(45), 0);
        mCommentEt.setHint(getString(R.string.discussion_hint_vote_reason));
        mCommentEt.setTag(null);
        focusCommentEditDelayed();
    }

    private void showAuthor(FeedBusinessUser feedBusinessUser) {
        // Stores the author and resets the comment box to plain mode with the user's own avatar
        // and a hint that names the author.
        mAuthor = feedBusinessUser;
        mCommentAvatar.setImageURI(AppLike.selfAvatar());
        mCommentEt.setPadding(DisplayUtils.dpToPx(12), 0, DisplayUtils.dpToPx(45), 0);
        mCommentEt.setHint(getString(R.string.discussion_comment_to_someone,
                EllipsisUtils.ellipsize(feedBusinessUser.username(), 8)));
        mCommentEt.setTag(null);
    }

    private void showAuthorInfo(FeedBusinessUser feedBusinessUser) {
        List<AchievementInfo> achievements = feedBusinessUser.achievements();
        // Prefers the small pendant image and falls back to the full one when the small URL is
        // empty.
        if (!TextUtils.isEmpty(feedBusinessUser.pendant_decoration_small_url())) {
            mPendantView.setPendantURI(feedBusinessUser.pendant_decoration_small_url());
        } else {
            mPendantView.setPendantURI(feedBusinessUser.pendant_decoration_url());
        }
        mAvatarIv.setImageURI(ImageUtils.getCircleThumbUrl(feedBusinessUser.avatar_url(), DisplayUtils.dpToPx(35)));
        mPendantView.setOnClickListener(v -> {
            // Special accounts do not open a profile when their pendant is tapped.
            if (!SpecialUserUtils.isSpecialUid(feedBusinessUser.uid())) {
                startActivity(ProfileActivity.newInstance(getContext(), feedBusinessUser.uid(), null, "forum"));
            }
        });

        if (achievements != null && !achievements.isEmpty()) { // if has achievements
            for (AchievementInfo itr : achievements) { // show the achievement in use
                if (itr.using()) {
                    // Width is 14dp divided by icon_scale; at 3x density 14dp is 42px, so a scale
                    // of 0.5 gives 84px. If several achievements are marked in use, the last one
                    // processed wins.
                    int achievementWidth = (int)
                            (DisplayUtils.dpToPx(14) / itr.icon_scale());
                    mAchievementIv.getLayoutParams().width = achievementWidth;
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(itr.icon_url()))
                            .setAutoPlayAnimations(true)
                            .build();
                    mAchievementIv.setController(controller);
                    mAchievementIv.setVisibility(View.VISIBLE);
                }
            }
        }

        mNameTv.setText(feedBusinessUser.username());

        // Special accounts only get the admin label, without gender or VIP; other users show
        // gender (1 is male, anything else female), the admin label when official and the VIP mark
        // and name color when VIP.
        if (!SpecialUserUtils.isSpecialUid(feedBusinessUser.uid())) {
            if (feedBusinessUser.is_official()) {
                mAdminLabelTv.setVisibility(View.VISIBLE);
            }
            mGenderIv.setVisibility(View.VISIBLE);
            int genderRes = feedBusinessUser.gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;
            mGenderIv.setImageResource(genderRes);
            if (feedBusinessUser.is_vip()) {
                mVipIv.setVisibility(View.VISIBLE);
                mNameTv.setTextColor(0xFFFF1A6E);
            }
        } else {
            mAdminLabelTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showComments(List<DiscussionComment> comments, boolean hasMore) {
        // Replaces the whole comment list with the first page.
        mCommentsAdapter.setNewData(comments);
        if (hasMore) {
            mCommentsAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showCommentDeleted(DiscussionComment comment) {
        List<DiscussionComment> comments = mCommentsAdapter.getData();
        int pi = -1;
        int ci = -1;
        // Looks for the id among top-level comments and their replies: pi is the parent index, and
        // ci is the reply index or -1 for a top-level match.
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).id() == comment.id()) {
                pi = i;
            } else {
                if (comments.get(i).sub_comments() != null && !comments.get(i).sub_comments().isEmpty()) {
                    for (int j = 0; j < comments.get(i).sub_comments().size(); j++) {
                        if (comments.get(i).sub_comments().get(j).id() == comment.id()) {
                            pi = i;
                            ci = j;
                        }
                    }
                }
            }
        }
        // adapter positions are shifted by one for the header view
        if (pi > -1 && ci > -1) {
            comments.get(pi).sub_comments().remove(ci);
            mCommentsAdapter.notifyItemChanged(pi + 1);
        } else if (pi > -1) {
            comments.remove(pi);
            mCommentsAdapter.notifyItemRemoved(pi + 1);
        }
        // A deleted comment also takes its replies with it; deleting a top-level comment with 3
        // replies from a count of 20 leaves 16.
        mCommentCount = mCommentCount - (comment.sub_comments() == null ? 0 : comment.sub_comments().size()) - 1;
        mCountTv.setText(formatCount(mCommentCount));
        // Broadcasts the new count so other screens can update it.
        mEventBus.post(new DiscussionGroupEvent(mDiscussionId, mCommentCount));
    }

    @Override
    public void showCommentAdded(DiscussionComment comment) {
        stopProgress(true);
        List<DiscussionComment> comments = mCommentsAdapter.getData();
        int index = -1;
        // A reply's comment_id equals the id of its top-level comment, and a match merges the
        // reply into that comment.
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).id() == comment.comment_id()) {
                index = i;
            }
        }
        if (index > -1) {
            comments.set(index, DiscussionComment.addDiscussionComment(comments.get(index), comment));
        } else {
            // A new top-level comment is appended, and after 150 ms the list scrolls to position
            // comments.size(); with the header offset, 6 comments means scrolling to 6, the new
            // last row.
            comments.add(comment);
            mCommentsRv.postDelayed(() -> {
                mCommentsRv.smoothScrollToPosition(comments.size());
            }, 150);
        }
        mCommentsAdapter.notifyDataSetChanged();
        mCommentCount++;
        mCountTv.setText(formatCount(mCommentCount));
        mEventBus.post(new DiscussionGroupEvent(mDiscussionId, mCommentCount));
    }

    @Override
    public void hideProgress() {
        // Posts an event carrying only the post id, then leaves this screen through the
        // controller.
        mEventBus.post(new DiscussionGroupEvent(mDiscussionId));
        mController.popBackStack();
    }

    @Override
    public void showEmptyView() {
        // Stops the progress indicator and shows a toast.
        stopProgress(false);
        ToastUtils.show(R.string.comment_verify_error);
    }

    @Override
    public void showDeleteSuccess() {
        stopProgress(false);
        ToastUtils.show(R.string.feed_comment_failed);
    }

    @Override
    public void onReply(boolean reply, DiscussionComment comment) {
        // false opens the comment's menu; true goes straight to reply mode.
        if (!reply) {
            showCommentMenu(comment);
        } else {
            replyToComment(comment);
        }
    }

    @Override
    public void onStarChanged(DiscussionComment comment, boolean star, long toUid) {
        // Forwards the star toggle and its target uid to the presenter's replyComment.
        presenter.replyComment(mDiscussionInfo, comment, star, toUid);
    }

    @Override
    public void onImageClick(View view, List<String> urls, int position) {
        // Opens the comment's image list at the tapped position with a scale-up animation from the
        // tapped view.
        Intent intent = ViewBigImageActivity.getInstanse(getContext(), null,
                FeatureData.builder().setFeatureImages(urls).setPosition(position).build(), false);
        startActivity(intent, ActivityUtils.makeScaleUpOptions(view));
    }

    @Override
    public void showMoreComments(List<DiscussionComment> comments, boolean hasMore) {
        // Appends the next page, then closes the load-more state according to hasMore.
        mCommentsAdapter.addData(comments);
        if (hasMore) {
            mCommentsAdapter.loadMoreEnd();
        } else {
            mCommentsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTOS) {
                List<String> urls = Matisse.obtainPathResult(data);
                if (urls == null || urls.isEmpty()) return;
                // A visible strip means photos are already pending, so the picked ones are
                // appended; otherwise the strip is shown with only the new photos and send is
                // re-checked.
                if (mRvPhotos.getVisibility() == View.VISIBLE) {
                    mPhotoAdapter.addData(urls);
                } else {
                    mRvPhotos.setVisibility(View.VISIBLE);
                    mPhotoAdapter.setNewData(urls);
                    updateSendButton(mCommentEt.getText());
                }
            }
            if (requestCode == REQUEST_CODE_PREVIEW_PHOTOS) {
                // The preview returns the remaining paths, which replace the strip; if none
                // remain, the strip is hidden and send is re-checked.
                List<String> urls = Matisse.obtainPathResult(data);
                mPhotoAdapter.setNewData(urls);
                if (mPhotoAdapter.getData() == null || mPhotoAdapter.getData().isEmpty()) {
                    mRvPhotos.setVisibility(View.GONE);
                    updateSendButton(mCommentEt.getText());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Resets the vote layout's avatars before the base class tears down the view.
        mVoteLayout.resetAvatars();
        super.onDestroyView();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        // Gives the base class the injected bus instead of another instance.
        return mEventBus;
    }

    @Override
    public void onDiscussionDeleted() {
        // Shows a notice and closes the whole host activity, not just this fragment.
        ToastUtils.showNotice(R.string.discussion_null_notice);
        getActivity().finish();
    }
}
