/*
 * Shows a bottom sheet for sending a gift to one user, with a horizontal list of recipients, a
 * pager of gift pages, and the user's bean and gold balances. initViews starts three independent
 * loads: recipients, gifts and balances. Taps on users and gifts fill targetUser and the static
 * selectedGift, and onSendClick checks both against the cached balances before calling
 * giveStreetGift. Gift pages share the selection through the static accessors and are told to
 * redraw via onGiftSelected. Returning from the top-up or gold screens, both started with request
 * code 0, reloads the balances.
 */
package com.dalvebex.tongzhuogame.ui.home.gift;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.gift.adapter.StreetGiftPagerAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftFragment;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class StreetGiftDialog extends BaseDialogFragment implements StreetGiftPagerAdapter.PageSelectListener, StreetGiftFragment.OnGiftSelectListener {

    /**
     * Preference key for the last viewed gift page, so the pager reopens on that page across
     * dialog instances.
     */
    private static final String PREF_GIFT_LAST_SELECT_PAGE_STREET = "PREF_GIFT_LAST_SELECT_PAGE_STREET";

    // Shared with the gift page fragments, which read and toggle the selection.
    private static Gift selectedGift;

    @BindView(R.id.mRvUsers)
    RecyclerView mRvUsers;
    @BindView(R.id.mVpGift)
    ViewPager mVpGift;
    @BindView(R.id.mIndicator)
    IndicatorLayout mIndicator;

    @BindView(R.id.mTzBean)
    LinearLayout mTzBean;
    @BindView(R.id.mTzBeanCount)
    TextView mTvTzBeanCount;
    @BindView(R.id.mTzGold)
    LinearLayout mTzGold;
    @BindView(R.id.mTzGoldCount)
    TextView mTvTzGoldCountt;

    /**
     * Null means only toUid is loaded; an empty list means no recipients are loaded at all.
     */
    ArrayList<Long> onlineUserIds;

    /**
     * Recipient loaded when onlineUserIds is null; it stays 0 when the dialog has no arguments.
     */
    long toUid;

    /**
     * Chosen recipient; onSendClick refuses to send while it is null.
     */
    private UserInfoModel targetUser;
    private StreetUserAdapter userAdapter;
    private StreetGiftPagerAdapter pagerAdapter;
    private Action1 dismissCallback;
    /**
     * Cached balances, filled by refreshBalances and lowered after each successful send, so the
     * checks in onSendClick use the latest known amounts.
     */
    private int tzBeanBalance;
    private int goldBalance;
    /**
     * Kept after the first fetch, so a later setupGiftPager on the same instance reuses the list
     * instead of fetching again.
     */
    private List<Gift> gifts;

    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    UserRepo userRepo;
    @Inject
    ImConversationApi feedApi;

    private void saveLastSelectedPage(int position) {
        PreferenceUtils.putInt(PREF_GIFT_LAST_SELECT_PAGE_STREET, position);
    }

    public static void setSelectedGift(Gift gift) {
        selectedGift = gift;
    }

    /**
     * Redraws the list only when the tapped user is not already selected, but always records the
     * model as the recipient.
     */
    private void selectUser(UserInfoModel model) {
        if (!userAdapter.isSelected(model.uid())) {
            userAdapter.setSelectedUid(model.uid());
            userAdapter.notifyDataSetChanged();
        }

        targetUser = model;
    }

    /**
     * Runs when a bean gift costs more than the bean balance. If the first-coin offer can still be
     * bought, FirstCoinDialog is shown; otherwise a tips dialog appears whose confirm button opens
     * the top-up screen.
     */
    private void showFirstCoinOrTips() {
        addSubscription(
                selfInfoApi.getFirstCoinInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(firstCoinInfo -> {
                            if (firstCoinInfo.can_buy()) {
                                FirstCoinDialog.newInstance(firstCoinInfo).show(getChildFragmentManager(), "FirstCoinDialog");
                            } else {
                                new TipsFragment.Builder(getContext())
                                        .setMessageRes(R.string.im_tips_bean_not_enough)
                                        .setLeftTextRes(R.string.text_cancel)
                                        .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                        .setRightListener(v -> openBeanTopUp())
                                        .show(getChildFragmentManager());
                            }

                        }, RxUtils.NetErrorProcessor));
    }

    public static Gift getSelectedGift() {
        return selectedGift;
    }

    private int loadLastSelectedPage() {
        return PreferenceUtils.getInt(PREF_GIFT_LAST_SELECT_PAGE_STREET, 0);
    }

    private void setupGiftPager() {
        // The adapter starts empty; showGiftPages adds pages once the gift list is available.
        pagerAdapter = new StreetGiftPagerAdapter(getChildFragmentManager(), this);
        mVpGift.setAdapter(pagerAdapter);

        if (gifts != null) {
            // Cached gifts are posted to the pager with a 100 ms delay rather than shown
            // immediately.
            mVpGift.postDelayed(() -> showGiftPages(gifts), 100);
        } else {
            addSubscription(selfInfoApi.getStreetGifts()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(gifts -> {
                        // The lambda parameter shadows the field, hence the qualified this. The
                        // result is copied into a fresh list sized to it.
                        StreetGiftDialog.this.gifts = new ArrayList<>(gifts.size());
                        StreetGiftDialog.this.gifts.addAll(gifts);
                        showGiftPages(gifts);
                    }, RxUtils.IgnoreErrorProcessor));
        }

    }

    private void setupUserList() {
        userAdapter = new StreetUserAdapter(null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRvUsers.setLayoutManager(layoutManager);
        userAdapter.bindToRecyclerView(mRvUsers);
        userAdapter.setOnItemClickListener((adapter, view, position) -> selectUser(userAdapter.getData().get(position)));

        // With no id list, the single user toUid is loaded and preselected, so sending works
        // without a tap.
        if (onlineUserIds == null) {
            addSubscription(userRepo.refreshUserInfo(toUid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfoModel -> {
                        userAdapter.replaceData(Arrays.asList(userInfoModel));
                        selectUser(userInfoModel);
                    }, RxUtils.IgnoreErrorProcessor));
        } else if (!onlineUserIds.isEmpty()){
            // Unboxes the ids into the array the repository takes; for example, [3, 7] becomes {3,
            // 7}.
            long[] uids = new long[onlineUserIds.size()];

            for (int i = 0; i < onlineUserIds.size(); i++) {
                uids[i] = onlineUserIds.get(i);
            }

            addSubscription(userRepo.batchUserInfoWithoutCache(uids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(list -> !list.isEmpty())
                    .subscribe(list -> userAdapter.replaceData(list), RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * Two independent requests; each one updates its label and its cached field when it returns,
     * and network errors go to NetErrorProcessor.
     */
    private void refreshBalances() {
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCoin -> {
                    mTvTzBeanCount.setText(String.valueOf(userCoin.amount()));
                    tzBeanBalance = userCoin.amount();
                }, RxUtils.NetErrorProcessor));

        addSubscription(selfInfoApi.getGoldAmount(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goldCoin -> {
                    mTvTzGoldCountt.setText(String.valueOf(goldCoin.amount()));
                    goldBalance = goldCoin.amount();
                }, RxUtils.NetErrorProcessor));
    }

    private void showGiftPages(List<Gift> gifts) {

        // A hidden dialog skips setup entirely, including attaching the page listener.
        if (isHidden()) {
            return;
        }

        pagerAdapter.addGifts(gifts);

        // Eight gifts or fewer hide the indicator; for example, 8 gifts hide it and 9 keep it
        // visible.
        if (gifts.size() <= 8) {
            mIndicator.setVisibility(View.INVISIBLE);
        }

        mVpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each newly selected page goes to the adapter and is saved as the last page.
                pagerAdapter.selectPage(position, StreetGiftDialog.this);
                saveLastSelectedPage(position);
                try {
                    GiftFragment giftFragment = (GiftFragment) pagerAdapter.instantiateItem(null, position);
                    giftFragment.setUserVisibleHint(true);
                } catch (Exception e) {
                    Timber.e(e, "gift dialog onPageSelected error");
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Restores the saved page without animation. selectPage is called directly because
        // ViewPager dispatches onPageSelected only when the page actually changes, so restoring
        // page 0 would otherwise never reach the adapter.
        int currentItem = loadLastSelectedPage();
        mVpGift.setCurrentItem(currentItem, false);
        pagerAdapter.selectPage(currentItem, this);
    }

    /**
     * Opens the gold web page with request code 0, so onActivityResult reloads the balances on
     * return.
     */
    private void openDecorationPage() {
        startActivityForResult(DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.coinUrl()), 0);
    }

    /**
     * Records a recharge page view, then opens bean top-up with request code 0 for the same
     * balance reload.
     */
    private void openBeanTopUp() {
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(2));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    /**
     * Marks every page for a redraw, so pages other than the tapped one show the new selection
     * when they next become visible. Any lookup failure is logged and ignored.
     */
    @Override
    public void onGiftSelected() {
        try {
            int count = pagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                StreetGiftFragment giftFragment = (StreetGiftFragment) pagerAdapter.instantiateItem(null, i);
                giftFragment.setNeedsRefresh(true);
            }
        } catch (Exception e) {
            Timber.e(e, "gift dialog onGiftSelected error");
        }
    }

    @Override
    protected void injectDependencies() {
        // Only a HomeActivity host injects; under any other host the @Inject fields stay null.
        if (getActivity() instanceof HomeActivity) {
            getComponent(FeedComponent.class).inject(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both outside screens use request code 0, so returning from either one refreshes
        // balances, whatever the result code.
        if (requestCode == 0) {
            refreshBalances();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, onlineUserIds stays null and toUid stays 0.
        if (bundle == null) {return;}
        // These keys must match the ones written by newInstance.
        onlineUserIds = (ArrayList<Long>) bundle.getSerializable("mOnlineUsers");
        toUid = bundle.getLong("mToUid");
    }

    @OnClick(R.id.mIvDescription)
    public void onDescriptionClick() {
        new StreetGiftHelpDialog().show(getChildFragmentManager(), "StreetGiftHelpDialog");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            // The callback always receives 1.
            dismissCallback.call(1);
        }
    }

    @OnClick(R.id.mBtSend)
    public void onSendClick() {

        // The checks run in order: the teenager block, then recipient, then gift, then the balance
        // for the gift's currency. The first failing check shows its message and stops the send.
        if (HomeConfig.isTipsShown()) {
            ToastUtils.showWarningToast(R.string.teenager_forbbiden_gift);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("gift"));
            return;
        }

        if (targetUser == null) {
            ToastUtils.showWarningToast(R.string.im_tips_please_check_send_to);
            return;
        }

        if (selectedGift == null) {
            ToastUtils.showWarningToast(R.string.im_tips_please_check_gift);
            return;
        }

        // Bean gifts are checked against the bean balance; for example, a 50-bean gift with 30
        // beans opens the first-coin or top-up flow.
        if (selectedGift.isCoinGift() && (tzBeanBalance < selectedGift.coin_amount())) {
            showFirstCoinOrTips();
            return;
        }

        // Any other gift is priced against gold, and a shortfall offers the gold page instead.
        if (!selectedGift.isCoinGift() && (goldBalance < selectedGift.coin_amount())) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.im_tips_gold_not_enough)
                    .setLeftTextRes(R.string.text_cancel)
                    .setConfirmTextRes(R.string.text_charge_gold)
                    .setRightListener(v -> openDecorationPage())
                    .show(getChildFragmentManager());
            return;
        }

        addSubscription(selfInfoApi.giveStreetGift(targetUser.uid(), selectedGift.id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        AppLike.getTrackManager().trackEvent("send_gift", StatisticJsonBuilder
                                .sceneOrderJson(selectedGift.id(), 5, null, targetUser.uid(), 1,
                                        selectedGift.currency(), selectedGift.coin_amount()));
                        // The cached balance is lowered locally rather than refetched; for
                        // example, 100 beans minus a 50-bean gift shows 50.
                        if (selectedGift.isCoinGift()) {
                            tzBeanBalance -= selectedGift.coin_amount();
                            mTvTzBeanCount.setText(String.valueOf(tzBeanBalance));
                        } else {
                            goldBalance -= selectedGift.coin_amount();
                            mTvTzGoldCountt.setText(String.valueOf(goldBalance));
                        }
                        // A gift message with count 1 also goes to the recipient's conversation.
                        // Its result and errors are ignored and do not affect the success toast.
                        addSubscription(feedApi.sendGiftMessage(String.valueOf(targetUser.uid()), GiftInfo.from(selectedGift, 1), AppLike.selfName(), false)
                                .subscribeOn(Schedulers.io())
                                .subscribe(result -> { }, RxUtils.IgnoreErrorProcessor));
                        ToastUtils.showSuccessToast(R.string.feed_gift_comment_success);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    protected void onPrepare() {
        // selectedGift is static and would otherwise carry a choice from an earlier dialog into
        // this one.
        selectedGift = null;
    }

    /**
     * Stores recipients and toUid as arguments, so they survive fragment recreation; onCreate
     * reads them back with the same keys.
     */
    public static StreetGiftDialog newInstance(ArrayList<Long> onlineUsers, long toUid) {
        StreetGiftDialog dialog = new StreetGiftDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("mOnlineUsers", onlineUsers);
        bundle.putLong("mToUid", toUid);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected void initViews(View view) {
        setupUserList();
        setupGiftPager();
        refreshBalances();
        // The bean row opens the top-up screen and the gold row opens the gold page.
        mTzBean.setOnClickListener(view1 -> openBeanTopUp());
        mTzGold.setOnClickListener(view1 -> openDecorationPage());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_street_gift;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected float getDimAmount() {
        // Zero leaves the screen behind the dialog undimmed.
        return 0f;
    }

    @Override
    public void onPageSelected(int count, int position) {
        // Called back by the pager adapter with the page count and current page to move the
        // indicator.
        mIndicator.updateIndicator(count, position);
    }

    public void setDismissCallback(Action1 dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
}
