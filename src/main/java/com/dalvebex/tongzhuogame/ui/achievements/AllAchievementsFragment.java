package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.tongzhuogame.ui.achievements.adapter.NewAchievementAdapter;
import com.dalvebex.tongzhuogame.ui.achievements.di.AchievementComponent;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AllAchievementsPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AllAchievementsViewContract;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Every achievement there is, in a grid; opened for the user whose uid it is given.
 */
public class AllAchievementsFragment extends BaseFragment<AllAchievementsViewContract, AllAchievementsPresenterContract>
        implements AllAchievementsViewContract {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    private RecyclerView mRvAchievements;

    public static AllAchievementsFragment newInstance(long uid) {
        AllAchievementsFragment fragment = new AllAchievementsFragment();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        AchievementComponent component = getComponent(AchievementComponent.class);
        component.inject(this);
        presenter = component.getAchievementsEventPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mRvAchievements = (RecyclerView) view.findViewById(R.id.mRvAchievements);
        mRvAchievements.setLayoutManager(new GridLayoutManager(getContext(), 3));
        presenter.getAllAchievements();
    }

    @Override
    public void showAchievements(List<AchievementInfo> achievements) {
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
