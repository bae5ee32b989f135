package com.jb.reader.theme;

public class ThemeConfig {
}
