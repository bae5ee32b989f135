/*
 * Key-based format lookup with constants for the mime, width and height keys, and
 * AndroidMediaFormat implements it over MediaFormat.
 */
package net.ixnefen.player.misc;

public interface IMediaFormat {
    public static final String KEY_MIME = "mime";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";

    int getInteger(String name);

    String getString(String name);
}
