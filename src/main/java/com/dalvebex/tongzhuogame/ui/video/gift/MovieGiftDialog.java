/*
 * Bottom sheet for sending one gift to one user in a movie room. initView starts three loads on Rx
 * io threads without waiting on each other: the recipient row (either the single toUid user or a
 * batch of online users), the gift pages from the "movie" gift list, and the bean and gold
 * balances. Taps in the user row set toUser, and taps in a gift page set the static selectedGift
 * shared with MovieGiftFragment. onSendClick checks both against the cached balances before
 * calling giveGift. Every Rx subscription is registered through addSubscription, and returning
 * from top-up or decoration with request code 0 reloads the balances.
 */
package com.dalvebex.tongzhuogame.ui.video.gift;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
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
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.user_info.FirstCoinInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayActivity;
import com.dalvebex.tongzhuogame.ui.video.gift.adapter.MovieGiftPagerAdapter;
import com.dalvebex.tongzhuogame.ui.video.movieinject.MovieComponent;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

import app.chat.call.ImConversationApi;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

import rx.schedulers.Schedulers;

/**
 * Implements PositionListener so the pager adapter can drive the page indicator, and
 * GiftSelectListener so a tap on any page can flag the other pages for a redraw.
 */
public class MovieGiftDialog extends BaseDialogFragment implements MovieGiftPagerAdapter.PositionListener, MovieGiftFragment.GiftSelectListener {

    @BindView(R.id.mRvUsers)
    RecyclerView mRvUsers;
    @BindView(R.id.mVpGift)
    ViewPager mVpGift;
    @BindView(R.id.mIndicator)
    IndicatorLayout mIndicator;
    @BindView(R.id.mTzBeanCount)
    TextView mTvTzBeanCount;
    @BindView(R.id.mTzGoldCount)
    TextView mTvTzGoldCountt;

    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    UserRepo userRepo;
    @Inject
    ImConversationApi giftRepo;

    @BindView(R.id.mIvDescription)
    View mIvDescription;
    @BindView(R.id.mTzGold)
    LinearLayout mTzGold;
    @BindView(R.id.mTzBean)
    LinearLayout mTzBean;
    /**
     * Read from the arguments in onCreate. Null means the dialog targets only toUid, empty means
     * no recipients are loaded, and otherwise every listed user is offered.
     */
    ArrayList<Long> onlineUserIds;

    MovieListData movieData;
    /**
     * Recipient that is loaded and preselected only when onlineUserIds is null.
     */
    long toUid;

    private MovieUserAdapter userAdapter;
    private MovieGiftPagerAdapter pagerAdapter;
    /**
     * Static, so one selection is shared by the dialog and every MovieGiftFragment page. It
     * outlives a dismissed dialog until clearSelectedGift or a toggle tap resets it.
     */
    private static Gift selectedGift;

    /**
     * Cached balances that onSendClick compares against. Both stay 0 until refreshBalance's
     * responses arrive, so before then any gift with a positive price fails the balance check.
     */
    private int beanAmount;
    private int goldAmount;

    /**
     * Set only by selectUser; while it is null, sending is refused with a warning.
     */
    private UserInfoModel toUser;
    /**
     * Raw Action1 that onDismiss calls with the value 1.
     */
    private Action1 dismissCallback;
    /**
     * Kept after the first fetch so that a rebuilt view reuses the list instead of requesting it
     * again.
     */
    private List<Gift> gifts;

    /**
     * Stores the three values under the keys that onCreate reads back; onlineUserIds may be null.
     */
    public static MovieGiftDialog newInstance(ArrayList<Long> onlineUserIds, long toUid, MovieListData movieData) {
        MovieGiftDialog fragment = new MovieGiftDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("mOnlineUsers", onlineUserIds);
        bundle.putLong("mToUid", toUid);
        bundle.putParcelable("mData", movieData);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Persisted under a preference key so the next dialog opens on the same gift page.
     */
    private void saveLastSelectPage(int position) {
        PreferenceUtils.putInt("PREF_GIFT_LAST_SELECT_PAGE_STREET", position);
    }

    public static void setSelectedGift(Gift selectedGift) {
        MovieGiftDialog.selectedGift = selectedGift;
    }

    private void selectUser(UserInfoModel userInfo) {
        // Rebinds the row only when the selection actually changes, while toUser is updated either
        // way.
        if (!userAdapter.isSelected(userInfo.uid())) {
            userAdapter.setSelectedUid(userInfo.uid());
            userAdapter.notifyDataSetChanged();
        }
        toUser = userInfo;
    }

    /**
     * Reached when the bean balance is below a coin gift's price. If the server reports can_buy, a
     * FirstCoinDialog with the offer is shown; otherwise a tips dialog appears whose confirm
     * button opens top-up.
     */
    private void checkFirstCoinInfo() {
        Subscription firstCoinInfo =
                selfInfoApi.getFirstCoinInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<FirstCoinInfo>() {
                            @Override
                            public void call(FirstCoinInfo firstCoinInfo) {
                                if (firstCoinInfo.can_buy()) {
                                    FirstCoinDialog firstCoinDialog = FirstCoinDialog.newInstance(firstCoinInfo);
                                    firstCoinDialog.show(getChildFragmentManager(), "FirstCoinDialog");
                                } else {
                                    new TipsFragment.Builder(getContext())
                                            .setMessageRes(R.string.im_tips_bean_not_enough)
                                            .setLeftTextRes(R.string.text_cancel)
                                            .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                            .setRightListener(view -> openTopUp())
                                            .show(getChildFragmentManager());
                                }
                            }
                        }, RxUtils.NetErrorProcessor);
        addSubscription(firstCoinInfo);
    }

