package jb.activity.mbook.bean.rxbus;

/**
 * 广告墙
 */
public class AdWallEvent {
}
