// Stand-in for EasyFloat's SidePattern (io.github.princekin-f:EasyFloat, not served): how the
// float snaps to a side after a drag; DEFAULT stays where it is dropped.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT
}
