/*
 * Immutable snapshot of a user_list of ids with online_user_count and visitor_count. It is
 * Parcelable and parsed from JSON via typeAdapter, with no factory here.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class UserListData implements Parcelable {

    public abstract List<Long> user_list();

    public abstract int online_user_count();

    public abstract int visitor_count();

    public static TypeAdapter<UserListData> typeAdapter(Gson gson) {
        return new $AutoValue_UserListData.GsonTypeAdapter(gson);
    }
}
