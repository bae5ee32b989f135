/*
 * Carries the optional personality_image_id into PersonalImageFragment's arguments.
 * FragmentBuilder puts it into a Bundle that is set as arguments on a new or given fragment, bind
 * copies it from the arguments back to the field, and pack writes the field into a Bundle. Null
 * ids are never stored, so when the key is absent, bind leaves the field as it was.
 */
package com.dalvebex.tongzhuogame.ui.personal_image;

import android.os.Bundle;

public final class PersonalImageFragmentAutoBundle {

  public static FragmentBuilder createFragmentBuilder() {
    return new FragmentBuilder();
  }

  public static void bind(PersonalImageFragment target) {
    // The two-argument bind calls containsKey on the bundle it is given, so the arguments must
    // have been set before this call.
    bind(target, target.getArguments());
  }

  public static void bind(PersonalImageFragment target, Bundle bundle) {
    if (bundle.containsKey("personality_image_id")) {
      target.personality_image_id = bundle.getString("personality_image_id");
    }
  }

  public static void pack(PersonalImageFragment source, Bundle bundle) {
    if (source.personality_image_id != null) {
      bundle.putString("personality_image_id", source.personality_image_id);
    }
  }

  public static final class FragmentBuilder {
    final Bundle args = new Bundle();

    public PersonalImageFragment build() {
      PersonalImageFragment fragment = new PersonalImageFragment();
      // The builder's own Bundle becomes the fragment's arguments, so later setter calls on the
      // same builder also change this fragment's arguments.
      fragment.setArguments(args);
      return fragment;
    }

    public PersonalImageFragment fillFragment(PersonalImageFragment target) {
      target.setArguments(args);
      return target;
    }

    public FragmentBuilder setPersonalityImageId(String value) {
      if (value != null) {
        args.putString("personality_image_id", value);
      }
      return this;
    }
  }
}
