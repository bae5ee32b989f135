/*
 * Describes one user window: its top/left position, width and height, stacking order and
 * visibility, plus the rid, uid and veName it is bound to. Most accessors and mutators are
 * synchronized on the instance. Package-level helpers move, bind, unbind, swap, compare and copy
 * windows, while update and assignZIndex are public. Layout and binding change independently: swap
 * exchanges only layout and visibility, so each window stays bound to its own user.
 */
package com.ixnefen.pi_iroom.window;

import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.utils.RidUtil;
import com.ixnefen.pi_iroom.utils.TextUtils;

import java.util.Locale;

/**
 * width = -1 mean match_parent
 * height = -1 mean match_parent
 */
public class UserWindow {
    public static final int MATCH_PARENT = -1;
    int top;
    int left;
    int width;
    int height;
    /**
     * Stacking position, set at construction or by assignZIndex, exchanged by swap and compared by
     * isSame.
     */
    int zIndex;

    boolean show;
    /**
     * The room id is kept as a string; the deprecated long constructor converts with
     * String.valueOf, and getLongRid converts back through RidUtil.
     */
    String rid;
    String uid;
    String veName;

    @ObjectiveCName("initWithTop:withLeft:withWidth:withHeight:withZIndex:")
    public UserWindow(int top, int left, int width, int height, int zIndex) {
        // Creates an unbound window: rid is the empty string, uid and veName are null, and show
        // starts false.
        this(top, left, width, height, zIndex, "", null, null);
    }

    @Deprecated
    @ObjectiveCName("initWithTop:withLeft:withWidth:withHeight:withZIndex:withRid:withUid:withVeName:")
    public UserWindow(int top, int left, int width, int height, int zIndex, long rid, String uid, String veName) {
        this(top, left, width, height, zIndex, String.valueOf(rid), uid, veName);
    }

    @ObjectiveCName("init2WithTop:withLeft:withWidth:withHeight:withZIndex:withRid:withUid:withVeName:")
    public UserWindow(int top, int left, int width, int height, int zIndex, String rid, String uid, String veName) {
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
        this.zIndex = zIndex;
        this.rid = rid;
        this.uid = uid;
        this.veName = veName;
    }

    @ObjectiveCName("init2WithTop:withLeft:withWidth:withHeight:withZIndex:isShow:withRid:withUid:withVeName:")
    public UserWindow(int top, int left, int width, int height, int zIndex, boolean isShow, String rid, String uid, String veName) {
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
        this.zIndex = zIndex;
        this.show = isShow;
        this.rid = rid;
        this.uid = uid;
        this.veName = veName;
    }

    @ObjectiveCName("initWithTop:withLeft:withWidth:withHeight:withZIndex:withUid:")
    public UserWindow(int top, int left, int width, int height, int zIndex, String uid) {
        this(top, left, width, height, zIndex, "", uid, null);
    }

    @ObjectiveCName("moveWithTop:withLeft:")
    synchronized void move(int top, int left) {
        this.top = top;
        this.left = left;
    }

    @ObjectiveCName("updateWithTop:withLeft:withWidth:withHeight:")
    public synchronized void update(int top, int left, int width, int height) {
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
    }

    @ObjectiveCName("bindWithRid:andUid:andVeName:")
    synchronized void bind(String rid, String uid, String veName) {
        this.rid = rid;
        this.uid = uid;
        this.veName = veName;
    }

    synchronized void unbind() {
        // Clears all three binding fields to null, not to the empty rid the constructors use.
        this.rid = null;
        this.uid = null;
        this.veName = null;
    }

    @Deprecated
    public synchronized long getLongRid() {
        return RidUtil.ridToLong(rid);
    }

    synchronized boolean userPresent() {
        return !TextUtils.isEmpty(uid);
    }

    @ObjectiveCName("assignZIndex:")
    public synchronized void assignZIndex(int position) {
        this.zIndex = position;
    }

    @ObjectiveCName("isBoundTo:andVeName:")
    synchronized boolean isBoundTo(String uid, String veName) {
        // Matches on uid and veName only, so a window bound to the same uid and veName under
        // another rid still counts as bound.
        return TextUtils.equals(this.uid, uid) && TextUtils.equals(this.veName, veName);
    }

    public synchronized String getUid() {
        return uid;
    }

    public synchronized String getRid() {
        return rid;
    }

    public void setVeName(String veName) {
        this.veName = veName;
    }

    public synchronized String getVeName() {
        return veName;
    }

    @ObjectiveCName("isSame:")
    boolean isSame(UserWindow userWindow) {
        // Compares all nine fields, covering geometry, zIndex, show and binding, whereas isBoundTo
        // checks only two.
        return top == userWindow.top &&
                left == userWindow.left &&
                width == userWindow.width &&
                height == userWindow.height &&
                zIndex == userWindow.zIndex &&
                show == userWindow.show &&
                TextUtils.equals(rid, userWindow.rid) &&
                TextUtils.equals(uid, userWindow.uid) &&
                TextUtils.equals(veName, userWindow.veName);
    }

    @ObjectiveCName("swap:")
    synchronized void swap(UserWindow another) {
        int t = top;
        top = another.top;
        another.top = t;
        int l = left;
        left = another.left;
        another.left = l;
        int w = width;
        width = another.width;
        another.width = w;
        int h = height;
        height = another.height;
        another.height = h;
        int z = zIndex;
        zIndex = another.zIndex;
        another.zIndex = z;
        boolean s = show;
        show = another.show;
        another.show = s;
    }

    @Override
    public String toString() {
        // Locale.ENGLISH fixes the number format. For example, width 320, height 240, top 10, left
        // 20, zIndex 1 and show true give "UserWindow: 320x240@10,20,1,true - r, u, v", with top
        // printed before left.
        return String.format(Locale.ENGLISH, "UserWindow: %dx%d@%d,%d,%d,%b - %s, %s, %s",
                width, height, top, left, zIndex, show, rid, uid, veName);
    }

    synchronized UserWindow copy() {
        // Returns a separate instance built under the lock, so later changes to this window do not
        // show in the copy.
        return new UserWindow(top, left, width, height, zIndex, show, rid, uid, veName);
    }

    public synchronized int getTop() {
        return top;
    }

    public synchronized int getLeft() {
        return left;
    }

    public synchronized int getWidth() {
        return width;
    }

    public synchronized int getHeight() {
        return height;
    }

    public synchronized int getZIndex() {
        return zIndex;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
