/*
 * Holder for one chapter of a book: ids, names, content text, flags, status, neighbouring chapter
 * ids and the chapter count. Each field sits behind a getter and setter except
 * firstPageStartWordIndex.
 */
package jb.activity.mbook.bean.new1;

public class BookContentInfo {
    /**
     * Has no accessors, so JavaBeans introspection finds no property for it; code reads and writes
     * the field directly.
     */
    public int firstPageStartWordIndex;
    private String bookid;
    private String book_name;
    private String book_author;
    /**
     * Chapter id is an int while bookid is a String.
     */
    private int book_cid;
    private String book_chap_name;
    private String book_content;
    /**
     * Plain ints with no check here; 0 when unset.
     */
    private int book_is_vip_free;
    private int book_is_html;
    /**
     * Status code and message are stored as given; nothing here checks them.
     */
    private int status_code;
    private String status_msg;
    /**
     * Ints default to 0, so a 0 cannot be told apart from a missing neighbour.
     */
    private int nextChapterId;
    private int prevChapterId;
    private int allChapter;

    public int getNextChapterId() {
        return nextChapterId;
    }

    public void setNextChapterId(int nextChapterId) {
        this.nextChapterId = nextChapterId;
    }

    /**
     * Reads prevChapterId, but under JavaBeans naming the property is lastChapterId, so bean-style
     * mapping sees it under that name.
     */
    public int getLastChapterId() {
        return prevChapterId;
    }

    public void setLastChapterId(int prevChapterId) {
        this.prevChapterId = prevChapterId;
    }

    public int getAllChapter() {
        return allChapter;
    }

    public void setAllChapter(int allChapter) {
        this.allChapter = allChapter;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_author() {
        return book_author;
    }

    public void setBook_author(String book_author) {
        this.book_author = book_author;
    }

    public int getBook_cid() {
        return book_cid;
    }

    public void setBook_cid(int book_cid) {
        this.book_cid = book_cid;
    }

    public String getBook_chap_name() {
        return book_chap_name;
    }

    public void setBook_chap_name(String book_chap_name) {
        this.book_chap_name = book_chap_name;
    }


    public String getBook_content() {
        return book_content;
    }

    public void setBook_content(String book_content) {
        this.book_content = book_content;
    }

    public int getBook_is_vip_free() {
        return book_is_vip_free;
    }

    public void setBook_is_vip_free(int book_is_vip_free) {
        this.book_is_vip_free = book_is_vip_free;
    }

    public int getBook_is_html() {
        return book_is_html;
    }

    public void setBook_is_html(int book_is_html) {
        this.book_is_html = book_is_html;
    }


    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }
}
