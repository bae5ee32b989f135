/*
 * Shows a tab strip over a swipeable pager whose pages come from DiscussionRecordTabAdapter, and
 * finishes the hosting activity when the back control is tapped. Its EventBus is injected from the
 * DiscussionGroupComponent that getComponent finds for this fragment.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group.di.DiscussionGroupComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DiscussionGroupRecordTabFragment extends BaseTZFragment {
    @Inject
    EventBus eventBus;
    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private DiscussionRecordTabAdapter adapter;

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // The pager adapter uses the child fragment manager so the page fragments are nested in
        // this fragment rather than added to the activity.
        adapter = new DiscussionRecordTabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(2);
        mTabIndicator.setViewPager(mViewPager);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        DiscussionGroupComponent mComponent = getComponent(DiscussionGroupComponent.class);
        mComponent.inject(this);
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discussion_record_tab;
    }
}
