package jb.activity.mbook.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import jb.activity.mbook.ui.activity.DetailActivity;

/** A link the reader was started with: a web page of the reader's server opens in the detail screen. */
public class UriRouter {

    private static final UriRouter INSTANCE = new UriRouter();

    public static UriRouter getInstance() {
        return INSTANCE;
    }

    public void route(Activity activity, Uri uri) {
        if (uri == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
            return;
        }
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("url", uri.toString());
        activity.startActivity(intent);
    }
}
