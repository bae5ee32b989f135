package com.dalvebex.tongzhuogame.shareutil;

import android.content.Context;

import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Whether the app of a share platform is installed, asked of its SDK: 3 and 4 WeChat, 5 Weibo.
 */
public final class ShareAppChecker {

    private ShareAppChecker() {
    }

    public static boolean isInstalled(int platform, Context context) {
        switch (platform) {
            case 3:
            case 4:
                return WXAPIFactory.createWXAPI(context, ShareConfig.getInstance().getWxId()).isWXAppInstalled();
            case 5:
                return WBAPIFactory.createWBAPI(context).isWBAppInstalled();
            default:
                return false;
        }
    }
}
