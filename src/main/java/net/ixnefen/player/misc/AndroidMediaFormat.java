/*
 * Adapts an Android MediaFormat to IMediaFormat by delegating integer and string lookups to the
 * wrapped format, which is fixed at construction. A null format is tolerated: getInteger returns
 * 0, getString returns null, and toString prints null inside the braces.
 */
package net.ixnefen.player.misc;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Build;

public class AndroidMediaFormat implements IMediaFormat {
    private final MediaFormat mMediaFormat;

    public AndroidMediaFormat(MediaFormat mediaFormat) {
        mMediaFormat = mediaFormat;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public int getInteger(String name) {
        if (mMediaFormat == null)
            return 0;
        // Only a null format is guarded here, so a missing key or a value of the wrong type is
        // handled by MediaFormat.getInteger itself.
        return mMediaFormat.getInteger(name);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public String getString(String name) {
        if (mMediaFormat == null)
            return null;
        return mMediaFormat.getString(name);
    }

    /**
     * Example: "net.ixnefen.player.misc.AndroidMediaFormat{null}" when the format is null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public String toString() {
        // 128 is only the initial capacity, and the builder grows for longer format descriptions.
        StringBuilder out = new StringBuilder(128);
        out.append(AndroidMediaFormat.class.getName());
        out.append('{');
        if (mMediaFormat != null) {
            out.append(mMediaFormat.toString());
        } else {
            out.append("null");
        }
        out.append('}');
        return out.toString();
    }
}
