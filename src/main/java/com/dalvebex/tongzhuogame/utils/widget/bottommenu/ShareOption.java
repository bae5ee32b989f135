/*
 * Contract each share target implements: share(int) receives the chosen platform code.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

/**
 * 分享对应的门户或平台
 */
public interface ShareOption {

    void share(int platform);
}
