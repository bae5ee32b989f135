// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk), com.tencent.mm.sdk.modelmsg.WXMediaMessage (not served by any registry).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }
}
