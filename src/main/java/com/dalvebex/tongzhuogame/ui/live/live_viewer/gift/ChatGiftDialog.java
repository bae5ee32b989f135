/*
 * Shows a bottom-sheet gift picker for a live room: a ViewPager of gift tabs, the user's bean and
 * gold balances, and a chooser for one recipient or every occupied seat. Balances are loaded from
 * SelfInfoApi when the view is built and again after top-up or decoration screens return. A gift
 * pick passes through checkGiftAllowed, then a local balance check that subtracts the cost on the
 * spot, before the GiftSender found in onAttach is told to send. EventBus events and tab-fragment
 * callbacks keep the tab badges and page dots in step, and the last tab used is saved on dismiss
 * so the next open starts there.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.BackpackGiftEvent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters.ChatGiftPagerAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters.ChatGiftTabAdapter;
import com.dalvebex.tongzhuogame.ui.live.viewholder.PartyWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.widget.CharmHelpDialog;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.LiveGiftSendToView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * Receives page-count reports and gift picks from the tab fragments through the two implemented
 * listener interfaces.
 */
public class ChatGiftDialog extends BaseDialogFragment implements ChatGiftPagerAdapter.PageChangeListener, ChatGiftFragment.GiftSelectionListener {

    /**
     * Process-wide flag that this class exposes through the static accessors but never changes
     * itself.
     */
    private static boolean sDialogShown = false;

    public static boolean isDialogShown() {
        return sDialogShown;
    }

    public static void setDialogShown(boolean show) {
        ChatGiftDialog.sDialogShown = show;
    }

    /**
     * The bundle keys written here must match the ones onCreate reads back; index 0 is treated
     * later as "no tab given".
     */
    public static ChatGiftDialog newInstance(
            long toUid, String avatar, String toName, int roomMode, int index, boolean isParty) {
        Bundle args = new Bundle();
        ChatGiftDialog w = new ChatGiftDialog();
        args.putLong("toUid", toUid);
        args.putString("toAvatar", avatar);
        args.putString("toName", toName);
        args.putInt("roomMode", roomMode);
        args.putInt("currentItem", index);
        args.putBoolean("isParty", isParty);
        w.setArguments(args);
        return w;
    }

    @BindView(R.id.mViewSpace)
    View mViewSpace;

    @BindView(R.id.mSendToLayout)
    LiveGiftSendToView mSendToLayout;

    @BindView(R.id.mChatGiftContainer)
    ViewPager mGiftContainer;

    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;

    @BindView(R.id.mIndicator)
    IndicatorLayout mIndicatorLayout;

    @BindView(R.id.mTzBeanCount)
    TextView mTvTzBeanCount;

    @BindView(R.id.mTzBean)
    LinearLayout mTzBean;

    @BindView(R.id.mTzGoldCount)
    TextView mTvTzGoldCountt;

    @BindView(R.id.mTzGold)
    LinearLayout mTzGold;

    @BindView(R.id.mChargeTv)
    TextView mChargeTv;

    @BindView(R.id.mTips)
    View mTips;

    @Inject
    EventBus mEventBus;

    @Inject
    SelfInfoApi mSelfInfoApi;

    /**
     * Copied from the arguments in onCreate; they keep their default values when no arguments were
     * set.
     */
    long mToUid;
    String mToAvatar;
    String mToName;
    int mRoomMode;
    int mCurrentItem;
    boolean isParty;
    /**
     * Local copies of the server balances, reduced right away when a gift is sent and replaced by
     * refreshBalances or exchangeCoins.
     */
    private int mTzBeanCount;
    private int mTzGoldCount;
    /**
     * Badge counts for two tabs, set by the remainder callbacks and reduced by one for each
     * matching LiveMessageEvent.
     */
    private int firstRemainderIndex;
    private int secondRemainderIndex;

    private GiftSender mGiftSender;
    private ChatGiftTabAdapter mTabAdapter;

    /**
     * Index of the selected page, used by onPageRequested to ignore reports from pages that are
     * not shown.
     */
    private int currentPage;