    public static Gift getSelectedGift() {
        return selectedGift;
    }

    /**
     * Returns page 0 when nothing has been saved.
     */
    private int getLastSelectPage() {
        return PreferenceUtils.getInt("PREF_GIFT_LAST_SELECT_PAGE_STREET", 0);
    }

    private void initGiftPager() {
        pagerAdapter = new MovieGiftPagerAdapter(getChildFragmentManager(), this);
        mVpGift.setAdapter(pagerAdapter);
        // A cached list is shown after a 100 ms delay. Otherwise the movie gift list is fetched,
        // copied into gifts and shown; fetch errors are ignored, which leaves the pager empty.
        if (gifts != null) {
            mVpGift.postDelayed(() -> showGifts(gifts), 100);
        } else {
            Subscription getAllGifts = selfInfoApi.getLiveGifts("movie")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(giftList -> {
                        gifts = new ArrayList<>(giftList.size());
                        gifts.addAll(giftList);
                        showGifts(giftList);
                    }, RxUtils.IgnoreErrorProcessor);

            addSubscription(getAllGifts);
        }
    }

    /**
     * Builds the horizontal recipient row, where tapping an item selects that user. With
     * onlineUserIds null, the toUid user is fetched, shown and preselected. With a non-empty list,
     * the ids are copied into a long array for one batch lookup, and the result replaces the row
     * without preselecting anyone, so the user must tap one.
     */
    private void initUserList() {
        userAdapter = new MovieUserAdapter(null);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvUsers.setLayoutManager(lm);
        userAdapter.bindToRecyclerView(mRvUsers);
        userAdapter.setOnItemClickListener((adapter, v, i) -> selectUser(userAdapter.getData().get(i)));

        if (onlineUserIds == null) {
            Subscription s = userRepo.refreshUserInfo(toUid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        userAdapter.replaceData(Arrays.asList(user));
                        selectUser(user);
                    }, RxUtils.IgnoreErrorProcessor);
            addSubscription(s);
        } else if (!onlineUserIds.isEmpty()) {
            long[] str;
            str = new long[onlineUserIds.size()];
            for (int i = 0; i < onlineUserIds.size(); i++) {
                str[i] = onlineUserIds.get(i);
            }

            // An empty batch result is filtered out, which keeps the row as it was.
            Subscription s = userRepo.batchUserInfoWithoutCache(str)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(list -> !list.isEmpty())
                    .subscribe(users -> userAdapter.replaceData(users), RxUtils.IgnoreErrorProcessor);
            addSubscription(s);
        }
    }


    /**
     * Fetches the bean and gold balances independently for the current user. Each response writes
     * both the label and the cached amount that onSendClick compares against.
     */
    private void refreshBalance() {
        Subscription coinBalance
                = selfInfoApi.coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCoin -> {
                    mTvTzBeanCount.setText(String.valueOf(userCoin.amount()));
                    beanAmount = userCoin.amount();
                }, RxUtils.NetErrorProcessor);
        addSubscription(coinBalance);

        Subscription goldAount =
                selfInfoApi.getGoldAmount(AppLike.selfUid())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userCoin -> {
                                    mTvTzGoldCountt.setText(String.valueOf(userCoin.amount()));
                                    goldAmount = userCoin.amount();
                                }
                                , RxUtils.NetErrorProcessor);
        addSubscription(goldAount);

    }

    /**
     * Does nothing while the dialog is hidden. Otherwise it fills the pager and hides the
     * indicator for 8 or fewer gifts; 9 gifts keep it visible.
     */
    private void showGifts(List<Gift> gifts) {
        if (isHidden()) {
            return;
        }

        pagerAdapter.addGifts(gifts);
        if (gifts.size() <= 8) {
            mIndicator.setVisibility(View.INVISIBLE);
        }

        mVpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports the page so the adapter can call onPosition, then saves it for the next
                // opening.
                pagerAdapter.reportPosition(position, MovieGiftDialog.this);
                saveLastSelectPage(position);
                try {
                    // Marks the newly shown page as visible so that a redraw flagged by
                    // onGiftSelected is applied now. Lookup failures are only logged.
                    MovieGiftFragment giftFragment = (MovieGiftFragment) pagerAdapter.instantiateItem(null, position);
                    giftFragment.setUserVisibleHint(true);
                } catch (Exception e) {
                    Timber.e(e, "gift dialog onPageSelected error");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Restores the saved page without animation and reports it directly. Setting the page that
        // is already current, such as a saved 0, does not trigger onPageSelected.
        int lastSelectedPage = getLastSelectPage();
        mVpGift.setCurrentItem(lastSelectedPage, false);
        pagerAdapter.reportPosition(lastSelectedPage, this);
    }

    /**
     * Uses request code 0, the same as top-up, so onActivityResult reloads the balances after
     * either screen.
     */
    private void openGiftDecoration() {
        startActivityForResult(DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.coinUrl()), 0);
    }

    private void openTopUp() {
        AppLike.getTrackManager().trackEvent(
                "recharge_page_view", StatisticJsonBuilder.referJson(2));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    /**
     * Called by the tapped page after it has changed the static selection, so that every other
     * page can clear its old highlight.
     */
    @Override
    public void onGiftSelected() {
        try {
            // Reads the pager adapter's already created pages so they refresh their selection state
            List fragments = null;
            Field[] fields = FragmentStatePagerAdapter.class.getDeclaredFields();
            for (Field field : fields) {
                if (field.getName().equals("mFragments")) {
                    field.setAccessible(true);
                    fragments = (ArrayList) field.get(pagerAdapter);
                    break;
                }
            }

            // Only indices holding a stored fragment are touched, so pages never created are not
            // built here. For example, with 3 pages where only 0 and 1 exist, page 2 is skipped
            // and binds the current selection when it is first made.
            int pagerNum = pagerAdapter.getCount();
            for (int i = 0; i < pagerNum; i++) {
                if (i < fragments.size() && fragments.get(i) != null) {
                    MovieGiftFragment giftFragment = (MovieGiftFragment) pagerAdapter.instantiateItem(null, i);
                    giftFragment.setNeedsRefresh(true);

                }
            }
        } catch (Exception e) {
            // Any failure, including a missing field that leaves fragments null, is logged, and
            // the selection itself still stands.
            Timber.e(e, "gift dialog onGiftSelected error");
        }
    }


    @Override
    protected void injectDependencies() {
        // Injection happens only when the host is MoviePlayActivity, whose MovieComponent provides
        // the APIs. Under any other host, the @Inject fields are left null.
        if (getActivity() instanceof MoviePlayActivity) {
            getComponent(MovieComponent.class).injectMovieGiftDialog(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the top-up and decoration launches use request code 0, and the balances reload
        // whatever the resultCode.
        if (requestCode == 0) {
            refreshBalance();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Unchecked cast of the serialized list. A missing value gives null, which selects the
        // single-recipient path.
        onlineUserIds = (ArrayList<Long>) bundle.getSerializable("mOnlineUsers");
        toUid = bundle.getLong("mToUid");
        movieData = bundle.getParcelable("mData");
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Optional hook set by the caller through setDismissCallback.
        if (dismissCallback != null) {
            dismissCallback.call(1);
        }
    }

    @OnClick(R.id.mBtSend)
    public void onSendClick() {
        // When HomeConfig.isTipsShown() is true, gifting is refused with a warning and the
        // interception is tracked, before any other check runs.
        if (HomeConfig.isTipsShown()) {
            ToastUtils.showWarningToast(R.string.teenager_forbbiden_gift);
            AppLike.getTrackManager().trackEvent(
                    "teenager_mode_intercept", StatisticJsonBuilder.referJson("gift"));
            return;
        }
        // Checks run in order: recipient, then gift, then the balance in the gift's currency. Coin
        // gifts are priced against beans and others against gold; for example, 50 beans and a coin
        // gift priced 80 leads to checkFirstCoinInfo.
        if (toUser == null) {
            ToastUtils.showWarningToast(R.string.im_tips_please_check_send_to);
        } else if (selectedGift == null) {
            ToastUtils.showWarningToast(R.string.im_tips_please_check_gift);
        } else if (selectedGift.isCoinGift() && beanAmount < selectedGift.coin_amount()) {
            checkFirstCoinInfo();
        } else if (!selectedGift.isCoinGift() && goldAmount < selectedGift.coin_amount()) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.im_tips_gold_not_enough)
                    .setLeftTextRes(R.string.text_cancel)
                    .setConfirmTextRes(R.string.text_charge_gold)
                    .setRightListener(view -> openGiftDecoration())
                    .show(getChildFragmentManager());
        } else {
            // Sends one unit of the gift to the recipient in this movie's room under the "movie"
            // scene; movieData must be non-null here.
            Subscription sendGiftSubscribe =
                    selfInfoApi.giveGift(toUser.uid(), selectedGift.id(), movieData.room_id(), 1, "movie")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                        // On success the dialog is dismissed first. Then the send
                                        // is tracked and the cached balance in the gift's currency
                                        // is reduced locally without a new server call; for
                                        // example, 100 beans minus a price of 30 shows 70.
                                        dismissAllowingStateLoss();
                                        AppLike.getTrackManager().trackEvent("send_gift",
                                                StatisticJsonBuilder.sceneOrderJson(
                                                        selectedGift.id(),
                                                        5,
                                                        null,
                                                        toUser.uid(),
                                                        1,
                                                        selectedGift.currency(),
                                                        selectedGift.coin_amount()
                                                ));
                                        if (selectedGift.isCoinGift()) {
                                            beanAmount = beanAmount - selectedGift.coin_amount();
                                            mTvTzBeanCount.setText(String.valueOf(beanAmount));
                                        } else {
                                            goldAmount = goldAmount - selectedGift.coin_amount();
                                            mTvTzGoldCountt.setText(String.valueOf(goldAmount));
                                        }
                                        // The chat message goes out only after the gift succeeds;
                                        // its result is not used and its errors are ignored.
                                        addSubscription(giftRepo.sendGiftMessage(
                                                String.valueOf(toUser.uid()), GiftInfo.from(selectedGift, 1), AppLike.selfName(), false)
                                                .subscribe(r -> {
                                                }, RxUtils.IgnoreErrorProcessor));
                                    }, throwable -> {
                                        // Server error codes map to specific toasts, and 20601 and
                                        // 27001 share one message. 20602 offers the VIP page with
                                        // the gift's vip_level, and any other code shows a generic
                                        // error.
                                        switch (RetrofitUtils.getErrorCode(throwable)) {
                                            case 20601:
                                            case 27001:
                                                ToastUtils.showWarningToast(R.string.error_20702);
                                                break;
                                            case 28101:
                                                ToastUtils.showWarningToast(R.string.error_28101);
                                                break;
                                            case 28102:
                                                ToastUtils.showWarningToast(R.string.error_28102);
                                                break;

                                            case 20602:
                                                showVipRequired(selectedGift.vip_level());
                                                break;
                                            default:
                                                ToastUtils.showErrorToast(R.string.error_default);
                                                break;

                                        }
                                    }
                            );
            addSubscription(sendGiftSubscribe);
        }
    }

    /**
     * Runs in this order: user row, gift pager, balances. The bean area opens top-up, while the
     * gold area and the description are hidden in this dialog.
     */
    @Override
    protected void initView(View view) {
        initUserList();
        initGiftPager();
        refreshBalance();
        mTzBean.setOnClickListener(v -> openTopUp());
        mTzGold.setVisibility(View.INVISIBLE);
        mIvDescription.setVisibility(View.INVISIBLE);
    }

    /**
     * Zero means the area behind the sheet is not dimmed.
     */
    @Override
    protected float getDimAmount() {
        return 0.0f;
    }

    /**
     * Clears the static selection that is shared with every gift page.
     */
    protected void clearSelectedGift() {
        selectedGift = null;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_street_gift;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Called by the pager adapter's reportPosition with the current page and the page count.
     */
    @Override
    public void onPosition(int position, int size) {
        mIndicator.updateIndicator(position, size);
    }

    /**
     * Shown for error 20602. The message is built from the level, and the positive button tracks
     * the visit and opens the VIP page.
     */
    private void showVipRequired(int level) {
        new CustomDialog.Builder(getContext())
                .setContent("VIP" + level + "以上可使用该边框")
                .setPositiveTextRes(R.string.vip_page_view)
                .setNegativeTextRes(R.string.text_i_know)
                .setPositiveListener(view -> {
                    AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(10));
                    startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                }).show(getChildFragmentManager());
    }

    /**
     * The callback later receives 1 from onDismiss.
     */
    public void setDismissCallback(Action1 dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.bottom_dialog_anim;
    }
}
