/*
 * Drives a list of GroupInfo rows in a RecyclerView wrapped by a pull-to-refresh layout. The
 * fragment gets its injections and presenter from the host activity's FamilyComponent, then
 * configures the refresh header, adapter and empty view. An empty result shows the empty state and
 * a failure shows the error state. Tapping a row opens the group introduction. The create button
 * checks VIP status first and offers a VIP page dialog when creation is not allowed.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.ColorDividerDecoration;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyListContract;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyListView;
import com.dalvebex.tongzhuogame.ui.family.di.FamilyComponent;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Family list screen. Pull to refresh and the first bind both call presenter.loadFamilies, and
 * results come back through showFamilyList or showFamilyListEmpty.
 */
public class FamilyListFragment extends BaseFragment<FamilyListView, FamilyListContract> implements FamilyListView {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mBtCreate)
    View mBtCreate;
    @Inject
    Resources resources;

    @Inject
    EventBus eventBus;
    FamilyInfoAdapter adapter;
    EmptyView emptyView;

    public static FamilyListFragment newInstance() {
        return new FamilyListFragment();
    }

    /**
     * Runs last in bindViews, after the adapter and empty view are attached, so a result can
     * always land on a ready adapter.
     */
    private void initBackAndLoad() {
        presenter.loadFamilies();
        addClickListener(mBack, v -> getActivity().finish());
    }

    @Override
    public void showFamilyList(List<GroupInfo> infoList) {
        // finishRefresh(true) is called even when no pull is in progress, as on the first load.
        mRefreshLayout.finishRefresh(true);
        adapter.setNewData(infoList);
        // The adapter is given the list first, so an empty list clears old rows before the empty
        // state is shown.
        if (infoList.size() == 0) {
            emptyView.showEmpty();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The cast gives the lambda its functional target type. Each pull reruns the same load as
        // the first bind.
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> presenter.loadFamilies());
        adapter = new FamilyInfoAdapter();
        // Width -1 is MATCH_PARENT, and the header is 65 dp tall, matching setHeaderHeight below.
        mRefreshLayout.setRefreshHeader((RefreshHeader) new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        // Both rates are relative to that 65 dp header height.
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);
        // Adds a 10 dp divider between rows.
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(true, 0, DisplayUtils.dpToPx(10)));
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        emptyView = new EmptyView(getContext());
        // The empty view is set before bindToRecyclerView, so showEmpty and showError have a view
        // to act on.
        adapter.setEmptyView(emptyView);
        adapter.bindToRecyclerView(mRecyclerView);
        // The lambda's adapter parameter shadows the field. The row's GroupInfo is passed along
        // with the source tag "family_list".
        adapter.setOnItemClickListener((adapter, view1, position) -> startActivity(GroupIntroductionActivity.getInstanse(getContext(), (GroupInfo) adapter.getItem(position), "family_list")));
        initBackAndLoad();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Requires the host activity to provide a FamilyComponent, as FamilyListActivity does.
        FamilyComponent component = getComponent(FamilyComponent.class);
        component.injectFamilyListFragment(this);
        // The presenter must be set here, before bindViews calls loadFamilies.
        presenter = component.roleView();
    }

    @OnClick(R.id.mBtCreate)
    public void onCreateFamilyClick() {
        // Both conditions must hold. For example, level 3 without active VIP still gets the
        // dialog.
        if (AppLike.vipLevel() >= 2 && AppLike.isVip()) {
            startActivity(new Intent(getContext(), FamilyCreateActivity.class));
        } else {
            new CustomDialog.Builder(getContext())
                    .setContent("VIP2以上可创建家族")
                    .setPositiveTextRes(R.string.vip_page_view)
                    .setNegativeTextRes(R.string.text_i_know)
                    .setPositiveListener(view -> {
                        // The view is tracked with refer code 10 before the VIP page opens.
                        AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(10));
                        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                    })
                    .show(getChildFragmentManager());
        }
    }

    @Override
    public void showFamilyListEmpty() {
        // The refresh is finished as failed only while one is running. An initial load failure
        // goes straight to the error state.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
        emptyView.showError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_list;
    }
}
