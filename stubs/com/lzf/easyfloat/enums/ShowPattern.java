// Stand-in for EasyFloat's ShowPattern (io.github.princekin-f:EasyFloat, not served): where the
// float shows. The stand-in's float is an application overlay, shown for all of them.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
