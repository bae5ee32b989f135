package com.dalvebex.tongzhuogame.ui.achievements;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvebex.model.achievement.types.AchievementRecord;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.tongzhuogame.ui.achievements.adapter.AchievementAdapter;
import com.dalvebex.tongzhuogame.ui.achievements.di.AchievementComponent;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementRecordPresenterContract;
import com.dalvebex.tongzhuogame.ui.achievements.mvp.AchievementRecordViewContract;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's own achievement records, with how many times each was won.
 */
public class MyAchievementsFragment extends BaseFragment<AchievementRecordViewContract, AchievementRecordPresenterContract>
        implements AchievementRecordViewContract {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    private RecyclerView mRvAchievements;

    @Override
    protected void initView() {
        AchievementComponent component = getComponent(AchievementComponent.class);
        component.inject(this);
        presenter = component.getAchievementsTabPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mRvAchievements = (RecyclerView) view.findViewById(R.id.mRvAchievements);
        mRvAchievements.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.getAchievementsRecord(AppLike.selfUid());
    }

    @Override
    public void showRecords(List<AchievementRecord> records) {
        new AchievementAdapter(records, true).bindToRecyclerView(mRvAchievements);
    }

    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        // This page asks only for records, never for the user's info.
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
