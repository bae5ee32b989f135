/*
 * Passes four optional extras to AddFriendActivity: the booleans "contacts", "mSearchUser" and
 * "mSearchGroup", and a "searchText" string. The builder sets any subset through chained setters
 * and turns the Bundle into an Intent. bind copies each key that is present into the activity's
 * contacts, searchUser, searchGroup and searchText fields. pack saves them again: it always writes
 * the booleans but writes searchText only when it is non-null.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class AddFriendActivityAutoBundle {

  @NonNull
  public static AddFriendActivityBundleBuilder builder() {
    return new AddFriendActivityBundleBuilder();
  }

  public static final class AddFriendActivityBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public AddFriendActivityBundleBuilder() {
    }

    @NonNull
    public AddFriendActivityBundleBuilder setContacts(boolean contacts) {
      mBundle.putBoolean("contacts", contacts);
      return this;
    }

    @NonNull
    public AddFriendActivityBundleBuilder setSearchUser(boolean searchUser) {
      mBundle.putBoolean("mSearchUser", searchUser);
      return this;
    }

    @NonNull
    public AddFriendActivityBundleBuilder setSearchGroup(boolean searchGroup) {
      mBundle.putBoolean("mSearchGroup", searchGroup);
      return this;
    }

    @NonNull
    public AddFriendActivityBundleBuilder setSearchText(@Nullable String searchText) {
      // A null argument leaves any earlier value in place: setSearchText("abc") followed by
      // setSearchText(null) still sends "abc".
      if (searchText != null) {
        mBundle.putString("searchText", searchText);
      }
      return this;
    }

    @NonNull
    public Intent buildIntent(@NonNull Context context) {
      Intent intent = new Intent(context, AddFriendActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }

  public static void bind(@NonNull AddFriendActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull AddFriendActivity target, @NonNull Bundle savedInstanceState) {
    // Each key is applied only when present; for example, a Bundle holding just "contacts"=true
    // sets contacts and leaves searchUser, searchGroup and searchText untouched.
    if (savedInstanceState.containsKey("contacts")) {
      target.contacts = savedInstanceState.getBoolean("contacts");
    }
    if (savedInstanceState.containsKey("mSearchUser")) {
      target.searchUser = savedInstanceState.getBoolean("mSearchUser");
    }
    if (savedInstanceState.containsKey("mSearchGroup")) {
      target.searchGroup = savedInstanceState.getBoolean("mSearchGroup");
    }
    if (savedInstanceState.containsKey("searchText")) {
      target.searchText = savedInstanceState.getString("searchText");
    }
  }

  public static void pack(@NonNull AddFriendActivity source, @NonNull Bundle state) {
    // Because the booleans are always written, binding a Bundle from pack restores all three, even
    // when they are false.
    state.putBoolean("contacts", source.contacts);
    state.putBoolean("mSearchUser", source.searchUser);
    state.putBoolean("mSearchGroup", source.searchGroup);
    // A null searchText writes no key, so a later bind keeps whatever value the field already
    // holds instead of clearing it.
    if (source.searchText != null) {
      state.putString("searchText", source.searchText);
    }
  }
}
