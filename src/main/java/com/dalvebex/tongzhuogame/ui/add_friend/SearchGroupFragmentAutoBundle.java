/*
 * Mirrors the friend-search bundling for SearchGroupFragment. An optional "searchText" string is
 * placed in the arguments by the builder, read into the fragment's searchText field by bind, and
 * saved by pack. Because the key is optional at every step, no method here throws when it is
 * absent.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class SearchGroupFragmentAutoBundle {

  @NonNull
  public static SearchGroupFragmentBundleBuilder builder() {
    return new SearchGroupFragmentBundleBuilder();
  }

  public static final class SearchGroupFragmentBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public SearchGroupFragmentBundleBuilder() {
    }

    @NonNull
    public SearchGroupFragmentBundleBuilder setSearchText(@Nullable String searchText) {
      // A null argument is ignored rather than removing a value stored earlier.
      if (searchText != null) {
        mBundle.putString("searchText", searchText);
      }
      return this;
    }

    @NonNull
    public SearchGroupFragment buildFragment() {
      SearchGroupFragment fragment = new SearchGroupFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public SearchGroupFragment fillFragment(@NonNull SearchGroupFragment fragment) {
      // Attaches the arguments to an existing fragment instead of constructing one.
      fragment.setArguments(mBundle);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }

  public static void bind(@NonNull SearchGroupFragment target) {
    // A fragment without arguments is left as it is.
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  public static void bind(@NonNull SearchGroupFragment target, @NonNull Bundle savedInstanceState) {
    if (savedInstanceState.containsKey("searchText")) {
      target.searchText = savedInstanceState.getString("searchText");
    }
  }

  public static void pack(@NonNull SearchGroupFragment source, @NonNull Bundle state) {
    // Skipping null means that after a save and restore, the field keeps whatever the restoring
    // instance already had.
    if (source.searchText != null) {
      state.putString("searchText", source.searchText);
    }
  }
}
