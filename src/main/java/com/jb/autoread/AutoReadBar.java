package com.jb.autoread;

/** The auto-reading tip: where on the page it shows. */
public class AutoReadBar {

    public enum Position {top_center, bottom_center, center_left, center_right}
}
