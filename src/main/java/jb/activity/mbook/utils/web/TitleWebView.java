package jb.activity.mbook.utils.web;

/** A web page with a title bar the page may set. */
public interface TitleWebView {

    /** Runs a "javascript:" url in the page. */
    void callJavascript(String script);

    void setTitleText(String title);

    /** colour as "#rrggbb". */
    void setTitleColor(String color);

    /** 1 shows the bar, anything else hides it. */
    void setTitleVisible(int show);

    void setTitleViewColor(String color);
}
