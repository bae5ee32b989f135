/*
 * Binds the snatch-list dialog's three views onto its fields by id and routes the back image to
 * onBackClick. unbind reverses all of it and refuses to run twice.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LiveRedEnvelopSnatchListDialog_ViewBinding implements Unbinder {
    private LiveRedEnvelopSnatchListDialog target;
    private View backClickView;

    @UiThread
    public LiveRedEnvelopSnatchListDialog_ViewBinding(LiveRedEnvelopSnatchListDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
        // quoted description only feeds that error message.
        target.mViewersRv = Utils.findRequiredViewAsType(source, R.id.mViewersRv, "field 'mViewersRv'", RecyclerView.class);
        target.mPepleCount = Utils.findRequiredViewAsType(source, R.id.mPepleCount, "field 'mPepleCount'", TextView.class);
        target.mRedenvelopCount = Utils.findRequiredViewAsType(source, R.id.mRedenvelopCount, "field 'mRedenvelopCount'", TextView.class);
        View view;
        backClickView = view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onBackClick'");
        // DebouncingOnClickListener drops repeat clicks that land in quick succession, so a double
        // tap does not call onBackClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRedEnvelopSnatchListDialog target = this.target;
        // Clearing target on the first call is what lets a second call reach this exception.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mViewersRv = null;
        target.mPepleCount = null;
        target.mRedenvelopCount = null;
        // Removing the listener stops the back view from keeping a reference to the dismissed
        // dialog.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
