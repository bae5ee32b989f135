/*
 * Tabbed container for the relationship lists. A ViewPager backed by RelationshipContainerAdapter
 * is paired with a tab indicator, a back button that finishes the activity, and a button that
 * opens AddFriendActivity. The starting tab comes from the position argument, read in onCreate and
 * applied in bindViews. Each page selection is logged as a tracking event named by its index.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivity;
import com.dalvebex.tongzhuogame.ui.relationship.adapter.RelationshipContainerAdapter;
import com.dalvebex.tongzhuogame.ui.relationship.contract.RelationshipContract;
import com.dalvebex.tongzhuogame.ui.relationship.di.RelationshipComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RelationshipFragment extends BaseFragment<RelationshipContract.View, RelationshipContract.Presenter> implements MvpView {

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;

    @BindView(R.id.mRightBt)
    View mRightBt;

    @BindView(R.id.mContent)
    ViewPager mContent;

    @BindView(R.id.mTvUnread)
    TextView mTvUnread;

    @BindView(R.id.mTitleBar)
    RelativeLayout mTitleBar;

    int position;

    public static RelationshipFragment newInstance(int position) {
        RelationshipFragment fragment = new RelationshipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mContent.setAdapter(new RelationshipContainerAdapter(getChildFragmentManager()));
        // Keeps up to two pages on each side of the current one alive, instead of the default of
        // one, so nearby tab fragments are not torn down when switching.
        mContent.setOffscreenPageLimit(2);
        mTabIndicator.setViewPager(mContent);
        // The starting tab is set before the page listener below is registered, so this first jump
        // is not logged as a selection.
        mContent.setCurrentItem(position);
        addClickListener(mRightBt, v -> {
            startActivity(new Intent(getActivity(), AddFriendActivity.class));
        });
        mContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                AppLike.getTrackManager().trackEvent(StatisticJsonBuilder.userPageEventName(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBack.setOnClickListener(v -> {
            // getActivity returns null once the fragment is detached, and the finish is skipped in
            // that case.
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // Logs the page event for index 0 each time the views are bound, whatever the starting
        // position.
        AppLike.getTrackManager().trackEvent(StatisticJsonBuilder.userPageEventName(0));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relationship;
    }

    @Override
    protected void initView() {
        RelationshipComponent relationshipComponent = getComponent(RelationshipComponent.class);
        relationshipComponent.injectRelationshipFragment(this);
        presenter = relationshipComponent.searchPresenter();
    }

    @Override
    protected void releaseHolders() {
        // Nulls each bound view so the fragment keeps no view references after they are released.
        super.releaseHolders();
        mBack = null;
        mTabIndicator = null;
        mRightBt = null;
        mContent = null;
        mTvUnread = null;
        mTitleBar = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments Bundle set by newInstance.
        position = getArguments().getInt("position");
    }
}
