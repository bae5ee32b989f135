package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.achievements.adapter.NewAchievementAdapter;
import com.dalvebex.tongzhuogame.ui.achievements.di.AchievementComponent;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * One category page of the achievement catalogue: the achievements it was created with, in a grid.
 */
public class NewAchievementsFragment extends BaseTZFragment {

    private static final String ARG_ACHIEVEMENTS = "achievements";

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    DeepLinkRouter deepLinkRouter;

    RecyclerView mRvAchievements;

    public static NewAchievementsFragment newInstance(ArrayList<AchievementInfo> achievements) {
        NewAchievementsFragment fragment = new NewAchievementsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ACHIEVEMENTS, achievements);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        getComponent(AchievementComponent.class).inject(this);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        ArrayList<AchievementInfo> achievements = getArguments().getParcelableArrayList(ARG_ACHIEVEMENTS);
        mRvAchievements.setLayoutManager(new GridLayoutManager(getContext(), 3));
        new NewAchievementAdapter(achievements).bindToRecyclerView(mRvAchievements);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_achievements;
    }
}
