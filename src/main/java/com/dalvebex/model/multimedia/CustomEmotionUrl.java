/*
 * A mutable Gson model whose one exposed field carries the URL that the custom emoticon upload
 * returns. MultiMediaUtil.uploadEmotion reads this field.
 */
package com.dalvebex.model.multimedia;

import com.google.gson.annotations.Expose;

public class CustomEmotionUrl {

    @Expose private String custom_emoticon_url;

    public String getCustom_emoticon_url() {
        return custom_emoticon_url;
    }

    public void setCustom_emoticon_url(String custom_emoticon_url) {
        this.custom_emoticon_url = custom_emoticon_url;
    }
}
