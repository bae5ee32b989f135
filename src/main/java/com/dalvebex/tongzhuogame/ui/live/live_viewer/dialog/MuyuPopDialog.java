package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.model.home_meet.MuyuConfig;
import com.dalvebex.tongzhuogame.R;

/**
 * Lists the words of the muyu config; the word tapped goes to the listener as the new pop text.
 */
public class MuyuPopDialog extends BaseDialogFragment {

    public interface OnPopTextSelectedListener {
        void onSelected(String content);
    }

    private MuyuConfig config;
    private OnPopTextSelectedListener listener;

    public static MuyuPopDialog newInstance(MuyuConfig config, OnPopTextSelectedListener listener) {
        MuyuPopDialog dialog = new MuyuPopDialog();
        dialog.config = config;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_muyu_pop;
    }

    @Override
    protected void onViewCreated(View view) {
        if (config == null || config.words() == null) {
            dismissAllowingStateLoss();
            return;
        }
        LinearLayout container = (LinearLayout) view.findViewById(R.id.mContainer);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (String word : config.words()) {
            TextView item = new TextView(getContext());
            item.setText(word);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                listener.onSelected(word);
                dismissAllowingStateLoss();
            });
            container.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
