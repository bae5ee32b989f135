package com.jb.page;

public class PageView {
}
