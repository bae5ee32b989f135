/*
 * Carries the picture URL returned by the head, bc, bc background, ID, feature and group poster
 * image uploads.
 */
package com.dalvebex.model.multimedia;

import com.google.gson.annotations.Expose;

public class MediaUrl {

    @Expose
    String pic_url;

    public MediaUrl(String picUrl) {
        this.pic_url = picUrl;
    }

    public String getPic_url() {
        return pic_url;
    }
}
