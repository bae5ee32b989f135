package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;

import javax.inject.Inject;

/**
 * Pops up beside the game level (dan) view with the user's level and the experience towards the
 * next one.
 */
public class AchievementRuleDialog extends BaseDialogFragment {

    @Inject
    SelfInfoApi selfInfoApi;

    private TextView mLevelText;

    @Override
    protected void injectDependencies() {
        getComponent(FeedComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLevelText = new TextView(getContext());
        return mLevelText;
    }

    @Override
    protected void initView(View view) {
        addSubscription(selfInfoApi.getGameLevel()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(level -> mLevelText.setText("Lv." + level.level() + "  "
                        + level.experience_point() + "/" + level.level_experience_point_line()),
                        RxUtils.NetErrorProcessor));
    }
}
