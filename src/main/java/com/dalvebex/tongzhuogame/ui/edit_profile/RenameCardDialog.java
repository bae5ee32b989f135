/*
 * A bottom-aligned dialog that lists rename cards with their price text, shows the user's coin
 * balance and hands the chosen card back to a listener. The caller gives the cards and the
 * listener through setCards before the views are bound, because bindViews builds the adapter from
 * the cards field. bindViews then registers on the event bus and requests the balance. On Done,
 * the balance is compared with the selected card's price. If the balance is enough, the listener
 * gets the card id and description and the dialog closes; if not, first-coin info is fetched and
 * either a FirstCoinDialog or a top-up tip is shown.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.RenameCardInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.edit_profile.injection.EditProfileComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.EditGroupNameFragment;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RenameCardDialog extends BaseDialogFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTzBeanCount)
    TextView mTzBeanCount;
    @Inject
    EventBus eventBus;
    @Inject
    SelfInfoApi selfInfoApi;
    /**
     * Handed to the adapter when bindViews builds it, so setCards must be called before the views
     * are bound.
     */
    private List<RenameCardInfo> cards;
    private CardSelectListener listener;
    /**
     * Index into cards of the checked row. It starts at 0, so the first card is preselected and
     * Done works without a tap.
     */
    private int selectedIndex;
    /**
     * Holds the last balance from the server and stays 0 until refreshBeanCount's request returns,
     * so a Done before then treats any positive price as too high.
     */
    private int beanCount;

    public interface CardSelectListener {
        void onCardChosen(String cardId, String desc);
    }

    /**
     * A non-static inner class, so each row can read and change the dialog's selectedIndex.
     */
    class BeanCardAdapter extends BaseQuickAdapter<RenameCardInfo, BaseViewHolder> {
        public BeanCardAdapter() {
            super(R.layout.rename_card_item, cards);
        }

        @Override
        protected void convert(BaseViewHolder holder, RenameCardInfo data) {

            holder.getView(R.id.mBeanTv);
            // The index comes from searching the data list, so if two entries are equal, both rows
            // get the index of the first one.
            final int index = getData().indexOf(data);
            holder.getView(R.id.mCheckedIv).setSelected(selectedIndex == index);
            ((TextView) holder.getView(R.id.mBeanTv)).setText(data.desc() + " ");
            ((TextView) holder.getView(R.id.mTitle)).setText(data.price_info());
            // A tap moves the selection and redraws every row, so the previous row's check mark
            // clears.
            holder.getConvertView().setOnClickListener(view -> {
                selectedIndex = index;
                notifyDataSetChanged();
            });
        }

    }

    @Override
    protected void injectDependencies() {
        // The component used depends on the hosting fragment; under any other parent neither
        // branch runs and eventBus and selfInfoApi are not injected here.
        if (getParentFragment() instanceof EditUserNameFragment) {
            getComponent(EditProfileComponent.class).injectRenameCardDialog(this);
        } else if (getParentFragment() instanceof EditGroupNameFragment) {
            getComponent(GroupSettingComponent.class).injectRenameCardDialog(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rename_card_dialog;
    }


    @Override
    protected void bindViews(View view) {
        // Paired with the unregister in releaseListener.
        eventBus.register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        BeanCardAdapter adapter = new BeanCardAdapter();
        adapter.bindToRecyclerView(mRecyclerView);
        refreshBeanCount();
    }

    @OnClick(R.id.mDone)
    public void onDoneClick() {
        // Example: with a balance of 30 and a card price of 50, 30 < 50, so no card is returned
        // and the first-coin check runs; at a balance of 50 or more the card is handed to the
        // listener.
        if (beanCount < cards.get(selectedIndex).price()) {
            checkFirstCoin();
        } else {
            if (listener != null) {
                listener.onCardChosen(cards.get(selectedIndex).card_id(), cards.get(selectedIndex).desc());
            }
            dismissAllowingStateLoss();
        }
    }

    /**
     * Any TopUpUtils event posted on the bus starts a fresh balance request.
     */
    @Subscribe
    public void onTopEvent(TopUpUtils event) {
        this.refreshBeanCount();
    }

    @OnClick(R.id.mTzBean)
    public void onBeanClick() {
        openTopUp();
    }

    @Override
    protected void releaseListener() {
        eventBus.unregister(this);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * A result that arrives after the fragment is no longer added is dropped by the isAdded filter
     * before setBeanCount can touch mTzBeanCount. Network errors go to RxUtils.NetErrorProcessor.
     */
    public void refreshBeanCount() {
        addSubscription(selfInfoApi
                .coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(selfCoin -> isAdded()).subscribe(selfCoin -> {
                    setBeanCount(selfCoin.amount());
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * The listener may be null; an affordable Done then only closes the dialog.
     */
    public void setCards(List<RenameCardInfo> cards, CardSelectListener listener) {
        this.cards = cards;
        this.listener = listener;
    }


    public void setBeanCount(int count) {
        this.beanCount = count;
        mTzBeanCount.setText(String.valueOf(count));
    }

    /**
     * Runs only when the balance is short. If can_buy is set, FirstCoinDialog is shown as a child
     * dialog; otherwise a tip appears whose confirm button calls openTopUp.
     */
    private void checkFirstCoin() {
        addSubscription(selfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(first -> {
                    if (first.can_buy()) {
                        FirstCoinDialog dialog = FirstCoinDialog.newInstance(first);
                        dialog.show(getChildFragmentManager(), "FirstCoinDialog");
                    } else {
                        TipsFragment.Builder builder = new TipsFragment.Builder(getContext())
                                .setMessageRes(R.string.im_tips_bean_not_enough)
                                .setLeftTextRes(R.string.text_cancel)
                                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                .setRightListener(v -> openTopUp());
                        builder.show(getChildFragmentManager());
                    }
                }, RxUtils.NetErrorProcessor));
    }

    private void openTopUp() {
        // Logs the recharge page view with refer value 10, then starts TopUpActivity with request
        // code 0.
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(10));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

}
