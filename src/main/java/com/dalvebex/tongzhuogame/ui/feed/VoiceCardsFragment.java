/*
 * Shows voice card tags as a row of selectable chips above a pager that holds one voice card list
 * per tag. The presenter is fetched in initView and asked for tags in bindViews. When the
 * presenter calls showVoiceCardTags, the chips are drawn, the pager is filled and a random tag
 * becomes the start page. Tapping another chip switches pages without animation, while tapping the
 * current page's chip posts a TagTextMatcher event for that page's list. The current and previous
 * pages are recorded so that child lists can decide whether to report exposure.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.adapter.VoiceCardsTabAdapter;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedNearbyPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.VoiceCardsView;
import com.dalvebex.tongzhuogame.ui.feed.tag.TagTextMatcher;
import com.dalvebex.tongzhuogame.utils.widget.NoScrollViewPager;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VoiceCardsFragment extends BaseFragment<VoiceCardsView, FeedNearbyPresenter>
        implements VoiceCardsView {

    @BindView(R.id.mTitleBar) FelixToolbar mTitleBar;
    @BindView(R.id.mTagsView) FlexboxLayout mTagsView;
    @BindView(R.id.mViewPager) NoScrollViewPager mViewPager;

    @Inject EventBus eventBus;

    private VoiceCardsTabAdapter tabAdapter;
    private List<String> tags;
    /**
     * previousPage and currentPage both start at the random start index and are then shifted by
     * the page change listener.
     */
    private int previousPage;
    private int currentPage;
    private Random random = new Random();

    /**
     * Rebuilds every chip from scratch and marks only index check as selected, which is why it is
     * called again with the new index on each page switch.
     */
    private void renderTags(int check) {
        mTagsView.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = new TextView(getContext());
            tag.setTextColor(getResources().getColorStateList(R.color.voice_card_tags_text_color_selector));
            tag.setBackgroundResource(R.drawable.voice_card_tag_bg_selector);
            tag.setPadding(DisplayUtils.dpToPx(17), DisplayUtils.dpToPx(3),
                    DisplayUtils.dpToPx(17), DisplayUtils.dpToPx(3));
            tag.setTextSize(13);
            tag.setText(tags.get(i));
            tag.setSelected(i == check);
            // The index is copied to a final local so that the click lambda captures this chip's
            // index.
            final int finalI = i;
            tag.setOnClickListener(v -> {
                // The comparison uses the pager's current page, not check, because the chips are
                // rebuilt whenever the page switches.
                if (mViewPager.getCurrentItem() == finalI) {
                    eventBus.post(new TagTextMatcher(tags.get(finalI)));
                } else {
                    renderTags(finalI);
                    // Passing false switches the page without the scroll animation.
                    mViewPager.setCurrentItem(finalI, false);
                }
                // The click is tracked in both branches, with the tag text and its index.
                AppLike.getTrackManager().trackEvent("voice_content_tag_click",
                        StatisticJsonBuilder.idOptionalReferJson(tags.get(finalI), finalI));
            });
            mTagsView.addView(tag);
        }
    }

    // true for the page shown now and the one shown just before it
    public boolean isPageActive(int pagePos) {
        return pagePos == previousPage || pagePos == currentPage;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        FeedActivityComponent component = getComponent(FeedActivityComponent.class);
        component.injectVoiceCardsFragment(this);
        // presenter is taken from the component rather than through field injection.
        presenter = component.getFeedNearbyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_cards;
    }

    @Override
    public void showVoiceCardTags(List<String> tags) {

        this.tags = tags;

        // nextInt throws IllegalArgumentException for a bound of 0, so an empty list starts at 0.
        // With 4 tags, the start index is 0 to 3.
        int randomIdx = tags.isEmpty() ? 0 : random.nextInt(tags.size());

        renderTags(randomIdx);

        // Each call builds a new adapter over the given list, and the same list is kept in tags
        // for the chip click handlers to read.
        tabAdapter = new VoiceCardsTabAdapter(getChildFragmentManager(), this.tags);
        mViewPager.setAdapter(tabAdapter);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(randomIdx);
        previousPage = randomIdx;
        currentPage = randomIdx;
        mViewPager.setCanScroll(false);
        // The listener is added after setCurrentItem, so the random start page is recorded above.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The current page is shifted into previous before the new position is stored;
                // after a switch from page 2 to page 0, previous is 2 and current is 0.
                VoiceCardsFragment.this.previousPage = VoiceCardsFragment.this.currentPage;
                VoiceCardsFragment.this.currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The title bar's left button closes the whole activity.
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        // Tags are requested only after the views are bound, because showVoiceCardTags writes to
        // mTagsView and mViewPager.
        presenter.getVoiceCardTags();
    }
}
