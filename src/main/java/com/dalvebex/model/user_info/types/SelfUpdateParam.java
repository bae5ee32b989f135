package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

@AutoValue
public abstract class SelfUpdateParam {

    @Nullable
    public abstract String username();

    @Nullable
    public abstract String phone();

    @Nullable
    public abstract String password();

    @Nullable
    public abstract String code();

    @Nullable
    public abstract Integer gender();

    @Nullable
    public abstract String country();

    @Nullable
    public abstract String province();

    @Nullable
    public abstract String city();

    @Nullable
    public abstract String avatar_url();

    @Nullable
    public abstract String signature();

    @Nullable
    public abstract String birthday();

    @Nullable
    public abstract List<String> feature_images();

    @Nullable
    public abstract List<String> tags();

    @Nullable
    public abstract String voice_url();

    @Nullable
    public abstract Integer marriage();

    public static Builder builder() {
        return new $AutoValue_SelfUpdateParam.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder username(String username);
        public abstract Builder phone(String phone);
        public abstract Builder password(String password);
        public abstract Builder code(String code);
        public abstract Builder gender(Integer gender);
        public abstract Builder country(String country);
        public abstract Builder province(String province);
        public abstract Builder city(String city);
        public abstract Builder avatar_url(String avatar_url);
        public abstract Builder signature(String signature);
        public abstract Builder birthday(String birthday);
        public abstract Builder feature_images(List<String> feature_images);
        public abstract Builder tags(List<String> tags);
        public abstract Builder voice_url(String voice_url);
        public abstract Builder marriage(Integer marriage);

        public abstract SelfUpdateParam build();
    }

    public static TypeAdapter<SelfUpdateParam> typeAdapter(Gson gson) {
        return new AutoValue_SelfUpdateParam.GsonTypeAdapter(gson);
    }

    /**
     * Nothing to change yet.
     */
    public static SelfUpdateParam fake() {
        return builder().build();
    }

    public static SelfUpdateParam updateSignature(String signature) {
        return builder().signature(signature).build();
    }

    public static SelfUpdateParam updateLocation(String country, String province, String city) {
        return builder().country(country).province(province).city(city).build();
    }

    public static SelfUpdateParam updateVoice(String voiceUrl) {
        return builder().voice_url(voiceUrl).build();
    }

    public SelfUpdateParam patchUsername(String username) {
        return new $AutoValue_SelfUpdateParam.Builder(this).username(username).build();
    }

    public SelfUpdateParam patchSignature(String signature) {
        return new $AutoValue_SelfUpdateParam.Builder(this).signature(signature).build();
    }

    public SelfUpdateParam patchLocation(String country, String province, String city) {
        return new $AutoValue_SelfUpdateParam.Builder(this).country(country).province(province).city(city).build();
    }

    public SelfUpdateParam patchBirthday(String birthday) {
        return new $AutoValue_SelfUpdateParam.Builder(this).birthday(birthday).build();
    }

    public SelfUpdateParam patchAvatar(String avatarUrl) {
        return new $AutoValue_SelfUpdateParam.Builder(this).avatar_url(avatarUrl).build();
    }

    public SelfUpdateParam patchFeatures(List<String> featureImages) {
        return new $AutoValue_SelfUpdateParam.Builder(this).feature_images(featureImages).build();
    }
}
