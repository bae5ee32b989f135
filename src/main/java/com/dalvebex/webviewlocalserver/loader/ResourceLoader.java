package com.dalvebex.webviewlocalserver.loader;

/**
 * Loads a web page's resources from local files; GameView keeps one only as a field that it clears
 * on teardown.
 */
public interface ResourceLoader {
}
