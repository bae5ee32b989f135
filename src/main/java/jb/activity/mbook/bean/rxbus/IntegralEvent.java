package jb.activity.mbook.bean.rxbus;

/**
 * 积分变动事件
 */

public class IntegralEvent {
}
