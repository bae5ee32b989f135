/*
 * Holds an immutable emoticon entry with a required type and five nullable fields (file path, url,
 * GIF url, GIF duration, result urls), together with the builder that produces it. Instances come
 * only from the nested builder because the constructor is private. CommonViewModel's factory
 * methods call every setter and then build, which rejects a missing type. equals, hashCode and
 * toString read the same six fields in the same order, so two entries with matching values compare
 * equal and hash alike, even when the other side is a different CommonViewModel subclass.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji;

import android.support.annotation.Nullable;

import java.util.List;

final class AutoValueCommonViewModel extends CommonViewModel
{

    private final String type;
    private final String filePath;
    private final String url;
    private final String gifUrl;
    private final Long gifDuration;
    private final List<String> resultUrls;

    @Override
    public String getType()
    {
        return type;
    }

    @Override
    @Nullable
    public String getFilePath()
    {
        return filePath;
    }

    @Override
    @Nullable
    public Long getGifDuration()
    {
        return gifDuration;
    }

    @Override
    @Nullable
    public String getGifUrl()
    {
        return gifUrl;
    }

    @Override
    @Nullable
    public List<String> getResultUrls()
    {
        return resultUrls;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Accepts any CommonViewModel, not only this class, and compares through the other side's
        // getters. type is compared without a null guard because build never lets it be null,
        // while each nullable field counts as equal when both sides are null.
        if (o instanceof CommonViewModel)
        {
            CommonViewModel that = (CommonViewModel) o;
            return (this.type.equals(that.getType()))
                    && ((this.filePath == null) ? (that.getFilePath() == null) : this.filePath.equals(that.getFilePath()))
                    && ((this.url == null) ? (that.getUrl() == null) : this.url.equals(that.getUrl()))
                    && ((this.gifUrl == null) ? (that.getGifUrl() == null) : this.gifUrl.equals(that.getGifUrl()))
                    && ((this.gifDuration == null) ? (that.getGifDuration() == null) : this.gifDuration.equals(that.getGifDuration()))
                    && ((this.resultUrls == null) ? (that.getResultUrls() == null) : this.resultUrls.equals(that.getResultUrls()));
        }
        return false;
    }

    @Override
    @Nullable
    public String getUrl()
    {
        return url;
    }

    @Override
    public int hashCode()
    {
        // Each field is folded in by multiplying the running value by 1000003 and XOR-ing in the
        // field's hash, with null fields adding 0. Because order matters, two entries that swap
        // their url and gifUrl values generally hash differently, yet any two entries that equals
        // accepts yield the same value.
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (filePath == null) ? 0 : filePath.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (gifUrl == null) ? 0 : gifUrl.hashCode();
        h *= 1000003;
        h ^= (gifDuration == null) ? 0 : gifDuration.hashCode();
        h *= 1000003;
        h ^= (resultUrls == null) ? 0 : resultUrls.hashCode();
        return h;
    }

    @Override
    public String toString()
    {
        // Labels use snake_case names (file_path, gif_url) rather than the field names, and a null
        // field prints as "null".
        return "CommonViewModel{"
                + "type=" + type + ", "
                + "file_path=" + filePath + ", "
                + "url=" + url + ", "
                + "gif_url=" + gifUrl + ", "
                + "gif_duration=" + gifDuration + ", "
                + "result_urls=" + resultUrls
                + "}";
    }

    /**
     * Does no null checks itself; the builder's build is the only caller and has already checked
     * type.
     */
    private AutoValueCommonViewModel(
            String type,
            @Nullable String filePath,
            @Nullable String url,
            @Nullable String gifUrl,
            @Nullable Long gifDuration,
            @Nullable List<String> resultUrls)
    {
        this.type = type;
        this.filePath = filePath;
        this.url = url;
        this.gifUrl = gifUrl;
        this.gifDuration = gifDuration;
        this.resultUrls = resultUrls;
    }


    /**
     * Mutable holder whose fields all start null until a setter or the copying constructor fills
     * them; each setter returns this for chaining.
     */
    static final class AutoValueCommonViewModelBuilder extends CommonViewModelBuilder
    {
        private String type;
        private String filePath;
        private String url;
        private String gifUrl;
        private Long gifDuration;
        private List<String> resultUrls;

        AutoValueCommonViewModelBuilder()
        {

        }

        @Override
        public CommonViewModelBuilder setFilePath(@Nullable String filePath)
        {
            this.filePath = filePath;
            return this;
        }

        @Override
        public CommonViewModelBuilder setGifUrl(@Nullable String gifUrl)
        {
            this.gifUrl = gifUrl;
            return this;
        }

        @Override
        public CommonViewModelBuilder setType(String type)
        {
            this.type = type;
            return this;
        }

        @Override
        public CommonViewModelBuilder setUrl(@Nullable String url)
        {
            this.url = url;
            return this;
        }

        /**
         * Copies all six values from an existing model so a caller can change some of them and
         * build a new instance; the result list reference is shared with the source, not copied.
         */
        AutoValueCommonViewModelBuilder(CommonViewModel source)
        {
            this.type = source.getType();
            this.filePath = source.getFilePath();
            this.url = source.getUrl();
            this.gifUrl = source.getGifUrl();
            this.gifDuration = source.getGifDuration();
            this.resultUrls = source.getResultUrls();
        }

        @Override
        public CommonViewModelBuilder setGifDuration(@Nullable Long gifDuration)
        {
            this.gifDuration = gifDuration;
            return this;
        }

        @Override
        public CommonViewModelBuilder setResultUrls(@Nullable List<String> resultUrls)
        {
            this.resultUrls = resultUrls;
            return this;
        }

        @Override
        public CommonViewModel build()
        {
            // Collects the names of unset required properties. Only type is required, so an unset
            // type throws IllegalStateException with the message "Missing required properties:
            // type", while every other field may stay null.
            String missing = "";
            if (type == null)
            {
                missing += " type";
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValueCommonViewModel(
                    this.type,
                    this.filePath,
                    this.url,
                    this.gifUrl,
                    this.gifDuration,
                    this.resultUrls);
        }
    }

}
