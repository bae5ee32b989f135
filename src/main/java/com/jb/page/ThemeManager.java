package com.jb.page;

public class ThemeManager {
}
