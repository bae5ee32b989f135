/*
 * Passes an optional search text to SearchFriendFragment through its arguments. The builder stores
 * it under "searchText", and buildFragment or fillFragment attaches that Bundle with setArguments.
 * bind(target) reads it back from the fragment's own arguments into searchText, and pack saves the
 * field into a state Bundle using the same key.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class SearchFriendFragmentAutoBundle {

  @NonNull
  public static SearchFriendFragmentBundleBuilder builder() {
    return new SearchFriendFragmentBundleBuilder();
  }

  public static final class SearchFriendFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public SearchFriendFragmentBundleBuilder() {
    }

    @NonNull
    public SearchFriendFragmentBundleBuilder setSearchText(@Nullable String searchText) {
      // Passing null adds nothing and keeps any text set by an earlier call.
      if (searchText != null) {
        mBundle.putString("searchText", searchText);
      }
      return this;
    }

    @NonNull
    public SearchFriendFragment buildFragment() {
      SearchFriendFragment fragment = new SearchFriendFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public SearchFriendFragment fillFragment(@NonNull SearchFriendFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }

  public static void bind(@NonNull SearchFriendFragment target) {
    // When no arguments were set, nothing is bound and searchText keeps its default.
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull SearchFriendFragment target, @NonNull Bundle savedInstanceState) {
    if (savedInstanceState.containsKey("searchText")) {
      target.searchText = savedInstanceState.getString("searchText");
    }
  }

  public static void pack(@NonNull SearchFriendFragment source, @NonNull Bundle state) {
    // Empty text ("") is written like any other value; only null is skipped.
    if (source.searchText != null) {
      state.putString("searchText", source.searchText);
    }
  }
}
