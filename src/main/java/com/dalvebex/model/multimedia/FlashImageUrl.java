/*
 * Carries the image URL field that both the snap image and party image upload endpoints return.
 */
package com.dalvebex.model.multimedia;

import com.google.gson.annotations.Expose;

public class FlashImageUrl {

    @Expose
    String img_url;

    public FlashImageUrl(String imageUrl) {
        this.img_url = imageUrl;
    }

    public String getImageUrl() {
        return img_url;
    }

}
