package com.ixnefen.pi_iroom.api;

/**
 * The platform a peer runs on.
 */
public interface PlatformApi extends UiTaskRunner {
}
