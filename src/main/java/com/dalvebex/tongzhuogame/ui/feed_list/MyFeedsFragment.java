/*
 * Lists the feeds of one user, whose uid arrives as a fragment argument that onCreate reads before
 * the views are bound. For the signed-in user's own uid, the title uses their own name and the
 * right button opens the notice screen. For anyone else, the button is hidden, the presenter loads
 * that user, and showUser later sets the title. Pull refresh and load more start disabled, and
 * bindViews requests the first page once. Later pages use the inherited cursor.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import java.util.List;

import javax.inject.Inject;

public class MyFeedsFragment extends CircleOfFriendsFragment {

    public static MyFeedsFragment newInstance(long uid) {
        MyFeedsFragment fragment = new MyFeedsFragment();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    /**
     * Holds 0 until onCreate reads the argument.
     */
    long userId;

    @Inject
    DeepLinkRouter deepLinkRouter;

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        if (AppLike.isMyself(userId)) {
            // The name is shortened with EllipsisUtils at a limit of 8 before it fills the title
            // string.
            mTitleBar.setToolBarTitle(getContext().getResources().getString(R.string.profile_feed_title,
                    EllipsisUtils.ellipsize(AppLike.selfName(), 8)));
            mTitleBar.setRightButtonVisible(View.VISIBLE);
            mTitleBar.setRightButtonClickListener(v -> {
                startActivity(FeedNoticeActivity.getInstanse(getContext(), true));
            });
        } else {
            mTitleBar.setRightButtonVisible(View.GONE);
            // The title stays unset until the presenter calls showUser for this user.
            presenter.loadFollowingUser(userId);
        }
        // Both controls are turned off before the first request, so no other load can start while
        // it runs.
        mRefreshLayout.setEnableRefresh(false);
        adapter.setEnableLoadMore(false);
        refreshFeeds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getLong("uid");
    }

    @Override
    protected void loadMoreFeeds() {
        presenter.getFeeds(userId, cursor);
    }

    /**
     * Left empty, so a page of results triggers no follow-up requests, unlike the following feed.
     */
    @Override
    void bindFeeds(List<FeedInfo> infos) {

    }

    @Override
    protected void refreshFeeds() {
        presenter.getFeeds(userId, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_feeds;
    }

    @Override
    protected String getTrackTag() {
        return "mine";
    }

    @Override
    public void showUser(UserInfoModel infoModel) {
        super.showUser(infoModel);
        mTitleBar.setToolBarTitle(getContext().getResources().getString(R.string.profile_feed_title,
                EllipsisUtils.ellipsize(infoModel.username(), 8)));
    }

    @Override
    public void onPromotionClick(FeedInfo feedInfo) {
        AppLike.getTrackManager().trackEvent("company_feed_tail_click",
                StatisticJsonBuilder.idOptionalReferJson(feedInfo.uniq_id(), "myfeeds"));
        deepLinkRouter.routeUri(getActivity(), feedInfo.promotion_to_url());
    }

    @Override
    protected void initView() {
        FeedListComponent daggerComponent = getComponent(FeedListComponent.class);
        daggerComponent.injectMyFeedsFragment(this);
        // Depends on the host providing FeedListComponent, which FeedListActivity does through
        // getComponent.
        presenter = daggerComponent.getDefaultPresenter();
    }

    @Override
    protected int getListType() {
        return 3;
    }
}
