/*
 * Hosts the live game tabs: a ViewPager fed by LiveGameAdapter, a tab indicator, a solo badge, and
 * a back button that asks the host activity to remove this fragment. The onlyBattle flag travels
 * in the arguments Bundle from newInstance to onCreate, and bindViews reads it to size the pager.
 * The solo badge state lives in PreferenceHelper and is updated when the solo page opens and by
 * refreshSoloBadge.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivityCallback;
import com.dalvebex.tongzhuogame.utils.widget.DepthPageTransformer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveGameFragment extends BaseTZFragment {

    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;
    @BindView(R.id.mSoloBadge)
    View mSoloBadge;
    @BindView(R.id.mVpGame)
    ViewPager mVpGame;
    private LiveGameAdapter pagerAdapter;

    @Inject
    EventBus eventBus;
    boolean onlyBattle;

    /**
     * Use this instead of the constructor, because onCreate reads the flag from the arguments and
     * needs them to be set.
     */
    public static LiveGameFragment newInstance(boolean onlyBattle) {
        LiveGameFragment fragment = new LiveGameFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("onlyBattle", onlyBattle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onlyBattle = getArguments().getBoolean("onlyBattle");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }


    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new LiveGameAdapter(getChildFragmentManager(), onlyBattle);
        mVpGame.setAdapter(pagerAdapter);
        mVpGame.setPageTransformer(true, new DepthPageTransformer());
        mVpGame.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only when the solo page opens while the badge is showing: single_new_game_ids is
                // copied into single_new_game_show and the badge is hidden.
                if (position == 1 && mSoloBadge.getVisibility() == View.VISIBLE) {
                    PreferenceHelper.putString("single_new_game_show",
                            PreferenceHelper.getString("single_new_game_ids", "")
                    );
                    mSoloBadge.setVisibility(View.GONE);
                }
            }
        });
        mTabIndicator.setViewPager(mVpGame);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    /**
     * On the solo page the badge is hidden and single_badge_shown is cleared; on any other page
     * the badge follows that preference, which defaults to hidden.
     */
    public void refreshSoloBadge() {
        if (mVpGame.getCurrentItem() == 1) {
            mSoloBadge.setVisibility(View.GONE);
            PreferenceHelper.putBoolean("single_badge_shown", false);
        } else {
            mSoloBadge.setVisibility((PreferenceHelper.getBoolean("single_badge_shown", false)) ?
                    View.VISIBLE : View.GONE);
        }
    }

    private ScreenLiveActivityCallback gameHost;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement ScreenLiveActivityCallback;
        // onBackClick relies on this reference.
        gameHost = (ScreenLiveActivityCallback) activity;
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        gameHost.removeGameFragment();
    }
}
