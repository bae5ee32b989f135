/*
 * Callbacks for views that upload a file: its path, the path with its token, the outcome state,
 * and completion.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.mvp;

import java.io.File;

public interface UploadView {

    void showFilePath(String path);

    void showFileResult(String path, String upToken);

    void showFileState(boolean isOk, File file);

    void onUploadFinished();
}
