// Stand-in for Matisse's CaptureStrategy (com.zhihu.android:matisse, not served): where a photo
// taken from the picker is stored (public or not, FileProvider authority).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
