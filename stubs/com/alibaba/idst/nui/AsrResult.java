// Stand-in for the Alibaba Cloud speech SDK (NUI), com.alibaba.idst.nui.AsrResult (not served by any registry).
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;
}
