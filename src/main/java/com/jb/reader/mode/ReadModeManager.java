package com.jb.reader.mode;

public class ReadModeManager {
}
