/*
 * Abstract value type holding a type string, a user list and a single owner user, all nullable.
 * Building through create() and JSON conversion through typeAdapter() both hand off to the
 * implementation class, so callers depend only on this type.
 */
package game.dalvebex.im.provider.group;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class GroupSnapshotWithOwner {

    public static TypeAdapter<GroupSnapshotWithOwner> typeAdapter(Gson gson) {
        // Each call returns a new adapter bound to the given Gson.
        return new AutoValue_GroupSnapshotWithOwner.GroupInviteInfoTypeAdapter(gson);
    }

    public static GroupSnapshotWithOwner create(@Nullable String type,
                                                @Nullable List<EaseUser> users,
                                                @Nullable EaseUser owner) {
        return new AutoValue_GroupSnapshotWithOwner(type, users, owner);
    }

    @Nullable
    public abstract String type();

    @Nullable
    public abstract List<EaseUser> users();

    @Nullable
    public abstract EaseUser owner();
}
