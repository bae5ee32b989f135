package jb.activity.mbook.ui.share;

public class ShareDialogFragment {
}
