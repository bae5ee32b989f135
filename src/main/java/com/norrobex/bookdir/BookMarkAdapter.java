package com.norrobex.bookdir;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jb.reader.theme.ThemeConfig;

import java.util.ArrayList;
import java.util.List;

/** The bookmarks of a book: chapter, price and directory entry; a tap marks one for editing. */
public class BookMarkAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private static class Entry {
        final String chapter;
        final String price;
        final int dir;
        boolean selected;

        Entry(String chapter, String price, int dir) {
            this.chapter = chapter;
            this.price = price;
            this.dir = dir;
        }
    }

    private final Context context;
    private final BookMarkEditableListView owner;
    private final List<Entry> entries = new ArrayList<>();
    private ThemeConfig theme;

    public BookMarkAdapter(Context context, BookMarkEditableListView owner) {
        this.context = context;
        this.owner = owner;
    }

    public void addEntry(String chapter, String price, int dir) {
        entries.add(new Entry(chapter, price, dir));
        notifyDataSetChanged();
    }

    public void applyTheme(ThemeConfig config) {
        theme = config;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (Entry e : entries) e.selected = false;
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).selected) entries.remove(i);
        }
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        owner.exitEditMode();
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return entries.get(position).dir;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView v = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Entry e = entries.get(position);
        v.setText(e.chapter + "  " + e.price);
        if (theme != null) {
            v.setTextColor(e.selected ? theme.selectedTextColor : theme.textColor);
        }
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Entry e = entries.get(position);
        e.selected = !e.selected;
        owner.showEditBar(true);
        notifyDataSetChanged();
    }
}
