package com.jb.reader.settings;

public class SettingConstants {
}
