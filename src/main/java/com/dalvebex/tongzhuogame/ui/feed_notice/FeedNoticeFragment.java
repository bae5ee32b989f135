package com.dalvebex.tongzhuogame.ui.feed_notice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed_notice.di.FeedNoticeActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed_notice.mvp.FeedNoticePresenter;
import com.dalvebex.tongzhuogame.ui.feed_notice.mvp.FeedNoticeView;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FeedNoticeFragment extends BaseFragment<FeedNoticeView, FeedNoticePresenter> implements FeedNoticeView, FeedNoticeInfoAdapter.OperateListener {

    @Inject EventBus eventBus;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.mTitleBar) FelixToolbar mTitleBar;

    FeedNoticeInfoAdapter adapter;
    EmptyView emptyView;
    boolean showAll;

    public static FeedNoticeFragment setPendingVisibleHint(boolean showAll) {
        FeedNoticeFragment feedNoticeFragment = new FeedNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mAll", showAll);
        feedNoticeFragment.setArguments(bundle);
        return feedNoticeFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_notice;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Inject here and take the presenter from the activity component. bindViews loads the
        // notices through it, so presenter must already be set by then.
        FeedNoticeActivityComponent component = getComponent(FeedNoticeActivityComponent.class);
        component.injectFragment(this);
        presenter = component.getPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());

        adapter = new FeedNoticeInfoAdapter(R.layout.feed_notice_item);
        adapter.setCallback(this);

        RecyclerView.LayoutManager lm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(lm);

        emptyView = new EmptyView(getContext());
        // The empty view is attached before the adapter is bound, so it is in place when the list
        // first renders with no rows.
        adapter.setEmptyView(emptyView);

        adapter.bindToRecyclerView(mRecyclerView);

        // Opened for all notices (the own feeds page) it lists them all; otherwise only the unread
        // ones, with a footer that loads the rest.
        if (showAll) {
            presenter.loadAllNotices();
        } else {
            presenter.loadNewNotices();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, showAll stays false.
        if (bundle == null) {
            return;
        }
        showAll = bundle.getBoolean("mAll");
    }

    @Override
    public void showLoadAllFooter() {
        // Each call adds another footer. The footer's tap reloads everything through
        // loadAllNotices, and showAllNotices removes all footers again.
        View footerView = View.inflate(getContext(), R.layout.feed_notice_footer, null);
        footerView.findViewById(R.id.mContent).setOnClickListener(v -> presenter.loadAllNotices());
        adapter.addFooterView(footerView);
    }

    @Override
    public void clearPlayingVoice() {
        adapter.clearPlaying();
    }

    @Override
    public void showNotices(List<FeedNoticeInfo> notices) {
        // Adds to the rows already shown; nothing is cleared first.
        adapter.addData(notices);
    }

    @Override
    public void showAllNotices(List<FeedNoticeInfo> notices) {
        // Drops any retry footer, then replaces the adapter's backing list in place and redraws it
        // all. An empty list switches to the empty view.
        adapter.removeAllFooterView();
        adapter.getData().clear();
        adapter.getData().addAll(notices);
        adapter.notifyDataSetChanged();
        if (notices.isEmpty()) {
            emptyView.showEmpty();
        }
    }

    @Override
    public void onStopVoice() {
        presenter.stopVoice();
    }

    @Override
    public void onPlayVoice(String id) {
        presenter.downloadAndPlayVoice(id);
    }

    @Override
    public void onAgree(FeedNoticeInfo info) {
        // The application is approved before the tracking event. The event sends group_id and uid
        // with no refer value.
        presenter.agreeApply(info);
        AppLike.getTrackManager().trackEvent("group_notice_message_agree_join",
                StatisticJsonBuilder.idUidReferJson(info.group_id(), info.uid(), null));
    }

    @Override
    public void onReject(FeedNoticeInfo info) {
        // Rejecting sends status 2 for the application.
        presenter.rejectApply(info);
        AppLike.getTrackManager().trackEvent("group_notice_message_reject_join",
                StatisticJsonBuilder.idUidReferJson(info.group_id(), info.uid(), null));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Voice playback is stopped every time the fragment is paused.
        presenter.stopVoice();
    }
}
