// Stand-in for EasyFloat's OnInvokeView (io.github.princekin-f:EasyFloat, not served): given the
// float's inflated layout.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
