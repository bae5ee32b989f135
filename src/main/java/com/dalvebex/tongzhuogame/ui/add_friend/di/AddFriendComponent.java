/*
 * Declares the object graph for the add-friend screens. It combines the listed modules with
 * objects exported by ApplicationComponent, exposes the four presenter contracts, and fills the
 * fields of the activity and four fragments. The @PerActivity scope means each built component
 * keeps one instance of each scoped presenter, so screens injected from the same component share
 * them. DaggerAddFriendComponent implements this interface and is built through its Builder.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.contact.ContactApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivity;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendFragment;
import com.dalvebex.tongzhuogame.ui.add_friend.ContactsFriendsFragment;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchFriendFragment;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchGroupFragment;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.AddFriendPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.ContactsFriendsPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.GroupPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.SearchFriendPresenterContract;

import dagger.Component;

@PerActivity
@Component(modules = {AddFriendModule.class, UserInfoModule.class, VipApiModule.class,
        AddFriendSearchModule.class, ContactApiModule.class, GameModule.class,
        ChallengeApiModule.class, GroupModule.class},
        dependencies = ApplicationComponent.class)
public interface AddFriendComponent {

    // Method names follow the module methods, not the presenter types: this one yields the
    // SearchFriendPresenter binding, while provideSearchPresenter below yields the
    // ContactsFriendsPresenter binding.
    SearchFriendPresenterContract provideContactsPresenter();

    AddFriendPresenterContract provideFriendPresenter();

    GroupPresenterContract provideGroupPresenter();

    ContactsFriendsPresenterContract provideSearchPresenter();

    // Each inject method fills the given target's injected fields from this graph, so it has to
    // run before the target reads them.
    void injectAddFriendActivity(AddFriendActivity target);

    void injectAddFriendFragment(AddFriendFragment target);

    void injectSearchFriendFragment(SearchFriendFragment target);

    void injectSearchGroupFragment(SearchGroupFragment target);

    void injectContactsFriendsFragment(ContactsFriendsFragment target);
}
