// Stand-in for the Weibo SDK, com.sina.weibo.sdk.api.ImageObject (not served by any registry).
package com.sina.weibo.sdk.api;

public class ImageObject {
    public byte[] imageData;
    public String imagePath;
}
