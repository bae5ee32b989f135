package com.norrobex.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrobex.bookshelf.BookItem;
import com.norrobex.bookshelf.BookShelfBannerView;
import com.norrobex.bookshelf.BookShelfTopView;
import com.norrobex.bookshelf.BookshelfManager;

import jb.activity.mbook.R;
import jb.activity.mbook.bean.ApiReBean;

/**
 * The shelf page: its top bar, the banner slot, and the books of BookshelfManager; a tap opens
 * the book in the reader.
 */
public class BookShelfFragment extends PageFragment {

    private final BookShelfTopView topView;
    private final BookShelfBannerView bannerView;
    private final ArrayAdapter<BookItem> adapter;

    public BookShelfFragment(final BookShelfActivity activity, ViewGroup container) {
        super(activity, container, new LinearLayout(activity));
        LinearLayout root = (LinearLayout) getRootView();
        root.setOrientation(LinearLayout.VERTICAL);

        topView = new BookShelfTopView(activity);
        topView.setId(R.id.topview);
        topView.setBookshelf(this);
        root.addView(topView);

        bannerView = new BookShelfBannerView(activity);
        bannerView.bind(activity, this);
        root.addView(bannerView);

        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<BookItem>(activity, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setText(getItem(position).entity.name);
                return v;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BookshelfManager.getInstance().openBook(activity, adapter.getItem(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Shows the books as the manager holds them. */
    public void loadShelf() {
        BookshelfManager.getInstance().reload(false);
        adapter.clear();
        adapter.addAll(BookshelfManager.getInstance().getBooks());
    }

    @Override
    public void refresh() {
        BookshelfManager.getInstance().reload(true);
        adapter.clear();
        adapter.addAll(BookshelfManager.getInstance().getBooks());
    }

    public int getBookCount() {
        return adapter.getCount();
    }

    /** The banner slot has an ad to show. */
    public void onBannerLoaded(ApiReBean bean) {
        showAd(true);
    }

    public void showAd(boolean show) {
        bannerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void destroy() {
        adapter.clear();
    }

    @Override
    public int getType() {
        return 1;
    }
}
