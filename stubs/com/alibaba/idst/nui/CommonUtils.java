// Stand-in for the Alibaba Cloud speech SDK (NUI), com.alibaba.idst.nui.CommonUtils (not served by any registry).
// There is no recognition model to copy.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    public static boolean copyAssetsData(Context context) {
        return false;
    }

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "asr_my").getAbsolutePath();
    }
}
