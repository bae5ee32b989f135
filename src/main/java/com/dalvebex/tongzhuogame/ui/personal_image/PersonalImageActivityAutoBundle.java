/*
 * Moves the optional personality_image_id string between an Intent or Bundle and
 * PersonalImageActivity. IntentBuilder collects it in a Bundle that is copied into a new or given
 * Intent, bind reads it back into the activity field, and pack writes the field into a Bundle. A
 * null id is never written, so when the key is missing, bind leaves the field as it was.
 */
package com.dalvebex.tongzhuogame.ui.personal_image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PersonalImageActivityAutoBundle {

  public static IntentBuilder createIntentBuilder() {
    return new IntentBuilder();
  }

  public static void bind(PersonalImageActivity finder, Intent intent) {
    // getExtras returns null when the intent carries no extras; the field is then left unchanged.
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(finder, extras);
    }
  }

  public static void bind(PersonalImageActivity finder, Bundle extras) {
    if (extras.containsKey("personality_image_id")) {
      finder.personality_image_id = extras.getString("personality_image_id");
    }
  }

  public static void pack(PersonalImageActivity source, Bundle extras) {
    if (source.personality_image_id != null) {
      extras.putString("personality_image_id", source.personality_image_id);
    }
  }

  public static final class IntentBuilder {
    /**
     * Each builder holds its own Bundle, and it is copied into the Intent only when buildIntent or
     * fillIntent is called.
     */
    final Bundle args = new Bundle();

    public Intent buildIntent(Context context) {
      Intent i = new Intent(context, PersonalImageActivity.class);
      i.putExtras(args);
      return i;
    }

    public Intent fillIntent(Intent i) {
      i.putExtras(args);
      return i;
    }

    public IntentBuilder setPersonalityImageId(String value) {
      if (value != null) {
        args.putString("personality_image_id", value);
      }
      return this;
    }
  }
}
