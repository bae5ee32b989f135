package com.jb.page;

public class BookPageController {
}
