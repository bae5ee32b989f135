/*
 * Wires a HugeDanmuHolder to its layout. The constructor looks up the four views by id, assigns
 * them to the holder's fields, and routes clicks on the banner to onHugeDanmuClick. unbind clears
 * those fields and the click listener, and it can run only once.
 */
package com.dalvebex.tongzhuogame.ui.danmu.spanned_stuffer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class HugeDanmuHolder_ViewBinding<T extends HugeDanmuHolder> implements Unbinder {
    protected T target;

    private View hugeDanmuView;

    @UiThread
    public HugeDanmuHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type, naming the field in the message.
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.mTvText, "field 'mTvText'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.mIvAvatar, "field 'mIvAvatar'", ImageView.class);
        target.mIvGift = Utils.findRequiredViewAsType(source, R.id.mIvGift, "field 'mIvGift'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.mHugeDanmuView,
                "field 'mHugeDanmuView' and method 'onHugeDanmuClick'");
        target.mHugeDanmuView = view;
        hugeDanmuView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables
        // clicking, so a burst of taps calls onHugeDanmuClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHugeDanmuClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvText = null;
        target.mIvAvatar = null;
        target.mIvGift = null;
        target.mHugeDanmuView = null;

        // Removing the listener drops the view's reference to the holder through the anonymous
        // click listener.
        hugeDanmuView.setOnClickListener(null);
        hugeDanmuView = null;

        this.target = null;
    }
}
