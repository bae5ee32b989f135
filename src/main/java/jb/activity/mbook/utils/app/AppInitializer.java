package jb.activity.mbook.utils.app;

import android.content.Context;

import com.norrobex.AppSettings;

import java.io.File;

import jb.activity.mbook.UserModel;

/** Start-up of the SDK: its cache folder and the user of the last session. */
public class AppInitializer {

    public static void init(Context context) {
        File cache = new File(context.getCacheDir(), "mbook");
        cache.mkdirs();
        AppSettings.cachePath = cache.getAbsolutePath();
        UserModel.restore();
    }
}
