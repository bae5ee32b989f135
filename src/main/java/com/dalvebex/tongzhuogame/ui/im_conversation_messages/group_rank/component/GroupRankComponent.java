/*
 * Dagger component scoped per activity for the group rank screen. It takes app-wide objects from
 * ApplicationComponent and builds the rest from the listed modules. It exposes the
 * GroupRankPresenter and member injection for GroupRankActivity and GroupRankFragment.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.component;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.url.UrlShortenApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.GroupRankFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.view.GroupRankPresenter;

import dagger.Component;

@PerActivity
@Component(
  dependencies = {ApplicationComponent.class},
  modules = {
    UserInfoModule.class,
    GroupRankModule.class,
    CommonApiModule.class,
    UrlShortenApiModule.class,
    VipApiModule.class,
    GroupModule.class,
  }
)
public interface GroupRankComponent {

    // Because of the PerActivity scope, repeated calls on one component instance return the same
    // presenter.
    GroupRankPresenter getPresenter();

    void injectActivity(GroupRankActivity activity);

    void injectFragment(GroupRankFragment fragment);
}
