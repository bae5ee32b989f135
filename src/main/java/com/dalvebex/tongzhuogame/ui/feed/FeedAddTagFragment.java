/*
 * Lets the user pick a topic tag for a feed post. The hot tag list loads first, and typing at
 * least two characters replaces it with search results from the presenter. Tapping an entry either
 * asks the presenter to create the tag or hands the tag back. The hot list is cached in a field,
 * so clearing the keyword restores it without another request. A chosen tag is posted on the
 * EventBus as a TagInfoHolder, and the fragment pops itself off the host's back stack.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.adapter.FeedTagAdapter;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedTagsView;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedView;
import com.dalvebex.tongzhuogame.ui.feed.tag.TagInfoHolder;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class FeedAddTagFragment extends BaseFragment<FeedTagsView, FeedView> implements FeedTagsView {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mEtKey)
    EditText mEtKey;
    @BindView(R.id.mTvHot)
    TextView mTvHot;
    @BindView(R.id.mRvTags)
    RecyclerView mRvTags;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * The attached activity, cast in onAttach; here it is used only to pop this fragment off the
     * back stack.
     */
    private FeedPublishView host;

    private FeedTagAdapter tagAdapter;

    /**
     * Accumulated hot tags; the text watcher shows this list again whenever the trimmed keyword is
     * shorter than two characters.
     */
    private List<TagInfo> tags;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_add_tag;
    }

    @Override
    public void showTags(List<TagInfo> tagsArray) {
        // The batch is appended to the cache while the adapter shows only this batch; the hot
        // header is hidden only if the cache is still empty.
        tags.addAll(tagsArray);
        tagAdapter.replaceData(tagsArray);
        if (tags.isEmpty()) {
            mTvHot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The keyboard is hidden before popping so it does not stay open once this screen leaves.
        mTitleBar.setLeftButtonClickListener(view1 -> {
            SoftKeyboardUtils.hideSoftInput(mEtKey);
            host.popBackStack();
        });
        // Created before the text subscription because the watcher reads this list on its very
        // first emission.
        tags = new ArrayList<>();
        // Keywords shorter than two characters fall back to the hot tag list
        addSubscription(RxTextView.textChanges(mEtKey)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    String keyword = charSequence.toString().trim();
                    // For example, input "  a " trims to "a" (length 1) and shows the hot list
                    // with an empty keyword, while "ab" goes to search.
                    if (TextUtils.isEmpty(keyword) || keyword.length() == 1) {
                        tagAdapter.setKeyword("");
                        tagAdapter.replaceData(tags);
                        if (!tags.isEmpty()) {
                            mTvHot.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A search is issued for every change of two or more trimmed characters,
                        // so typing "abc" searches "ab" and then "abc".
                        presenter.searchTags(keyword);
                    }
                }, RxUtils.IgnoreErrorProcessor)
        );

        mRvTags.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows come from showTags, showSearchResult or the text watcher.
        tagAdapter = new FeedTagAdapter(null);
        tagAdapter.bindToRecyclerView(mRvTags);
        tagAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Reads from the adapter's current data, so the tapped item comes from whichever list,
            // hot or search, is on screen.
            TagInfo tagInfo = tagAdapter.getData().get(position);
            // A negative id marks a tag that does not exist yet
            if (tagInfo.id() < 0) {
                // Only the tag text is sent; the placeholder entry's id is not used further.
                presenter.createTag(tagInfo.tag());
            } else {
                onTagSelected(tagInfo);
            }
        });
        // Requests the hot tags only after the list and click handling are wired up.
        presenter.loadHotTags();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Fills the injected eventBus and resources fields, then takes the presenter from the same
        // activity component.
        FeedActivityComponent component = getComponent(FeedActivityComponent.class);
        component.injectFeedAddTagFragment(this);
        presenter = component.getFeedView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement FeedPublishView; otherwise this cast throws
        // ClassCastException.
        host = (FeedPublishView) activity;
    }

    @Override
    public void showSearchResult(String keyword, List<TagInfo> tags) {
        // The tags parameter shadows the hot-tag cache, which stays untouched so it can be shown
        // again later; the hot header is hidden because these rows are search results.
        tagAdapter.setKeyword(keyword);
        tagAdapter.replaceData(tags);
        mTvHot.setVisibility(View.GONE);
    }

    @Override
    public void onTagSelected(TagInfo tagInfo) {
        // Records the selection with the tag text, posts it wrapped in TagInfoHolder to EventBus
        // subscribers, then closes the same way the back button does.
        AppLike.getTrackManager().trackEvent("topic_create", StatisticJsonBuilder.referJson(tagInfo.tag()));
        eventBus.post(new TagInfoHolder(tagInfo));
        SoftKeyboardUtils.hideSoftInput(mEtKey);
        host.popBackStack();
    }
}
