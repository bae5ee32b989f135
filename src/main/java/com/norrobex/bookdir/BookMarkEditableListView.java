/*
 * A bookmark list screen built on BaseBookView, whose list, hint view and edit bar it configures
 * and themes. One BookMarkAdapter supplies the rows, handles row taps and holds the edit
 * selection. The three edit-bar buttons send their clicks through onClick to that adapter: one
 * exits edit mode, one clears the selection and one deletes the selected rows.
 */
package com.norrobex.bookdir;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norrobex.view.BaseBookView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jb.reader.theme.ThemeConfig;

import jb.activity.mbook.R;
import jb.activity.mbook.ui.freenew.DirView;
import jb.activity.mbook.utils.TopViewUtil;

public class BookMarkEditableListView extends BaseBookView {
	BookMarkAdapter adapter = null;

	public BookMarkEditableListView(Context context, AttributeSet attrs) {
		super(context, attrs, false);
		adapter = new BookMarkAdapter(getContext(), this);
		listView.setAdapter(adapter);
		// The adapter is also the item click listener, so row taps reach the same object that
		// holds the rows and the selection.
		listView.setOnItemClickListener(adapter);
		TopViewUtil.setupListView(listView, 1, null);
		listView.setCacheColorHint(0);
		listView.setDividerHeight(2);
		// Padding is in raw pixels, not dp, so the side inset changes with screen density.
		listView.setPadding(30, 0, 30, 0);
		listView.setDivider(DirView
				.createBackground(getResources().getColor(android.R.color.transparent),
						getResources().getColor(R.color.booklist_v_color)));
		listView.setSelector(android.R.color.transparent);
	}

	public void applyTheme(ThemeConfig config) {
		// A null config skips only the view recoloring; the adapter is still handed the null
		// config below.
		if (config != null) {
			setBackgroundColor(0);
			hintView.setTextColor(config.textColor);
			hintView.setImgDrawable(R.drawable.mb_login_owe);
			listView.setDivider(DirView.createBackground(getResources().getColor(
					android.R.color.transparent), config.lineColor));
		}
		adapter.applyTheme(config);
	}

	public void addEntry(String chapter, String price, int dir) {
		adapter.addEntry(chapter, price, dir);
	}

	/**
	 * Returns true only when the edit bar was showing and has now been hidden, with the selection
	 * cleared and the rows redrawn. A caller can use the result to tell whether anything changed.
	 */
	public boolean exitEditMode() {
		if (editBar.getVisibility() == View.VISIBLE) {
			adapter.clearSelection();
			showEditBar(false);
			adapter.notifyDataSetChanged();
			return true;
		}
		return false;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		int id = v.getId();
		if (id == R.id.groupone) {
			adapter.exitEditMode();
		} else if (id == R.id.grouptwo) {
			adapter.clearSelection();
		} else if (id == R.id.groupthree) {
			adapter.deleteSelected();
		}
	}

}
