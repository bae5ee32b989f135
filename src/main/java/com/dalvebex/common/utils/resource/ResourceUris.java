package com.dalvebex.common.utils.resource;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

/**
 * Fresco addresses of drawables: "res://package/id".
 */
public final class ResourceUris {

    private ResourceUris() {
    }

    public static Uri buildResourceUri(int resId, String packageName) {
        return new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).authority(packageName)
                .path(String.valueOf(resId)).build();
    }

    public static Uri drawableUri(int resId, String packageName) {
        return buildResourceUri(resId, packageName);
    }

    public static Uri fromRes(int resId) {
        return UriUtil.getUriForResourceId(resId);
    }
}
