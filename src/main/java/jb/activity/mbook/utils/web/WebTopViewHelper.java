package jb.activity.mbook.utils.web;

public class WebTopViewHelper {
}
