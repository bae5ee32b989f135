/*
 * Shows the feeds for one tag, whose id comes from newInstance arguments. onLazyLoad calls
 * refreshFeeds, which asks the presenter for that tag's feeds. The presenter calls showTag, which
 * stores tagInfo and fills the title and count, and showFeedList, which fills the list and adds a
 * banner/description header. Feed interactions go through safeAction, which sends logged-out users
 * or users with incomplete profiles to LoginActivity. Publishing runs through an
 * account-restriction check, then the entry dialog, then a storage-permission request and the
 * Matisse picker. onActivityResult then opens FeedPublishActivity with the chosen photos and
 * tagInfo.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishEntryDialog;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;
import com.dalvebex.tongzhuogame.ui.home.FeedInfoHolder;
import com.dalvebex.tongzhuogame.ui.home.IntHolder;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action0;

public class TagFeedsFragment extends CircleOfFriendsFragment {
    /**
     * Ties the picker launched with forResult in openImagePicker to the check in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1001;
    @BindView(R.id.mTvTag) TextView mTvTag;
    @BindView(R.id.mTvCount) TextView mTvCount;

    long tagId;
    /**
     * Null until showTag runs; showFeedList, the publish dialog and onActivityResult all read it.
     */
    private TagInfo tagInfo;
    @Inject DeepLinkRouter navigator;

    /**
     * Handed to FeedPublishEntryDialog so the dialog can start the image picker in this fragment.
     */
    private Action0 publishAction = TagFeedsFragment.this::openImagePicker;

    /**
     * Each part is hidden when its text is empty. showFeedList only builds the header when at
     * least one of the two is non-empty, so the header never shows both parts hidden.
     */
    private View createHeaderView(TagInfo tagInfo) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag_feed_header, null);
        SimpleDraweeView tagImage = (SimpleDraweeView) view.findViewById(R.id.mTagImage);
        TextView tvDesc = (TextView) view.findViewById(R.id.mTvDesc);
        if (TextUtils.isEmpty(tagInfo.banner_url())) {
            tagImage.setVisibility(View.GONE);
        } else {
            tagImage.setImageURI(Uri.parse(tagInfo.banner_url()));
        }
        if (TextUtils.isEmpty(tagInfo.desc())) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setText(tagInfo.desc());
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tag_feeds;
    }

    /**
     * The "tag_id" key must match the one onCreate reads.
     */
    public static TagFeedsFragment newInstance(long tagId) {
        TagFeedsFragment fragment = new TagFeedsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("tag_id", tagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getListType() {
        return 0;
    }

    @Override
    protected String getTrackTag() {
        return "topic";
    }

    @Override
    protected void initView() {
        FeedListComponent component = getComponent(FeedListComponent.class);
        component.injectTagFeedsFragment(this);
        presenter = component.getNamePresenter();
    }


    @Override
    public void showLoadEnd() {
        // Shows a warning toast and closes the host activity instead of leaving an empty tag page.
        ToastUtils.showWarningToast(R.string.feed_tag_disband);
        getActivity().finish();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // Records one topic_feed_view event each time the views are bound.
        AppLike.getTrackManager().trackEvent("topic_feed_view");
    }

    @OnClick(R.id.mPublishView)
    public void onPublishClick() {
        // Three gates in order: safeAction checks login and profile completion, runIfNotRestricted
        // checks the account, and only then is the click tracked and the entry dialog shown.
        safeAction(() -> AccountRestrictions
                .runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
                    AppLike.getTrackManager().trackEvent("feed_post_entry_click", StatisticJsonBuilder.referJson("topic"));
                    new FeedPublishEntryDialog(publishAction, tagInfo).show(getChildFragmentManager(), "FeedPublishEntryDialog");
                }));

    }

    @Override
    public void showFeedList(List<FeedInfo> feedInfoList, boolean refresh, boolean noMore) {
        super.showFeedList(feedInfoList, refresh, noMore);
        // Re-enables pull-to-refresh, which onLazyLoad turned off before the first request.
        mRefreshLayout.setEnableRefresh(true);

        // A refresh replaces the data and lets disableLoadMoreIfNotFullPage turn load-more off
        // again when the list is short. A later page sets the end or complete state and appends
        // the items.
        if (refresh) {
            mRefreshLayout.finishRefresh(true);
            adapter.setEnableLoadMore(true);
            adapter.replaceData(feedInfoList);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            if (noMore) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            adapter.addData(feedInfoList);
        }

        // A new header is built and set on every delivery, both refreshes and later pages; tagInfo
        // must already be set by showTag.
        if (!TextUtils.isEmpty(tagInfo.banner_url()) || !TextUtils.isEmpty(tagInfo.desc())) {
            adapter.setHeaderView(createHeaderView(tagInfo));
        }
    }

    @Override
    void refreshFeeds() {
        // Every refresh requests the feeds for the tagId read in onCreate.
        presenter.getTagFeeds(tagId);
    }

    @Override
    void loadMoreFeeds() {
        presenter.refreshRecommend();
    }

    @Override
    protected void onFeedItemClick(int position) {
        // Each override below wraps the base behaviour in safeAction, so a logged-out user is
        // taken to login instead.
        safeAction(() -> super.onFeedItemClick(position));
    }

    @Override
    public void onCommentClick(FeedInfo feedInfo, int position) {
        safeAction(() -> super.onCommentClick(feedInfo, position));
    }

    @Override
    public void onStarClick(FeedInfo feedInfo, boolean isStar, long refer) {
        safeAction(() -> super.onStarClick(feedInfo, isStar, refer));
    }

    @Override
    public void onMoreClick(FeedInfo feedInfo) {
        safeAction(() -> super.onMoreClick(feedInfo));
    }

    @Override
    public void onNineGridImageClick(View sender, List<String> imgs, int position) {
        safeAction(() -> super.onNineGridImageClick(sender, imgs, position));
    }

    @Override
    public void onPendantClick(FeedInfo feedInfo) {
        safeAction(() -> super.onPendantClick(feedInfo));
    }

    @Override
    public void onFollowClick(FeedInfo feedInfo) {
        safeAction(() -> super.onFollowClick(feedInfo));
    }

    @Override
    public void onPromotionClick(FeedInfo feedInfo) {
        safeAction(() -> {
            // Tracks the tap with the feed's uniq_id and the "topic" refer, then hands
            // promotion_to_url to DeepLinkRouter.
            AppLike.getTrackManager().trackEvent("company_feed_tail_click",
                    StatisticJsonBuilder.idOptionalReferJson(feedInfo.uniq_id(), "topic"));
            navigator.routeUri(getActivity(), feedInfo.promotion_to_url());
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Refresh and load-more stay off until showFeedList turns them back on, so only the first
        // request runs during the initial load.
        mRefreshLayout.setEnableRefresh(false);
        adapter.setEnableLoadMore(false);
        refreshFeeds();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the OK result and the request code must match; a cancelled picker or another
        // request is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            List<String> selectedPhotos = Matisse.obtainPathResult(data);
            // A null or empty selection opens nothing.
            if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
                startActivity(FeedPublishActivity.newIntent(getContext(), (ArrayList<String>) selectedPhotos, tagInfo));
            }
        }
    }

    @OnClick(2131362701)
    public void onBackClick() {
        getActivity().finish();
    }

    public void openImagePicker() {
        // Observable.just(0) only gives the permission check a value to work on; ensure turns it
        // into one granted flag for WRITE_EXTERNAL_STORAGE. The subscription is added through
        // addSubscription.
        addSubscription(Observable.just(0)
                .compose(new RxPermissions(getActivity()).ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(granted -> {
                    if (granted) {
                        // The picker offers images only, up to 9, in a 3-column grid with numbered
                        // picks and camera capture, and is locked to portrait. Its result returns
                        // to onActivityResult under REQUEST_PICK_IMAGE.
                        Matisse.from(TagFeedsFragment.this)
                                .choose(MimeType.ofImage())
                                .theme(R.style.Matisse_Dalvebex)
                                .maxSelectable(9)
                                .spanCount(3)
                                .countable(true)
                                .thumbnailScale(0.85f)
                                .capture(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .showSingleMediaType(false)
                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_PICK_IMAGE);
                    } else {
                        // A denied permission opens a dialog that points the user to settings
                        // instead of opening the picker.
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.edit_avatar_request_permission_fail, getChildFragmentManager());
                    }
                }, throwable -> {
                    // If the permission stream fails, the same picker opens anyway with the same
                    // settings.
                    Matisse.from(TagFeedsFragment.this)
                            .choose(MimeType.ofImage())
                            .theme(R.style.Matisse_Dalvebex)
                            .maxSelectable(9)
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentTabEvent(FeedInfoHolder holder) {
        // Events with no feed are ignored. Otherwise the feed goes in at the top and the list
        // scrolls there.
        if (holder.getFeedInfo() != null) {
            adapter.addData(0, holder.getFeedInfo());
            mFeedsRv.scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedNoticeUpdate(IntHolder holder) {
        // Only the value 1 triggers anything here.
        if (holder.getValue() == 1) {
            // The refresh is posted after 100 ms and the smooth scroll to the top after 300 ms, so
            // the scroll runs after the refresh has started.
            mRefreshLayout.postDelayed(this::refreshFeeds, 100);
            mRefreshLayout.postDelayed(() -> mFeedsRv.smoothScrollToPosition(0), 300);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Reloads the tag feeds after login.
        refreshFeeds();
    }

    /**
     * Example: a logged-in user whose profile still needs completing gets LoginActivity with true,
     * and the action is skipped. A logged-out user gets LoginActivity with false. Only a
     * logged-in, complete user runs the action, and a null action is ignored.
     */
    public void safeAction(Action0 action) {
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(getContext(), false));
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        } else if (action != null) {
            action.call();
        }
    }

    @Override
    public String getSourceName() {
        return "feed";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releases the presenter only when the page becomes hidden, and only once the presenter
        // exists and the views are bound.
        if (presenter != null && isViewBound && !isVisibleToUser) {
            presenter.release();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made by newInstance; otherwise getArguments() returns null.
        Bundle bundle = getArguments();
        tagId = bundle.getLong("tag_id");
    }

    @Override
    public void showTag(TagInfo tagInfo) {
        // Must run before showFeedList, the publish dialog and onActivityResult, since all of them
        // read tagInfo.
        this.tagInfo = tagInfo;
        mTvTag.setText(getString(R.string.feed_tag_format, tagInfo.tag()));
        mTvCount.setText(getString(R.string.feed_recommend_user_feed_count, tagInfo.feed_count()));
    }

    @Override
    void bindFeeds(List<FeedInfo> list) {
    }

}
