/*
 * Subclasses the JPush common service with an empty body, so it runs the inherited behaviour
 * unchanged.
 */
package com.dalvebex.tongzhuogame.push;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {

}
