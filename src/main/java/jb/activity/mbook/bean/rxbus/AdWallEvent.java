package jb.activity.mbook.bean.rxbus;

public class AdWallEvent {
}
