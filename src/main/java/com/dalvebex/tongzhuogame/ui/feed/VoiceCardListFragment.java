/*
 * Shows one tag's voice cards in a pull-to-refresh list and passes a tapped card to the hosting
 * activity for recording. newInstance stores the tag and page position as arguments, which
 * onCreate reads back. bindViews sets up the list and starts the first load, and each pull refresh
 * reloads the whole list for that tag. A tag click event from the event bus scrolls the list to
 * the top or, if it is already there, refreshes it. When holders are released, exposure data is
 * sent to tracking if the parent counts this page as active.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.model.statistic.VoiceExposeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.adapter.VoiceCardListAdapter;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.tag.TagTextMatcher;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class VoiceCardListFragment extends BaseTZFragment {

    @BindView(R.id.mRefreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

    @Inject Gson gson;
    @Inject FeedApi feedApi;
    @Inject EventBus eventBus;

    /**
     * tag is read from the arguments in onCreate; it selects which cards load and which tag events
     * this page answers.
     */
    String tag;
    /**
     * pagePos is this page's index among the parent's tabs, used with isPageActive and in the
     * exposure report.
     */
    int pagePos;

    private VoiceCardListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * voiceRecordHost is set in onAttach by casting the activity, so a host that is not a
     * VoiceRecordView fails there with ClassCastException.
     */
    private VoiceRecordView voiceRecordHost;

    public static VoiceCardListFragment newInstance(String tag, int pagePos) {
        VoiceCardListFragment fragment = new VoiceCardListFragment();
        Bundle bundle = new Bundle();
        // The keys "mTag" and "pagePos" must match the keys read back in onCreate.
        bundle.putString("mTag", tag);
        bundle.putInt("pagePos", pagePos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A failed load only ends the refresh, so it keeps whatever the list showed before.
     */
    private void loadVoiceCards() {
        // Each successful load replaces the list rather than appending to it, so a refresh shows
        // every card for the tag afresh.
        addSubscription(feedApi.getVoiceCards(tag)
                .compose(RxUtils.<List<VoiceCardInfo>>rxSchedulerHelper())
                .subscribe(this::onVoiceCardsLoaded, throwable -> mRefreshLayout.finishRefresh(false))
        );
    }

    private void onVoiceCardsLoaded(List<VoiceCardInfo> data) {
        // Ends the refresh as successful, then swaps in the new list in one step.
        mRefreshLayout.finishRefresh(true);
        adapter.replaceData(data);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injection happens here, so gson, feedApi and eventBus are unset until initView runs.
        getComponent(FeedActivityComponent.class).injectVoiceCardListFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_card_list;
    }

    @Override
    protected void releaseHolders() {
        Fragment parentFragment = getParentFragment();
        // Exposure is reported only when this fragment is nested in VoiceCardsFragment and its
        // page is the current or previous one, so other pages kept alive by the pager send
        // nothing.
        if (parentFragment != null && parentFragment instanceof VoiceCardsFragment) {
            if (((VoiceCardsFragment) parentFragment).isPageActive(this.pagePos)) {
                Map<Long, VoiceExposeInfo> exposeInfos = adapter.getExposeInfos();

                // A null or empty map sends no event.
                if (exposeInfos != null && exposeInfos.size() > 0) {
                    AppLike.getTrackManager().trackEvent("voice_content_list_expose",
                            StatisticJsonBuilder.voiceExposeListJson(exposeInfos, gson, pagePos));
                }
            }
        }
        super.releaseHolders();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        voiceRecordHost = (VoiceRecordView) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, tag stays null and pagePos stays 0.
        if (args == null) {
            return;
        }
        tag = args.getString("mTag");
        pagePos = args.getInt("pagePos");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagClickEvent(TagTextMatcher event) {
        // Only the page whose tag matches the clicked tag reacts; every other page ignores the
        // event.
        if (event.matchesText(tag)) {
            // When scrolled down, the tap jumps to the top; when the first item is already fully
            // visible, it may refresh instead.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                mRecyclerView.scrollToPosition(0);
            } else {
                // The refresh here needs isFastClick to return true, which is the reverse of the
                // check in the item click handler below.
                if (ClickThrottle.isFastClick()) {
                    mRefreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Every pull refresh reloads the list for this tag.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            loadVoiceCards();
        });
        // The header is 65 dp tall in both setRefreshHeader and setHeaderHeight, and the drag and
        // trigger rates below are given relative to that height.
        mRefreshLayout.setRefreshHeader(new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65.0f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data; the first load below fills it.
        adapter = new VoiceCardListAdapter(null);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // A tap is dropped when isFastClick flags it; otherwise the card, its position and
            // this page's tag go to the host.
            if (!ClickThrottle.isFastClick()) {
                voiceRecordHost.voiceRecord((VoiceCardInfo) adapter.getItem(position), position, tag);
            }
        });
        // The first load runs after the adapter exists, because onVoiceCardsLoaded writes to it.
        loadVoiceCards();
    }
}
