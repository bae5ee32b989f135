package jb.activity.mbook.bean.rxbus;

/**
 * 切换到书架
 */
public class ShelfSwitchEvent {
}
