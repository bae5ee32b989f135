/*
 * Shows a paged emoticon picker. Each group is split into fixed-size pages, and the pages of all
 * groups sit end to end in one ViewPager. A bar of group icons and a dot indicator track which
 * group, and which page inside it, is showing. loadEmoticons zips the default emoji list with the
 * official packages and passes the default group through refreshPages, restoreLastSelection and
 * setupEmoticonBar. loadAllEmoticons later rebuilds the pages as default, custom, then official
 * groups. The per-group page counts in pageItemCounts and the persisted lastSelection list are the
 * shared state that maps pager positions to group and page pairs.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.emoticon.CustomEmoticon;
import com.dalvebex.model.emoticon.Emoticon;
import com.dalvebex.model.emoticon.EmoticonPackage;
import com.dalvebex.model.emoticon.EmoticonRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.CommonViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepository;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmojiViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonGroup;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonViewModel;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.opdialog.IMOperationDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class AIEmoticonDialog extends IMOperationDialog implements ViewPager.OnPageChangeListener {

    /**
     * Emoji pages hold 23 emoticons; buildPages appends one more entry to each, so every emoji
     * page ends up with 24 entries.
     */
    private static final int PAGE_ITEM_COUNT_EMOJI = 23;
    /**
     * Used for every non-emoji group, custom and official alike; loadAllEmoticons repeats this 8
     * when it counts the custom group's pages.
     */
    private static final int PAGE_ITEM_COUNT_OTHER = 8;
    private static final String KEY_PREF_EMOTION_LAST_SELECT_PAGE_NEW = "PREF_EMOTION_LAST_SELECT_PAGE_NEW";

    /**
     * Flat list of every page of every group, in group order; the pager adapter reads it by
     * position.
     */
    private List<EmoticonPage> pages = new ArrayList<>();
    /**
     * Number of pages each group produced, in group order; summing the entries before a group
     * turns a group index into a pager offset.
     */
    private List<Integer> pageItemCounts = new ArrayList<>();
    private EmoticonGroup defaultGroup;
    /**
     * Filled by loadEmoticons; loadAllEmoticons appends these after the custom group.
     */
    private List<EmoticonGroup> officialGroups;

    private ViewPager viewPager;
    private IndicatorLayout indicatorLayout;
    private EmoticonPagerAdapter pagerAdapter;
    private EmoticonBarHolder barHolder;
    private View searchView;

    private EmoticonListener listener;
    private EmojiSearchDialog.OnEmojiSelectListener searchListener;

    // index 0: selected group; index (group + 1): selected page inside that group
    private ArrayList<Integer> lastSelection;

    private Subscription subscription2;
    /**
     * Static, so getCustomEmoticonCount reports the count from the last buildCustomGroup call on
     * any instance; it excludes the add and createCustomSet entries.
     */
    private static int customEmoticonCount;

    @Inject
    EmoticonRepository emoticonRepository;

    @Inject
    EmoticonRepo emoticonRepo;

    @Inject
    CustomEmoticonStore customStore;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_emoticon;
    }

    /**
     * Takes the listener from the host activity first, then from the parent fragment; with
     * neither, the dialog dismisses itself. The search listener is only ever taken from the
     * activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EmoticonListener) {
            listener = (EmoticonListener) context;
        } else if (getParentFragment() instanceof EmoticonListener) {
            listener = (EmoticonListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
        if (context instanceof EmojiSearchDialog.OnEmojiSelectListener) {
            searchListener = (EmojiSearchDialog.OnEmojiSelectListener) context;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initContentView, whose loadEmoticons call needs the injected repositories.
        injectDependencies();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes search-view taps after detach do nothing, because that click
        // handler checks for null.
        listener = null;
        if (subscription2 != null && !subscription2.isUnsubscribed()) {
            subscription2.unsubscribe();
            subscription2 = null;
        }

        if (barHolder != null) {
            barHolder.release();
            barHolder = null;
        }
    }

    @Override
    public void initContentView(View contentView) {
        ButterKnife.bind(contentView);
        indicatorLayout = ButterKnife.findById(contentView, R.id.dialog_emoticon_indicator_container);
        indicatorLayout.setOnClickListener(null);
        viewPager = ButterKnife.findById(contentView, R.id.mViewPager);
        // The child fragment manager makes the page fragments belong to this dialog.
        pagerAdapter = new EmoticonPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The bar and the adapter must exist before loadEmoticons, because its result fills both.
        barHolder = new EmoticonBarHolder(contentView, getContext());
        searchView = ButterKnife.findById(contentView, R.id.mSearchView);
        loadEmoticons();
    }

    /**
     * Rebuilds pages and pageItemCounts from scratch and notifies the adapter; pageItemCounts gets
     * exactly one entry per group, even for a group with zero pages.
     */
    private void refreshPages(List<EmoticonGroup> groups) {
        pages.clear();
        pageItemCounts.clear();
        for (EmoticonGroup group : groups) {
            List<EmoticonPage> pagesOfGroup = buildPages(group);
            pageItemCounts.add(pagesOfGroup.size());
            pages.addAll(pagesOfGroup);
        }
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Adds one bar icon per group, using the resource icon when getIcon is nonzero and the icon
     * URL when it is 0, then shows the saved group and page. lastSelection must already be
     * restored.
     */
    private void setupEmoticonBar(List<EmoticonGroup> emoticons) {
        for (EmoticonGroup item : emoticons) {
            if (item.getIcon() == 0) {
                barHolder.addUrlItem(item.getIconUrl());
            } else {
                barHolder.addIconItem(item.getIcon());
            }
        }
        // The bar reports a group index; the saved page for group g is stored at lastSelection
        // index g + 1.
        barHolder.setOnBarItemClickListener(page -> {
            int index = getSavedPosition(page + 1);
            selectPage(page, index);
        });
        int lastSelections = lastSelection.get(0);
        selectPage(lastSelections, getSavedPosition(lastSelections + 1));
        barHolder.highlightItem(lastSelections);
        searchView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onDismissRequest();
            }
        });
    }

    /**
     * Returns 0 when lastSelection has no entry at that index.
     */
    private int getSavedPosition(int index) {
        return lastSelection.size() > index ? lastSelection.get(index) : 0;
    }

    private int getItemsPerPage(EmoticonGroup group) {
        if (EmoticonTypes.isEmoji(group.getGroupType())) {
            return PAGE_ITEM_COUNT_EMOJI;
        }
        return PAGE_ITEM_COUNT_OTHER;
    }

    /**
     * Moves the pager to page index of group page. The offset is the sum of the page counts of
     * earlier groups: with counts [3, 2], page 1 and index 1, the pager goes to 3 + 1 = 4. The
     * indicator then shows that group's page count.
     */
    private void selectPage(int page, int index) {
        int offset = 0;
        for (int i = 0; i < page; i++) {
            if (i < pageItemCounts.size()) {
                offset += pageItemCounts.get(i);
            }
        }
        viewPager.setCurrentItem(offset + index);
        updateIndicator(pageItemCounts.get(page), index);
    }

    private void updateIndicator(int pageCount, int index) {
        indicatorLayout.setIndicator(pageCount, index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Maps a pager position back to a group and a page within it by walking the running total of
     * page counts. With counts [3, 2, 4] and position 4, the total first exceeds 4 at 5, in group
     * 1, so indicatorCount is 2 and pageIndex is 4 + 2 - 5 = 1. A position past the total leaves
     * all three values at 0.
     */
    @Override
    public void onPageSelected(int position) {
        int allCount = 0;
        int groupIndex = 0;
        int indicatorCount = 0;
        int pageIndex = 0;
        for (int i = 0; i < pageItemCounts.size(); i++) {
            allCount += pageItemCounts.get(i);
            if (position < allCount) {
                groupIndex = i;
                indicatorCount = pageItemCounts.get(i);
                pageIndex = position + indicatorCount - allCount;
                break;
            }
        }
        onPageChanged(groupIndex, indicatorCount, pageIndex);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Highlights the bar item only when the group changes, and saves lastSelection when either the
     * group or that group's saved page differs.
     */
    private void onPageChanged(int page, int indicatorCount, int pageIndex) {
        Timber.d(page + "; " + indicatorCount + "; " + pageIndex);
        updateIndicator(indicatorCount, pageIndex);
        boolean pageChanged = lastSelection.get(0) != page;
        if (pageChanged) {
            barHolder.highlightItem(page);
        }
        if (lastSelection != null && pageChanged || lastSelection.get(page + 1) != pageIndex) {
            lastSelection.set(0, page);
            lastSelection.set(page + 1, pageIndex);
            saveLastSelection(lastSelection);
            Timber.e(lastSelection.toString());
        }
    }

    /**
     * Waits for both the default emoticons and the emoticon packages, but builds only the default
     * emoji group for display. Errors go to RxUtils.IgnoreErrorProcessor.
     */
    private void loadEmoticons() {
        // The official packages are kept for loadAllEmoticons, which lists them after the custom group.
        addSubscription(Observable.zip(emoticonRepository.observeEmoticons(), emoticonRepo.getEmoticonPackage(),
                (defaultEmoticons, emoticonPackages) -> {
                    List<EmoticonGroup> emoGroups = new ArrayList<>();
                    emoGroups.add(buildDefaultGroup(defaultEmoticons));
                    buildOfficialGroups(emoticonPackages);
                    return emoGroups;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe((groups) -> {
                    applyGroups(groups);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Order matters: selectPage needs the pageItemCounts built by refreshPages, and
     * setupEmoticonBar reads the lastSelection set by restoreLastSelection.
     */
    private void applyGroups(List<EmoticonGroup> groups) {
        refreshPages(groups);
        restoreLastSelection(groups);
        setupEmoticonBar(groups);
    }

    /**
     * Loads the saved list, or creates groups + 1 zeros when none is saved, and pads a shorter
     * list so every group has a slot. With 4 groups and a saved [2, 0, 1], addCount is 4 - 3 + 1 =
     * 2, giving five entries. Only a newly created list is saved here.
     */
    private void restoreLastSelection(List<EmoticonGroup> emoticons) {
        lastSelection = loadLastSelection();
        int groups = emoticons.size();
        if (lastSelection == null) {
            lastSelection = new ArrayList<>();
            for (int i = 0; i <= groups; i++) {
                lastSelection.add(0);
            }
            saveLastSelection(lastSelection);
        }

        if (lastSelection.size() <= groups) {
            int addCount = groups - lastSelection.size() + 1;
            for (int i = 0; i < addCount; i++) {
                lastSelection.add(0);
            }
        }
        // A group saved while more groups were shown (the custom one) may not be loaded here.
        if (lastSelection.get(0) >= groups) {
            lastSelection.set(0, 0);
        }
        Timber.e(lastSelection.toString());
    }

    private ArrayList<Integer> loadLastSelection() {
        return PreferenceUtils.getIntList(KEY_PREF_EMOTION_LAST_SELECT_PAGE_NEW);
    }

    private void saveLastSelection(ArrayList<Integer> lastSelection) {
        PreferenceUtils.putIntList(KEY_PREF_EMOTION_LAST_SELECT_PAGE_NEW, lastSelection);
    }

    /**
     * Splits a group into pages of getItemsPerPage items, where every page but the last is full.
     * Emoji pages are padded to 24 entries. With 50 emojis there are pages of 23, 23 and 4. Each
     * full page gets one entry built with 0, and the last page gets 19 entries built with -1 plus
     * one built with 0. An empty group yields no pages.
     */
    private List<EmoticonPage> buildPages(EmoticonGroup group) {
        List<EmoticonViewModel> emoticons = group.getEmoticons();
        int itemsPerPage = getItemsPerPage(group);
        int itemCount = emoticons.size();
        int pageCount = ceilDivide(itemsPerPage, itemCount);
        String groupType = group.getGroupType();
        List<EmoticonPage> pages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            List<EmoticonViewModel> subEmotions = new ArrayList<>();
            if (i != pageCount - 1) {
                subEmotions.addAll(emoticons.subList(i * itemsPerPage, (i + 1) * itemsPerPage));
            } else {
                subEmotions.addAll(emoticons.subList(i * itemsPerPage, itemCount));
            }
            if (EmoticonTypes.isEmoji(groupType)) {
                if (subEmotions.size() == PAGE_ITEM_COUNT_EMOJI) {
                    EmojiViewModel evm = EmojiViewModel.newEmojiBuilder(0)
                            .build();
                    subEmotions.add(evm);
                } else {
                    // fill the page with blank items, the last one is the delete key
                    int emptyItems = 1 + PAGE_ITEM_COUNT_EMOJI - subEmotions.size();
                    List<EmoticonViewModel> tempEmotions = new ArrayList<>();
                    for (int e = 0; e < emptyItems; e++) {
                        EmoticonViewModel evm;
                        if (e == emptyItems - 1) {
                            evm = EmojiViewModel.newEmojiBuilder(0)
                                    .build();
                        } else {
                            evm = EmojiViewModel.newEmojiBuilder(-1)
                                    .build();
                        }
                        tempEmotions.add(evm);
                    }
                    subEmotions.addAll(tempEmotions);
                }
            }
            pages.add(new EmoticonPage(groupType, subEmotions));
        }
        return pages;
    }

    /**
     * The divisor comes first: this returns second / first rounded up, so ceilDivide(23, 50) is 3
     * and ceilDivide(8, 16) is 2. first must not be 0.
     */
    private int ceilDivide(int first, int second) {
        int remainder = second % first;
        int quotient = second / first;
        if (remainder != 0) {
            quotient++;
        }
        return quotient;
    }

    /**
     * Kept in defaultGroup so that loadAllEmoticons can reuse it without reloading.
     */
    private EmoticonGroup buildDefaultGroup(List<EmoticonViewModel> defaultEmoticons) {
        defaultGroup = EmoticonGroup.createByType(EmoticonTypes.TYPE_EMOJI, defaultEmoticons);
        return defaultGroup;
    }

    /**
     * Puts the add entry first, then each user emoticon, and a createCustomSet entry only when
     * there is at least one user emoticon; with none, the group holds just the add entry.
     */
    private EmoticonGroup buildCustomGroup(List<CustomEmoticon> customEmoticons) {
        customEmoticonCount = customEmoticons.size();
        List<EmoticonViewModel> emoticonVMs = new ArrayList<>();
        emoticonVMs.add(CommonViewModel.createCustomAdd());
        for (CustomEmoticon customEmoticon : customEmoticons) {
            emoticonVMs.add(CommonViewModel.fromCustomEmoticon(customEmoticon));
        }
        if (customEmoticons.size() > 0) {
            emoticonVMs.add(CommonViewModel.createCustomSet());
        }
        return EmoticonGroup.createByType("custom", emoticonVMs);
    }

    /**
     * Turns each package into an official group that carries its icon URL, and stores the list in
     * officialGroups.
     */
    private List<EmoticonGroup> buildOfficialGroups(List<EmoticonPackage> emoticonPackages) {
        List<EmoticonGroup> groups = new ArrayList<>();
        for (EmoticonPackage ep : emoticonPackages) {
            List<EmoticonViewModel> emoticonVMs = new ArrayList<>();
            for (Emoticon emoticon : ep.emoticons()) {
                emoticonVMs.add(CommonViewModel.fromEmoticon(emoticon));
            }
            groups.add(EmoticonGroup.createOfficial(emoticonVMs, "official", ep.icon_url()));
        }
        this.officialGroups = groups;
        return groups;
    }

    /**
     * Needs a parent fragment whose activity implements HasComponent with a ConversationComponent.
     */
    protected void injectDependencies() {
        ((ConversationComponent) ((HasComponent) getParentFragment().getActivity()).getComponent())
                .inject(this);
    }

    public static int getCustomEmoticonCount() {
        return customEmoticonCount;
    }

    /**
     * Returns POSITION_NONE for every item, so notifyDataSetChanged rebuilds all page fragments
     * from the current pages list.
     */
    private class EmoticonPagerAdapter extends FragmentStatePagerAdapter {

        public EmoticonPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment gets its page and the current listener when it is created; a later
            // change to listener does not reach existing fragments.
            EmoticonFragment fragment = new EmoticonFragment();
            fragment.setPage(pages.get(position));
            fragment.setActionListener(listener);
            return fragment;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Loads the current user's custom emoticons, rebuilds the pages as default, custom, then
     * official groups, and restores the saved position. It needs loadEmoticons to have delivered
     * first, because it reuses defaultGroup and officialGroups. The bar is not rebuilt here.
     */
    public void loadAllEmoticons() {
        addSubscription(customStore.loadEmoticons(getContext(), AppLike.selfUid())
                .map(customEmoticons -> {

                    List<EmoticonGroup> emoGroups = new ArrayList<>();
                    emoGroups.add(defaultGroup);
                    emoGroups.add(buildCustomGroup(customEmoticons));
                    emoGroups.addAll(officialGroups);
                    return emoGroups;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(groups -> {
                    refreshPages(groups);
                    restoreLastSelection(groups);
                    // customCount includes the add and createCustomSet entries: 9 user emoticons
                    // give 11 entries, which makes 2 pages of 8.
                    int customCount = groups.get(1).getEmoticons().size();
                    int pages = (customCount % 8 == 0) ? (customCount / 8) : (customCount / 8 + 1);
                    int lastSelections = lastSelection.get(0);
                    int indexOfSelection = getSavedPosition(lastSelections + 1);
                    // The saved page is clamped to the custom group's page count whichever group
                    // is selected; with 2 pages, a saved index of 3 becomes 1.
                    selectPage(lastSelections, indexOfSelection >= pages ? pages - 1 : indexOfSelection);
                }, RxUtils.IgnoreErrorProcessor));
    }
}
