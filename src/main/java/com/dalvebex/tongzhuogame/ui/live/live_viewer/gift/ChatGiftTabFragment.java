/*
 * Loads the gift list for one tab of the gift dialog and spreads it across a ViewPager of gift
 * pages. The tab type, recovered from the arguments, picks the source: charm, lucky, backpack,
 * ring, or else the live list, each asked for its party or live level. The result arrives on the
 * main thread, is adjusted per tab, and for the backpack and ring tabs has its remainders summed
 * and reported to the parent fragment. It is then handed to the pager adapter, which reopens the
 * page chosen last. Gift choices and page requests from child pages go on to the parent fragment
 * whenever it implements the matching listener.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters.ChatGiftPagerAdapter;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class ChatGiftTabFragment extends BaseTZFragment implements ChatGiftPagerAdapter.PageChangeListener, ChatGiftFragment.GiftSelectionListener {

    @BindView(R.id.mRvGiftPage)
    ViewPager mGiftContainer;
    @BindView(R.id.mVSEmpty)
    ViewStub mVSEmpty;

    @Inject
    LiveGiftInfoRepo liveGiftInfoRepo;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    BackPackGiftRepo backPackGiftRepo;
    @Inject
    EventBus eventBus;

    private ChatGiftPagerAdapter pagerAdapter;
    private boolean isParty;
    private int tabType;
    private int currentPage;
    private Subscription loadSubscription;
    private View emptyView;

    /**
     * The values are both put in the arguments and set directly; the arguments let bindViews
     * recover them after the system recreates the fragment.
     */
    public static ChatGiftTabFragment newInstance(int tabType, boolean isParty) {
        ChatGiftTabFragment instance = new ChatGiftTabFragment();
        Bundle args = new Bundle();
        args.putInt("tabType", tabType);
        args.putBoolean("isParty", isParty);
        instance.setArguments(args);
        instance.configure(tabType, isParty);
        return instance;
    }

    private void configure(int tabType, boolean isParty) {
        this.tabType = tabType;
        this.isParty = isParty;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_gift_tab;
    }

    @Override
    protected void initView() {
        // The injected dependencies come from the host: a PartyGameActivity supplies the party
        // game component, and any other host the live viewer component.
        if (getActivity() instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);
        } else {
            getComponent(LiveViewerComponent.class).inject(this);
        }
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // Reapplies tabType and isParty from the arguments, because the fields set by newInstance
        // are lost when the fragment is recreated.
        if (getArguments() != null) {
            configure(getArguments().getInt("tabType"), getArguments().getBoolean("isParty"));
        }
        // The pager adapter has to exist before loadGifts, because the subscription callback adds
        // the gifts to it.
        pagerAdapter = new ChatGiftPagerAdapter(getChildFragmentManager(), this, eventBus, tabType);
        mGiftContainer.setAdapter(pagerAdapter);
        loadGifts();
    }

    private void saveLastSelectedPage(int page) {
        PreferenceUtils.putInt("PREF_GIFT_LAST_SELECT_PAGE", page);
    }

    private int loadLastSelectedPage() {
        return PreferenceUtils.getInt("PREF_GIFT_LAST_SELECT_PAGE", 0);
    }

    private void loadGifts() {
        // The level string is the only thing isParty changes: each source is asked for either its
        // party list or its live list.
        String level = isParty ? "party" : "live";
        Observable<List<Gift>> giftsObservable;
        if (isCharmTab()) {
            giftsObservable = liveGiftInfoRepo.getCharmGifts(getContext(), level, true);
        } else if (isLuckyTab()) {
            giftsObservable = selfInfoApi.getLuckyGifts(level);
        } else if (isBackpackTab()) {
            giftsObservable = selfInfoApi.getBackpackGifts(AppLike.selfUid(), level);
        } else if (isRingTab()) {
            // Ring gifts come back as RingGift and are converted one by one with Gift.fromRing, so
            // every branch yields a List<Gift>.
            giftsObservable = selfInfoApi.getRingGifts(level)
                    .map(ringGifts -> {
                        List<Gift> gifts = new ArrayList<>();
                        for (RingGift ringGift : ringGifts) {
                            gifts.add(Gift.fromRing(ringGift));
                        }
                        return gifts;
                    });
        } else {
            giftsObservable = liveGiftInfoRepo.getLiveGifts(getContext(), level, true);
        }
        String finalLevel = level;
        // Loading runs on the io scheduler and results are delivered on the main thread, because
        // the callback inflates views and touches the pager; errors go to
        // RxUtils.IgnoreErrorProcessor.
        addSubscription(giftsObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gifts -> {
                    // Only the default live tab gets the red envelope entry, placed at index 0 so
                    // it comes first; the list from the source is changed in place.
                    if (!isCharmTab() && !isLuckyTab() && !isBackpackTab() && !isRingTab()) {
                        gifts.add(0, Gift.fakeRedEnvelopes());
                    }
                    // The backpack and ring tabs add up each gift's remainder and tell the parent;
                    // for example, remainders 3, 0 and 5 are reported as 8. Only the backpack list
                    // is also saved locally under the user id and level.
                    if (isBackpackTab()) {
                        int remainder = 0;
                        for (int i = 0; i < gifts.size(); i++) {
                            remainder += gifts.get(i).remainder();
                        }
                        if (getParentFragment() instanceof ChatGiftFragment.GiftSelectionListener) {
                            ((ChatGiftFragment.GiftSelectionListener) getParentFragment()).onBackpackRemainderChanged(remainder);
                        }
                        backPackGiftRepo.saveToLocal(AppLike.selfUid(), finalLevel, gifts);
                    }
                    if (isRingTab()) {
                        int remainder = 0;
                        for (int i = 0; i < gifts.size(); i++) {
                            remainder += gifts.get(i).remainder();
                        }
                        if (getParentFragment() instanceof ChatGiftFragment.GiftSelectionListener) {
                            ((ChatGiftFragment.GiftSelectionListener) getParentFragment()).onRingRemainderChanged(remainder);
                        }
                    }
                    showGifts(gifts);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Tab numbers shift with HomeConfig.isBannerVisible(). When it is true, 1 is charm, 2 lucky, 3
     * ring and 4 backpack. When it is false there is no lucky tab, so 1 is charm, 2 ring and 3
     * backpack. Any other number, such as 0, falls through to the live tab.
     */
    private boolean isBackpackTab() {
        return HomeConfig.isBannerVisible() ? tabType == 4 : tabType == 3;
    }

    private boolean isCharmTab() {
        return tabType == 1;
    }

    private boolean isLuckyTab() {
        return HomeConfig.isBannerVisible() && tabType == 2;
    }

    private boolean isRingTab() {
        return HomeConfig.isBannerVisible() ? tabType == 3 : tabType == 2;
    }

    private void showGifts(List<Gift> gifts) {
        // A hidden fragment drops the loaded list: nothing is added to the pager and no page is
        // chosen.
        if (isHidden()) {
            return;
        }
        // A ViewStub can be inflated only once, because inflating it replaces it in its parent, so
        // emptyView doubles as the flag that this has happened; the ring tab swaps in its own
        // empty hint.
        if (gifts.isEmpty() && emptyView == null) {
            emptyView = mVSEmpty.inflate();
            if (isRingTab()) {
                TextView tv = (TextView) emptyView.findViewById(R.id.mTvEmpty);
                tv.setText(R.string.hint_none_ring_gift_chat);
            }
        }
        pagerAdapter.addGifts(gifts);
        // With eight or fewer gifts, the parent is asked for page 0 at offset 0 right away.
        if (gifts.size() <= 8 && getParentFragment() instanceof ChatGiftPagerAdapter.PageChangeListener) {
            ((ChatGiftPagerAdapter.PageChangeListener) getParentFragment()).onPageRequested(0, 0, tabType);
        }
        mGiftContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is set only here, so refreshCurrentPage replays the last page the
                // user moved to, or page 0 before any move.
                currentPage = position;
                pagerAdapter.dispatchPage(position, ChatGiftTabFragment.this);
                if (!isCharmTab()) {   //记住上次选择的页面，魅力礼物页只使用默认的第一个页面
                    saveLastSelectedPage(position);
                }
                try { // 手动将选中页的fragment设为可见
                    ChatGiftFragment fragment = (ChatGiftFragment) pagerAdapter.instantiateItem(null, position);
                    fragment.setUserVisibleHint(true);
                } catch (Exception e) {
                    Timber.i(e, "gift dialog onPageSelected error");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // show page at the end.
        int lastSelectedPage = loadLastSelectedPage();
        // One preference key is shared by every tab, so a page saved on a longer tab may not exist
        // here; for example, a saved page 3 with a count of 2 pages is reset to 0. The charm tab
        // always opens on page 0.
        if (isCharmTab() || lastSelectedPage > pagerAdapter.getCount() - 1) lastSelectedPage = 0;
        mGiftContainer.setCurrentItem(lastSelectedPage, false);
        // The pager is moved without animation, and the starting page is also dispatched to the
        // adapter directly.
        pagerAdapter.dispatchPage(lastSelectedPage, this);
    }

    public void refreshCurrentPage() {
        pagerAdapter.dispatchPage(currentPage, this);
        // Uses the adapter's total gift count with the same eight-gift limit as showGifts, so the
        // parent gets the page 0 request again after a refresh.
        if (pagerAdapter.getGiftCount() <= 8 && getParentFragment() instanceof ChatGiftPagerAdapter.PageChangeListener) {
            ((ChatGiftPagerAdapter.PageChangeListener) getParentFragment()).onPageRequested(0, 0, tabType);
        }
    }

    /**
     * Child page choices pass straight to the parent; if the parent does not implement the
     * listener, they are dropped.
     */
    @Override
    public void onGiftSelected(Gift gift, int position) {
        if (getParentFragment() instanceof ChatGiftFragment.GiftSelectionListener) {
            ((ChatGiftFragment.GiftSelectionListener) getParentFragment()).onGiftSelected(gift, position);
        }
    }

    @Override
    public void onMultiSendSelected(Gift gift, MultiSend multiSend) {
        if (getParentFragment() instanceof ChatGiftFragment.GiftSelectionListener) {
            ((ChatGiftFragment.GiftSelectionListener) getParentFragment()).onMultiSendSelected(gift, multiSend);
        }
    }

    /**
     * This tab reports its remainders to the parent from loadGifts, so calls arriving through this
     * listener do nothing.
     */
    @Override
    public void onBackpackRemainderChanged(int remainder) {

    }

    @Override
    public void onRingRemainderChanged(int remainder) {

    }


    @Override
    public void onPageRequested(int page, int offset, int tabType) {
        if (getParentFragment() instanceof ChatGiftPagerAdapter.PageChangeListener) {
            ((ChatGiftPagerAdapter.PageChangeListener) getParentFragment()).onPageRequested(page, offset, this.tabType);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
            loadSubscription = null;
        }
    }
}
