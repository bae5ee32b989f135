// Stand-in for DanMuView's OnDanMuTouchCallBackListener (com.anbetter:danmuku, JitPack only):
// called with the danmu that was tapped.
package com.anbetter.danmuku.view;

import com.anbetter.danmuku.model.DanMuModel;

public interface OnDanMuTouchCallBackListener {

    void callBack(DanMuModel danMuView);
}
