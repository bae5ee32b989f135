/*
 * Bottom-anchored full-screen dialog for choosing a gift and a recipient in a party room, then
 * handing the send to the host activity or parent fragment through GiftSendListener. newInstance
 * packs the recipient setup into arguments that onCreate unpacks, and initViews loads recipients,
 * wires the tabbed gift pager and fetches both balances. Gift pages report picks to onGiftSelected
 * and onMultiSendSelected, which resolve the target uid, check the cached bean or gold balance,
 * deduct it locally and forward the send. Results with request code 0 reload the balances, and the
 * last tab used is saved on dismiss.
 */
package com.dalvebex.tongzhuogame.ui.party_game.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.gift.StreetUserAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.BackpackGiftEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftTabFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters.ChatGiftPagerAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters.ChatGiftTabAdapter;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.party_game.viewholder.PartyGameWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.widget.CharmHelpDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.GameGiftSendToView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class GameChatGiftDialog extends BaseDialogFragment implements ChatGiftPagerAdapter.PageChangeListener, ChatGiftFragment.GiftSelectionListener {

    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;
    @BindView(R.id.mChatGiftContainer)
    ViewPager mGiftContainer;
    @BindView(R.id.mIndicator)
    IndicatorLayout mIndicatorLayout;
    @BindView(R.id.mTzBeanCount)
    TextView mTvTzBeanCount;
    @BindView(R.id.mTzGoldCount)
    TextView mTvTzGoldCountt;
    @BindView(R.id.mViewSpace)
    View mViewSpace;
    @BindView(R.id.mTzBean)
    LinearLayout mTzBean;
    @BindView(R.id.mTzGold)
    LinearLayout mTzGold;
    @BindView(R.id.mTips)
    View mTips;
    @BindView(R.id.mRvUsers)
    RecyclerView mRvUsers;
    @BindView(R.id.mSendToLayout)
    GameGiftSendToView mSendToLayout;

    @Inject
    UserRepo userRepo;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    EventBus eventBus;

    /**
     * Index of the tab last reported by onPageSelected; onPageRequested ignores callbacks from any
     * other tab.
     */
    private int currentPage;
    /**
     * Recipient used when no online-user list is given; onCreate fills it from the "mToUid"
     * argument.
     */
    long toUid;
    private StreetUserAdapter userAdapter;
    private GiftSendListener sendListener;
    /**
     * Cached balances behind the two counters. Sends are checked against and deducted from these
     * copies, and refreshBalances overwrites them with server values.
     */
    private int beanCount;
    private int goldCount;
    /**
     * Tab index recorded after each successful send and stored as "GIFT_TAB" on dismiss; it stays
     * 0 if nothing was sent.
     */
    private int lastTabItem;
    /**
     * Holds the counts shown as tab badges: set by the remainder callbacks and lowered by
     * LiveMessageEvent types 4 and 5.
     */
    private int beanTabIndex;
    private int goldTabIndex;

    private UserInfoModel selectedUser;        // 直接送某人
    private ChatGiftTabAdapter tabAdapter;
    /**
     * Uids offered as recipients: null means only toUid is loaded, and an empty list means nobody
     * is shown.
     */
    ArrayList<Long> onlineUserIds;
    int roomMode;
    int initialItem;        //进入标签打开第几页
    boolean isParty;

    @Override
    protected float getDimAmount() {
        // Zero dim leaves the content behind the dialog fully visible.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_chat_gift;
    }

    @Override
    protected int getHeight() {
        return FrameLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return FrameLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    /**
     * Implemented by the host activity or parent fragment. sendGift receives a real uid, -2 for
     * every occupied seat, or 0 for a red-envelope gift with nobody chosen; sendMultiGift receives
     * only a real uid or -2.
     */
    public interface GiftSendListener {
        void sendGift(long toUid, Gift gift, int count);

        void sendMultiGift(long toUid, Gift gift, MultiSend multiSend);
    }

    @Override
    protected void injectComponent() {
        getComponent(PartyGameComponent.class).inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // openTopUp and openDecorationPage both use request code 0, so returning from either
        // reloads both balances whatever the result code.
        if (requestCode == 0) {
            refreshBalances();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is checked before the parent fragment, so an activity listener wins when
        // both implement it. With neither, the dialog closes itself because sends would have
        // nowhere to go.
        if (context instanceof GiftSendListener) {
            sendListener = (GiftSendListener) context;
        } else if (getParentFragment() instanceof GiftSendListener) {
            sendListener = (GiftSendListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments every field keeps its default, so onlineUserIds is null and
        // loadOnlineUsers fetches uid 0 as the single recipient.
        if (arguments == null) {
            return;
        }
        // These keys must match the ones written in newInstance.
        onlineUserIds = (ArrayList<Long>) arguments.getSerializable("mOnlineUsers");
        toUid = arguments.getLong("mToUid");
        roomMode = arguments.getInt("roomMode");
        initialItem = arguments.getInt("currentItem");
        isParty = arguments.getBoolean("isParty");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Saved on every dismissal, including an outside touch.
        PreferenceUtils.putInt("GIFT_TAB", lastTabItem);
    }

    @OnClick(R.id.mHelp)
    public void onHelpClick() {
        // The first help tap sets the tip flag and hides the tip, so initViews will not show it
        // again; the help dialog itself opens on every tap.
        if (mTips.getVisibility() == View.VISIBLE) {
            EventTracker.setFlag("chat_gift_all_tips");
            mTips.setVisibility(View.INVISIBLE);
        }
        CharmHelpDialog.newInstance(true).show(getChildFragmentManager(), "CharmHelpDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveMessageEvent messageEvent) {
        // Type 4 lowers the count held in beanTabIndex and redraws the badge on tab 4; type 5
        // lowers goldTabIndex and redraws tab 3.
        if (messageEvent.getType() == 4) {
            beanTabIndex--;
            mTabIndicator.setTabBadge(4, beanTabIndex, R.drawable.bg_voice_chat_create_pk);
        } else if (messageEvent.getType() == 5) {
            goldTabIndex--;
            mTabIndicator.setTabBadge(3, goldTabIndex, R.drawable.bg_voice_chat_create_pk);
        }
    }

    /**
     * Overwrites the count rather than adding to it, so the latest report from the gift page wins.
     */
    @Override
    public void onBackpackRemainderChanged(int num) {
        beanTabIndex = num;
        mTabIndicator.setTabBadge(3, num, R.drawable.bg_voice_chat_create_pk);
    }

    @Override
    public void onRingRemainderChanged(int num) {
        goldTabIndex = num;
        mTabIndicator.setTabBadge(3, num, R.drawable.bg_voice_chat_create_pk);
    }

    @Override
    protected void releaseListener() {
        sendListener = null;
        // The check keeps this call harmless when initViews never ran and the dialog was never
        // registered.
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
    }

    /**
     * Returns true when HomeConfig.isTipsShown() is set, after showing a warning toast and
     * tracking an intercept event. Otherwise it blocks only when the bean counter view is null,
     * meaning the views are not bound.
     */
    private boolean isGiftBlocked(Gift gift) {
        if (HomeConfig.isTipsShown()) {
            ToastUtils.showWarningToast(R.string.teenager_forbbiden_gift);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("gift"));
            return true;
        }
        return mTvTzBeanCount == null /* dismissed or not shown */;
    }

    /**
     * Pass null for onlineUserIds to target only toUid; initialItem picks the starting tab.
     */
    public static GameChatGiftDialog newInstance(ArrayList<Long> onlineUserIds, long toUid, int roomMode, int initialItem, boolean isParty) {
        GameChatGiftDialog giftDialog = new GameChatGiftDialog();
        Bundle args = new Bundle();
        args.putSerializable("mOnlineUsers", onlineUserIds);
        args.putLong("mToUid", toUid);
        args.putInt("roomMode", roomMode);
        args.putInt("currentItem", initialItem);
        args.putBoolean("isParty", isParty);
        giftDialog.setArguments(args);
        return giftDialog;
    }

    @Override
    protected void initViews(View view) {
        // Tapping the spacer view closes the dialog.
        mViewSpace.setOnClickListener((v) -> dismissDialog());

        mSendToLayout.setRoomMode(roomMode);

        loadOnlineUsers();
        tabAdapter = new ChatGiftTabAdapter(getChildFragmentManager(), isParty);
        mGiftContainer.setAdapter(tabAdapter);
        mTabIndicator.setViewPager(mGiftContainer);
        // Keeps up to four tabs on each side alive, so switching tabs does not rebuild their gift
        // pages.
        mGiftContainer.setOffscreenPageLimit(4);

        mGiftContainer.setCurrentItem(initialItem, true);
        mGiftContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                mSendToLayout.setPage(position);
                // instantiateItem with a null container is expected to return the tab fragment the
                // adapter already holds. Any failure is only logged, and that page is not
                // refreshed.
                try {
                    ((ChatGiftTabFragment) tabAdapter.instantiateItem(null, position)).refreshCurrentPage();
                } catch (Exception e) {
                    Timber.i(e, "gift dialog onPageSelected error");
                }
                // Tab 3 posts BackpackGiftEvent each time it becomes selected.
                if (position == 3) {
                    eventBus.post(new BackpackGiftEvent());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        mIndicatorLayout.setDotRes(R.drawable.bg_live_gift_indicator_selector);

        mTzBean.setOnClickListener(v -> openTopUp());
        mTzGold.setOnClickListener(v -> openDecorationPage());

        refreshBalances();
        // The tip shows until onHelpClick sets the flag.
        if (!EventTracker.isFlagSet("chat_gift_all_tips")) {
            mTips.setVisibility(View.VISIBLE);
        }
        // Registered last, after the badge views are bound, so onMessageEvent never runs against
        // unset views; releaseListener undoes the registration.
        eventBus.register(this);
    }

    private void updateSelectedUser(UserInfoModel user) {
        // The adapter is redrawn only when the selection actually changes, but selectedUser is
        // replaced either way.
        if (!userAdapter.isSelected(user.uid())) {
            userAdapter.setSelectedUid(user.uid());
            userAdapter.notifyDataSetChanged();
        }
        selectedUser = user;
    }

    private void showFirstCoinDialog() {
        addSubscription(selfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(firstCoinInfo -> {
                    // can_buy chooses between the first-purchase offer and a plain
                    // not-enough-beans prompt that links to top-up.
                    if (firstCoinInfo.can_buy()) {
                        FirstCoinDialog.newInstance(firstCoinInfo).show(getChildFragmentManager(), "FirstCoinDialog");
                    } else {
                        TipsFragment.Builder builder = new TipsFragment.Builder(getContext()).setMessageRes(R.string.im_tips_bean_not_enough)
                                .setLeftTextRes(R.string.text_cancel)
                                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                .setRightListener(v -> openTopUp());
                        builder.show(getChildFragmentManager());
                    }
                }, RxUtils.NetErrorProcessor));
    }

    private void loadOnlineUsers() {
        userAdapter = new StreetUserAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvUsers.setLayoutManager(layoutManager);
        userAdapter.bindToRecyclerView(mRvUsers);
        userAdapter.setOnItemClickListener((adapter, view, position) -> updateSelectedUser(userAdapter.getData().get(position)));

        // With no list, the fixed toUid is fetched and pre-selected, so a direct send needs no
        // tap. Request errors are ignored and leave the row empty.
        if (onlineUserIds == null) {
            // load fixed user, toUid
            addSubscription(userRepo.refreshUserInfo(toUid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userInfoModel -> {
                        userAdapter.replaceData(Arrays.asList(userInfoModel));
                        updateSelectedUser(userInfoModel);
                    }, RxUtils.IgnoreErrorProcessor));
        } else if (!onlineUserIds.isEmpty()) {
            // Unboxed into a primitive array because batchUserInfoWithoutCache takes long[].
            long[] uids = new long[onlineUserIds.size()];
            for (int i = 0; i < onlineUserIds.size(); i++) {
                uids[i] = onlineUserIds.get(i);
            }
            // An empty result is filtered out so it cannot clear the row. In this branch nobody is
            // pre-selected, so the user must tap someone or choose all.
            addSubscription(userRepo.batchUserInfoWithoutCache(uids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(list -> !list.isEmpty())
                    .subscribe(user -> userAdapter.replaceData(user), RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * The two requests run independently, so one balance can update while the other fails. Each
     * result replaces both the counter text and the cached count used by the send checks.
     */
    private void refreshBalances() {
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coin -> {
                    mTvTzBeanCount.setText(String.valueOf(coin.amount()));
                    beanCount = coin.amount();
                }, RxUtils.NetErrorProcessor));
        addSubscription(selfInfoApi.getGoldAmount(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coin -> {
                    mTvTzGoldCountt.setText(String.valueOf(coin.amount()));
                    goldCount = coin.amount();
                }, RxUtils.NetErrorProcessor));
    }

    private void openDecorationPage() {
        startActivityForResult(DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.coinUrl()), 0);
    }

    private void openTopUp() {
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(2));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    /**
     * Only the visible tab may drive the shared dot indicator. With page 0 or 1 the dots are
     * hidden; otherwise setDots receives page and index.
     */
    @Override
    public void onPageRequested(int page, int index, int indexPage) {
        if (indexPage != currentPage) {
            return;
        }
        if (page == 0 || page == 1) {
            mIndicatorLayout.setVisibility(View.INVISIBLE);
        } else {
            mIndicatorLayout.setVisibility(View.VISIBLE);
            mIndicatorLayout.setDots(page, index);
        }
    }

    /**
     * Runs the block check, resolves the target, checks and deducts the matching balance, then
     * forwards a single send.
     */
    @Override
    public void onGiftSelected(Gift gift, int sendCount) {
        if (isGiftBlocked(gift)) {
            return;
        }

        // Target rules: choosing all sends to -2, but a lucky gift is refused and all is
        // deselected. With nobody chosen, only red-envelope gifts go ahead, with uid 0; otherwise
        // the chosen user's uid is used.
        long toUid;
        if (mSendToLayout.isAllSelected()) {
            if (!gift.isLuckyGift()) {
                toUid = -2L;
            } else {
                mSendToLayout.setViewSelected(false);
                ToastUtils.showWarningToast(R.string.voice_chat_lucky_gift_can_not_give_all);
                return;
            }
        } else if (selectedUser == null) {
            if (!gift.isRedEnvelopes() && !gift.isRedEnvelopeRain()) {
                ToastUtils.showWarningToast(R.string.im_tips_please_check_send_to);
                return;
            } else {
                toUid = 0;
            }
        } else {
            toUid = selectedUser.uid();
        }

        // Coin gifts are paid from beanCount; every other gift is paid from goldCount.
        if (gift.isCoinGift()) {
            int sendNum = 1;
            if (mSendToLayout.isAllSelected()) {
                if (!gift.isLuckyGift()) {
                    // one gift per occupied seat
                    sendNum = 0;
                    // A seat counts only when it is non-null and holds a non-null, non-zero uid.
                    for (SeatInfo info : PartyGameWeatViewHolder.getSeats()) {
                        if (info != null && info.uid() != null && info.uid() != 0L) {
                            sendNum++;
                        }
                    }
                }
            }
            // Example: a gift with coin_amount 10 sent to all with three occupied seats needs 30.
            // With beanCount 25 the send stops, LiveMessageEvent(1) is posted 200 ms later and the
            // purchase prompt opens; with beanCount 40 the balance drops to 10.
            if (beanCount < gift.coin_amount() * sendNum) {
                mGiftContainer.postDelayed(() -> eventBus.post(new LiveMessageEvent(1)), 200);
                showFirstCoinDialog();
                return;
            }
            // Deducted before the server confirms; the next refreshBalances replaces this
            // estimate.
            beanCount -= gift.coin_amount() * sendNum;
            mTvTzBeanCount.setText(String.valueOf(beanCount));
        } else {
            // Same seat count as the bean branch, but checked against goldCount, and a shortfall
            // offers the gold page instead of top-up.
            int sendNum = 1;
            if (mSendToLayout.isAllSelected()) {
                if (!gift.isLuckyGift()) {
                    // one gift per occupied seat
                    sendNum = 0;
                    for (SeatInfo info : PartyGameWeatViewHolder.getSeats()) {
                        if (info != null && info.uid() != null && info.uid() != 0L) {
                            sendNum++;
                        }
                    }
                }
            }
            if (goldCount < gift.coin_amount() * sendNum) {
                mGiftContainer.postDelayed(() -> eventBus.post(new LiveMessageEvent(1)), 200);
                TipsFragment.Builder builder = new TipsFragment.Builder(getContext()).setMessageRes(R.string.im_tips_gold_not_enough)
                        .setLeftTextRes(R.string.text_cancel)
                        .setConfirmTextRes(R.string.text_charge_gold)
                        .setRightListener(v -> openDecorationPage());
                builder.show(getChildFragmentManager());
                return;
            }
            goldCount -= gift.coin_amount() * sendNum;
            mTvTzGoldCountt.setText(String.valueOf(goldCount));
        }
        // The sendCount from the gift page is passed on; sendNum only sizes the balance check.
        sendListener.sendGift(toUid, gift, sendCount);
        // Recorded only after a successful send, and the dialog stays open for further single
        // sends.
        lastTabItem = mGiftContainer.getCurrentItem();
    }

    @Override
    public void onMultiSendSelected(Gift gift, MultiSend multiSend) {
        if (isGiftBlocked(gift)) {
            return;
        }

        // A lucky gift to all is allowed only once; combos with times above 1 are refused.
        if (mSendToLayout.isAllSelected() && gift.isLuckyGift() && multiSend.times() > 1) {
            ToastUtils.showWarningToast(R.string.voice_chat_lucky_gift_can_not_comob);
            return;
        }

        // Unlike onGiftSelected there is no red-envelope exception here, so a target is always
        // required.
        if (!mSendToLayout.isAllSelected() && selectedUser == null) {
            ToastUtils.showWarningToast(R.string.im_tips_please_check_send_to);
            return;
        }
        // The cost is multiSend.coin_amount() as given, not multiplied by occupied seats, and a
        // shortfall returns without posting LiveMessageEvent(1).
        if (gift.isCoinGift()) {
            if (beanCount < multiSend.coin_amount()) {
                showFirstCoinDialog();
                return;
            }
            beanCount -= multiSend.coin_amount();
            mTvTzBeanCount.setText(String.valueOf(beanCount));
        } else {
            if (goldCount < multiSend.coin_amount()) {
                TipsFragment.Builder builder = new TipsFragment.Builder(getContext()).setMessageRes(R.string.im_tips_gold_not_enough)
                        .setLeftTextRes(R.string.text_cancel)
                        .setConfirmTextRes(R.string.text_charge_gold)
                        .setRightListener(v -> openDecorationPage());
                builder.show(getChildFragmentManager());
                return;
            }
            goldCount -= multiSend.coin_amount();
            mTvTzGoldCountt.setText(String.valueOf(goldCount));
        }
        // selectedUser cannot be null here when all is not selected, because the check above
        // already returned in that case.
        sendListener.sendMultiGift(mSendToLayout.isAllSelected() ? -2L : selectedUser.uid(), gift, multiSend);
        lastTabItem = mGiftContainer.getCurrentItem();
        // A multi send closes the dialog right away, unlike a single send.
        dismissDialog();
    }
}
