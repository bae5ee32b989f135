/*
 * One tab of the gift dialog, loading the kind of gift chosen by giftType: 1 charm, 2 ring, 3
 * backpack, anything else regular gifts, or live gifts in feed mode. loadGifts fetches once and
 * caches the list. showGifts fills GiftPagerAdapter, restores the last page, and wires page
 * changes to requestPage and a shared last-page preference. Backpack and ring tabs also sum item
 * remainders and report the total to the parent, which must implement GiftCountListener. Taps on
 * gifts come back through onGiftClicked, which flags every page for a redraw.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.adapters.GiftPagerAdapter;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GiftTabFragment extends BaseTZFragment implements GiftPagerAdapter.PageLoadListener, GiftFragment.OnGiftClickListener {
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    BackPackGiftRepo backPackGiftRepo;
    @BindView(R.id.mRvGiftPage)
    ViewPager mGiftContainer;
    @BindView(R.id.dialog_gift_indicator_container)
    IndicatorLayout mIndicatorLayout;
    @BindView(R.id.mVSEmpty)
    ViewStub mVSEmpty;

    private GiftPagerAdapter pagerAdapter;
    private View emptyView;
    private Subscription loadSubscription;
    /**
     * Kept after the first successful load, so a later loadGifts, for example when the view is
     * rebuilt, reuses it without a new request.
     */
    private List<Gift> cachedGifts;
    private boolean isFeed;
    /**
     * The values 2 and 3 also serve as the tab positions for the count badge.
     */
    private int giftType;

    public static GiftTabFragment newInstance(int type, boolean isFeed) {
        GiftTabFragment fragment = new GiftTabFragment();
        fragment.setGiftType(type, isFeed);
        return fragment;
    }

    private void setGiftType(int type, boolean isFeed) {
        this.giftType = type;
        this.isFeed = isFeed;
    }

    /**
     * A single preference key shared by every non-charm tab in both chat and feed, so the page
     * last chosen on any of them becomes the starting page for the others.
     */
    private void saveLastSelectPage(int page) {
        PreferenceUtils.putInt("PREF_GIFT_LAST_SELECT_PAGE", page);
    }

    private int getLastSelectPage() {
        return PreferenceUtils.getInt("PREF_GIFT_LAST_SELECT_PAGE", 0);
    }

    private void loadGifts() {
        if (null != cachedGifts) {
            // The cached list is shown after 150 ms on the pager's message queue, not
            // synchronously.
            mGiftContainer.postDelayed(() -> showGifts(cachedGifts), 150);
            Timber.d("use cache gifts");
            return;
        }

        // The origin string is passed to every request except getGifts(). In feed mode the regular
        // tab asks for live gifts with "feed" instead.
        String from = isFeed ? "feed" : "im";
        loadSubscription = (isCharmType() ? selfInfoApi.getCharmGifts(from) :
                isBackpackType() ? selfInfoApi.getBackpackGifts(AppLike.selfUid(), from) :
                        isRingType() ? selfInfoApi.getRingGifts(from)
                                .map(ringGifts -> {
                                    List<Gift> gifts = new ArrayList<>();
                                    for (RingGift ringGift : ringGifts) {
                                        gifts.add(Gift.fromRing(ringGift));
                                    }
                                    return gifts;
                                }) :
                            isFeed ? selfInfoApi.getLiveGifts("feed") : selfInfoApi.getGifts())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gifts -> {
                    // 同步背包礼物个数显示
                    if (isBackpackType()) {
                        // Remainders are totalled; for example, three gifts with remainders 2, 5
                        // and 1 give a badge count of 8. The parent fragment is cast to
                        // GiftCountListener, so any other parent throws ClassCastException. The
                        // backpack list is also saved locally for the current user under "im".
                        int totalSize = 0;
                        for (int i = 0; i < gifts.size(); i++) {
                            totalSize += gifts.get(i).remainder();
                        }
                        ((GiftCountListener) getParentFragment()).onCountChanged(totalSize, 3);
                        backPackGiftRepo.saveToLocal(AppLike.selfUid(), "im", gifts);
                    } else if (isRingType()) {
                        int totalSize = 0;
                        for (int i = 0; i < gifts.size(); i++) {
                            totalSize += gifts.get(i).remainder();
                        }
                        ((GiftCountListener) getParentFragment()).onCountChanged(totalSize, 2);
                    }
                    // Errors are dropped by IgnoreErrorProcessor. The tab stays empty and
                    // cachedGifts stays null, so the next loadGifts requests again.
                    cachedGifts = gifts;
                    showGifts(gifts);
                }, RxUtils.IgnoreErrorProcessor);
    }

    private boolean isBackpackType() {
        return giftType == 3;
    }

    private boolean isCharmType() {
        return giftType == 1;
    }

    private boolean isRingType() {
        return giftType == 2;
    }


    private void showGifts(List<Gift> gifts) {
        // A hidden tab draws nothing; the list is already cached, so a later call can still show
        // it.
        if (isHidden()) {
            return;
        }

        // A ViewStub can be inflated only once, so the emptyView check prevents a second inflate.
        // Ring tabs replace the empty text with their own hint.
        if (gifts.isEmpty() && (emptyView == null)) {
            emptyView = mVSEmpty.inflate();
            if (isRingType()) {
                ((TextView) emptyView.findViewById(R.id.mTvEmpty)).setText(R.string.hint_none_ring_gift_im);
            }
        }

        pagerAdapter.addGifts(gifts);
        // Eight or fewer gifts hide the indicator; for example, 8 hides it and 9 keeps it. Nothing
        // here makes it visible again.
        if (gifts.size() <= 8) {
            mIndicatorLayout.setVisibility(View.INVISIBLE);
        }

        // On each page change, the adapter is asked for that page with this fragment as
        // PageLoadListener. The page's visible hint is also set, so a flagged page redraws.
        mGiftContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pagerAdapter.requestPage(position, GiftTabFragment.this);

                if (!isCharmType()) {
                    saveLastSelectPage(position); //保存当前选择页，下次打开Dialog时，直接滑到上次页面
                }

                try {
                    // Looking up the page fragment can throw; a failure is only logged and the
                    // page change still stands.
                    GiftFragment fragment = (GiftFragment) pagerAdapter.instantiateItem(null, position);
                    fragment.setUserVisibleHint(true);
                } catch (Exception e) {
                    Timber.e(e, "gift dialog onPageSelected error");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // For example, a saved page 3 with only 2 pages is past the last index 1, so the tab
        // starts at 0.
        int currentItem = getLastSelectPage();
        if (isCharmType() || currentItem > pagerAdapter.getCount() - 1) { //魅力值礼物不记住页数
            currentItem = 0;
        }
        mGiftContainer.setCurrentItem(currentItem, false);
        mGiftContainer.setOffscreenPageLimit(2);
        // Called directly because onPageSelected fires only when the selection changes, which does
        // not happen when the start page is already 0.
        pagerAdapter.requestPage(currentItem, GiftTabFragment.this);
    }

    @Override
    protected void initView() {
        // The injection component is picked by host activity. Under any other activity,
        // selfInfoApi and backPackGiftRepo stay null.
        if (getActivity() instanceof IMConversationMessagesActivity) {
            getComponent(ConversationComponent.class).inject(this);
        } else if (getActivity() instanceof FeedListActivity) {
            getComponent(FeedListComponent.class).injectGiftTabFragment(this);
        }
    }

    @Override
    public void onGiftClicked() {
        try {
            // Marks every page, the tapped one included, so each redraws its selection when next
            // shown. Any lookup failure is only logged.
            int childCount = pagerAdapter.getCount();
            for (int i = 0; i < childCount; i++) {
                GiftFragment fragment = (GiftFragment) pagerAdapter.instantiateItem(null, i);
                fragment.setNeedsRefresh(true);
            }
        } catch (Exception e) {
            Timber.e(e, "gift dialog onGiftSelected error");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels an in-flight load so its callback cannot reach the parent or the views after
        // detach.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_tab;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // The adapter must exist before loadGifts, because showGifts feeds gifts into it,
        // including on the delayed cache path.
        pagerAdapter = new GiftPagerAdapter(getChildFragmentManager(), this);
        mGiftContainer.setAdapter(pagerAdapter);
        loadGifts();
    }

    @Override
    public void onPageRequested(int position, int count) {
        // Moves the indicator to position out of count.
        mIndicatorLayout.updateIndicator(position, count);
    }
}
