package com.ixnefen.transcoder.functions;

/**
 * An action without arguments, run when a task has finished.
 */
public interface Action0 {
  void call();
}
