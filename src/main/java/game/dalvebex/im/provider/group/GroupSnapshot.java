/*
 * Abstract value type for a group snapshot with a nullable type, user list and group info.
 * create() and typeAdapter() both return the nested implementation, so callers never name that
 * class.
 */
package game.dalvebex.im.provider.group;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.group.GroupInfo;

import java.util.List;

public abstract class GroupSnapshot {

    /**
     * Each call builds a new adapter with no preset values, so absent JSON keys read as null.
     */
    public static TypeAdapter<GroupSnapshot> typeAdapter(Gson gson) {
        return new AutoValue_GroupSnapshot.GroupSnapshotTypeAdapter(gson);
    }

    public static GroupSnapshot create(@Nullable String type, @Nullable List<EaseUser> users, @Nullable GroupInfo groupInfo) {
        return new AutoValue_GroupSnapshot(type, users, groupInfo);
    }

    @Nullable
    public abstract String type();

    @Nullable
    public abstract List<EaseUser> users();

    @Nullable
    public abstract GroupInfo groupInfo();
}
