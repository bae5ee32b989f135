/*
 * Holds one boolean, read by Gson from has_reward and returned by canreward; it stays false when
 * the key is absent.
 */
package com.dalvebex.model.discussion_group;

import com.google.gson.annotations.Expose;

public class CanRewardResult {

    @Expose
    private boolean has_reward;

    public CanRewardResult() {
    }

    public CanRewardResult(boolean has_reward) {
        this.has_reward = has_reward;
    }

    public boolean canreward(){
        return has_reward;
    }
}
