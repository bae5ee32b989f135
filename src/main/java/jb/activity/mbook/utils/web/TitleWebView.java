package jb.activity.mbook.utils.web;

public class TitleWebView {
}
