/*
 * Carries one required file path to AddEmoticonActivity under the key "mFilePath". The builder
 * stores it and turns it into a launch Intent, bind copies it into the activity's filePath field,
 * and pack writes that field back into a state Bundle. Because bind and pack use the same key, a
 * Bundle filled by pack can later be handed to bind to restore the path.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AddEmoticonActivityAutoBundle {

  @NonNull
  public static AddEmoticonActivityBundleBuilder builder(@NonNull String filePath) {
    // The path is required, so it is taken here rather than through a setter, which makes every
    // builder hold the key.
    return new AddEmoticonActivityBundleBuilder(filePath);
  }

  public static final class AddEmoticonActivityBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public AddEmoticonActivityBundleBuilder(@NonNull String filePath) {
      mBundle.putString("mFilePath", filePath);
    }

    @NonNull
    public Intent buildIntent(@NonNull Context context) {
      Intent intent = new Intent(context, AddEmoticonActivity.class);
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

  public static void bind(@NonNull AddEmoticonActivity target, @NonNull Intent intent) {
    // With no extras this returns without touching target, so filePath keeps its prior value and
    // the missing-key exception below is not raised.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull AddEmoticonActivity target, @NonNull Bundle savedInstanceState) {
    // Only presence of the key is checked: a key mapped to null passes, leaves filePath null, and
    // pack then rejects it.
    if (!savedInstanceState.containsKey("mFilePath")) {
      throw new IllegalStateException("mFilePath is required, but not found in the bundle.");
    }
    target.filePath = savedInstanceState.getString("mFilePath");
  }

  public static void pack(@NonNull AddEmoticonActivity source, @NonNull Bundle state) {
    if (source.filePath == null) {
      throw new IllegalStateException("mFilePath must not be null.");
    }
    state.putString("mFilePath", source.filePath);
  }
}
