/*
 * Shows a paged emoticon picker. It zips built-in emoji, the user's custom emoticons and official
 * packages into one ordered list of groups: emoji first, then custom, then one group per package.
 * Each group is cut into fixed-size pages, and all pages sit end to end in a single ViewPager. A
 * bar of group icons jumps to a group, and page swipes are mapped back to a group and a page
 * inside it. The last group and each group's last page are kept in a preference-backed list, so
 * reopening the picker restores them. Taps inside pages go to the EmoticonListener found in
 * onAttach.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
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
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmojiViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonGroup;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepository;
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

public class EmoticonDialog extends IMOperationDialog implements ViewPager.OnPageChangeListener {

    @Inject
    EmoticonRepo emoticonRepo;
    @Inject
    EmoticonRepository emoticonConfig;
    @Inject
    CustomEmoticonStore customEmoticonStore;

    private ViewPager viewPager;
    private View searchView;
    private IndicatorLayout indicatorLayout;

    /**
     * Index 0 holds the selected group, and index g+1 holds the last viewed page of group g.
     * ensureSelectionState keeps the size at groups.size()+1 or more, so both lookups stay in
     * range.
     */
    private ArrayList<Integer> selectedIndices;

    /**
     * The flat list the pager shows; pageCounts holds how many of these pages each group owns, in
     * group order, so its entries sum to pages.size().
     */
    private List<EmoticonPage> pages = new ArrayList<>();
    private List<Integer> pageCounts = new ArrayList<>();
    private EmoticonPagerAdapter pagerAdapter;
    private EmoticonListener actionListener;
    private EmoticonBarHolder barHolder;
    private EmojiSearchDialog.OnEmojiSelectListener searchCallback;

    /**
     * Static, so official packages are fetched once per process and later dialogs reuse them
     * instead of calling the repository.
     */
    private static List<EmoticonPackage> cachedPackages;
    /**
     * Official groups from the last full load, reused by refreshCustomGroup.
     */
    private List<EmoticonGroup> groups;
    private EmoticonGroup emojiGroup;
    private Subscription subscription3;
    /**
     * Static so EmoticonFragment can read it through getCustomEmoticonCount without a reference to
     * the dialog.
     */
    private static int customEmoticonCount;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_emoticon;
    }

    protected void injectDependencies() {
        // The parent fragment's activity must implement HasComponent<ConversationComponent>, or
        // this cast throws ClassCastException.
        ConversationComponent component = ((HasComponent<ConversationComponent>) getParentFragment().getActivity()).getComponent();
        component.inject(this);
    }

    @Override
    public void initContentView(View view) {
        ButterKnife.bind(view);
        indicatorLayout = ButterKnife.findById(view, R.id.dialog_emoticon_indicator_container);
        indicatorLayout.setOnClickListener(null);
        viewPager = ButterKnife.findById(view, R.id.mViewPager);
        pagerAdapter = new EmoticonPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        barHolder = new EmoticonBarHolder(view, getContext());
        searchView = ButterKnife.findById(view, R.id.mSearchView);
        // Loading is asynchronous; the bar and the selection are only set up when the groups
        // arrive in applyGroups.
        loadEmoticons();
    }

    /**
     * Adds one bar item per group in group order, so a bar position equals a group index. Groups
     * whose icon resource is 0 show their icon URL instead.
     */
    private void setupEmoticonBar(List<EmoticonGroup> groups) {
        for (EmoticonGroup group : groups) {
            if (group.getIcon() == 0) {
                barHolder.addUrlItem(group.getIconUrl());
            } else {
                barHolder.addIconItem(group.getIcon());
            }
        }


        // Clicking bar item p opens group p at the page last viewed in that group.
        barHolder.setOnBarItemClickListener(position -> {
            int groupIndex = position;
                    /*
                     * 产生一个误区，0位置实际上有2个。
                     */
            int pageIndex = getSelectedIndex(position + 1);
            selectPage(groupIndex, pageIndex);
        });
        // Restores the last group; for example, a stored list of [2, 0, 1, 3] opens group 2 at
        // page 3.
        int lastSelected = selectedIndices.get(0);
        final int pageIndex = getSelectedIndex(lastSelected + 1);
        selectPage(lastSelected, pageIndex);
        barHolder.highlightItem(lastSelected);

        // The search entry only asks the listener to dismiss; searchCallback is not used here.
        searchView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onDismissRequest();
            }
        });
    }

    /**
     * Emoji pages hold 23 emoji; buildPages adds one more item, giving 24 cells, which is 3 rows
     * of the fragment's 8 columns. Other groups hold 8 per page, which is 2 rows of 4.
     */
    private int getColumnCount(EmoticonGroup type) {
        return EmoticonTypes.isEmoji(type.getGroupType()) ? 7 * 3 + 2 : 8;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is checked before the parent fragment; if neither implements
        // EmoticonListener, the dialog dismisses itself.
        if (context instanceof EmoticonListener) {
            actionListener = (EmoticonListener) context;
        } else if (getParentFragment() instanceof EmoticonListener) {
            actionListener = (EmoticonListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }

        if (context instanceof EmojiSearchDialog.OnEmojiSelectListener) {
            searchCallback = (EmojiSearchDialog.OnEmojiSelectListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are injected here, in onCreate, so they are set before loading uses them.
        injectDependencies();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        actionListener = null;
        if (subscription3 != null && !subscription3.isUnsubscribed()) {
            subscription3.unsubscribe();
            subscription3 = null;
        }
        if (barHolder != null) {
            barHolder.release();
            barHolder = null;
        }
    }

    /**
     * Slices a group's emoticons into pages of getColumnCount items, with the last page taking the
     * remainder. For example, 50 emoji give pages of 23, 23 and 4.
     */
    private List<EmoticonPage> buildPages(EmoticonGroup group) {
        List<EmoticonViewModel> emoticons = group.getEmoticons();
        int columnCount = getColumnCount(group);
        int emoticonsCount = emoticons.size();
        int pageCount = countPages(columnCount, emoticonsCount);
        final String emoticonType = group.getGroupType();
        List<EmoticonPage> pagerList = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            List<EmoticonViewModel> pageItems = new ArrayList<>();
            if (i != pageCount - 1) {
                pageItems.addAll(emoticons.subList(i * columnCount, (i + 1) * columnCount));
            } else {
                pageItems.addAll(emoticons.subList(i * columnCount, emoticonsCount));
            }

            // Every emoji page is brought to columnCount+1 items, ending with an item built with
            // 0. A full page of 23 just gets that item appended. A short page of 4 runs j from 0
            // to 19: it gets 19 placeholders built with -1, then the 0 item at j == 19, for 24
            // items in all.
            if (EmoticonTypes.isEmoji(emoticonType)) {
                if (pageItems.size() == columnCount) {
                    pageItems.add(EmojiViewModel.newEmojiBuilder(0).build());
                } else {
                    List<EmoticonViewModel> pageEnd = new ArrayList<>();
                    for (int j = 0; j < columnCount + 1 - pageItems.size(); j++) {
                        if (j == columnCount + 1 - pageItems.size() - 1) {
                            pageEnd.add(EmojiViewModel.newEmojiBuilder(0).build());
                        } else {
                            // add placeholder
                            pageEnd.add(EmojiViewModel.newEmojiBuilder(-1).build());
                        }
                    }
                    pageItems.addAll(pageEnd);
                }
            }
            pagerList.add(new EmoticonPage(emoticonType, pageItems));
        }
        return pagerList;
    }

    /**
     * Ceiling division: 17 items in pages of 8 give 3 pages, 16 give 2, and 0 give 0, so an empty
     * group contributes no pages.
     */
    private int countPages(int columnCount, int emoticonsCount) {
        int residue = emoticonsCount % columnCount;
        int pages = emoticonsCount / columnCount;
        return residue != 0 ? pages + 1 : pages;
    }

    private void loadEmoticons() {
        Observable<List<EmoticonGroup>> emoticonPackageObservable;
        // zip emits once for each triple of values from these three sources. An error from any of
        // them goes to IgnoreErrorProcessor, and the picker stays empty.
        Observable<List<EmoticonViewModel>> emojiObservable = emoticonConfig.observeEmoticons();
        Observable<List<CustomEmoticon>> customObservable = customEmoticonStore.loadEmoticons(getContext(),
                AppLike.selfUid());
        final List<EmoticonPackage> packages = cachedPackages;
        // A cached package list skips the repository call entirely.
        Observable<List<EmoticonPackage>> packageObservable = packages != null ? Observable.just(packages) :
                emoticonRepo.getEmoticonPackage();
        if (packages != null) {
            Timber.d("use cache emoticons");
        }
        emoticonPackageObservable = Observable.zip(emojiObservable, customObservable, packageObservable, (List<EmoticonViewModel> source1, List<CustomEmoticon> source2, List<EmoticonPackage> source3) -> {
            List<EmoticonGroup> groups = new ArrayList<>();
            EmoticonGroup emoiGroup = buildEmojiGroup(source1);
            groups.add(emoiGroup);
            EmoticonGroup customGroup = buildCustomGroup(source2);
            groups.add(customGroup);
            // Only the first successful load fills the static cache.
            if (cachedPackages == null) {
                cachedPackages = source3;
            }
            List<EmoticonGroup> emoticonGroups = buildOfficialGroups(source3);
            groups.addAll(emoticonGroups);
            return groups;
        });

        addSubscription(emoticonPackageObservable.compose(RxUtils.rxSchedulerHelper()).subscribe(this::applyGroups, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The order matters. setupEmoticonBar calls selectPage, which reads pageCounts filled by
     * rebuildPages and selectedIndices filled by ensureSelectionState.
     */
    private void applyGroups(List<EmoticonGroup> groups) {
        rebuildPages(groups);
        ensureSelectionState(groups);
        setupEmoticonBar(groups);
    }

    private EmoticonGroup buildEmojiGroup(List<EmoticonViewModel> source1) {
        // Kept in a field so refreshCustomGroup can rebuild the list without reloading emoji.
        emojiGroup = EmoticonGroup.createByType(EmoticonTypes.TYPE_EMOJI, source1);
        return emojiGroup;
    }

    /**
     * The custom group is the add entry first, then the user's items, then a set entry only when
     * there is at least one item. It is therefore never empty and spans at least one page; for
     * example, 9 custom emoticons make 11 entries, which is 2 pages of 8.
     */
    private EmoticonGroup buildCustomGroup(List<CustomEmoticon> source2) {
        customEmoticonCount = source2.size();  // 注入表情 count, 方便 emoticon page 判断
        List<EmoticonViewModel> cmt = new ArrayList<>();
        cmt.add(CommonViewModel.createCustomAdd());
        for (CustomEmoticon customEmoticon : source2) {
            CommonViewModel imc = CommonViewModel.fromCustomEmoticon(customEmoticon);
            cmt.add(imc);
        }
        if (source2.size() > 0) {
            cmt.add(CommonViewModel.createCustomSet());
        }
        return EmoticonGroup.createByType(EmoticonTypes.TYPE_CUSTOM, cmt);
    }

    /**
     * Loads the stored list. When none exists, it creates groups.size()+1 zeros and saves them. A
     * shorter stored list is padded with zeros: size 4 with 5 groups adds 5-4+1 = 2 zeros to reach
     * 6. A longer list is kept as it is, and the padding is only saved by a later updateSelection.
     */
    private void ensureSelectionState(List<EmoticonGroup> groups) {
        selectedIndices = loadLastSelected();
        int barItemCount = groups.size();

        if (selectedIndices == null) {
            selectedIndices = new ArrayList<>();
            for (int i = 0; i <= barItemCount; i++) {
                selectedIndices.add(0);
            }
            saveLastSelected(selectedIndices);
        }
        if (selectedIndices.size() <= barItemCount) {
            int shouldAdd = barItemCount - selectedIndices.size() + 1;
            for (int i = 0; i < shouldAdd; i++) {
                selectedIndices.add(0);
            }
        }

        Timber.e(selectedIndices.toString());
    }

    /**
     * Rebuilds all pages and page counts. Because the adapter returns POSITION_NONE,
     * notifyDataSetChanged drops and recreates every page fragment.
     */
    private void rebuildPages(List<EmoticonGroup> groups) {
        pages.clear();
        pageCounts.clear();
        for (EmoticonGroup group : groups) {
            List<EmoticonPage> pg = buildPages(group);
            pageCounts.add(pg.size());
            pages.addAll(pg);
        }
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one official-type group per package, using the package's icon URL. The result is also
     * stored in the groups field.
     */
    private List<EmoticonGroup> buildOfficialGroups(List<EmoticonPackage> emoticonPackages) {
        List<EmoticonGroup> emoticonGroups = new ArrayList<>();

        for (EmoticonPackage emoticonPackage : emoticonPackages) {
            List<EmoticonViewModel> packageEmoticons = new ArrayList<>();
            for (Emoticon emoticon : emoticonPackage.emoticons()) {
                EmoticonViewModel vm = CommonViewModel.fromEmoticon(emoticon);
                packageEmoticons.add(vm);
            }
            EmoticonGroup group = EmoticonGroup.createOfficial(packageEmoticons,
                    EmoticonTypes.TYPE_OFFICIAL,
                    emoticonPackage.icon_url());

            emoticonGroups.add(group);
        }

        groups = emoticonGroups;
        return emoticonGroups;
    }

    /**
     * Returns 0 when the index is past the end of the list.
     */
    private int getSelectedIndex(int index) {
        return selectedIndices.size() > index ? selectedIndices.get(index) : 0;
    }

    /**
     * Converts a group and page into a flat pager position by summing the page counts of earlier
     * groups. With pageCounts [3, 2, 4], group 2 page 1 gives 3+2+1 = 6. groupIndex must be a
     * valid index into pageCounts for the indicator call.
     */
    private void selectPage(int groupIndex, int selectedIndex) {
        int totalOffset = 0;
        for (int i = 0; i < groupIndex && i < pageCounts.size(); i++) {
            totalOffset += pageCounts.get(i);
        }
        // When the current item changes, ViewPager calls onPageSelected, which records the new
        // selection.
        viewPager.setCurrentItem(totalOffset + selectedIndex);
        updateIndicator(pageCounts.get(groupIndex), selectedIndex);
    }

    @Override
    public void onPageSelected(int position) {
        // This is the reverse mapping. For position 6 with pageCounts [3, 2, 4], the running
        // totals are 3, 5 and 9. Position 6 first falls below 9 at group 2, so the page is 6-(9-4)
        // = 1. A position past all pages leaves group 0, page 0 and count 0.
        int selectedGroup = 0;
        int selectedPage = 0;
        int selectedPageCount = 0;
        int pageCount = 0;
        for (int i = 0, n = pageCounts.size(); i < n; i++) {
            pageCount += pageCounts.get(i);
            if (position < pageCount) {
                selectedGroup = i;
                selectedPage = position - (pageCount - pageCounts.get(i));
                selectedPageCount = pageCounts.get(i);
                break;
            }
        }
        updateSelection(selectedGroup, selectedPageCount, selectedPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Read by EmoticonFragment to check the custom limit.
     */
    public static int getCustomEmoticonCount() {
        return customEmoticonCount;
    }

    /**
     * 返回最近一次选择的位置，0表示选择的类型的位置
     */
    private ArrayList<Integer> loadLastSelected() {
        String KEY_EMOTION_LAST_SELECT_PAGE = "PREF_EMOTION_LAST_SELECT_PAGE_NEW";
        return PreferenceUtils.getIntList(KEY_EMOTION_LAST_SELECT_PAGE);
    }

    private void saveLastSelected(ArrayList<Integer> selected) {
        String KEY_EMOTION_LAST_SELECT_PAGE = "PREF_EMOTION_LAST_SELECT_PAGE_NEW";
        PreferenceUtils.putIntList(KEY_EMOTION_LAST_SELECT_PAGE, selected);
    }

    /**
     * Always updates the indicator, and highlights a bar item only when the group differs from the
     * stored one. The save is skipped only when both group and page are unchanged; otherwise the
     * group goes to index 0, the page to index group+1, and the list is persisted.
     */
    private void updateSelection(int selectedIndex, int pageCount, int page) {
        Timber.d(selectedIndex + "; " + pageCount + "; " + page);
        updateIndicator(pageCount, page);

        boolean selectItemChanged = selectedIndices.get(0) != selectedIndex;
        if (selectItemChanged) {
            barHolder.highlightItem(selectedIndex);
        }

        if ((selectedIndices == null || !selectItemChanged) && selectedIndices.get(selectedIndex + 1) == page) {
            return;
        }

        selectedIndices.set(0, selectedIndex);
        selectedIndices.set(selectedIndex + 1, page);
        saveLastSelected(selectedIndices);
        Timber.e(selectedIndices.toString());
    }

    private void updateIndicator(int pageCount, int page) {
        indicatorLayout.setPageIndicator(pageCount, page);
    }

    /**
     * Reloads only the custom emoticons and rebuilds the list around the kept emojiGroup and
     * official groups. It therefore needs a completed loadEmoticons first.
     */
    public void refreshCustomGroup() {
        addSubscription(customEmoticonStore.loadEmoticons(getContext(), AppLike.selfUid())
                .map((customEmoticons) -> {
                    List<EmoticonGroup> groups = new ArrayList<>();
                    groups.add(emojiGroup);
                    EmoticonGroup newGroup = buildCustomGroup(customEmoticons);
                    groups.add(newGroup);
                    groups.addAll(this.groups);
                    return groups;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(groups -> {
                    rebuildPages(groups);
                    int customGroupNPagesExpected;
                    // Counts custom pages with the same 8 per page as getColumnCount; for example,
                    // 11 entries give 2 pages. The stored page of the selected group is then
                    // capped at the custom group's last page, so a stored page of 3 becomes 1.
                    int elementCount = groups.get(1).getEmoticons().size();
                    if (elementCount % 8 == 0) {
                        customGroupNPagesExpected = elementCount / 8;
                    } else {
                        customGroupNPagesExpected = elementCount / 8 + 1;
                    }
                    int i = selectedIndices.get(0);
                    int page = getSelectedIndex(i + 1);
                    if (page >= customGroupNPagesExpected) {
                        page = customGroupNPagesExpected - 1;
                    }
                    selectPage(i, page);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Serves fragments from the shared pages list, one per flat position.
     */
    private class EmoticonPagerAdapter extends FragmentStatePagerAdapter {

        public EmoticonPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The page and listener are passed by setter rather than by an arguments bundle, so
            // they live only in memory on this instance.
            EmoticonFragment fragment = new EmoticonFragment();

            EmoticonPage page = pages.get(position);
            fragment.setPage(page);
            fragment.setActionListener(actionListener);

            return fragment;
        }

        /**
         * 返回 POSITION_NONE，notifyDataSetChanged 时重新创建所有页面
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }
}
