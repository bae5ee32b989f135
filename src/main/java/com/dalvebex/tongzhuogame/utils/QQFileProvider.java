/*
 * Subclasses FileProvider without adding any behavior; all file-sharing logic is inherited.
 */
package com.dalvebex.tongzhuogame.utils;

import android.support.v4.content.FileProvider;

public class QQFileProvider extends FileProvider {
}
