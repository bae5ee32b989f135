/*
 * Connects EditTagsFragment to its inflated layout. Each required view is looked up by id and cast
 * into the fragment's field, and binding fails at once if an id is absent or the type differs. The
 * three clickable views get listeners that forward to the fragment's OnClick methods. Those views
 * are also kept here so unbind can detach the listeners, and unbind works only once.
 */
package com.dalvebex.tongzhuogame.ui.edit_tags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.tongzhuogame.R;

public class EditTagsFragment_ViewBinding implements Unbinder {
    private EditTagsFragment target;

    /**
     * Kept only so unbind can clear this view's click listener.
     */
    private View createTagsView;

    private View addBtnView;

    private View bgView;

    @UiThread
    public EditTagsFragment_ViewBinding(final EditTagsFragment target, View source) {
        this.target = target;

        View view;
        target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.mSave, "field 'mSave'", TextView.class);
        target.mTagsView = Utils.findRequiredViewAsType(source, R.id.mTagsView, "field 'mTagsView'", FlexboxLayout.class);
        // The view is looked up once and serves as both the mCreateTags field and the click
        // source.
        view = Utils.findRequiredView(source, R.id.mCreateTags, "field 'mCreateTags' and method 'onCreateTagsClick'");
        target.mCreateTags = Utils.castView(view, R.id.mCreateTags, "field 'mCreateTags'", Button.class);
        createTagsView = view;
        // Rapid repeat clicks are collapsed by the debouncing listener before onCreateTagsClick is
        // called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateTagsClick();
            }
        });
        target.mInputLl = Utils.findRequiredViewAsType(source, R.id.mInputLl, "field 'mInputLl'", LinearLayout.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.mInputEt, "field 'mInputEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mAddBtn, "field 'mAddBtn' and method 'onAddTagClick'");
        target.mAddBtn = Utils.castView(view, R.id.mAddBtn, "field 'mAddBtn'", Button.class);
        addBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddTagClick();
            }
        });
        // mBg has no field in the fragment; only its click handler is bound.
        view = Utils.findRequiredView(source, R.id.mBg, "method 'onBgClick'");
        bgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBgClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTagsFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.mBack = null;
        target.mSave = null;
        target.mTagsView = null;
        target.mCreateTags = null;
        target.mInputLl = null;
        target.mInputEt = null;
        target.mAddBtn = null;

        // Detaching the listeners drops their references to the fragment held by the views.
        createTagsView.setOnClickListener(null);
        createTagsView = null;
        addBtnView.setOnClickListener(null);
        addBtnView = null;
        bgView.setOnClickListener(null);
        bgView = null;
    }
}
