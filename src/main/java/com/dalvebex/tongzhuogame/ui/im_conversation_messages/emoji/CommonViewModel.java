/*
 * Emoticon model for non-emoji entries, with static factories that map domain Emoticon and
 * CustomEmoticon objects, or fixed placeholder entries, onto the builder in
 * AutoValueCommonViewModel. Every factory goes through create, which sets all six fields and calls
 * build, so a null type fails there with IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji;

import android.support.annotation.Nullable;

import com.dalvebex.model.emoticon.CustomEmoticon;
import com.dalvebex.model.emoticon.Emoticon;

import java.util.List;

public abstract class CommonViewModel extends EmoticonViewModel
{

    /**
     * Marker strings placed in the file path of the two placeholder entries made by
     * createCustomAdd and createCustomSet.
     */
    public static final String TYPE_CUSTOM_ADD = "CUSTOM_ADD";
    public static final String TYPE_CUSTOM_SET = "CUSTOM_SET";

    public static CommonViewModel create(String type, String filePath, String url, String gifUrl, Long gifDuration, List<String> resultUrls)
    {
        return new AutoValueCommonViewModel.AutoValueCommonViewModelBuilder()
                .setType(type)
                .setFilePath(filePath)
                .setUrl(url)
                .setGifUrl(gifUrl)
                .setGifDuration(gifDuration)
                .setResultUrls(resultUrls)
                .build();
    }

    /**
     * Builds an entry whose type is "custom" and whose file path is TYPE_CUSTOM_ADD, with empty
     * urls, a GIF duration of 10 and no result urls. The two placeholders differ only in that file
     * path, which is how equals tells them apart.
     */
    public static CommonViewModel createCustomAdd()
    {
        return create(
                "custom",
                TYPE_CUSTOM_ADD,
                "",
                "",
                10L,
                null);
    }

    public static CommonViewModel createCustomSet()
    {
        return create(
                "custom",
                TYPE_CUSTOM_SET,
                "",
                "",
                10L,
                null);
    }

    public static CommonViewModel fromEmoticon(Emoticon emoticon)
    {
        return create(
                emoticon.type(),
                emoticon.file_path(),
                emoticon.url(),
                emoticon.gif_url(),
                emoticon.gif_duration(),
                emoticon.result_urls());
    }

    /**
     * A custom emoticon supplies only a path and a url, so the other fields get the same values
     * the placeholders use: an empty GIF url, a duration of 10 and null result urls.
     */
    public static CommonViewModel fromCustomEmoticon(CustomEmoticon customEmoticon)
    {
        return create(
                "custom",
                customEmoticon.file_path(),
                customEmoticon.url(),
                "",
                10L,
                null);
    }

    @Nullable
    public abstract String getFilePath();

    @Nullable
    public abstract String getUrl();

    @Nullable
    public abstract String getGifUrl();

    @Nullable
    public abstract Long getGifDuration();

    @Nullable
    public abstract List<String> getResultUrls();

    public abstract static class CommonViewModelBuilder
    {
        public abstract CommonViewModelBuilder setFilePath(String filePath);

        public abstract CommonViewModelBuilder setType(String type);

        public abstract CommonViewModelBuilder setUrl(String url);

        public abstract CommonViewModelBuilder setGifUrl(String gifUrl);

        public abstract CommonViewModelBuilder setGifDuration(Long gifDuration);

        public abstract CommonViewModelBuilder setResultUrls(List<String> resultUrls);

        public abstract CommonViewModel build();
    }

}
