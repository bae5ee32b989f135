/*
 * Abstract base for feed-list screens that shows FeedInfo rows in a pull-to-refresh RecyclerView,
 * sends taps and menu choices to other activities or the presenter, and keeps rows in step with
 * FeedEvent posts from the injected EventBus. Subclasses supply refreshFeeds, loadMoreFeeds,
 * bindFeeds, the list type and the tracking tag. Pages come back through showFeedPage, which
 * replaces the rows, and appendFeedPage, which adds to them; each brings a count and the next
 * cursor. Refresh and load-more lock each other out: starting one disables the other until a page
 * arrives. A repeating timer drains exposure records from the adapter into tracking events.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.statistic.FeedExposeInfo;
import com.dalvebex.model.statistic.LiveExposeInfo;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.CircleOfFriendsAdapter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.SuperFeedsListView;
import com.dalvebex.tongzhuogame.ui.feed_list.model.FeedEvent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;
import com.dalvebex.tongzhuogame.utils.GlobalFlag;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.ad.AdUtils;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public abstract class CircleOfFriendsFragment extends BaseFragment<SuperFeedsListView, FeedAdapterHost>
        implements SuperFeedsListView, CircleOfFriendsAdapter.OnFeedActionListener {

    /**
     * A page whose reported count is below this is treated as the last one; for example, a count
     * of 12 calls loadMoreEnd, while a count of 20 keeps paging open.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;
    @Inject
    Resources resources;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.mFeedsRv)
    RecyclerView mFeedsRv;

    /**
     * Created by newInstance during bindViews and installed as the adapter's empty view;
     * showNoMore, showFeedPage, showFeedList and onFeedLiked switch its state, so they rely on
     * bindViews having run first.
     */
    EmptyView emptyView;

    CircleOfFriendsAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Set from pair.second by both showFeedPage and appendFeedPage; it is not read in this class.
     */
    String cursor;

    @Override
    public void showLoading() {

    }

    /**
     * Shows a one-button tips dialog with the delete_feed_limit message on the child fragment
     * manager; nothing is hidden here.
     */
    @Override
    public void hideLoading() {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.delete_feed_limit)
                .setConfirmText(getString(R.string.text_i_know))
                .show(getChildFragmentManager());
    }

    @Override
    public void onSuperFeedLabelClick() {
        startActivity(FeedListActivity.getInstanse(getContext(), FeedListActivity.MODE_SUPER_FEEDS));
        // The subclass's tracking tag is sent as the referrer of the click event.
        AppLike.getTrackManager().trackEvent("super_feed_sign_click", StatisticJsonBuilder.referJson(getTrackTag()));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // A pull-to-refresh turns load-more off so an append cannot land during the reload;
        // showFeedPage turns it back on.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            adapter.setEnableLoadMore(false);
            refreshFeeds();
        });
        mRefreshLayout.setRefreshHeader((RefreshHeader) new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        // Max-drag and trigger rates are both 1.5 times the header height, so with the 65dp header
        // a pull must reach about 97.5dp to refresh, which is also as far as it can be dragged.
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);

        layoutManager = new LinearLayoutManager(getContext());
        mFeedsRv.setLayoutManager(layoutManager);

        // The adapter starts with no data; the next page is requested once the list is scrolled to
        // within 4 rows of its end.
        adapter = new CircleOfFriendsAdapter(getListType(), null);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(mFeedsRv);
        adapter.setPreLoadNumber(4);
        adapter.setOnFeedActionListener(this);
        // The header stays visible while the empty view shows, and newInstance also stores that
        // view in emptyView for later state changes.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(newInstance());
        adapter.setOnLoadMoreListener(() -> {
            // Load-more disables pull-to-refresh until appendFeedPage or showFeedPage enables it
            // again, so a refresh cannot replace the rows during an append.
            mRefreshLayout.setEnableRefresh(false);
            loadMoreFeeds();
        }, mFeedsRv);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            onFeedItemClick(position);
        });
        startExposeTracking();
    }

    /**
     * Negative positions are dropped. Ad rows go to onAdItemClick, rows carrying a room_item do
     * nothing, and every other row opens its detail screen by uniq_id, source name and list type.
     */
    protected void onFeedItemClick(int position) {
        if (position < 0) return;
        FeedInfo feedInfo = adapter.getData().get(position);

        if (TextUtils.equals(feedInfo.type(), "ad")) {
            onAdItemClick(feedInfo);
            return;
        }

        if (feedInfo.room_item() != null) return;

        startActivity(FeedListActivity.getInstanse(getContext(), feedInfo.uniq_id(), getSourceName(), getListType()));
    }

    /**
     * Ads use their content as the title. Other feeds use the poster's username, passed through
     * EllipsisUtils.ellipsize with a limit of 8, plus the content, or a no-content title when the
     * content is empty; feed_user() must be non-null for non-ad feeds.
     */
    private String buildFeedMenuTitle(FeedInfo feedInfo) {
        if (TextUtils.equals(feedInfo.type(), "ad")) {
            return feedInfo.content();
        }

        if (TextUtils.isEmpty(feedInfo.content())) {
            return getString(R.string.feed_comment_bottom_menu_feed_no_content_title,
                    EllipsisUtils.ellipsize(feedInfo.feed_user().username(), 8));
        } else {
            return getString(R.string.feed_comment_bottom_menu_feed_title, EllipsisUtils.ellipsize(feedInfo.feed_user().username(), 8),
                    feedInfo.content());
        }
    }

    /**
     * Gives "not interested" for ads, "delete" for the user's own feed and "inform" for anyone
     * else's. onMoreClick repeats the same tests, so the label and the action always match.
     */
    private int menuActionTextRes(FeedInfo feedInfo) {
        if (TextUtils.equals(feedInfo.type(), "ad")) {
            return R.string.text_not_interested;
        }
        return AppLike.isMyself(feedInfo.uid()) ? R.string.text_delete : R.string.text_inform;
    }

    @Override
    public void onMoreClick(final FeedInfo feedInfo) {
        // The menu has two items: index 0 is the red action and index 1 is cancel. Only index 0
        // does anything.
        new BottomMenuFragment.Builder(getFragmentManager())
                .setTitle(buildFeedMenuTitle(feedInfo))
                .addItem(MenuItemFactory.createRed(menuActionTextRes(feedInfo)))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(position -> {
                    if (position == 0) {
                        if (TextUtils.equals(feedInfo.type(), "ad")) {
                            dislikeAd(feedInfo);
                        } else {
                            if (AppLike.isMyself(feedInfo.uid())) {
                                confirmDeleteFeed(feedInfo);
                            } else {
                                reportFeed(feedInfo);
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Marks the ad as not interested, then reuses onFeedLiked to drop its row from the list.
     */
    private void dislikeAd(FeedInfo feedInfo) {
        AdUtils.markNotInterested(feedInfo.uniq_id());
        onFeedLiked(feedInfo);
    }

    private void reportFeed(FeedInfo feedInfo) {
        startActivity(ReportUserActivity.getInstanse(getContext(), feedInfo.uid(), feedInfo.uniq_id()));
    }

    private void confirmDeleteFeed(final FeedInfo feedInfo) {
        // Only the right-hand button has a listener; it passes the feed to presenter.likeFeed.
        new TipsFragment.Builder(getContext())
                .setMessage(getString(R.string.feed_delete_feed_tips_content))
                .setLeftText(getString(R.string.text_cancel))
                .setConfirmText(getString(R.string.text_sure))
                .setRightListener(v -> presenter.likeFeed(feedInfo))
                .show(getChildFragmentManager());
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onPendantClick(FeedInfo feedInfo) {
        // Only normal, voice and post feeds open the poster's profile; other types, ads among
        // them, ignore the tap.
        if (TextUtils.equals(feedInfo.type(), "normal") ||
                TextUtils.equals(feedInfo.type(), "voice") ||
                TextUtils.equals(feedInfo.type(), "post")) {
            startActivity(ProfileActivity.getInstanse(
                    getContext(), feedInfo.uid(), getSourceName(), null, null, false, "feed"));
        }
    }

    @Override
    public void onAdItemClick(FeedInfo feedInfo) {
        // Opens the ad's promotion_to_url in DynamicActActivity and logs a feed_ad_click with the
        // feed id.
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), feedInfo.promotion_to_url()));
        AppLike.getTrackManager().trackEvent("feed_ad_click", StatisticJsonBuilder.idJson(feedInfo.uniq_id()));
    }

    @Override
    public void showTags(List<TagInfo> tags) {

    }

    @Override
    public void showTagCount(int count) {

    }

    @Override
    public void showRecommendUsers(List<FeedBusinessUser> users) {

    }

    @Override
    public void showNoMore() {
        // Ends the refresh as failed, clears any loaded rows and shows the error state, whose
        // retry calls refreshFeeds.
        mRefreshLayout.finishRefresh(false);
        List<FeedInfo> data = adapter.getData();
        if (data.size() == 0) {
            emptyView.showError();
        } else {
            data.clear();
            adapter.notifyDataSetChanged();
            emptyView.showError();
        }
    }

    @Override
    public void hideFooter() {

    }

    /**
     * Creates the error and empty view, keeps it in emptyView and returns it; the retry button is
     * wired to refreshFeeds.
     */
    public EmptyView newInstance() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorText(R.string.load_more_load_failed);
        emptyView.setErrorRetryCallback(this::refreshFeeds);
        return emptyView;
    }

    @Override
    public void showTag(TagInfo tag) {

    }

    /**
     * Runs on the main thread. The event's type flags are checked in order (boolean for star, int
     * for comment count, string for removal, other for gift), and at most one handler runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedEvent(FeedEvent feedEvent) {
        if (feedEvent.isTypeBoolean()) {
            updateStarEvent(feedEvent);
        } else if (feedEvent.isTypeInt()) {
            updateCommentEvent(feedEvent);
        } else if (feedEvent.isTypeString()) {
            removeFeedEvent(feedEvent);
        } else if (feedEvent.isTypeOther()) {
            updateGiftEvent(feedEvent);
        }
    }

    /**
     * Replaces every row whose uniq_id matches the event text with a starred copy. The notify
     * position adds the header count because adapter positions include headers; for example, one
     * header and data index 3 refresh adapter row 4. Any exception from the notify is ignored.
     */
    private void updateStarEvent(FeedEvent feedEvent) {
        List<FeedInfo> feedInfos = adapter.getData();
        for (int i = 0; i < feedInfos.size(); i++) {
            if (TextUtils.equals(feedInfos.get(i).uniq_id(), feedEvent.getText())) {
                feedInfos.set(i, FeedInfo.star(feedInfos.get(i), feedEvent.isChecked()));
                try {
                    adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                } catch (Exception e) {
                    // Ignored
                }
            }
        }
    }

    /**
     * Same matching and header offset as the star update, but it writes the event's number as the
     * new comment count.
     */
    private void updateCommentEvent(FeedEvent feedEvent) {
        List<FeedInfo> feedInfos = adapter.getData();
        for (int i = 0; i < feedInfos.size(); i++) {
            if (TextUtils.equals(feedInfos.get(i).uniq_id(), feedEvent.getText())) {
                feedInfos.set(i, FeedInfo.comment(feedInfos.get(i), feedEvent.getNumber()));
                try {
                    adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                } catch (Exception e) {
                    // Ignored
                }
            }
        }
    }

    /**
     * Same matching and header offset; each match is replaced with the copy returned by
     * FeedInfo.sendGift.
     */
    private void updateGiftEvent(FeedEvent feedEvent) {
        List<FeedInfo> feedInfos = adapter.getData();
        for (int i = 0; i < feedInfos.size(); i++) {
            if (TextUtils.equals(feedInfos.get(i).uniq_id(), feedEvent.getText())) {
                feedInfos.set(i, FeedInfo.sendGift(feedInfos.get(i)));
                try {
                    adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                } catch (Exception e) {
                    // Ignored
                }
            }
        }
    }

    /**
     * Scans the whole list and keeps the last matching index, so if an id appears more than once
     * only its last copy is removed.
     */
    private void removeFeedEvent(FeedEvent feedEvent) {
        List<FeedInfo> feedInfos = adapter.getData();
        int position = -1;
        for (int i = 0; i < feedInfos.size(); i++) {
            if (TextUtils.equals(feedInfos.get(i).uniq_id(), feedEvent.getText())) {
                position = i;
            }
        }
        if (position > -1) {
            feedInfos.remove(position);
            notifyItemRemovedAt(position);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter.release is skipped while GlobalFlag is on; onNineGridImageClick sets the flag
        // before opening the image viewer, and onResume clears it.
        if (!GlobalFlag.isEnabled()) {
            presenter.release();
        }

        // Null check because a pause can come before bindViews has built the adapter.
        if (adapter != null) {
            adapter.pausePendantAnimations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag so the next ordinary pause releases the presenter again. Animations
        // restart only if the fragment is also user-visible.
        GlobalFlag.disable();

        if (adapter != null && getUserVisibleHint()) {
            adapter.playPendantAnimations();
        }
    }

    @Override
    public void setFollowing(boolean isFollow) {

    }

    @Override
    public void onFollowClick(FeedInfo feedInfo) {

    }

    @Override
    public void onPromotionClick(FeedInfo feedInfo) {

    }

    /**
     * May be called before bindViews, hence the null checks; it starts or pauses the adapter's
     * pendant animations to match visibility.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.playPendantAnimations();
            }
        } else {
            if (adapter != null) {
                adapter.pausePendantAnimations();
            }
        }
    }

    @Override
    public void showFeedPage(Pair<Integer, String> pair, List<FeedInfo> feedInfos) {
        // The order matters. The refresh is finished and both gestures are re-enabled, then
        // bindFeeds sees the page before it is shown. loadMoreEnd is flagged for a short page,
        // replaceData swaps in the rows, and disableLoadMoreIfNotFullPage turns load-more off if
        // the rows do not fill the screen. An empty page shows the empty state except for list
        // type 1.
        cursor = pair.second;
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.setEnableRefresh(true);
        adapter.setEnableLoadMore(true);
        bindFeeds(feedInfos);
        if (pair.first < PAGE_SIZE) {
            adapter.loadMoreEnd();
        }
        adapter.replaceData(feedInfos);
        adapter.disableLoadMoreIfNotFullPage();
        if (feedInfos.isEmpty() && getListType() != 1) {
            emptyView.showEmpty();
        }
    }

    @Override
    public void appendFeedPage(Pair<Integer, String> pair, List<FeedInfo> feedInfos) {
        // A short page ends paging. Otherwise loadMoreComplete lets the next scroll request again;
        // for example, a count of 20 stays open. bindFeeds is not called for appended pages.
        cursor = pair.second;
        mRefreshLayout.setEnableRefresh(true);
        if (pair.first < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.addData(feedInfos);
    }

    @Override
    public void showFeedList(List<FeedInfo> feedInfos, boolean isRefresh, boolean isLoadEnd) {
        // Only sets the empty state for an empty refresh; it adds no rows.
        if (feedInfos.isEmpty() && isRefresh) {
            emptyView.showEmpty();
        }
    }

    @Override
    public void showFeeds(List<FeedInfo> feedInfos) {

    }

    @Override
    public void appendFeeds(List<FeedInfo> feedInfos) {

    }

    @Override
    public void showUser(UserInfoModel userInfoModel) {

    }

    @Override
    public void onRecommendRoomClick(long roomUid, ArrayList<RoomSummary> summaries) {

    }

    @Override
    public void showRoomFeeds(RoomInfo roomInfo, ArrayList<RoomSummary> summaries) {

    }

    @Override
    public void showRefreshing() {

    }

    @Override
    public void onRefreshComplete() {

    }

    /**
     * Also used as the empty view's retry action.
     */
    abstract void refreshFeeds();

    abstract void loadMoreFeeds();

    /**
     * Called by showFeedPage with each first page before it is displayed.
     */
    abstract void bindFeeds(List<FeedInfo> feedInfos);

    @Override
    public void updateFeed(int position, FeedInfo feedInfo) {

    }

    @Override
    public void showLoadEnd() {

    }

    /**
     * Passed to the adapter and to detail screens; a value of 1 suppresses the empty state in
     * showFeedPage.
     */
    protected abstract int getListType();

    /**
     * Source name passed to the detail, profile and follow calls.
     */
    public String getSourceName() {
        return "feed";
    }

    protected abstract String getTrackTag();

    /**
     * The first tick comes after 1 minute, then one every 5 minutes, on RxJava's computation
     * scheduler. Each tick takes the adapter's pending exposures, sends one feed_expose event for
     * all the feeds and one square_feed_mid_room_expose event for each non-empty room map, and
     * skips null or empty results. Errors go to RxUtils.NetErrorProcessor.
     */
    private void startExposeTracking() {
        addSubscription(Observable.interval(1L, 5L, TimeUnit.MINUTES)
                .subscribe(aLong -> {
                    Map<String, FeedExposeInfo> infos = adapter.takeExposeInfos();
                    if (infos != null && infos.size() > 0) {
                        AppLike.getTrackManager().trackEvent("feed_expose",
                                StatisticJsonBuilder.feedExposeListJson(infos, gson));
                    }

                    List<Map<Long, LiveExposeInfo>> roomInfos = adapter.takeRoomExposeInfos();
                    if (roomInfos != null && !roomInfos.isEmpty()) {
                        for (Map<Long, LiveExposeInfo> roomInfo : roomInfos) {
                            if (roomInfo != null && roomInfo.size() > 0) {
                                AppLike.getTrackManager().trackEvent("square_feed_mid_room_expose",
                                        StatisticJsonBuilder.liveExposeListJson(roomInfo, gson));
                            }
                        }
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void onGiftClick(FeedInfo feedInfo, int position) {
        // Differs from onCommentClick only in its two boolean arguments, which are false and true
        // here.
        startActivity(FeedListActivity.getInstanse(getContext(), feedInfo.uniq_id(), getSourceName(),
                0L, false, true, 0, 0L, 0L, getListType()));
    }

    @Override
    public void onNineGridImageClick(View itemView, List<String> images, int position) {
        // The flag keeps the pause caused by opening the viewer from releasing the presenter; the
        // viewer scales up from the tapped item view.
        GlobalFlag.enable();
        startActivity(ViewBigImageActivity.getInstanse(getContext(), null, FeatureData.builder()
                        .setFeatureImages(images)
                        .setPosition(position)
                        .build(),
                false), ActivityUtils.makeScaleUpOptions(itemView));
    }

    @Override
    public void onStarClick(FeedInfo feedInfo, boolean isChecked, long position) {
        // Sends the star toggle, with its position and source name, to presenter.followUser.
        presenter.followUser(feedInfo, isChecked, position, getSourceName());
    }

    @Override
    public void onCommentClick(FeedInfo feedInfo, int position) {
        startActivity(FeedListActivity.getInstanse(getContext(), feedInfo.uniq_id(), getSourceName(),
                0L, true, false, 0, 0L, 0L, getListType()));
    }

    @Override
    public void onSuperVoicePlay(String voice) {
        presenter.searchFeeds(voice);
    }

    @Override
    public void onVoicePlay(String voice, long position) {
        // Logs voice_play with the row position as the id, then forwards the voice to
        // presenter.searchFeeds; onSuperVoicePlay does the same without the log.
        AppLike.getTrackManager().trackEvent("voice_play", StatisticJsonBuilder.idJson(position));
        presenter.searchFeeds(voice);
    }

    @Override
    public void onPauseVoice() {
        // Same call that onPause makes while GlobalFlag is off.
        presenter.release();
    }

    @Override
    public void onError() {
        // Resets the adapter's voice playback state.
        adapter.resetVoicePlayback();
    }

    @Override
    public void onTagClick(TagInfo tagInfo) {
        // Opens the tag's feed list by id and logs the tag text as the referrer.
        startActivity(FeedListActivity.getInstanse(getContext(), tagInfo.id()));
        AppLike.getTrackManager().trackEvent("topic_feed_click", StatisticJsonBuilder.referJson(tagInfo.tag()));
    }

    @Override
    public void onFeedLiked(FeedInfo feedInfo) {
        // Finds the feed by equality, so nothing happens if it is no longer in the list. If the
        // list becomes empty, the empty state is shown. dislikeAd also uses this method.
        int feedIndex = adapter.getData().indexOf(feedInfo);
        if (feedIndex > -1) {
            adapter.getData().remove(feedInfo);
            notifyItemRemovedAt(feedIndex);
            if (adapter.getData().isEmpty()) {
                emptyView.showEmpty();
            }
        }
    }

    /**
     * Refreshes the whole list once it is empty; otherwise notifies the single removal, ignoring adapter errors.
     */
    private void notifyItemRemovedAt(int position) {
        if (adapter.getData().isEmpty()) {
            adapter.notifyDataSetChanged();
        } else {
            try {
                // Adds the header count as the update handlers do; for example, data index 0 with
                // one header removes adapter row 1.
                adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
            } catch (Exception ignore) {
            }
        }
    }
}
