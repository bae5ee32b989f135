package com.norrobex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import jb.activity.mbook.R;

/**
 * A list of the book's entries with a hint shown while it is empty and an edit bar under it
 * (groupone, grouptwo, groupthree); a subclass fills the list and handles the bar's clicks.
 */
public abstract class BaseBookView extends LinearLayout implements View.OnClickListener {

    /** The empty-list hint: a text under an image. */
    public static class HintView extends TextView {
        public HintView(Context context) {
            super(context);
        }

        public void setImgDrawable(int resId) {
            setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        }
    }

    protected final ListView listView;
    protected final HintView hintView;
    protected final LinearLayout editBar;

    /** editing: whether the edit bar shows from the start. */
    public BaseBookView(Context context, AttributeSet attrs, boolean editing) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout content = new FrameLayout(context);
        listView = new ListView(context);
        hintView = new HintView(context);
        content.addView(listView);
        content.addView(hintView);
        listView.setEmptyView(hintView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        editBar = new LinearLayout(context);
        addEditButton(R.id.groupone, android.R.drawable.ic_menu_close_clear_cancel);
        addEditButton(R.id.grouptwo, android.R.drawable.ic_menu_revert);
        addEditButton(R.id.groupthree, android.R.drawable.ic_menu_delete);
        addView(editBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showEditBar(editing);
    }

    /** The edit bar's buttons: leave editing, clear the marks, delete the marked. */
    private void addEditButton(int id, int icon) {
        ImageView button = new ImageView(getContext());
        button.setId(id);
        button.setImageResource(icon);
        button.setOnClickListener(this);
        editBar.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void showEditBar(boolean show) {
        editBar.setVisibility(show ? VISIBLE : GONE);
    }
}
