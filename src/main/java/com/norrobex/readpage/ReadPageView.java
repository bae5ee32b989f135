package com.norrobex.readpage;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jb.page.ThemeManager;
import com.jb.reader.theme.ThemeConfig;
import com.norrobex.util.UrlUtil;

import jb.activity.mbook.ui.freenew.DirView;

/**
 * The reader's first screen: the book's directory. Shown with the chapter in view marked; a
 * chapter tapped opens in the reader, which slides back to the page.
 */
public class ReadPageView extends FrameLayout {

    private final BookReadActivity activity;
    private DirView dirView;
    private String bookId;

    public ReadPageView(BookReadActivity activity) {
        super(activity);
        this.activity = activity;
        addDirView();
    }

    private void addDirView() {
        dirView = new DirView(activity);
        dirView.setTheme(ThemeManager.getTheme(activity));
        dirView.setOnDirClick(new DirView.OnDirClickListener() {
            @Override
            public void onDirClick(int chapId) {
                openChapter(chapId);
            }
        });
        addView(dirView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void openChapter(int chapId) {
        com.jb.controller.BookReadController c = activity.getPageController();
        if (c == null) {
            return;
        }
        String url = BookReadActivity.buildContentUrlNoIndex(4009, c.getBookId(), c.getBookPk(), c.getBookName(), chapId, 0, -1);
        activity.scrollToScreen(1);
        activity.openBook(url);
    }

    /** content: the url of the chapter in view, or a chapter number. */
    public void showInfo(BookReadActivity activity, String content) {
        String cid;
        if (content != null && content.matches("\\d+")) {
            cid = content;
        } else {
            String id = UrlUtil.getString(content, "bookid");
            if (id != null && !id.equals(bookId)) {
                bookId = id;
                dirView.setBookId(id);
            }
            cid = UrlUtil.getString(content, "p");
        }
        dirView.setDirName(activity.getPageController() == null ? null : activity.getPageController().getBookName());
        if (bookId != null) {
            dirView.loadPage(cid);
        }
    }

    public void applyTheme(ThemeConfig config) {
        dirView.setTheme(config);
        setBackgroundColor(config.getBackgroundColor());
    }

    /** Back on the directory returns to the page. */
    public boolean handleBack() {
        return activity.scrollToScreen(1);
    }

    /** A new book: its directory is read again. */
    public void reset() {
        removeView(dirView);
        bookId = null;
        addDirView();
    }

    public void release() {
        removeAllViews();
    }
}
