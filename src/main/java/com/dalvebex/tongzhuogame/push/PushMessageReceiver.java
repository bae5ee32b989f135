/*
 * Empty subclass of the JPush message service that adds no behaviour.
 */
package com.dalvebex.tongzhuogame.push;

import cn.jpush.android.service.JPushMessageService;

public class PushMessageReceiver extends JPushMessageService {

}
