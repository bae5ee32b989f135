package com.ixnefen.transcoder.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns a throwable into the text of its stack trace, for log lines.
 */
public final class ExceptionUtils {

  private ExceptionUtils() {}

  public static String getStackTrace(Throwable throwable) {
    StringWriter writer = new StringWriter();
    throwable.printStackTrace(new PrintWriter(writer, true));
    return writer.toString();
  }
}
