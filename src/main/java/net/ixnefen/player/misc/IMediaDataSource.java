package net.ixnefen.player.misc;

import java.io.IOException;

/**
 * Random-access byte source the player reads media from.
 */
public interface IMediaDataSource {

    /**
     * Returns the size of the data source.
     */
    long getSize() throws IOException;

    /**
     * Reads up to `size` bytes from the position `position`,
     * and copies them to `buffer` starting at the specified `offset`.
     *
     * @param position the position in the data source at which to read
     * @param buffer   the destination byte array
     * @param offset   the start offset within `buffer` at which data is copied
     * @param size     the maximum number of bytes to read
     */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    /**
     * Called when the player no longer needs the source.
     */
    void close() throws IOException;
}
