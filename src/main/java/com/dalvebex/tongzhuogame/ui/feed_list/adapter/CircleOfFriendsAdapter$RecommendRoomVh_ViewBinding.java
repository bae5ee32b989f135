/*
 * Fills the recommended-room holder's two fields, the room list and its title, from the row view,
 * failing with a field-named error if either id is missing. unbind nulls both fields and throws if
 * it is called twice.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CircleOfFriendsAdapter$RecommendRoomVh_ViewBinding implements Unbinder {
    private CircleOfFriendsAdapter.RecommendRoomVh target;

    @UiThread
    public CircleOfFriendsAdapter$RecommendRoomVh_ViewBinding(CircleOfFriendsAdapter.RecommendRoomVh target,
            View source) {
        this.target = target;

        // Typed as RecyclerView because the adapter sets a layout manager and a room adapter on it
        // at every bind.
        target.mRecommendRooms = Utils.findRequiredViewAsType(source, R.id.mRecommendRooms, "field 'mRecommendRooms'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleOfFriendsAdapter.RecommendRoomVh target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.mRecommendRooms = null;
        target.mTitle = null;
    }
}
