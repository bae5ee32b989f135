/*
 * Shows a bottom-anchored dialog for sending gifts to one recipient during a game. onCreate reads
 * the recipient from the arguments set by newInstance, and onAttach takes the send callback from
 * the host activity or the parent fragment. initView subscribes on the io scheduler to both the
 * coin balance and the "game_card" gift list, and showGifts fills the pager and restores the page
 * saved in preferences. A selected gift must pass the teenager, VIP and balance checks before the
 * listener is called and the cost is taken off the cached balance. A TopUpActivity result with
 * request code 0 reloads the balance.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters.ChatGiftPagerAdapter;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.widget.LiveGiftSendToView;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class GameGiftDialog extends BaseDialogFragment implements ChatGiftPagerAdapter.PageChangeListener,
        ChatGiftFragment.GiftSelectionListener {
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    LiveGiftInfoRepo liveGiftInfoRepo;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mChatGiftContainer)
    ViewPager mGiftContainer;
    @BindView(R.id.mIndicator)
    IndicatorLayout mIndicatorLayout;
    @BindView(R.id.mTzBeanCount)
    TextView mTvTzBeanCount;
    @BindView(R.id.mChargeTv)
    TextView mChargeTv;
    @BindView(R.id.mSendToLayout)
    LiveGiftSendToView mSendToLayout;

    private ChatGiftPagerAdapter pagerAdapter;
    /**
     * Cached balance from the last coinBalance response, lowered locally after each send so later
     * sends are checked without a new request; it stays 0 until the first response, so any gift
     * costing more than 0 is refused before then.
     */
    private int coinAmount;
    private OnGiftSendListener listener;

    private final static String PREF_CHAT_GIFT_LAST_SELECT_PAGE = "PREF_CHAT_GIFT_LAST_SELECT_PAGE";

    String toAvatar;
    String toName;

    long toUid;

    public interface OnGiftSendListener {

        void sendGiftTo(long toUid, Gift gift, int number);
    }

    /**
     * Checks run in a fixed order: teenager mode blocks every gift, then the gift's vip_level
     * against the user's, then the balance; only when all pass is the gift sent. Example:
     * coinAmount 100 and coin_amount 30 sends the gift and leaves 70 shown; coin_amount 120 shows
     * the not-enough toast and changes nothing.
     */
    @Override
    public void onGiftSelected(final Gift gift, final int multiSend) {
        if (HomeConfig.isTipsShown()) {
            ToastUtils.showWarningToast(R.string.teenager_forbbiden_gift);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("gift"));
            return;
        }

        if (gift.vip_level() > AppLike.vipLevel()) {
            // The LiveMessageEvent is posted 200 ms later through the pager's handler, so it
            // reaches the bus on the main thread after the toast is shown.
            mGiftContainer.postDelayed(() -> eventBus.post(new LiveMessageEvent(1)), 200);
            ToastUtils.showWarningToast(R.string.dalvebex_vip_gift_tips_title);
            return;
        }

        if (coinAmount < gift.coin_amount()) {
            mGiftContainer.postDelayed(() -> eventBus.post(new LiveMessageEvent(1)), 200);
            ToastUtils.showWarningToast(R.string.game_tips_bean_not_enough);
            return;
        }
        // listener is set in onAttach and cleared by releaseListener; the balance drops by
        // gift.coin_amount() once for each call.
        listener.sendGiftTo(toUid, gift, multiSend);
        coinAmount -= gift.coin_amount();
        mTvTzBeanCount.setText(String.valueOf(coinAmount));
    }

    @Override
    public void onMultiSendSelected(Gift gift, MultiSend multiSend) {

    }

    @Override
    public void onBackpackRemainderChanged(int remainder) {

    }

    @Override
    public void onRingRemainderChanged(int remainder) {

    }

    private void saveLastSelectedPage(int position) {
        PreferenceUtils.putInt(PREF_CHAT_GIFT_LAST_SELECT_PAGE, position);
    }

    public static GameGiftDialog newInstance(long toUid, String avatar, String name) {
        GameGiftDialog dialog = new GameGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("toUid", toUid);
        bundle.putString("toAvatar", avatar);
        bundle.putString("toName", name);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is checked before the parent fragment; if neither implements the
        // callback the dialog closes, and dismissAllowingStateLoss avoids the exception a plain
        // dismiss throws once state is saved.
        if (context instanceof OnGiftSendListener) {
            listener = (OnGiftSendListener) context;
        } else if (getParentFragment() instanceof OnGiftSendListener) {
            listener = (OnGiftSendListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            toUid = arguments.getLong("toUid");
            toAvatar = arguments.getString("toAvatar");
            toName = arguments.getString("toName");
        }
    }

    private void updateSendToLayout() {
        // The header is skipped when the avatar is null or digits only, or the name is empty;
        // since TextUtils.isDigitsOnly("") is true, an empty avatar is skipped as well.
        if (toAvatar == null || TextUtils.isDigitsOnly(toAvatar) || TextUtils.isEmpty(toName)) {
            return;
        }
        mSendToLayout.bindWithGiftType(toAvatar, toName, 0);
    }

    @Override
    protected void injectDependencies() {
        // Only a PlayGameActivity host injects; in any other host the @Inject fields stay null.
        if (getActivity() instanceof PlayGameActivity) {
            getComponent(PlayGameComponent.class).injectGameGiftDialog(this);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_game_gift;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    private int getLastSelectedPage() {
        return PreferenceUtils.getInt(PREF_CHAT_GIFT_LAST_SELECT_PAGE, 0);
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float getDimAmount() {
        return 0f;
    }

    @Override
    protected boolean isDimEnabled() {
        return true;
    }

    @Override
    protected void releaseListener() {
        listener = null;
    }

    @Override
    protected void initView(View view) {
        updateSendToLayout();
        // pagerAdapter must exist before loadGifts can reach showGifts; an offscreen limit of 2
        // keeps two pages on each side of the current one alive.
        pagerAdapter = new ChatGiftPagerAdapter(getChildFragmentManager(), this, eventBus, 0);
        mGiftContainer.setAdapter(pagerAdapter);
        mGiftContainer.setOffscreenPageLimit(2);
        mIndicatorLayout.setDotRes(R.drawable.bg_live_gift_indicator_selector);
        mChargeTv.setVisibility(View.INVISIBLE);
        refreshCoinBalance();
        loadGifts();
    }

    public void refreshCoinBalance() {
        addSubscription(selfInfoApi
                .coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCoin -> {
                    // On an error NetErrorProcessor handles it and both the text and coinAmount
                    // keep their old values.
                    mTvTzBeanCount.setText(String.valueOf(userCoin.amount()));
                    coinAmount = userCoin.amount();
                }, RxUtils.NetErrorProcessor));
    }

    private void showGifts(List<Gift> gifts) {
        // The gift response can arrive after unbind has nulled the views or while the dialog is
        // hidden, and this guard drops it.
        if (isHidden() || mGiftContainer == null) {
            return;
        }

        pagerAdapter.addGifts(gifts);

        // With 8 or fewer gifts the indicator is hidden but keeps its space, since INVISIBLE is
        // used rather than GONE.
        if (gifts.size() <= 8) {
            mIndicatorLayout.setVisibility(View.INVISIBLE);
        }

        mGiftContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerAdapter.dispatchPage(position, GameGiftDialog.this);
                saveLastSelectedPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A saved page past the last one is reset; for example, saved page 3 with a count of 2
        // gives page 0. dispatchPage is called directly because setCurrentItem on the page already
        // shown, such as 0, fires no onPageSelected.
        int page = getLastSelectedPage();
        if (page > pagerAdapter.getCount() - 1) {
            page = 0;
        }
        mGiftContainer.setCurrentItem(page, false);
        pagerAdapter.dispatchPage(page, this);
    }

    private void loadGifts() {
        addSubscription(liveGiftInfoRepo
                .getLiveGifts(getContext(), "game_card", false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gifts -> {
                    // A null or empty list only logs and leaves the pager empty; errors are
                    // swallowed by IgnoreErrorProcessor.
                    if (gifts == null || gifts.size() < 1) {
                        Timber.i("load gift fail");
                    } else {
                        showGifts(gifts);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void openRecharge() {
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(4));
        // Request code 0 is the one onActivityResult checks before it refreshes the balance.
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    @Override
    public void onPageRequested(int from, int to, int total) {
        // Moves the indicator dot from one page to the other; total is not used.
        mIndicatorLayout.updateIndicator(from, to);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, cancel included, reloads the balance from the server.
        if (requestCode == 0) {
            refreshCoinBalance();
        }
    }
}
