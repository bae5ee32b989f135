package com.jb.autoread;

public class AutoReadManager {
}