    /**
     * Stays -1 until a gift is actually sent, so onDismiss saves a tab only after a send.
     */
    private int lastGiftTab = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveMessageEvent event) {
        // Type 4 lowers the first count and badges tab 4; type 5 lowers the second and badges tab
        // 3. Example: a count of 2 followed by one type-4 event shows 1.
        if (event.getType() == 4) {
            firstRemainderIndex--;
            mTabIndicator.setTabBadge(4, firstRemainderIndex, R.drawable.bg_voice_chat_create_pk);
        } else if (event.getType() == 5) {
            secondRemainderIndex--;
            mTabIndicator.setTabBadge(3, secondRemainderIndex, R.drawable.bg_voice_chat_create_pk);
        }
    }


    @OnClick(R.id.mImage)
    public void onHelpClick() {
        // Opening the help hides the tips view for good by setting the tracker flag that initView
        // checks.
        if (mTips.getVisibility() == View.VISIBLE) {
            EventTracker.setFlag("chat_gift_all_tips");
            mTips.setVisibility(View.INVISIBLE);
        }
        new CharmHelpDialog().show(getChildFragmentManager(), "CharmHelpDialog");
    }

    private void initSendTo() {
        // The sender header is bound only when the avatar is non-null and not all digits and the
        // name is non-empty; otherwise the layout is left as it is.
        if (this.mToAvatar != null && !TextUtils.isDigitsOnly(this.mToAvatar) && !TextUtils.isEmpty(this.mToName)) {
            mSendToLayout.bindWithGiftType(mToAvatar, mToName, mRoomMode);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void releaseListener() {
        mGiftSender = null;
        if (mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    @Override
    protected void injectComponent() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof GiftSender) {
            mGiftSender = (GiftSender) context;
        } else if (getParentFragment() instanceof GiftSender) {
            mGiftSender = (GiftSender) getParentFragment();
        } else {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mToUid = args.getLong("toUid");
        mToAvatar = args.getString("toAvatar");
        mToName = args.getString("toName");
        mRoomMode = args.getInt("roomMode");
        mCurrentItem = args.getInt("currentItem");
        isParty = args.getBoolean("isParty");
    }

    @Override
    protected void initView(View view) {
        // Tapping the empty area above the sheet closes the dialog.
        mViewSpace.setOnClickListener(v -> dismissDialog());
        initSendTo();
        mTabAdapter = new ChatGiftTabAdapter(getChildFragmentManager(), isParty);
        mGiftContainer.setAdapter(mTabAdapter);
        mTabIndicator.setViewPager(mGiftContainer);

        // Four offscreen pages keep the neighbouring tab fragments alive so their state and badges
        // survive swipes.
        mGiftContainer.setOffscreenPageLimit(4);
        mGiftContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentPage must be updated before other work so onPageRequested filters reports
                // against the new page.
                currentPage = i;
                ChatGiftDialog.this.mSendToLayout.setPosition(i);
                // The tab fragment for the page is fetched from the adapter and told to refresh;
                // any exception is only logged, so the page switch still goes through.
                try {
                    ((ChatGiftTabFragment) mTabAdapter.instantiateItem(null, i)).refreshCurrentPage();
                } catch (Exception e) {
                    timber.log.Timber.i(e, "gift dialog onPageSelected error");
                }
                // Page 3 also broadcasts a BackpackGiftEvent on the bus.
                if (i == 3) {
                    mEventBus.post(new BackpackGiftEvent());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mIndicatorLayout.setDotRes(R.drawable.bg_live_gift_indicator_selector);
        mTzBean.setOnClickListener(v -> openTopUp());
        mTzGold.setOnClickListener(v -> openDecoration());
        mChargeTv.setOnClickListener(v -> {
            // The exchange prompt appears only on the first tap, which stores a preference flag;
            // later taps call exchangeCoins straight away.
            if (!PreferenceHelper.getBoolean("exchange_beans", false)) {
                PreferenceHelper.putBoolean("exchange_beans", true);
                new TipsFragment.Builder(getContext())
                        .setConfirmText("立即兑换")
                        .setShowCancel(true)
                        .setMessage("使用1000积分兑换520豆")
                        .setRightListener(v1 -> exchangeCoins())
                        .show(getChildFragmentManager());
            } else {
                exchangeCoins();

            }
        });
        refreshBalances();
        if (!EventTracker.isFlagSet("chat_gift_all_tips")) {
            mTips.setVisibility(View.VISIBLE);
        }
        // The tab is chosen after the pager has been laid out. An index of 0 falls back to the
        // saved GIFT_TAB value, so an explicit 0 also uses the saved tab, and a negative value
        // becomes 0.
        mGiftContainer.post(() -> {
            if (mCurrentItem == 0) {
                mCurrentItem = PreferenceUtils.getInt("GIFT_TAB", 0);
            }
            if (mCurrentItem < 0) {
                mCurrentItem = 0;
            }
            mGiftContainer.setCurrentItem(mCurrentItem, true);
        });
        // Registered last, after every view it touches has been set up.
        mEventBus.register(this);
    }

    private void exchangeCoins() {
        // On success the server's new bean amount replaces both the label and the local count. On
        // failure the event is only tracked, and error code 20702 alone shows a warning toast.
        addSubscription(mSelfInfoApi.exchangeCoins(AppLike.selfUid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(coin -> {
            ToastUtils.showSuccessToast("兑换成功");
            mTvTzBeanCount.setText(String.valueOf(coin.amount()));
            mTzBeanCount = coin.amount();
            AppLike.getTrackManager().trackEvent("exchange_beans", StatisticJsonBuilder.referJson(0));
        }, e -> {
            AppLike.getTrackManager().trackEvent("exchange_beans", StatisticJsonBuilder.referJson(1));
            if (RetrofitUtils.getErrorCode(e) == 20702) {
                ToastUtils.showWarningToast("积分余额不足1000");
            }
        }));
    }

    private void openDecoration() {
        // Request code 0 here and in openTopUp makes onActivityResult reload both balances when
        // the screen returns.
        startActivityForResult(DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.coinUrl()), 0);
    }

    private void openTopUp() {
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(2));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 0 triggers a reload, whatever the resultCode, so a
        // cancelled top-up still refreshes.
        if (requestCode == 0) {
            refreshBalances();
        }
    }

    private void refreshBalances() {
        // Two separate requests: beans are shown as they are, and gold goes through the format
        // below. Each one updates its own label and local count on the main thread.
        addSubscription(mSelfInfoApi.coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coin -> {
                    mTvTzBeanCount.setText(String.valueOf(coin.amount()));
                    mTzBeanCount = coin.amount();
                }, RxUtils.NetErrorProcessor));

        addSubscription(mSelfInfoApi.getGoldAmount(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coin -> {
                    // Amounts of 100000 and up are shown in units of 10000 through a string
                    // resource. For example, 123456 passes 12.3456f and the suffix "w".
                    if (coin.amount() < 100000) {
                        mTvTzGoldCountt.setText(String.valueOf(coin.amount()));
                    } else {
                        mTvTzGoldCountt.setText(getString(com.dalvebex.tongzhuogame.R.string.rank_my_cp_score, coin.amount() / 10000f, "w"));
                    }
                    mTzGoldCount = coin.amount();
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void onGiftSelected(Gift gift, int type) {
        // A true result from checkGiftAllowed means sending must stop.
        if (checkGiftAllowed(gift)) {
            return;
        }
        long uid = mToUid;
        // -2 is the recipient id for "all seats", passed to the sender instead of mToUid.
        if (mSendToLayout.isAllSelected()) {
            uid = -2;
        }
        //calculate the amount needed to send
        int multiply = 1;
        // Bean gifts are checked against mTzBeanCount, and all other gifts against mTzGoldCount.
        if (gift.isCoinGift()) {
            // When sending to everyone with a gift that is not lucky, the cost is multiplied by
            // the number of occupied seats, counting only seats with a non-null, non-zero uid. For
            // example, 3 occupied seats at 10 each need 30; with no occupied seat the amount
            // needed is 0.
            if (mSendToLayout.isAllSelected() && !gift.isLuckyGift()) {
                multiply = 0;
                for (SeatInfo seatInfo : isParty ? PartyWeatViewHolder.getSeats() : VoiceWeatViewHolder.getSeats()) {
                    if (seatInfo != null && seatInfo.uid() != null && seatInfo.uid() != 0) {
                        multiply++;
                    }
                }
            }
            // Not enough beans: post LiveMessageEvent type 1 after 200 ms, then ask the server
            // whether a first-purchase offer applies.
            if (mTzBeanCount < gift.coin_amount() * multiply) {
                mGiftContainer.postDelayed(() -> mEventBus.post(new LiveMessageEvent(1)), 200);
                checkFirstCoin();
                return;
            }
            // The balance is lowered before the send request, so the label changes at once; it is
            // corrected only by a later refresh.
            mTzBeanCount -= gift.coin_amount() * multiply;
            mTvTzBeanCount.setText(String.valueOf(mTzBeanCount));
        } else {
            if (mSendToLayout.isAllSelected() && !gift.isLuckyGift()) {
                multiply = 0;
                for (SeatInfo seatInfo : isParty ? PartyWeatViewHolder.getSeats() : VoiceWeatViewHolder.getSeats()) {
                    if (seatInfo != null && seatInfo.uid() != null && seatInfo.uid() != 0) {
                        multiply++;
                    }
                }
            }
            // Not enough gold leads to a tip whose confirm button opens the gold page.
            if (mTzGoldCount < gift.coin_amount() * multiply) {
                mGiftContainer.postDelayed(() -> mEventBus.post(new LiveMessageEvent(1)), 200);
                new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.im_tips_gold_not_enough)
                        .setLeftTextRes(R.string.text_cancel)
                        .setConfirmTextRes(R.string.text_charge_gold)
                        .setRightListener(v -> openDecoration())
                        .show(getChildFragmentManager());
                return;
            }
            mTzGoldCount -= gift.coin_amount() * multiply;
            mTvTzGoldCountt.setText(String.valueOf(mTzGoldCount));
        }
        mGiftSender.sendGift(uid, gift, type, null);
        // Recorded so onDismiss can save this tab as the next starting tab.
        lastGiftTab = mGiftContainer.getCurrentItem();
    }

    @Override
    public void onMultiSendSelected(Gift gift, MultiSend config) {
        if (checkGiftAllowed(gift)) {
            return;
        }
        // A lucky gift sent to everyone may not be combo-sent more than once.
        if (mSendToLayout.isAllSelected() && gift.isLuckyGift() && config.times() > 1) {
            ToastUtils.showWarningToast(R.string.voice_chat_lucky_gift_can_not_comob);
            return;
        }
        //calculate the amount needed to send
        if (gift.isCoinGift()) {
            // The cost comes straight from the MultiSend config with no seat multiplier, unlike
            // onGiftSelected.
            if (mTzBeanCount < config.coin_amount()) {
                checkFirstCoin();
                return;
            } else {
                mTzBeanCount -= config.coin_amount();
                mTvTzBeanCount.setText(String.valueOf(mTzBeanCount));
            }
        } else {
            if (mTzGoldCount < config.coin_amount()) {
                new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.im_tips_gold_not_enough)
                        .setLeftTextRes(R.string.text_cancel)
                        .setConfirmTextRes(R.string.text_charge_gold)
                        .setRightListener(v -> openDecoration())
                        .show(getChildFragmentManager());
                return;
            }
            mTzGoldCount -= config.coin_amount();
            mTvTzGoldCountt.setText(String.valueOf(mTzGoldCount));
        }
        // The isMulti flag matches the -2 recipient choice; after a multi send the dialog closes,
        // which a single send does not do.
        mGiftSender.sendMultiGift(mSendToLayout.isAllSelected() ? -2 : mToUid, gift, config, null, mSendToLayout.isAllSelected());
        lastGiftTab = mGiftContainer.getCurrentItem();
        dismissDialog();
    }

    private boolean checkGiftAllowed(Gift gift) {
        // Teenager mode blocks every gift, shows a toast and tracks the block.
        if (HomeConfig.isTipsShown()) {
            ToastUtils.showWarningToast(R.string.teenager_forbbiden_gift);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("gift")); //统计青少年拦截数据
            return true;
        }

        // A null label means the views are already unbound, so nothing is sent.
        if (mTvTzBeanCount == null) {
            return true;
        }
        // A gift above the user's VIP level posts event type 1 and opens a dialog whose positive
        // button leads to the VIP page.
        if (AppLike.vipLevel() < gift.vip_level()) {
            mGiftContainer.postDelayed(() -> mEventBus.post(new LiveMessageEvent(1)), 200);
            new CustomDialog.Builder(getContext())
                    .setContent("VIP" + gift.vip_level() + "以上可使用该边框")
                    .setNegativeTextRes(R.string.text_next_time)
                    .setPositiveTextRes(R.string.dalvebex_vip_gift_tips_sure)
                    .setPositiveListener(v -> {
                        AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(3));
                        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                    })
                    .show(getChildFragmentManager());
            return true;
        }
        return false;
    }

    @Override
    public void onPageRequested(int count, int lastPage, int type) {
        // Only the page on screen drives the dots; with 0 or 1 pages the indicator is hidden but
        // keeps its space.
        if (type != currentPage) {
            return;
        }
        if (count != 0 && count != 1) {
            mIndicatorLayout.setVisibility(View.VISIBLE);
            mIndicatorLayout.updateIndicator(count, lastPage);
        } else {
            mIndicatorLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected boolean isCancelableOutside() {
        return true;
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
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_chat_gift;
    }

    @Override
    public void onBackpackRemainderChanged(int count) {
        firstRemainderIndex = count;
        // The backpack tab's index moves from 4 to 3 when HomeConfig.isBannerVisible() is false.
        int tabCount = !HomeConfig.isBannerVisible() ? 3 : 4;
        mTabIndicator.setTabBadge(tabCount, count, R.drawable.bg_voice_chat_create_pk);
    }

    @Override
    public void onRingRemainderChanged(int count) {
        secondRemainderIndex = count;
        // Likewise this tab is 3 with the banner visible and 2 without it.
        int tabCount = !HomeConfig.isBannerVisible() ? 2 : 3;
        mTabIndicator.setTabBadge(tabCount, count, R.drawable.bg_voice_chat_create_pk);
    }

    private void checkFirstCoin() {
        addSubscription(mSelfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(firstCoinInfo -> {
                    // If a first purchase is possible, the first-coin offer is shown; otherwise a
                    // tip leads to the normal top-up screen.
                    if (firstCoinInfo.can_buy()) {
                        FirstCoinDialog.newInstance(firstCoinInfo).show(getChildFragmentManager(), "FirstCoinDialog");
                    } else {
                        new TipsFragment.Builder(getContext())
                                .setMessageRes(R.string.im_tips_bean_not_enough)
                                .setLeftTextRes(R.string.text_cancel)
                                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                .setRightListener(v -> openTopUp())
                                .show(getChildFragmentManager());
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);//上次选择的礼物页面
        // The tab is kept only if a gift was sent while the dialog was open; initView reads it
        // back the next time.
        if (lastGiftTab != -1) {
            PreferenceUtils.putInt("GIFT_TAB", lastGiftTab);
        }
    }

    /**
     * Implemented by the host activity or parent fragment found in onAttach; uid -2 means every
     * occupied seat.
     */
    public interface GiftSender {
        void sendGift(long uid, Gift gift, int type, long[] uidTo);

        void sendMultiGift(long uid, Gift gift, MultiSend multiSend, long[] uids, boolean isMulti);
    }
}
