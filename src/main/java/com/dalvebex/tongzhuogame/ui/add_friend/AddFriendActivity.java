/*
 * Hosts the add-friend screens in one container view and picks the first fragment from the boolean
 * extras written by getInstanse. A Dagger component is built in injectDependencies and handed to
 * child fragments through getComponent, so they can inject themselves and get their presenters.
 * Child fragments drive navigation through the AddFriendController callbacks. searchFriend and
 * contactsFriends add a fragment on top and push it onto the back stack, while popBack unwinds
 * that stack before closing the activity.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.add_friend.di.AddFriendComponent;
import com.dalvebex.tongzhuogame.ui.add_friend.di.DaggerAddFriendComponent;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AddFriendActivity extends BaseTZActivity implements HasComponent<AddFriendComponent>, AddFriendController {

    /**
     * Back-stack name used when a search fragment is pushed, so one popBack removes the search
     * screen and shows the fragment beneath it again.
     */
    private static final String ADD_FRIEND_TAG = "AddFriendFragment";
    private static final String SEARCH_FRIEND_TAG = "SearchFriendFragment";

    @Inject EventBus eventBus5;

    /**
     * Flags and query are copied from the launch intent in onCreate and are used only to choose
     * the first fragment.
     */
    boolean searchUser;
    boolean searchGroup;
    String searchText;
    /**
     * Built in injectDependencies and returned from getComponent. Child fragments ask for it
     * during initView, so it must exist before any of them is added.
     */
    AddFriendComponent component;

    /**
     * @param searchUser 搜索用户
     * @param searchText 搜索字符
     * @return intent
     */
    public static Intent getInstanse(Context context, boolean contacts, boolean searchUser, boolean searchGroup, String searchText) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        intent.putExtra("contacts", contacts);
        intent.putExtra("mSearchUser", searchUser);
        intent.putExtra("mSearchGroup", searchGroup);
        intent.putExtra("searchText", searchText);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = DaggerAddFriendComponent.builder().setApplicationComponent(getAppComponent()).build();
        component.injectAddFriendActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus5;
    }

    boolean contacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        Intent intent = getIntent();
        contacts = intent.getBooleanExtra("contacts", false);
        searchUser = intent.getBooleanExtra("mSearchUser", false);
        searchGroup = intent.getBooleanExtra("mSearchGroup", false);
        searchText = intent.getStringExtra("searchText");
        // Fragments are added and the page view tracked only on a fresh start. After recreation
        // the fragment manager restores the existing fragment, and adding another would stack a
        // second copy in the container.
        if (savedInstanceState == null) {
            if (contacts) {
                safeCommit(getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_view, new ContactsFriendsFragment(), "ContactsFriendsFragment"));
            } else if (searchUser) {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view, SearchFriendFragment.newInstanceWithText(searchText), "SearchFriendFragment"));
            } else if (searchGroup) {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view, SearchGroupFragment.newInstanceWithText(searchText), "SearchFriendFragment"));
            } else {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view, AddFriendFragment.newInstance(), "AddFriendFragment"));
            }
            AppLike.getTrackManager().trackEvent("add_friends_page_view");
        }
    }

    @Override
    public void popBack() {
        // popBackStackImmediate returns false when the back stack is empty, meaning the first
        // fragment is showing, so the activity is closed instead.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void searchFriend(boolean group) {
        // The search fragment is pushed only when the account check passes. The group flag chooses
        // group search over user search, and the same animation pair is set for entering and for
        // popping.
        AccountRestrictions.runIfNotRestricted(this, getSupportFragmentManager(), AppLike.selfInfo(), () -> {
            BaseFragment f;
            if (group) {
                f = SearchGroupFragment.newInstance();
            } else {
                f = SearchFriendFragment.newInstance();
            }
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.search_fragment_in, R.anim.search_fragment_exit, R.anim.search_fragment_in, R.anim.search_fragment_exit)
                    .add(R.id.content_view, f, SEARCH_FRIEND_TAG)
                    .addToBackStack(ADD_FRIEND_TAG));
        });
    }

    @Override
    public void contactsFriends() {
        // Pushes the contacts list above the current fragment under its class name, so back
        // returns to the fragment beneath instead of closing the activity.
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, new ContactsFriendsFragment(), ContactsFriendsFragment.class.getName())
                .addToBackStack(ContactsFriendsFragment.class.getName()));
    }

    @Override
    public AddFriendComponent getComponent() {
        return component;
    }
}
