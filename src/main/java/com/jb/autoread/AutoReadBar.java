package com.jb.autoread;

public class AutoReadBar {
}
