package com.jb.reader.settings;

/** Reading state shared by the page and its menus. */
public class SettingConstants {
    /** Battery percent drawn in the page's status line. */
    public static int batteryLevel = 100;
    /** themeId of the chosen ThemeConfig. */
    public static int currentTheme = 0;
    /** 0 flip, 1 vertical, 2 horizontal, 3 none. */
    public static int pageMode = 0;
}
