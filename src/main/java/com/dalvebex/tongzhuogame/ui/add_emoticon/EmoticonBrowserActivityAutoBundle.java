/*
 * Carries two required strings, a URL and a file path, to EmoticonBrowserActivity under the keys
 * "mUrl" and "mFilePath". The builder's constructor stores both, buildIntent or fillIntent copies
 * them into Intent extras, bind reads them into the activity's url and filePath fields, and pack
 * writes those fields to a state Bundle. Since bind and pack share the same keys, a Bundle
 * produced by pack can be passed straight back to bind.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class EmoticonBrowserActivityAutoBundle {

  @NonNull
  public static EmoticonBrowserActivityBundleBuilder builder(@NonNull String url, @NonNull String
      filePath) {
    return new EmoticonBrowserActivityBundleBuilder(url, filePath);
  }

  public static final class EmoticonBrowserActivityBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public EmoticonBrowserActivityBundleBuilder(@NonNull String url, @NonNull String filePath) {
      mBundle.putString("mUrl", url);
      mBundle.putString("mFilePath", filePath);
    }

    @NonNull
    public Intent buildIntent(@NonNull Context context) {
      Intent intent = new Intent(context, EmoticonBrowserActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      // Copies the extras into a caller-supplied Intent instead of creating one, so the caller
      // picks the target and flags.
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }
  }

  public static void bind(@NonNull EmoticonBrowserActivity target, @NonNull Intent intent) {
    // An Intent without extras is skipped entirely, leaving both fields at their current values
    // with no exception.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull EmoticonBrowserActivity target, @NonNull Bundle
      savedInstanceState) {
    // Keys are checked one after the other, so a Bundle lacking both reports mUrl, and if only
    // mFilePath is missing, url has already been assigned when the exception is thrown.
    if (!savedInstanceState.containsKey("mUrl")) {
      throw new IllegalStateException("mUrl is required, but not found in the bundle.");
    }
    target.url = savedInstanceState.getString("mUrl");

    if (!savedInstanceState.containsKey("mFilePath")) {
      throw new IllegalStateException("mFilePath is required, but not found in the bundle.");
    }
    target.filePath = savedInstanceState.getString("mFilePath");
  }

  public static void pack(@NonNull EmoticonBrowserActivity source, @NonNull Bundle state) {
    // Same order on the way out: a non-null url with a null filePath throws only after "mUrl" has
    // already been written into state.
    if (source.url == null) {
      throw new IllegalStateException("mUrl must not be null.");
    }
    state.putString("mUrl", source.url);

    if (source.filePath == null) {
      throw new IllegalStateException("mFilePath must not be null.");
    }
    state.putString("mFilePath", source.filePath);
  }
}
