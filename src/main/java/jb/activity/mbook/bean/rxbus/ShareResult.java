/*
 * Holds a share outcome: success flag plus an optional message.
 */
package jb.activity.mbook.bean.rxbus;

public class ShareResult extends Object {

    public boolean result;

    public String msg;

    public ShareResult(boolean result) {
        this.result = result;
    }
}
