/*
 * Shows the user's payment records in a paged list. bindViews builds the adapter over the records
 * list, sets up the divider, empty view and load-more hook, and then asks the presenter for the
 * first page. The presenter answers through onRecordsLoaded, onMoreRecordsLoaded and onNoMoreData,
 * and each of these goes to the adapter. The adapter's load-more hook calls loadMore, which asks
 * for the next page for the same user id.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.app.Activity;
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
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.legacy_user.money.PointRecord;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.withdrawal.adapter.PaymentDetailsAdapter;
import com.dalvebex.tongzhuogame.ui.withdrawal.injection.WithdrawalComponent;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PaymentDetailsPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PaymentDetailsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PaymentDetailsFragment extends BaseFragment<PaymentDetailsView, PaymentDetailsPresenter> implements PaymentDetailsView {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRvIncome)
    RecyclerView mRvIncome;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    private WithdrawalNavigator controller;
    /**
     * Backing list handed to the adapter; pages are appended through adapter.addData, not added to
     * this field directly.
     */
    private List<PointRecord> records = new ArrayList<>();
    private PaymentDetailsAdapter adapter;


    /**
     * Inflated with no parent, so layout params from the root of empty_view are not applied; its
     * text is replaced with the no-records message.
     */
    private View createEmptyView() {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.mTvText);
        emptyTextView.setText(R.string.no_payment_details);
        return emptyView;
    }

    public static PaymentDetailsFragment newInstance() {
        return new PaymentDetailsFragment();
    }

    /**
     * The adapter exists only after bindViews, so presenter callbacks must not arrive before it.
     */
    @Override
    public void onNoMoreData() {
        adapter.loadMoreEnd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_details;
    }

    @Override
    protected void initView() {
        WithdrawalComponent component = getComponent(WithdrawalComponent.class);
        component.injectPaymentDetailsFragment(this);
        presenter = component.getPresenterFour();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        StatusBarUtils.setStatusBar(getActivity(), getStatusBarColor(), 60);

        // Back goes through the host navigator; tapping the title scrolls the list to the top.
        mTitleBar.setLeftButtonClickListener(v -> controller.popBackStack());
        mTitleBar.setTitleClickListener(v -> mRvIncome.smoothScrollToPosition(0));
        adapter = new PaymentDetailsAdapter(R.layout.payment_details_item_layout, records);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvIncome.setLayoutManager(manager);
        mRvIncome.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_item_divider_margin_left_20));
        mRvIncome.addItemDecoration(dividerItemDecoration);

        adapter.openLoadAnimation();
        adapter.setEmptyView(createEmptyView());
        // Registers loadMore on the adapter for this RecyclerView, then enables load-more.
        adapter.setOnLoadMoreListener(this::loadMore, mRvIncome);
        adapter.setEnableLoadMore(true);
        mRvIncome.setAdapter(adapter);
        // The first page is requested only after the adapter is attached, so the results have
        // somewhere to go.
        presenter.refreshRecords(AppLike.selfUid());
    }

    public void loadMore() {
        presenter.loadNextPage(AppLike.selfUid());
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onRecordsLoaded(List<PointRecord> records) {
        // Appends to what is already shown instead of replacing it.
        adapter.addData(records);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof WithdrawalNavigator) {
            controller = (WithdrawalNavigator) activity;
        } else
            throw new RuntimeException(activity.getClass().getSimpleName()
                    + " must implements WithdrawalController");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    public void onMoreRecordsLoaded(List<PointRecord> records) {
        // Appends the page and then marks the pending load-more as finished.
        adapter.addData(records);
        adapter.loadMoreComplete();
    }
}
