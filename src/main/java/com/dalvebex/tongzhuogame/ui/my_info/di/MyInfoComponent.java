/*
 * Dagger component for the my-info screen, scoped @PerActivity and built on ApplicationComponent.
 * It combines MyInfoModule with the token, user-info, common, region, vip, visitor, feed,
 * count-limit, achievement and meet API modules. It injects both MyInfoFragment and MyInfoActivity
 * and also hands out the presenter directly. The presenter binding in MyInfoModule carries the
 * same scope, so one component instance yields one presenter.
 */
package com.dalvebex.tongzhuogame.ui.my_info.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.achievement.AchievementApiModule;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.home_meet.MeetApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.visitor.VisitorModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionModule;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoFragment;
import com.dalvebex.tongzhuogame.ui.my_info.mvp.MyInfoPresenter;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class, modules = {MyInfoModule.class, TokenApiModule.class,
        UserInfoModule.class, CommonApiModule.class, RegionModule.class, VipApiModule.class, VisitorModule.class,
        FeedApiModule.class, CountLimitModule.class, AchievementApiModule.class, MeetApiModule.class}
)
public interface MyInfoComponent {

    void inject(MyInfoFragment myInfoFragment);

    // Repeated calls on the same component return one cached instance, because the binding behind
    // it is scoped to this component.
    MyInfoPresenter getPresenter();

    void inject(MyInfoActivity myInfoActivity);
}
