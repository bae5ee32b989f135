/*
 * Empty marker event that signals a bookshelf change to subscribers.
 */
package jb.activity.mbook.bean.rxbus;

/**
 * 书架事件
 */

public class BookShelfEvent {

    public BookShelfEvent(){
    }
}
