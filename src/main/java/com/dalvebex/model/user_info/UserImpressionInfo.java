package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.dalvebex.model.user_info.types.BasicUser;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class UserImpressionInfo implements Parcelable {

    public abstract String id();

    public abstract String content();

    public abstract String color();

    @Nullable
    public abstract String effect();

    @Nullable
    public abstract BasicUser user();

    @Nullable
    public abstract ZonedDateTime created_at();

    public static TypeAdapter<UserImpressionInfo> typeAdapter(Gson gson) {
        return new AutoValue_UserImpressionInfo.GsonTypeAdapter(gson);
    }

    private static final String ID_TEXT = "text";
    private static final String ID_BOTTOM = "bottom";

    /**
     * A heading row of the impression list.
     */
    public static UserImpressionInfo fake(String text) {
        return new AutoValue_UserImpressionInfo(ID_TEXT, text, "", null, null, null);
    }

    /**
     * The closing row of the impression list.
     */
    public static UserImpressionInfo fakeBottom() {
        return new AutoValue_UserImpressionInfo(ID_BOTTOM, "", "", null, null, null);
    }

    public boolean isText() {
        return ID_TEXT.equals(id());
    }

    public boolean isBottom() {
        return ID_BOTTOM.equals(id());
    }
}
