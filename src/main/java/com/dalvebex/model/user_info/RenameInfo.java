package com.dalvebex.model.user_info;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

@AutoValue
public abstract class RenameInfo implements Parcelable {

    public abstract boolean is_first_rename();

    public abstract int rename_cards();

    public abstract List<RenameCardInfo> card_list();

    public static TypeAdapter<RenameInfo> typeAdapter(Gson gson) {
        return new AutoValue_RenameInfo.GsonTypeAdapter(gson);
    }
}
