/*
 * Keeps an in-memory list of shelf entries, each with a book id and a status. Status 1 means the
 * book was placed on the local shelf, 0 means reset and -1 means deleted. Mutators change the list
 * and return this for chaining. Nothing reaches storage until save writes the whole list as JSON
 * under the "shelf_book_info" preference. restore reloads that JSON, so it must run before reads
 * that expect earlier state. Additions and updates match entries by bookid, while deletions match
 * by the separate actaulBookid field.
 */
package jb.activity.mbook.dao;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import jb.activity.mbook.NorroBexApplicationLike;
import jb.activity.mbook.utils.log.AppLog;
import jb.activity.mbook.utils.PrefUtils;

/**
 * 书架或者书签本地的存储
 */

public class BookShelfDao {

    /**
     * Created lazily on the first getInstance call and shared by every caller afterwards.
     */
    private static BookShelfDao dao;

    public static BookShelfDao getInstance() {
        if (dao == null) {
            dao = new BookShelfDao();
        }
        return dao;
    }

    public static class ShelfItem {

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ShelfItem) {
                // Two items are equal when their bookid values match, whatever their status or
                // actaulBookid.
                return ((ShelfItem) obj).bookid == this.bookid;
            }
            return super.equals(obj);
        }

        public long bookid;

        /**
         * Set only by deleteShelfItem; entries made by addShelfItem leave it at 0.
         */
        public long actaulBookid;

        public int status;//0:未在本地书架, 1:已放到本地书架, -1:已在书架删除

        @Override
        public String toString() {
            return "{bookid:" + bookid + " status:" + status + "}";
        }
    }

    private List<ShelfItem> shelfItems = new ArrayList<>();

    /**
     * 保存书架到本地
     */
    public void save() {
        if (shelfItems != null) {
            // Serializes every entry, including those reset to status 0.
            String json = JSON.toJSONString(shelfItems);
            PrefUtils.putString(NorroBexApplicationLike.getAppContext(), "shelf_book_info", json);
        }
    }


    /**
     * 还原本地数据
     */
    public void restore(Context context) {
        String d = PrefUtils.getString(context, "shelf_book_info");
        AppLog.d("ShelfDao restore=>" + d);
        // When nothing is stored, the current in-memory list is kept unchanged.
        if (!TextUtils.isEmpty(d)) {
            shelfItems = JSON.parseArray(d, ShelfItem.class);
            AppLog.d("ShelfDao restore=>" + shelfItems);
        }
    }

    /**
     * 重置某本书的状态
     *
     * @param bookid 书籍bookid
     */
    public BookShelfDao resetShelfItem(long bookid) {
        ShelfItem shelfItem = getShelfItem(bookid);
        if (shelfItem != null) {
            // An unknown bookid is a no-op.
            shelfItem.status = 0;
        }
        return this;
    }

    /**
     * 重置传入条目的状态
     */
    public BookShelfDao resetShelfItems(List<ShelfItem> items) {
        for (int i = 0; i < items.size(); i++) {
            ShelfItem shelfItem = items.get(i);
            if (shelfItem != null) {
                // Only the passed objects change. When they come from getShelfItems they are the
                // same objects the dao holds, so the dao's list is updated too.
                shelfItem.status = 0;
            }
        }
        AppLog.d("ShelfDao to resetShelfItems=>" + this.shelfItems);
        return this;
    }

    /**
     * 从书架添加到本地书架中
     *
     * @param bookid 添加的书籍bookid
     */
    public BookShelfDao addShelfItem(long bookid) {
        ShelfItem shelfItem = new ShelfItem();
        shelfItem.status = 1;
        shelfItem.bookid = bookid;
        // Does not check for an existing entry; updateShelfItem is the path that avoids
        // duplicates.
        this.shelfItems.add(shelfItem);
        return this;
    }

    /**
     * 修改某个item
     */
    public BookShelfDao updateShelfItem(long bookid) {
        ShelfItem shelfItem = getShelfItem(bookid);
        if (shelfItem == null) {
            // New bookids get a fresh entry with status 1; existing ones are switched back to 1.
            addShelfItem(bookid);
        } else {
            shelfItem.status = 1;
        }
        return this;
    }

    public BookShelfDao deleteAll() {
        this.shelfItems.clear();
        return this;
    }

    /**
     * 删除本地书架
     *
     * @param actaulBookid 删除的书籍bookid
     */
    public BookShelfDao deleteShelfItem(long actaulBookid) {
        // Lookup is by actaulBookid, not bookid. A new deletion entry therefore keeps bookid 0.
        ShelfItem needDelete = getDeleteShelfItem(actaulBookid);
        if (needDelete == null) {
            needDelete = new ShelfItem();
            needDelete.actaulBookid = actaulBookid;
            needDelete.status = -1;
            this.shelfItems.add(needDelete);
        } else {
            needDelete.status = -1;
        }
        return this;
    }

    /**
     * Returns null, not an empty list, when the dao holds no entries. Otherwise it returns both
     * added (1) and deleted (-1) entries and skips those reset to 0.
     */
    public List<ShelfItem> getShelfItems() {
        List<ShelfItem> items = null;
        if (this.shelfItems != null && this.shelfItems.size() != 0) {
            items = new ArrayList<>();
            for (int i = 0; i < shelfItems.size(); i++) {
                ShelfItem shelfItem = shelfItems.get(i);
                if (shelfItem.status != 0) {
                    items.add(shelfItem);
                }
            }
        }
        return items;
    }

    public ShelfItem getShelfItem(long bookid) {
        if (this.shelfItems == null || this.shelfItems.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < shelfItems.size(); i++) {
                ShelfItem shelfItem = shelfItems.get(i);
                // Returns the first match in insertion order.
                if (shelfItem.bookid == bookid) {
                    return shelfItem;
                }
            }
            return null;
        }
    }

    public ShelfItem getDeleteShelfItem(long actaulBookid) {
        if (this.shelfItems == null || this.shelfItems.size() == 0) {
            return null;
        } else {
            for (int i = 0; i < shelfItems.size(); i++) {
                ShelfItem shelfItem = shelfItems.get(i);
                // Returns the first entry whose actaulBookid matches; entries never deleted carry
                // 0 here.
                if (shelfItem.actaulBookid == actaulBookid) {
                    return shelfItem;
                }
            }
            return null;
        }
    }
}
