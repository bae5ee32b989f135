package com.jb.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.jb.ad.BannerAdManager;
import com.jb.autoread.AutoReadManager;
import com.jb.page.BookPageController;
import com.jb.page.PageView;
import com.norrobex.BaseActivity;
import com.norrobex.DialogHost;
import com.norrobex.db.BookEntity;
import com.norrobex.db.BookRepository;
import com.norrobex.readpage.BookReadActivity;
import com.norrobex.util.UrlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Reads a book in the reader screen: opens its url (a local text file, funid -8: flph, cid, ciic),
 * shows its chapters (segments) in a PageView, keeps the place in BookRepository, turns pages on
 * keys and for auto reading. Opened from another screen, it starts the reader screen with the url.
 */
public class BookReadController extends BookPageController {

    protected final Activity activity;
    protected final DialogHost host;
    protected String url;
    protected String bookId;
    protected String bookName;
    protected int bookPk;
    protected PageView pageView;
    private int state;
    private boolean paused;
    private boolean autoScrolling;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoTurn = new Runnable() {
        @Override
        public void run() {
            if (autoScrolling && pageView != null) {
                pageView.nextPage();
                handler.postDelayed(this, AutoReadManager.getInstance().getInterval() * 1000L);
            }
        }
    };

    public boolean hasPendingPercent;
    public int pendingPercent;

    public BookReadController(Activity activity, DialogHost host, String url) {
        this.activity = activity;
        this.host = host;
        this.url = url;
    }

    /** Local books. */
    public byte getPageType() {
        return 7;
    }

    public void open(String url) {
        this.url = url;
        if (!(activity instanceof BookReadActivity)) {
            BookReadActivity.start(activity, url);
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideDialog(69911);
            }
            return;
        }
        bookId = UrlUtil.getString(url, "bookid");
        String name = UrlUtil.getString(url, "bookname");
        if (name != null && name.length() > 0) {
            bookName = name;
        }
        bookPk = UrlUtil.getInt(url, "bpky", UrlUtil.getInt(url, "bookpk", 0));
        if (pageView == null) {
            pageView = new PageView(activity, this);
            ViewGroup container = ((BookReadActivity) activity).getContentContainer();
            container.addView(pageView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        openSegment(firstSegment(), firstOffset(), false);
    }

    protected int firstSegment() {
        return Math.max(UrlUtil.getInt(url, "cid", 1), 1);
    }

    protected int firstOffset() {
        return UrlUtil.getInt(url, "ciic", 0);
    }

    /** Loads chapter index and shows it at offset, or at its last page. */
    public void openSegment(int index, int offset, boolean lastPage) {
        String path = UrlUtil.getString(url, "flph");
        try (InputStream in = new FileInputStream(new File(path))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            if (bookName == null) bookName = new File(path).getName();
            if (index == 1) {
                showSegment(new PageView.Segment(1, bookName, out.toString("UTF-8")), offset, lastPage);
            }
        } catch (Exception e) {
            onLoadFailed();
        }
    }

    protected void showSegment(PageView.Segment segment, int offset, boolean lastPage) {
        if (host instanceof BaseActivity) {
            ((BaseActivity) host).hideDialog(69911);
        }
        pageView.setSegment(segment, offset, lastPage);
    }

    protected void onLoadFailed() {
        if (host instanceof BaseActivity) {
            ((BaseActivity) host).hideDialog(69911);
        }
    }

    /** Called by the page once a chapter is laid out: a progress jump asked for before is made. */
    public void onPageLaidOut() {
        if (hasPendingPercent) {
            hasPendingPercent = false;
            gotoPercent(pendingPercent);
        }
    }

    public void onPageTurned() {
        if (activity instanceof BookReadActivity) {
            ((BookReadActivity) activity).onPageTurned();
        }
    }

    public void onMenuTap() {
        if (activity instanceof BookReadActivity) {
            ((BookReadActivity) activity).toggleMenu(false);
        }
    }

    public void close() {
        stopAutoScroll();
        saveProgress();
        if (pageView != null) {
            ((ViewGroup) pageView.getParent()).removeView(pageView);
            pageView.release();
            pageView = null;
        }
    }

    /** Stores chapter and offset of the page in view on the book's row. */
    public void saveProgress() {
        if (pageView == null || pageView.getCurSegment() == null || bookPk <= 0) {
            return;
        }
        BookEntity e = BookRepository.getInstance().findByPk(bookPk);
        if (e != null) {
            BookRepository.getInstance().updateProgress(bookPk, pageView.getCurSegment().getIndex(),
                    pageView.getOffset(), pageView.getCurPagePercent());
        }
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookPk() {
        return bookPk;
    }

    public int getCurPage() {
        return pageView == null ? 0 : pageView.getCurPage();
    }

    public PageView getPageView() {
        return pageView;
    }

    public PageView getPageLayout() {
        return pageView;
    }

    /** The url of the chapter in view. */
    public String getPid() {
        if (pageView == null || pageView.getCurSegment() == null) {
            return url;
        }
        return UrlUtil.put(url, "p", pageView.getCurSegment().getIndex());
    }

    public int getState() {
        return state;
    }

    public void setReadState(int state, boolean notify) {
        this.state = state;
    }

    public void gotoPercent(int value) {
        if (pageView != null) {
            pageView.gotoPercent(value);
        }
    }

    public void applyConfig(BannerAdManager config) {
        if (pageView != null) {
            pageView.relayout();
        }
    }

    public boolean handleBack() {
        return false;
    }

    public boolean onBack() {
        return false;
    }

    public boolean isFixedLayout() {
        return false;
    }

    /** Puts the book on the shelf. */
    public void setInShelf(boolean inShelf) {
        if (inShelf && bookPk > 0) {
            BookRepository.getInstance().updateType(bookPk, 6);
        }
    }

    public void onPageKey(int keyCode) {
        if (pageView == null) return;
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            pageView.prevPage();
        } else {
            pageView.nextPage();
        }
    }

    public void redrawStatus() {
        if (pageView != null) {
            pageView.redraw();
        }
    }

    @Override
    public boolean addBookmark() {
        saveProgress();
        return pageView != null && pageView.getCurSegment() != null;
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    public boolean isPaused() {
        return paused;
    }

    public void startAutoRead() {
        autoScrolling = true;
        paused = false;
        handler.removeCallbacks(autoTurn);
        handler.postDelayed(autoTurn, AutoReadManager.getInstance().getInterval() * 1000L);
    }

    public void toggleAutoRead() {
        if (autoScrolling) {
            stopAutoScroll();
            paused = true;
        } else {
            startAutoRead();
        }
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(autoTurn);
    }

    public void resumeReading() {
        if (paused) {
            startAutoRead();
        }
    }
}
