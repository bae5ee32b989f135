package com.norrobex.bookshelf;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norrobex.AppSettings;
import com.norrobex.db.BookEntity;
import com.norrobex.db.BookRepository;
import com.norrobex.net.Message2;
import com.norrobex.net.MessageListener;
import com.norrobex.net.RequestBuilder;
import com.norrobex.protocol.ProtocolType;
import com.norrobex.protocol.response.JsonResponse;
import com.norrobex.protocol.response.Response;
import com.norrobex.readpage.BookReadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shelf: its books in BookRepository, filled from the user's shelf on the server ("a=shelf")
 * when a sync is due, and opened in the reader.
 */
public class BookshelfManager {

    private static final BookshelfManager INSTANCE = new BookshelfManager();
    private static boolean needReload = true;
    private static boolean changed;

    private final List<BookItem> books = new ArrayList<>();
    private boolean needRefresh;

    public static BookshelfManager getInstance() {
        return INSTANCE;
    }

    public static void setNeedReload(boolean reload) {
        needReload = reload;
    }

    public static void setChanged(boolean c) {
        changed = c;
    }

    public void markChanged(boolean c) {
        changed = c;
    }

    public void setNeedRefresh(boolean refresh) {
        needRefresh = refresh;
    }

    /** Reads the shelf from the database again (when due, or forced). */
    public void reload(boolean force) {
        if (force || needReload || needRefresh || changed) {
            books.clear();
            for (BookEntity e : BookRepository.getInstance().getAll()) {
                books.add(new BookItem(e));
            }
            needRefresh = false;
            changed = false;
        }
    }

    public void reload(Activity activity, boolean force) {
        reload(force);
    }

    public void refresh(Activity activity, boolean force) {
        reload(true);
    }

    public int getBookCount() {
        return books.size();
    }

    public List<BookItem> getBooks() {
        return books;
    }

    public void openBook(Activity activity, BookItem item) {
        BookEntity e = item.entity;
        BookReadActivity.startReadPage(activity, 4009, e.bookId, e.localId, e.name, e.chapter, e.chapterOffset);
    }

    public void syncBooks(Activity activity, boolean force) {
        sync(activity, force);
    }

    /** Fetches the user's shelf from the server into the database, then reads it again. */
    public void sync(final Activity activity, boolean force) {
        if (!needReload && !force) {
            reload(false);
            return;
        }
        RequestBuilder request = new RequestBuilder();
        request.setUrl("http://api.reader.example/index.php");
        request.addParam("c", "home");
        request.addParam("m", "api");
        request.addParam("a", "shelf");
        request.addParam("userid", AppSettings.getUserId());
        request.setProtocol(ProtocolType.PROTOCOL_JSON_PARSRE);
        request.setTag("shelf");
        request.setListener(new MessageListener() {
            @Override
            public void onResponse(Message2 msg, Response response) {
                JSONObject json = JSONObject.parseObject(((JsonResponse) response).getContent());
                JSONArray list = json == null ? null : json.getJSONArray("books");
                if (list != null) {
                    BookRepository repo = BookRepository.getInstance();
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject b = list.getJSONObject(i);
                        int bookId = b.getIntValue("bookid");
                        BookEntity e = repo.findBook(bookId);
                        if (e == null) {
                            repo.addBook(bookId, b.getString("bookname"), b.getString("cover"));
                        } else if (e.type != 6) {
                            repo.updateType(e.localId, 6);
                        }
                    }
                }
                needReload = false;
                reload(true);
            }
        });
        request.send();
    }
}
