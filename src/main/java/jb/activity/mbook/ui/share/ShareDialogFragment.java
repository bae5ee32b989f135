package jb.activity.mbook.ui.share;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;

/** Shares a page: title, description and link, through the apps that take shared text. */
public class ShareDialogFragment extends DialogFragment {

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder setUrl(String url) {
            args.putString("url", url);
            return this;
        }

        public Builder setDetail(String detail) {
            args.putString("detail", detail);
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            args.putString("image", imageUrl);
            return this;
        }

        public Builder setTitle(String title) {
            args.putString("title", title);
            return this;
        }

        public ShareDialogFragment build() {
            ShareDialogFragment f = new ShareDialogFragment();
            f.setArguments(args);
            return f;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("detail"))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_SUBJECT, args.getString("title"));
                    send.putExtra(Intent.EXTRA_TEXT, args.getString("detail") + " " + args.getString("url"));
                    startActivity(Intent.createChooser(send, args.getString("title")));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
