/*
 * Shows the current user's coin records as a paged list. initView injects the fragment from the
 * host activity's BalanceDetailComponent and takes the presenter from it. bindViews wires the
 * toolbar and sets up the RecyclerView with an AccountDetailAdapter whose load-more callback calls
 * presenter.loadRecords, then starts the first load. The presenter reports back through
 * showPointRecords, appendPointRecords and showEmptyState, which drive the adapter's rows and its
 * load-more state.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.legacy_user.money.PointRecord;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.balance_detail.adapter.AccountDetailAdapter;
import com.dalvebex.tongzhuogame.ui.balance_detail.di.BalanceDetailComponent;
import com.dalvebex.tongzhuogame.ui.balance_detail.mvp.BalanceDetailPresenter;
import com.dalvebex.tongzhuogame.ui.balance_detail.mvp.BalanceDetailView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BalanceDetailFragment extends BaseFragment<BalanceDetailView, BalanceDetailPresenter>
        implements BalanceDetailView {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    AccountDetailAdapter adapter;

    /**
     * The view is inflated with no parent, so it carries no container layout params; the adapter
     * displays it when it has no rows.
     */
    private View createEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        TextView textView = (TextView) view.findViewById(R.id.mTvText);
        textView.setText(R.string.no_payment_details);
        return view;
    }

    /**
     * The presenter calls this whenever the next page number is zero or less, even if rows are
     * already shown. loadMoreEnd marks that no further pages exist, so the load-more callback
     * stops firing.
     */
    @Override
    public void showEmptyState() {
        adapter.loadMoreEnd();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The left button finishes the host activity, and tapping the title scrolls the list back
        // to the first row.
        mTitleBar.setLeftButtonClickListener(view1 -> getActivity().finish());
        mTitleBar.setTitleClickListener(view2 -> mRecyclerView.smoothScrollToPosition(0));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new AccountDetailAdapter(R.layout.item_account_detail);
        adapter.openLoadAnimation();
        // Reaching the end of the list asks the presenter for the next page in append mode.
        adapter.setOnLoadMoreListener(() -> presenter.loadRecords(), mRecyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(createEmptyView());
        mRecyclerView.setAdapter(adapter);

        // Resets the presenter to page 1 and fetches it. The presenter must already have been set
        // by initView, and the adapter must exist before the result arrives.
        presenter.setRefreshing(true);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_detail;
    }

    @Override
    protected void initView() {
        // The host activity implements HasComponent<BalanceDetailComponent>, so the same component
        // that injected the activity is resolved here.
        BalanceDetailComponent component = getComponent(BalanceDetailComponent.class);
        component.inject(this);
        presenter = component.getPresenter();
    }

    /**
     * Adds the first page to the adapter without calling loadMoreComplete, unlike
     * appendPointRecords.
     */
    @Override
    public void showPointRecords(List<PointRecord> datas) {
        adapter.addData(datas);
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // Clears the back-button listener, whose lambda holds the fragment, and drops the view and
        // adapter references.
        mTitleBar.setLeftButtonClickListener(null);
        mTitleBar = null;
        mRecyclerView = null;
        adapter = null;
    }

    @Override
    public void appendPointRecords(List<PointRecord> datas) {
        adapter.addData(datas);
        // loadMoreComplete ends the adapter's loading state, so the next scroll to the end can
        // trigger another loadRecords.
        adapter.loadMoreComplete();
    }

    @Override
    public void hideLoading() {
        // do nothing
    }
}
