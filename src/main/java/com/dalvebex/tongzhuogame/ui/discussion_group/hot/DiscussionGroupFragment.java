/*
 * Shows discussion-group sections in a pull-to-refresh list, opens a group's detail page on click,
 * and reports list exposure on a timer. initView injects fields from the host's
 * DiscussionGroupComponent and takes the presenter from it. bindViews then sets up the refresh
 * header, adapter, empty view and click handler, and starts exposure tracking. Loading starts in
 * onLazyLoad and is repeated on pull, on empty-view retry and on LoginSuccessEvent. The presenter
 * answers with showSections or showSectionsEmpty, both of which rely on the adapter and empty view
 * created in bindViews.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.hot;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.discussion_group.DiscussionGroupSection;
import com.dalvebex.model.statistic.DiscussionGroupExposeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.discussion_group.di.DiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupView;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionGroupRecordActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.adapter.DiscussionGroupAdapter;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.cache.DiscussionReadCache;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class DiscussionGroupFragment extends BaseFragment<DiscussionGroupView, DiscussionGroupPresenter>
        implements DiscussionGroupView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    Gson gson;

    private EmptyView emptyView;

    private DiscussionGroupAdapter adapter;


    /**
     * Stores the view in the emptyView field as well as returning it, because the show methods
     * later switch its state. A retry reloads the sections.
     */
    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setErrorText(R.string.load_more_load_failed);
        emptyView.setErrorRetryCallback(() -> presenter.loadSections());
        return emptyView;
    }

    private void trackExpose() {
        // The first tick comes after 1 minute and later ticks every 5 minutes. An event is sent
        // only when the adapter returns a non-empty map, and an error ends the timer.
        addSubscription(Observable.interval(1L, 5L, TimeUnit.MINUTES)
                .subscribe(aLong -> {
                    Map<Long, DiscussionGroupExposeInfo> exposeInfos = adapter.takeExposeInfos();
                    if (exposeInfos != null && exposeInfos.size() > 0) {
                        AppLike.getTrackManager().trackEvent("forums_list_expose", StatisticJsonBuilder.discussionGroupExposeListJson(exposeInfos, gson));
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void showSections(List<DiscussionGroupSection> sections) {
        // Ends the refresh as a success. An empty list shows the empty state, not the error state.
        mRefreshLayout.finishRefresh(true);
        adapter.replaceData(sections);
        if (sections.isEmpty()) {
            emptyView.showEmpty();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadSections());
        mRefreshLayout.setRefreshHeader(new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; showSections fills it later.
        adapter = new DiscussionGroupAdapter(null);
        adapter.openLoadAnimation();
        adapter.setEmptyView(createEmptyView());
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener((quickAdapter, view1, position) -> {
            DiscussionGroupSection section = adapter.getData().get(position);
            // Header rows are ignored; only item rows open the detail page.
            if (!section.isHeader) {
                startActivity(DiscussionGroupDetailActivity.getInstanse(getContext(), section.t.id(), 0L));
                DiscussionReadCache.markRead(String.valueOf(section.t.id()));
                // The row is rebound after the read mark is stored, so it can show the new mark.
                adapter.notifyItemChanged(position);
                // The type is "my" when the user is a member, otherwise "hot", and the clicked
                // position is sent as the third value.
                AppLike.getTrackManager().trackEvent("forum_list_click",
                        StatisticJsonBuilder.idTypeReferJson(section.t.id(), section.t.is_member() ? "my" : "hot", position));
            }
        });
        trackExpose();
    }


    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }


    @Override
    protected void initView() {
        // The component comes from the host, so the presenter is only set once the host has built
        // it.
        DiscussionGroupComponent component = getComponent(DiscussionGroupComponent.class);
        component.inject(this);
        presenter = component.discussionGroupPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discussion_group;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        presenter.loadSections();
    }

    @Override
    public void showSectionsEmpty() {
        // Ends the refresh as a failure. Both branches show the error state; when rows exist, they
        // are cleared first so the error view is what the user sees.
        mRefreshLayout.finishRefresh(false);
        List<DiscussionGroupSection> sections = adapter.getData();
        if (sections.size() == 0) {
            emptyView.showError();
        } else {
            sections.clear();
            adapter.notifyDataSetChanged();
            emptyView.showError();
        }

    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        getActivity().finish();
    }

    @OnClick(R.id.mIvRight)
    public void onIvRightClick() {
        startActivity(new Intent(getContext(), DiscussionGroupRecordActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // A login causes a reload on the main thread, so the list follows the new user.
        presenter.loadSections();
    }

}
