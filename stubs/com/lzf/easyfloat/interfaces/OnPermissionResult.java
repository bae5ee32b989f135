// Stand-in for EasyFloat's OnPermissionResult (io.github.princekin-f:EasyFloat, not served):
// whether the overlay permission is granted after asking.
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
