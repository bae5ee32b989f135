package com.ixnefen.psloglib;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * File helpers of the log uploader.
 */
final class FileUtils {

  private FileUtils() {}

  /**
   * Reads up to size bytes of file from offset; the last chunk is shorter. Null when it can't be
   * read.
   */
  static byte[] readChunk(long offset, File file, int size) {
    RandomAccessFile in = null;
    try {
      in = new RandomAccessFile(file, "r");
      long left = in.length() - offset;
      if (left <= 0) {
        return null;
      }
      byte[] chunk = new byte[(int) Math.min(size, left)];
      in.seek(offset);
      in.readFully(chunk);
      return chunk;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException ignored) {
        }
      }
    }
  }
}
