package com.dalvebex.model.discussion_group;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

public abstract class VoteResult {

    public abstract int same_voter_count();

    public abstract List<String> same_voter();

    public static TypeAdapter<VoteResult> typeAdapter(Gson gson) {
        return new AutoValue_VoteResult.GsonTypeAdapter(gson);
    }
}
