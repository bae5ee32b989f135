/*
 * Shows a bottom-sheet gift picker for a live room: a row of seat users to send to, a tab pager of
 * gift pages, and the bean and gold balances. onCreate reads the room user, mode, start tab and
 * party flag from the arguments built by newInstance, and setupViews builds the user list, the
 * pager and the balance labels from them. Gift pages report picks through onGiftSelected and
 * onMultiSendSelected. These check for a blocked state, the recipients and the balance, deduct the
 * price from the shown balance, and hand the send to the GiftSender found in onAttach.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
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
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.GameGiftSendToView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class NewChatGiftDialog extends BaseDialogFragment implements ChatGiftPagerAdapter.PageChangeListener, ChatGiftFragment.GiftSelectionListener {

    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mViewSpace)
    View mViewSpace;
    @BindView(R.id.mSendToLayout)
    GameGiftSendToView mSendToLayout;

    @BindView(R.id.mRvUsers)
    RecyclerView mRvUsers;

    @BindView(R.id.mChatGiftContainer)
    ViewPager mGiftContainer;
    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;
    @BindView(R.id.mIndicator)
    IndicatorLayout mIndicatorLayout;
    @BindView(R.id.mTzBean)
    LinearLayout mTzBean;
    @BindView(R.id.mTzBeanCount)
    TextView mTvTzBeanCount;//豆余额

    @BindView(R.id.mTzGold)
    LinearLayout mTzGold;
    @BindView(R.id.mTzGoldCount)
    TextView mTvTzGoldCountt;//金币余额

    @BindView(R.id.mTips)
    View mTips;  //小红点

    @BindView(R.id.mChargeTv)
    TextView mChargeTv;

    /**
     * Host that performs the actual send; set in onAttach from the activity or parent fragment and
     * cleared in release.
     */
    private ChatGiftDialog.GiftSender callback;

    private ChatGiftTabAdapter tabAdapter;
    /**
     * Local copies of the balances, filled by refreshBalance and exchangeCoins and lowered on each
     * send, so repeat taps are checked against what was already spent until the next server
     * refresh.
     */
    private int beanBalance;
    private int goldBalance;

    /**
     * Copied from the arguments in onCreate; they keep their defaults (null, 0, 0, false) when no
     * arguments were set.
     */
    BasicUser roomUser;
    int roomMode;
    int currentItem;
    boolean isParty;

    private NewGiftUserAdapter userAdapter;
    /**
     * Tab that was showing when the last gift was sent; written under GIFT_TAB on dismiss, so it
     * stays 0 when nothing was sent.
     */
    private int lastGiftTab; //保存上次选中礼物tab

    /**
     * Tab index last reported by onPageSelected; onPageRequested ignores reports from any other
     * tab.
     */
    private int currentPageIndex;

    /**
     * Badge counts for the ring and backpack tabs, set from the gift pages' remainder callbacks
     * and lowered by onMessageEvent after a send.
     */
    private int tab3Badge;
    private int tab4Badge;

    @Override
    public void onBackpackRemainderChanged(int remainder) {
        // The badge index shifts with the banner tab: 4 when it is visible, 3 when not. The ring
        // badge below shifts the same way, from 3 to 2.
        tab4Badge = remainder;
        int total = HomeConfig.isBannerVisible() ? 4 : 3;
        mTabIndicator.setTabBadge(total, remainder, R.drawable.bg_voice_chat_create_pk);
    }

    @Override
    public void onRingRemainderChanged(int remainder) {
        tab3Badge = remainder;
        int total = HomeConfig.isBannerVisible() ? 3 : 2;
        mTabIndicator.setTabBadge(total, remainder, R.drawable.bg_voice_chat_create_pk);
    }

    @Override
    protected float getDimAmount() {
        return 0.0f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWidth() {
        // -2 and -1 are the values of ViewGroup.LayoutParams WRAP_CONTENT and MATCH_PARENT.
        return -2;
    }

    @Override
    protected int getDialogHeight() {
        return -1;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_game_chat_gift;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    protected boolean isBottomSheetStyle() {
        return true;
    }

    @Override
    protected void inject() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected void setupViews(View view) {
        mViewSpace.setOnClickListener(v -> dismissDialog());
        // The see-all toggle flips the send-to-everyone state and mirrors it into the user list by
        // selecting or clearing every user.
        mSendToLayout.findViewById(R.id.mSeeAllTv).setOnClickListener(v -> {
            mSendToLayout.setViewSelected(!mSendToLayout.isViewSelected());
            if (mSendToLayout.isViewSelected()) {
                userAdapter.selectAll();
            } else {
                userAdapter.deselectAll();
            }
        });

        mSendToLayout.setRoomMode(roomMode);

        // Creates userAdapter, which the select-all handling below and the click handlers rely on.
        initUserList();

        tabAdapter = new ChatGiftTabAdapter(getChildFragmentManager(), isParty);
        mGiftContainer.setAdapter(tabAdapter);

        mTabIndicator.setViewPager(mGiftContainer);
        // Keeps four pages on each side of the current one alive, so tab fragments are not
        // destroyed while switching.
        mGiftContainer.setOffscreenPageLimit(4);
        mGiftContainer.setCurrentItem(currentItem, true);
        mGiftContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPageIndex = position;
                mSendToLayout.setCurrentPage(position);
                // Asks the newly shown tab fragment to refresh itself; any failure in getting or
                // refreshing it is only logged, so the page switch still completes.
                try {
                    ((ChatGiftTabFragment) tabAdapter.instantiateItem(null, position)).refreshCurrentPage();
                } catch (Exception e) {
                    timber.log.Timber.i(e, "gift dialog onPageSelected error");
                }
                // Tab 4 also posts a BackpackGiftEvent. Every selection is then stored as the last
                // tab, which setupViews reads back the next time the dialog opens.
                if (position == 4) {
                    eventBus.post(new BackpackGiftEvent());
                }
                //选中礼物时，保存上次选中pageIndex
                PreferenceUtils.putInt("pref_gift_last_select_tab_page", position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mIndicatorLayout.setDotRes(R.drawable.bg_live_gift_indicator_selector);
        // If the send-to view starts out selected, the user list starts with every user selected
        // to match it.
        if (mSendToLayout.isViewSelected()) {
            userAdapter.selectAll();
        }
        mTzBean.setOnClickListener(v -> openTopUp());
        mTzGold.setOnClickListener(v -> openDecorationPage());
        // The first tap shows a confirmation tip and records it as shown before the user answers.
        // Later taps exchange at once.
        mChargeTv.setOnClickListener(v -> {
            boolean shown = PreferenceHelper.getBoolean("exchange_beans", false);
            if (!shown) {
                PreferenceHelper.putBoolean("exchange_beans", true);
                new TipsFragment.Builder(getContext()).setConfirmText("立即兑换").setShowCancel(true).
                        setMessage("使用1000积分兑换520豆").setRightListener(v2 -> exchangeCoins()).
                        show(getChildFragmentManager());
            } else {
                exchangeCoins();
            }
        });

        // Until the balances arrive, beanBalance and goldBalance are 0, so any priced send in that
        // window fails the balance check.
        refreshBalance();

        // The red dot stays until the help icon is tapped once; onHelpClick sets the flag and
        // hides it.
        if (!EventTracker.isFlagSet("chat_gift_all_tips")) {
            mTips.setVisibility(View.VISIBLE);
        }

        // Unregistered in release; onMessageEvent depends on this registration to update the
        // badges.
        eventBus.register(this);

        //选中上次选中礼物页面
        int lastPage = PreferenceUtils.getInt("pref_gift_last_select_tab_page", 0);
        // A stored tab replaces currentItem from the arguments 200 ms later. The null check covers
        // the dialog being unbound in between, because unbind sets the field to null.
        if (lastPage != 0) {
            mGiftContainer.postDelayed(() -> {
                if (mGiftContainer != null) {
                    mGiftContainer.setCurrentItem(lastPage);
                }
            }, 200);
        }
    }

    @OnClick(R.id.mImage)
    public void onHelpClick() {
        if (mTips.getVisibility() == View.VISIBLE) {
            EventTracker.setFlag("chat_gift_all_tips");
            mTips.setVisibility(View.INVISIBLE);
        }
        CharmHelpDialog.newInstance(true).show(getChildFragmentManager(), "CharmHelpDialog");
    }

    /**
     * Converts points to beans on the server. On success the returned amount replaces both the
     * bean label and beanBalance, and the event is tracked with referJson 0. Failures are tracked
     * with referJson 1; only error code 20702 shows a warning toast, and other errors show
     * nothing.
     */
    private void exchangeCoins() {
        addSubscription(selfInfoApi.exchangeCoins(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coin -> {
                    ToastUtils.showSuccessToast("兑换成功");
                    mTvTzBeanCount.setText(String.valueOf(coin.amount()));
                    beanBalance = coin.amount();
                    AppLike.getTrackManager().trackEvent(
                            "exchange_beans", StatisticJsonBuilder.referJson(0));

                }, throwable -> {
                    //积分不足提示
                    AppLike.getTrackManager().trackEvent(
                            "exchange_beans", StatisticJsonBuilder.referJson(1));
                    if (RetrofitUtils.getErrorCode(throwable) == 20702) {
                        ToastUtils.showWarningToast("积分余额不足1000");
                    }
                }));
    }

    private void initUserList() {
        // Seat users come from the party or voice seat holder, depending on isParty.
        List<UserInfoModel> users = isParty ? PartyWeatViewHolder.getSeatUserList(roomUser) : VoiceWeatViewHolder.getSeatUsers(roomUser);
        userAdapter = new NewGiftUserAdapter(users, this.isParty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvUsers.setLayoutManager(layoutManager);
        userAdapter.bindToRecyclerView(mRvUsers);

        // Toggling one user keeps the see-all state in step. Deselecting anyone turns it off, and
        // selecting turns it on only when every user is then selected.
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserInfoModel user = userAdapter.getData().get(position);
            if (userAdapter.isSelected(user)) {
                userAdapter.deselect(user);
                if (mSendToLayout.isViewSelected())
                    mSendToLayout.setViewSelected(false);
            } else {
                userAdapter.select(user);
                mSendToLayout.setViewSelected(userAdapter.isAllSelected());
            }
            userAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Returns true when the send must be stopped. That happens when HomeConfig.isTipsShown() is
     * set, in which case a toast is shown and the intercept is tracked. It also happens when the
     * bean label is null, as after unbind.
     */
    private boolean canSendGift(Gift gift) {
        if (HomeConfig.isTipsShown()) {
            ToastUtils.showWarningToast(R.string.teenager_forbbiden_gift);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("gift"));
            return true;
        }
        if (mTvTzBeanCount == null) {
            return true;
        }
        return false;
    }

    private void refreshBalance() {
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myCoin -> {
                    mTvTzBeanCount.setText(String.valueOf(myCoin.amount()));
                    beanBalance = myCoin.amount();
                }, RxUtils.NetErrorProcessor));
        addSubscription(selfInfoApi.getGoldAmount(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myCoin -> {
                    // Amounts of 100000 or more are shown in units of 10000 with a "w" suffix:
                    // 250000 passes 25.0 and "w" to rank_my_cp_score.
                    if (myCoin.amount() < 100000) {
                        mTvTzGoldCountt.setText(String.valueOf(myCoin.amount()));
                    } else {
                        float count = myCoin.amount() / 10000.0f;
                        mTvTzGoldCountt.setText(getString(R.string.rank_my_cp_score, count, "w"));
                    }
                    goldBalance = myCoin.amount();
                }, RxUtils.NetErrorProcessor));
    }

    private void openDecorationPage() {
        startActivityForResult(DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.coinUrl()), 0);
    }

    private void openTopUp() {
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(2));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the top-up and decoration pages start with request code 0, so returning from either
        // refetches both balances, whatever the result code.
        if (requestCode == 0) {
            refreshBalance();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The send callback comes from the host activity first, then the parent fragment. With
        // neither, the dialog closes itself, since the send paths call callback without a null
        // check.
        if (context instanceof ChatGiftDialog.GiftSender) {
            callback = (ChatGiftDialog.GiftSender) context;
        } else if (getParentFragment() instanceof ChatGiftDialog.GiftSender) {
            callback = (ChatGiftDialog.GiftSender) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        roomUser = bundle.getParcelable("mRoomUser");
        roomMode = bundle.getInt("roomMode");
        currentItem = bundle.getInt("currentItem");
        isParty = bundle.getBoolean("isParty");
    }

    @Override
    protected void release() {
        // NewGiftUserAdapter keeps selections in static state, so they are cleared here; otherwise
        // the next dialog would open with these users selected.
        callback = null;
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        NewGiftUserAdapter.clearSelectedList();
    }

    @Override
    public void onMultiSendSelected(Gift gift, MultiSend multiSend) {
        // Checks run in order: blocked state, then more than one user combined with a repeat count
        // above 1, then no recipient, then balance. Each failure returns before anything is
        // deducted.
        if (canSendGift(gift)) return;

        if (NewGiftUserAdapter.getSelectedUsers().size() > 1 && multiSend.times() > 1) {
            ToastUtils.showWarningToast(R.string.voice_chat_lucky_gift_can_not_comob_custom);
            return;
        }

        if (!mSendToLayout.isViewSelected() &&
                NewGiftUserAdapter.getSelectedUsers().size() == 0) {
            ToastUtils.showWarningToast(R.string.im_tips_please_check_send_to);
            return;
        }

        // The multi-send price is charged once as given, not per recipient. Coin gifts spend beans
        // and others spend gold, and the label updates before the send is made.
        if (gift.isCoinGift()) {
            if (beanBalance < multiSend.coin_amount()) {
                showFirstCoinDialog();
                return;
            }

            beanBalance -= multiSend.coin_amount();
            mTvTzBeanCount.setText(String.valueOf(beanBalance));
        } else {
            if (goldBalance < multiSend.coin_amount()) {
                new TipsFragment.Builder(getContext()).
                        setMessageRes(R.string.im_tips_gold_not_enough).setLeftTextRes(R.string.text_cancel)
                        .setConfirmTextRes(R.string.text_charge_gold).setRightListener(v -> openDecorationPage()).
                        show(getChildFragmentManager());
                return;
            }
            goldBalance -= multiSend.coin_amount();
            mTvTzGoldCountt.setText(String.valueOf(goldBalance));
        }
        // The target is -2 when send-to-all is on and 0 otherwise, replaced by the uid when
        // exactly one user is selected. The callback also receives every selected uid.
        long to = mSendToLayout.isViewSelected() ? -2L : 0L;
        if (NewGiftUserAdapter.getSelectedUsers().size() == 1)
            to = NewGiftUserAdapter.getSelectedUsers().get(0).uid();
        callback.sendMultiGift(to, gift, multiSend, getSelectedUids(), mSendToLayout.isViewSelected());
        lastGiftTab = mGiftContainer.getCurrentItem();
        // Unlike a single gift pick, a multi-send closes the dialog.
        dismissDialog();
    }

    private void showFirstCoinDialog() {
        addSubscription(selfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(firstCoinInfo -> {
                    if (firstCoinInfo.can_buy()) {
                        FirstCoinDialog.newInstance(firstCoinInfo).show(getChildFragmentManager(), "FirstCoinDialog");
                    } else {
                        new TipsFragment.Builder(getContext()).
                                setMessageRes(R.string.im_tips_bean_not_enough)
                                .setLeftTextRes(R.string.text_cancel)
                                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                .setRightListener(v -> openTopUp()).show(getChildFragmentManager());
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void onGiftSelected(Gift gift, int position) {
        if (canSendGift(gift)) return;

        // Target rules: -2 when send-to-all is on. With no users picked, only red envelope and red
        // envelope rain gifts may go on, with target 0. One user gives that uid, and several users
        // leave 0 and rely on the uid array.
        long to = 0;
        if (mSendToLayout.isViewSelected()) {
            to = -2L;
        } else if (NewGiftUserAdapter.getSelectedUsers().size() == 0) {
            if (!gift.isRedEnvelopes() && !gift.isRedEnvelopeRain()) {// 红包or 红包雨
                ToastUtils.showWarningToast(R.string.im_tips_please_check_send_to);
                return;
            }
        } else if (NewGiftUserAdapter.getSelectedUsers().size() == 1) {
            to = NewGiftUserAdapter.getSelectedUsers().get(0).uid();
        }

        // Backpack and ring gifts need one unit per recipient: a remainder of 2 with 3 users
        // selected is refused.
        if ((gift.isBackpackGift() || gift.isRing()) && gift.remainder() < NewGiftUserAdapter.getSelectedUsers().size()) {
            ToastUtils.showWarningToast("礼物可赠送数量不足");
            return;
        }

        if (gift.isCoinGift()) {
            // Price per recipient: 3 users at 10 beans costs 30, while a lucky gift costs 10.
            int multi = gift.isLuckyGift() ? 1 : NewGiftUserAdapter.getSelectedUsers().size(); //幸运礼物只扣一次钱
            if (beanBalance < gift.coin_amount() * multi) {
                // On a shortfall, a LiveMessageEvent of type 1 is posted 200 ms later and nothing
                // is deducted.
                mGiftContainer.postDelayed(() -> eventBus.post(new LiveMessageEvent(1)), 200);
                showFirstCoinDialog();
                return;
            }
            beanBalance -= gift.coin_amount() * multi;
            mTvTzBeanCount.setText(String.valueOf(beanBalance));
        } else {
            int multi = gift.isLuckyGift() ? 1 : NewGiftUserAdapter.getSelectedUsers().size();
            // Red envelope rain is charged once, whatever the recipient count.
            if (gift.isRedEnvelopeRain()) multi = 1;
            if (goldBalance < gift.coin_amount() * multi) {
                mGiftContainer.postDelayed(() -> eventBus.post(new LiveMessageEvent(1)), 200);
                new TipsFragment.Builder(getContext()).
                        setMessageRes(R.string.im_tips_gold_not_enough)
                        .setLeftTextRes(R.string.text_cancel)
                        .setConfirmTextRes(R.string.text_charge_gold)
                        .setRightListener(v -> openDecorationPage()).
                        show(getChildFragmentManager());
                return;
            }
            goldBalance -= gift.coin_amount() * multi;
            mTvTzGoldCountt.setText(String.valueOf(goldBalance));
        }

        // The dialog stays open after a single gift so that more can be sent; lastGiftTab records
        // the tab for onDismiss.
        callback.sendGift(to, gift, position, getSelectedUids());
        lastGiftTab = mGiftContainer.getCurrentItem();
    }

    /**
     * Copies the uids of the selected users in list order; the array is empty when none are
     * selected.
     */
    private long[] getSelectedUids() {
        List<?> selectedUsers = NewGiftUserAdapter.getSelectedUsers();
        long[] uids = new long[selectedUsers.size()];
        for (int i = 0; i < uids.length; i++) {
            uids[i] = ((UserInfoModel) selectedUsers.get(i)).uid();
        }
        return uids;
    }

    @Override
    public void onPageRequested(int requestedPager, int totalPager, int current) {
        // Only the tab currently showing drives the dot indicator. A requestedPager of 0 or 1
        // hides it; otherwise it shows requestedPager and totalPager.
        if (current != currentPageIndex) return;
        if (requestedPager == 0 || requestedPager == 1) {
            mIndicatorLayout.setVisibility(View.INVISIBLE);
        } else {
            mIndicatorLayout.setVisibility(View.VISIBLE);
            mIndicatorLayout.updateIndicator(requestedPager, totalPager);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveMessageEvent event) {
        // Types 4 and 5 lower the backpack and ring badges by the number of selected users, one
        // unit each, at fixed tab indices 4 and 3. Other types are ignored.
        if (event.getType() == 4) {
            tab4Badge -= NewGiftUserAdapter.getSelectedUsers().size();
            mTabIndicator.setTabBadge(4, tab4Badge, R.drawable.bg_voice_chat_create_pk);
        } else if (event.getType() == 5) {
            tab3Badge -= NewGiftUserAdapter.getSelectedUsers().size();
            mTabIndicator.setTabBadge(3, tab3Badge, R.drawable.bg_voice_chat_create_pk);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stores the tab of the last sent gift, or 0 when nothing was sent while the dialog was
        // open.
        PreferenceUtils.putInt("GIFT_TAB", lastGiftTab);
    }

    /**
     * The argument keys must match those read in onCreate.
     */
    public static NewChatGiftDialog newInstance(BasicUser roomUser, int roomMode, int currentItem, boolean isParty) {
        NewChatGiftDialog dialog = new NewChatGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mRoomUser", roomUser);
        bundle.putInt("roomMode", roomMode);
        bundle.putInt("currentItem", currentItem);
        bundle.putBoolean("isParty", isParty);
        dialog.setArguments(bundle);
        return dialog;
    }
}
