/*
 * Connects FeedSearchLocationFragment's five @BindView fields (the input, close icon, hint, list
 * and no-result text) to views in the inflated layout. The constructor fills them in by id, and
 * unbind nulls them all along with its own target reference, so it can run only once.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class FeedSearchLocationFragment_ViewBinding implements Unbinder {

    private FeedSearchLocationFragment target;

    @UiThread
    public FeedSearchLocationFragment_ViewBinding(FeedSearchLocationFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not of the given class, and the
        // quoted field name appears in that error.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
        target.mCloseImage = Utils.findRequiredViewAsType(source, R.id.mCloseImage, "field 'mCloseImage'", ImageView.class);
        target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.mTvSearchHint, "field 'mTvSearchHint'", TextView.class);
        target.mLocationRv = Utils.findRequiredViewAsType(source, R.id.mLocationRv, "field 'mLocationRv'", RecyclerView.class);
        target.mNoResultTV = Utils.findRequiredViewAsType(source, R.id.mNoResultTV, "field 'mNoResultTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedSearchLocationFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the view fields keeps the fragment from holding views after they are unbound.
        target.mEditText = null;
        target.mCloseImage = null;
        target.mTvSearchHint = null;
        target.mLocationRv = null;
        target.mNoResultTV = null;
    }
}
