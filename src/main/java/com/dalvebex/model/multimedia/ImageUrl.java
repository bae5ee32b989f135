/*
 * Carries the image URL that the danmu image upload endpoint returns as JSON.
 */
package com.dalvebex.model.multimedia;

import com.google.gson.annotations.Expose;

public class ImageUrl {

    @Expose String img_url;

    public ImageUrl(String imgUrl) {
        this.img_url = imgUrl;
    }

    public String getImg_url() {
        return img_url;
    }
}
