/*
 * Screen for writing a discussion-group post: a title, a body, up to nine images in a
 * drag-sortable three-column grid, optional vote options (two to six) and an optional reward
 * switch. bindViews reads the group id, builds the grid, restores a JSON draft from preferences
 * and asks the presenter for the publish config. The config reply in showRewardResult decides
 * whether the reward row appears. onPublish validates the form, locks the inputs and hands
 * everything to the presenter. The presenter answers through showPublishedDiscussion or one of the
 * two failure callbacks. A trailing "add" tile stays in the image list while fewer than nine
 * images are held.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.model.discussion_group.CanRewardResult;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.discussion_group.di.DiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionRewardView;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordCommentPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.event.DiscussionGroupEvent;
import com.dalvebex.tongzhuogame.ui.feed.FeedImagesAdapter;
import com.dalvebex.tongzhuogame.ui.feed.swipe.FeedImageCallback;
import com.dalvebex.tongzhuogame.ui.feed.swipe.ImageDragCallback;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.EmoticonSizeFilter;
import com.dalvebex.tongzhuogame.utils.GlobalFlag;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class PostPublishFragment extends BaseFragment<DiscussionRewardView, RecordCommentPresenter> implements DiscussionRewardView, FeedImagesAdapter.ImageActionListener, FeedImageCallback, TextWatcher {


    /**
     * Request codes that let onActivityResult tell picker results apart from image-preview
     * results.
     */
    private static final int REQUEST_PICK_IMAGE = 1001;
    private static final int REQUEST_VIEW_IMAGE = 1002;
    /**
     * Sentinel path stored in the adapter's list for the add tile; getSelectedImages and onPublish
     * remove it before paths leave the screen, and restoreLocalDraft appends the same literal.
     */
    public static final String ADD_ITEM_TAG = "add";

    /**
     * Image cap; it sets the picker's remaining selection count and decides whether the add tile
     * is appended after each list rebuild.
     */
    private int maxImageCount = 9;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mEditTitle)
    EditText mEditTitle;
    @BindView(R.id.mBottomBar)
    View mBottomBar;
    @BindView(R.id.mDelete)
    ImageView mDelete; // 删除按钮
    @BindView(R.id.mTvDelete)
    TextView mTvDelete;
    @BindView(R.id.mDone)
    TextView mDone;
    @BindView(R.id.mCancel)
    TextView mCancel;

    @BindView(R.id.mVoteContent)
    View mVoteContent;
    @BindView(R.id.mVoteContainer)
    LinearLayout mVoteContainer;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mScrollView)
    View mScrollView;
    @BindView(R.id.mSwitchReward)
    SwitchButton mSwitchReward;
    @BindView(R.id.mReward)
    View mReward;

    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;

    FeedImagesAdapter imageAdapter;

    private ItemTouchHelper itemTouchHelper;
    /**
     * Seed for the adapter; bindViews copies it, so later changes to this field do not reach the
     * grid.
     */
    List<String> imagePaths = new ArrayList<>();

    /**
     * Group the post belongs to; taken from the "id" argument, -1 when that key is absent, and
     * sent with the publish call.
     */
    private long groupId;
    /**
     * Last publish-config reply; while it is still null, onPublish sends a reward flag of 0.
     */
    private CanRewardResult rewardResult;

    /**
     * The id is stored under "id", the key bindViews reads back.
     */
    public static PostPublishFragment newInstance(long id) {
        PostPublishFragment fragment = new PostPublishFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_discussion_publish;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (getArguments() != null) {
            groupId = getArguments().getLong("id", -1);
        } else {
            // Without arguments the host activity is finished, but the rest of bindViews still
            // runs and sets up the views.
            getActivity().finish();
        }
        ArrayList<String> images = new ArrayList<>(imagePaths);

        imageAdapter = new FeedImagesAdapter(images, this, maxImageCount);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPx(6), DisplayUtils.dpToPxFloat(5)));
        mRecyclerView.setAdapter(imageAdapter);
        // Posting defers the drag helper until after layout, so getTop() of the grid and the
        // scroll view give real positions; their sum is passed to ImageDragCallback as a vertical
        // offset.
        mRecyclerView.post(() -> {
            ImageDragCallback imageDragCallback = new ImageDragCallback(PostPublishFragment.this, mRecyclerView.getTop() + mScrollView.getTop());
            itemTouchHelper = new ItemTouchHelper(imageDragCallback);
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
            imageAdapter.setItemTouchHelper(itemTouchHelper);
        });

        // Both fields register this fragment as their watcher, and its three callbacks are empty.
        mEditTitle.addTextChangedListener(this);
        mEditText.addTextChangedListener(this);
        // The draft is restored only after the adapter exists, because restoring images calls
        // imageAdapter.setData.
        restoreLocalDraft();
        // Shows the keyboard on the title after a 100 ms delay rather than immediately.
        mEditTitle.postDelayed(() -> SoftKeyboardUtils.showKeyboard(mEditTitle), 100);
        // The reply arrives in showRewardResult, which fills rewardResult.
        presenter.loadPublishConfig();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Adds one vote row and refuses past six rows. Delete buttons appear only from three rows up:
     * reaching three reveals the button on every row, and each later row reveals its own. Removing
     * rows back down to two hides them all, so a vote can never be edited below two options.
     * Example: 2 rows, add one, 3 rows, all buttons visible; delete one, 2 rows, all hidden.
     * Non-empty content is prefilled into the row's input.
     */
    private void addVoteItem(String content) {
        if (mVoteContainer.getChildCount() >= 6) {
            ToastUtils.showWarning(R.string.vote_max_warning);
            return;
        }

        View view = View.inflate(getContext(), R.layout.discussion_vote_item, null);
        // This local shadows the mDelete field; it is the row's own delete button, not the
        // image-drag delete icon.
        View mDelete = view.findViewById(R.id.mDelete);
        mVoteContainer.addView(view);
        if (mVoteContainer.getChildCount() == 3) {
            for (int i = 0; i < mVoteContainer.getChildCount(); i++) {
                mVoteContainer.getChildAt(i).findViewById(R.id.mDelete).setVisibility(View.VISIBLE);
            }
        } else if (mVoteContainer.getChildCount() > 3) {
            mDelete.setVisibility(View.VISIBLE);
        }
        mDelete.setOnClickListener(v -> {
                    mVoteContainer.removeView(view);
                    if (mVoteContainer.getChildCount() <= 2) {
                        for (int i = 0; i < mVoteContainer.getChildCount(); i++) {
                            mVoteContainer.getChildAt(i).findViewById(R.id.mDelete).setVisibility(View.INVISIBLE);
                        }
                    }
                }
        );

        if (!TextUtils.isEmpty(content)) {
            EditText editText = (EditText) view.findViewById(R.id.mInputEt);
            editText.setText(content);
        }
    }

    private void addEmptyVoteItem() {
        addVoteItem(null);
    }

    /**
     * Checks run in order and stop at the first failure, with a warning toast. The title must be
     * non-blank. The trimmed body must have at least four characters, so "  abc  " fails. When
     * getVoteOptions returns a list, it must hold at least two options. getVoteOptions gives null
     * both for a hidden vote section and for all-blank rows, and either case passes the vote
     * check.
     */
    private boolean validateForm() {
        // 验证标题
        boolean title = mEditTitle.getText() != null && !TextUtils.isEmpty(mEditTitle.getText().toString().trim());
        if (!title) {
            ToastUtils.showWarning(R.string.post_title_tips);
            return title;
        }
        // 验证内容
        boolean content = mEditText.getText() != null && mEditText.getText().toString().trim().length() >= 4;
        if (!content) {
            ToastUtils.showWarning(R.string.post_content_tips);
            return content;
        }
        // 验证投票项
        List<String> voteItems = getVoteOptions();
        if (voteItems != null) {
            if (voteItems.size() < 2) {
                ToastUtils.showWarning(R.string.post_vote_tips);
                return false;
            }
        }
        return true;
    }

    /**
     * Snapshots the form as a draft with trimmed text and the add tile removed from the images.
     */
    public PostLocalInfo createDraft() {
        return PostLocalInfo.create(mEditTitle.getText() != null ? mEditTitle.getText().toString().trim() : null,
                mEditText.getText() != null ? mEditText.getText().toString().trim() : null,
                getSelectedImages(), getVoteOptions());
    }

    /**
     * Copying first keeps the adapter's own list unchanged; remove(Object) drops only the first
     * "add" entry.
     */
    private List<String> getSelectedImages() {
        List<String> data = new ArrayList<>(imageAdapter.getData());
        data.remove(ADD_ITEM_TAG);
        return data;
    }

    /**
     * Returns trimmed, non-blank option texts in row order. Returns null when the section is not
     * visible or no row has text, and callers treat null as "no vote".
     */
    private List<String> getVoteOptions() {
        List<String> voteItems = new ArrayList<>();
        if (mVoteContent.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < mVoteContainer.getChildCount(); i++) {
                EditText editText = (EditText) mVoteContainer.getChildAt(i).findViewById(R.id.mInputEt);
                if (editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString().trim())) {
                    voteItems.add(editText.getText().toString().trim());
                }
            }
            return voteItems.size() == 0 ? null : voteItems;
        } else {
            return null;
        }
    }

    // 恢复本地存储信息
    private void restoreLocalDraft() {
        String json = PreferenceUtils.getString("DISCUSSION_GROUP_POST_PUBLISH", "");
        if (!TextUtils.isEmpty(json)) {
            PostLocalInfo postLocalInfo = gson.fromJson(json, PostLocalInfo.class);
            if (!TextUtils.isEmpty(postLocalInfo.getTitle())) {
                mEditTitle.setText(postLocalInfo.getTitle());
                mEditTitle.setSelection(postLocalInfo.getTitle().length());
            }
            if (!TextUtils.isEmpty(postLocalInfo.getContent())) {
                mEditText.setText(postLocalInfo.getContent());
            }
            if (postLocalInfo.getPics() != null && postLocalInfo.getPics().size() > 0) {
                // A restored list below the cap gets the add tile: 4 saved paths become 5 entries,
                // while 9 paths get no tile.
                if (postLocalInfo.getPics().size() < maxImageCount) {
                    postLocalInfo.getPics().add("add");
                }

                imageAdapter.setData(postLocalInfo.getPics());

            }
            // Vote rows are rebuilt only from at least two saved options, and each goes through
            // addVoteItem, so the six-row cap and delete-button rules apply.
            if (postLocalInfo.getVoteItems() != null && postLocalInfo.getVoteItems().size() >= 2) {
                mVoteContent.setVisibility(View.VISIBLE);
                for (int i = 0; i < postLocalInfo.getVoteItems().size(); i++) {
                    addVoteItem(postLocalInfo.getVoteItems().get(i));
                }
            }
        }
    }


    @Override
    protected void initView() {
        // Injects eventBus and gson and sets the presenter; bindViews relies on both gson and
        // presenter, so they need to be set before it runs.
        DiscussionGroupComponent discussionGroupComponent = getComponent(DiscussionGroupComponent.class);
        discussionGroupComponent.inject(this);
        this.presenter = discussionGroupComponent.recordCommentPresenter();
    }


    @OnClick(R.id.btnCancel)
    public void onVoteCancelClick() {
        // Hiding keeps the rows and their text; getVoteOptions ignores them while hidden, and
        // tapping vote again shows them unchanged.
        mVoteContent.setVisibility(View.GONE);
    }

    @OnClick(R.id.mVote)
    public void onVoteClick() {
        mVoteContent.setVisibility(View.VISIBLE);
        // Only an empty container is seeded, with two blank rows, the minimum a vote needs.
        if (mVoteContainer.getChildCount() == 0) {
            addEmptyVoteItem();
            addEmptyVoteItem();
        }
    }

    @OnClick(R.id.mAddBtn)
    public void onAddBtnClick() {
        addEmptyVoteItem();
    }


    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.mDone)
    public void onPublish() {
        // Repeated taps within ClickThrottle's window are ignored.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        if (!validateForm()) {
            return;
        }
        showProgressRes(R.string.feed_publish_progress);
        // Inputs stay locked during the request; the failure callbacks unlock them.
        mEditText.setEnabled(false);
        mEditTitle.setEnabled(false);

        List<String> imgs = imageAdapter.getData();
        // Strips the add tile only when it is the last entry; the failure callbacks append it
        // again if the list is below the cap.
        if (imgs.size() > 0 && imgs.get(imgs.size() - 1).equals(ADD_ITEM_TAG)) {
            imgs.remove(ADD_ITEM_TAG);
        }
        // The reward flag is 1 only when a config reply exists, allows rewards, and the switch is
        // on; otherwise it is 0. Title and body go out untrimmed here, unlike in createDraft.
        presenter.publishDiscussion(mEditTitle.getText().toString(), mEditText.getText().toString(), imgs, getVoteOptions(), groupId, (rewardResult != null && rewardResult.canreward() && mSwitchReward.isChecked()) ? 1 : 0);
    }

    @Override
    public void showPublishing() {
        stopProgress(false);
        mEditText.setEnabled(true);
        mEditTitle.setEnabled(true);
        ToastUtils.showError(R.string.feed_publish_failed);
        if (imageAdapter.getData().size() < maxImageCount) {
            imageAdapter.addData(ADD_ITEM_TAG);
        }
    }

    @Override
    public void showRewardResult(CanRewardResult result) {
        // Kept for onPublish's reward flag; the row is only ever shown here, never hidden again.
        rewardResult = result;
        if (result.canreward()) {
            mReward.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPublishError() {
        stopProgress(false);
        mEditText.setEnabled(true);
        mEditTitle.setEnabled(true);

        ToastUtils.showError(R.string.post_publish_verify_error);

        if (imageAdapter.getData().size() < 9) {
            imageAdapter.addData(ADD_ITEM_TAG);
        }
    }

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

    @Override
    public void showPublishedDiscussion(DiscussionInfo discussionInfo) {
        stopProgress(true);
        ToastUtils.showSuccess(R.string.feed_publish_success);
        // Writing an empty string clears the draft, since restoreLocalDraft skips empty JSON.
        PreferenceUtils.putString("DISCUSSION_GROUP_POST_PUBLISH", "");
        getActivity().finish();
        // Posts DiscussionGroupEvent with code 3 after the activity has been asked to finish.
        eventBus.post(new DiscussionGroupEvent(3));
    }

    @OnClick(R.id.mIvPic)
    public void onIvPicClick() {
        // The cap is checked against real images only, because getSelectedImages excludes the add
        // tile.
        if (getSelectedImages().size() >= maxImageCount) {
            ToastUtils.showWarning(R.string.error_over_count_default);
        } else {
            onAddClick();
        }
    }

    @Override
    public void onAddClick() {
        addSubscription(Observable.just(0)
                .compose(new RxPermissions(getActivity()).ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(permission -> {
                    Matisse.from(PostPublishFragment.this)
                            .choose(MimeType.ofAll())
                            .theme(R.style.Matisse_Dalvebex)
                            .maxSelectable(maxImageCount - getSelectedImages().size())
                            .addFilter(new EmoticonSizeFilter())
                            .spanCount(3)
                            .countable(true)
                            .thumbnailScale(0.85f)
                            .capture(true)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .showSingleMediaType(false)
                            .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                            .imageEngine(new MatisseGlideEngine())
                            .forResult(REQUEST_PICK_IMAGE);
                }, throwable -> {
                    Matisse.from(PostPublishFragment.this)
                            .choose(MimeType.ofAll())
                            .theme(R.style.Matisse_Dalvebex)
                            .maxSelectable(maxImageCount - getSelectedImages().size())
                            .addFilter(new EmoticonSizeFilter())
                            .spanCount(3)
                            .countable(true)
                            .thumbnailScale(0.85f)
                            .capture(true)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .showSingleMediaType(false)
                            .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                            .imageEngine(new MatisseGlideEngine())
                            .forResult(REQUEST_PICK_IMAGE);
                }));
    }

    @Override
    public void onImageClick(String path) {
        // Opens the preview on the selected images at the tapped path's position; indexOf returns
        // the first matching entry. GlobalFlag is enabled before launch. The edited list returns
        // under REQUEST_VIEW_IMAGE.
        Intent intent;
        GlobalFlag.enable();
        intent = ViewBigImageActivity.getInstanse(getContext(), null, FeatureData
                .builder().setFeatureImages(getSelectedImages())
                .setPosition(getSelectedImages().indexOf(path)).build(), true);
        startActivityForResult(intent, REQUEST_VIEW_IMAGE);
    }

    @Override
    public void onItemSwiped(int index) {
        // Swipe removal is left to the adapter.
        imageAdapter.removeImage(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 从相册选择图片
                case REQUEST_PICK_IMAGE:
                    // New picks are appended after the current images, and the tile is added when
                    // still under the cap: 5 held plus 3 picked gives 8 images and a tile.
                    List<String> images = Matisse.obtainPathResult(data);
                    if (images != null && !images.isEmpty()) {
                        List<String> currentImages = getSelectedImages();
                        currentImages.addAll(images);
                        if (currentImages.size() < maxImageCount) {
                            currentImages.add(ADD_ITEM_TAG);
                        }
                        imageAdapter.setData(currentImages);
                    }
                    break;
                // 浏览大图
                case REQUEST_VIEW_IMAGE:
                    // The preview result replaces the whole list, so deletions and reordering made
                    // there take effect; the tile is re-added under the cap.
                    List<String> paths = Matisse.obtainPathResult(data);
                    if (paths.size() < maxImageCount) {
                        paths.add(ADD_ITEM_TAG);
                    }

                    imageAdapter.setData(paths);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        // The adapter's boolean is passed back to the drag helper as the move result.
        return imageAdapter.moveImage(fromPosition, toPosition);
    }

    @Override
    public void onItemSelected() {
        mDone.setClickable(false);
        mCancel.setClickable(false);
        SoftKeyboardUtils.hideSoftInput(mEditText);
        mBottomBar.setVisibility(View.VISIBLE);
        mBottomBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));

    }

    @Override
    public void clearView() {
        mBottomBar.setVisibility(View.INVISIBLE);
        mBottomBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom));
        onLeaveDeleteZone();
        mCancel.setClickable(true);
        mDone.setClickable(true);
    }

    /**
     * Stores the JSON of a draft, such as one from createDraft, under the key restoreLocalDraft
     * reads.
     */
    public void saveLocalDraft(PostLocalInfo postLocalInfo) {
        PreferenceUtils.putString("DISCUSSION_GROUP_POST_PUBLISH", gson.toJson(postLocalInfo));
    }

}
