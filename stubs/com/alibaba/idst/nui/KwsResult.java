// Stand-in for the Alibaba Cloud speech SDK (NUI), com.alibaba.idst.nui.KwsResult (not served by any registry).
package com.alibaba.idst.nui;

public class KwsResult {
}
