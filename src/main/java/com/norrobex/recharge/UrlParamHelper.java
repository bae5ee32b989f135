package com.norrobex.recharge;

import android.content.Context;

import com.norrobex.AppSettings;
import com.norrobex.util.UrlUtil;

import jb.activity.mbook.net.HttpManager;

/** The parameters every recharge page is opened with (user, vps, channel), on the reader's server. */
public class UrlParamHelper {

    /** key and value, when given, are added as well. */
    public static String appendParams(String url, String key, String value, Context context) {
        url = UrlUtil.put(url, "userid", AppSettings.getUserId());
        url = UrlUtil.put(url, "vps", AppSettings.vps);
        url = UrlUtil.put(url, "channel", AppSettings.channel);
        if (key != null) {
            url = UrlUtil.put(url, key, value);
        }
        return HttpManager.route(url);
    }
}
