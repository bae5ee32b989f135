/*
 * Bottom-anchored, full-width dialog where the user picks a gift for the feed user passed in its
 * arguments. initView wires a tabbed gift pager, the bean and gold top-up entries and the send
 * button, then starts two balance requests that fill beanBalance and goldBalance. On send, the
 * selected gift comes from GiftDialog's static selection and its price is compared with the
 * matching balance. When the balance covers it, the gift goes to the listener resolved in onAttach
 * and the selection is cleared. Activities opened from here use request code 0, and
 * onActivityResult reloads the balances on return.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.adapters.GiftTabAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftCountListener;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.BackpackGiftEvent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.LiveGiftSendToView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class FeedGiftDialog extends BaseDialogFragment implements GiftCountListener {

    @Inject
    SelfInfoApi selfInfoApi;

    @BindView(R.id.mSendToLayout)
    LiveGiftSendToView mSendToLayout;
    @BindView(R.id.dialog_gift_container)
    ViewPager mGiftContainer;
    @BindView(R.id.mTzBean)
    LinearLayout mTzBean;
    @BindView(R.id.mTzGold)
    LinearLayout mTzGold;
    @BindView(R.id.mTzBeanCount)
    TextView mTvTzBeanCount;
    @BindView(R.id.mTzGoldCount)
    TextView mTvTzGoldCount;
    @BindView(R.id.mSend)
    Button mSend;
    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;

    /**
     * Created in initView with the child fragment manager, so its gift pages are child fragments
     * of this dialog.
     */
    private GiftTabAdapter adapter;

    @Inject
    EventBus eventBus;

    /**
     * Resolved in onAttach from the host context or the parent fragment. It can stay null only if
     * the dialog dismissed itself there.
     */
    private GiftSelectListener listener;
    /**
     * Holds 0 until the coinBalance callback runs, so a send tapped earlier treats any gift
     * costing more than 0 as unaffordable.
     */
    private int beanBalance;
    /**
     * Filled by the getGoldAmount callback and checked against non-coin gifts.
     */
    private int goldBalance;

    /**
     * Read from the "mToUser" argument in onCreate. initView uses its avatar and name for the
     * recipient header.
     */
    FeedBusinessUser user;

    /**
     * The key "mToUser" must match the one onCreate reads back.
     */
    public static FeedGiftDialog newInstance(FeedBusinessUser feedUser) {
        FeedGiftDialog d = new FeedGiftDialog();
        Bundle b = new Bundle();
        b.putParcelable("mToUser", feedUser);
        d.setArguments(b);
        return d;
    }


    /**
     * Runs when the bean balance is too low. If a first-purchase offer can be bought, its dialog
     * is shown. Otherwise a tip offers the top-up page. Network errors go to the shared
     * NetErrorProcessor.
     */
    private void checkFirstCoin() {

        addSubscription(selfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (info.can_buy()) {
                        FirstCoinDialog.newInstance(info).show(getChildFragmentManager(), "FirstCoinDialog");
                    } else {
                        new TipsFragment.Builder(getContext())
                                .setMessageRes(R.string.im_tips_bean_not_enough)
                                .setLeftTextRes(R.string.text_cancel)
                                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                .setRightListener(view -> openTopUp())
                                .show(getChildFragmentManager());
                    }
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Starts two independent requests whose callbacks may finish in either order. Each one updates
     * its own label and balance field on the main thread.
     */
    private void loadBalances() {
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCoin -> {
                    mTvTzBeanCount.setText(String.valueOf(userCoin.amount()));
                    beanBalance = userCoin.amount();
                }, RxUtils.NetErrorProcessor));

        addSubscription(selfInfoApi.getGoldAmount(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCoin -> {
                    mTvTzGoldCount.setText(String.valueOf(userCoin.amount()));
                    goldBalance = userCoin.amount();
                }, RxUtils.NetErrorProcessor));
    }

    private void openDecorationPage() {
        // Request code 0 matches the onActivityResult check, so the balances refresh after
        // returning from the decoration page.
        startActivityForResult(DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.coinUrl()), 0);
    }

    private void openTopUp() {
        // The tracking event is logged before the top-up activity starts, also with request code
        // 0.
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(3));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    @Override
    protected void inject() {
        getComponent(FeedListComponent.class).injectFeedGiftDialog(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_feed_gift;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, triggers a reload, because the user may have bought
        // coins before leaving.
        if (requestCode == 0) {
            loadBalances();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is checked first, then the parent fragment. A dialog embedded in
        // neither has no one to deliver the gift to, so it dismisses itself.
        if (context instanceof GiftSelectListener) {
            listener = (GiftSelectListener) context;
        } else if (getParentFragment() instanceof GiftSelectListener) {
            listener = (GiftSelectListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }


    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by newInstance. The recipient must be present before initView
        // binds it.
        user = getArguments().getParcelable("mToUser");
    }


    @Override
    protected void initView(View rootView) {
        adapter = new GiftTabAdapter(getChildFragmentManager(), true);
        mGiftContainer.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        mGiftContainer.setOffscreenPageLimit(3);
        mTabIndicator.setViewPager(mGiftContainer);
        mGiftContainer.setCurrentItem(0, true);
        mGiftContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is the only page that leads to a BackpackGiftEvent.
                if (position == 3) {
                    eventBus.post(new BackpackGiftEvent());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Depends on user having been set in onCreate.
        mSendToLayout.bindSender(user.avatar_url(), user.username());
        mTzBean.setOnClickListener(view -> openTopUp());
        mTzGold.setOnClickListener(view -> openDecorationPage());
        mSend.setOnClickListener(view -> {
            // The teenager-mode check comes before everything else. It blocks any send, shows a
            // warning and logs an intercept event.
            if (HomeConfig.isTipsShown()) {
                ToastUtils.showWarningToast(R.string.teenager_forbbiden_gift);
                AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("gift"));
                return;
            }
            // A coin gift costing 10 with beanBalance 5 goes to checkFirstCoin. A non-coin gift
            // costing 10 with goldBalance 20 passes both checks and is sent.
            Gift gift = GiftDialog.getSelectedGift();
            if (gift == null) {
                ToastUtils.showWarningToast(R.string.im_tips_please_check_gift);
            } else if (gift.isCoinGift() && beanBalance < gift.coin_amount()) {
                checkFirstCoin();
            } else if (!gift.isCoinGift() && goldBalance < gift.coin_amount()) {
                new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.im_tips_gold_not_enough)
                        .setLeftTextRes(R.string.text_cancel)
                        .setConfirmTextRes(R.string.text_charge_gold)
                        .setRightListener(view1 -> openDecorationPage())
                        .show(getChildFragmentManager());
            } else {
                if (listener != null) {
                    listener.onGiftSelected(gift);
                }
                // Clears the static selection so the next dialog starts with no gift chosen. This
                // happens even when listener is null.
                GiftDialog.setSelectedGift(null);
                dismissDialog();
            }
        });
        // Balances load once when the view is built and again after each activity returns with
        // request code 0.
        loadBalances();
    }

    /**
     * Shows count as a badge on the tab at index pagerPost.
     */
    @Override
    public void onCountChanged(int count, int pagerPost) {
        mTabIndicator.setTabBadge(pagerPost, count, R.drawable.bg_voice_chat_create_pk);
    }

    /**
     * Implemented by the host activity or the parent fragment that receives the chosen gift.
     */
    public interface GiftSelectListener {
        void onGiftSelected(Gift gift);
    }
}
