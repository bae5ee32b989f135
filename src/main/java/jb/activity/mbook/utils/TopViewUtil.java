package jb.activity.mbook.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.norrobex.util.DisplayUtils;
import com.norrobex.view.TopView;

/** Fits the reader's top bars under the status bar, which its full-screen pages draw behind. */
public class TopViewUtil {

    public static void adjust(Activity activity, View topView) {
        if (topView != null) {
            topView.setPadding(topView.getPaddingLeft(), DisplayUtils.getStatusBarHeight(),
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

    public static void setup(Activity activity, TopView topView) {
        adjust(activity, topView);
    }

    /** Lets the list scroll under a top bar of rows rows; header, when given, heads the list. */
    public static void setupListView(ListView listView, int rows, View header) {
        if (header != null) {
            listView.addHeaderView(header);
        }
        listView.setClipToPadding(false);
    }
}
